/*
 * Sends one payment request for an order through HomeModel and hands the resulting PayResultBean
 * to the view while mView is still set.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.PayResultBean;
import com.sytero.user.home.mvp.contract.PayContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

    @Override
    public void pay(String orderId, int payType) {
        // payType is passed through as an int, and its allowed values are not checked here.
        HomeModel.getInstance().pay(orderId, payType, new BaseObserver<BaseResponse, PayResultBean>(mView, PayResultBean.class, false) {
            @Override
            protected void onSuccess(PayResultBean bean) {
                if (null != mView) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }
}
