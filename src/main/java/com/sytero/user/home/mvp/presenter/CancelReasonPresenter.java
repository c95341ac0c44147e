/*
 * Loads the list of cancellation reasons, and cancels an order with the chosen reason id, both
 * through the shared HomeModel. Results reach the view only while it is still attached.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.CancelReasonBean;
import com.sytero.user.home.mvp.contract.CancelReasonContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class CancelReasonPresenter extends BasePresenter<CancelReasonContract.View> implements CancelReasonContract.Presenter {
    @Override
    public void getData() {
        HomeModel.getInstance().cancelReason(new BaseObserver<BaseResponse, CancelReasonBean>(mView, CancelReasonBean.class, false) {
            @Override
            protected void onSuccess(CancelReasonBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderSn, String cancelId) {
        // The reply body is parsed as a plain Object and ignored. Only success is reported: on
        // failure cancelOrderSuccess is not called, and the view gets just BaseObserver's default
        // handling.
        HomeModel.getInstance().orderCancel(orderSn,cancelId,new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.cancelOrderSuccess();
                }
            }
        });
    }
}
