/*
 * Drives the order-finished screen: getData fetches an order's details and comment posts a rating
 * for it, both through the HomeModel singleton. Each success callback forwards to the view only
 * while mView is non-null.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.mvp.contract.OrderFinishContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class OrderFinishPresenter extends BasePresenter<OrderFinishContract.View> implements OrderFinishContract.Presenter {
    @Override
    public void getData(String orderId) {
        // Uses the same orderInfo request as OrderInfoPresenter and forwards the OrderInfoBean
        // untouched.
        HomeModel.getInstance().orderInfo(orderId, new BaseObserver<BaseResponse, OrderInfoBean>(mView, OrderInfoBean.class, false) {
            @Override
            protected void onSuccess(OrderInfoBean bean) {
                if (null != mView) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }

    @Override
    public void comment(String orderSn, String star, String content, String type) {
        // All four values are sent as strings, star included. The reply is read as Object and
        // discarded, so the view only learns that the call succeeded.
        HomeModel.getInstance().comment(orderSn, star, content, type, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object bean) {
                if (null != mView) {
                    mView.commentSuccess();
                }
            }
        });
    }
}
