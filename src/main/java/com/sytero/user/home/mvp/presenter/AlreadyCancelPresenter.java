/*
 * Loads one order's details by id through the shared HomeModel and hands the parsed OrderInfoBean
 * to the view's getDataSussess, if a view is still attached when the reply arrives.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.mvp.contract.AlreadyCancelContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class AlreadyCancelPresenter extends BasePresenter<AlreadyCancelContract.View> implements AlreadyCancelContract.Presenter {
    @Override
    public void getData(String id) {
        // No failure override, so errors get only BaseObserver's default handling.
        HomeModel.getInstance().orderInfo(id, new BaseObserver<BaseResponse, OrderInfoBean>(mView, OrderInfoBean.class, false) {
            @Override
            protected void onSuccess(OrderInfoBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
