/*
 * Handles a service step keyed by a temporaryId: getData loads a ServiceBean for that id and
 * confirm submits the user's choices for it. Both calls go through the HomeModel singleton and
 * report success to the view only while mView is non-null.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.ServiceBean;
import com.sytero.user.home.mvp.contract.ServiceContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {

    @Override
    public void getData(String temporaryId) {
        // The ServiceBean is forwarded as parsed, with no changes.
        HomeModel.getInstance().useService(temporaryId, new BaseObserver<BaseResponse, ServiceBean>(mView, ServiceBean.class, false) {
            @Override
            protected void onSuccess(ServiceBean bean) {
                if (null != mView) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }

    /**
     * isMove and extraDemand are sent as given. The view is told through confirmSuccess, which
     * takes no arguments.
     */
    @Override
    public void confirm(String temporaryId, int isMove, String extraDemand) {
        // The reply body is ignored.
        HomeModel.getInstance().serviceConfirm(temporaryId, isMove, extraDemand, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object bean) {
                if (null != mView) {
                    mView.confirmSuccess();
                }
            }
        });
    }
}
