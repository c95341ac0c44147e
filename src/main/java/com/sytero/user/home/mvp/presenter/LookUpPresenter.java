/*
 * Presenter for a list screen that fetches a FaPiaoListBean through HomeModel.lookUpList and
 * passes it to the view through getDataSussess, dropping the reply when mView is null.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.bean.FaPiaoListBean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.mvp.contract.LookUpContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class LookUpPresenter extends BasePresenter<LookUpContract.View> implements LookUpContract.Presenter {

    @Override
    public void getData() {
        // No arguments are sent, and the whole list comes back in one reply that is forwarded
        // unchanged.
        HomeModel.getInstance().lookUpList(new BaseObserver<BaseResponse, FaPiaoListBean>(mView, FaPiaoListBean.class, false) {
            @Override
            protected void onSuccess(FaPiaoListBean bean) {
                if (null != mView) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }

    @Override
    public void deleteFaPiao(String id) {
    }
}
