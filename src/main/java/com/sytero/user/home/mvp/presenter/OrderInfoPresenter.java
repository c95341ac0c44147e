/*
 * Drives the order details screen with three HomeModel requests: loading the order, loading its
 * change data and posting a comment. Each request wraps a BaseObserver that, on success, calls
 * that request's view method, skipping the call when mView is null. No state is kept between
 * calls, so they can run in any order.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.OrderChangeBean;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.mvp.contract.OrderInfoContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View> implements OrderInfoContract.Presenter {

    @Override
    public void getData(String orderId) {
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
    public void changeData(String orderId) {
        // Keyed by the same orderId as getData. The OrderChangeBean is passed to changeDataSuccess
        // exactly as received.
        HomeModel.getInstance().orderChange(orderId, new BaseObserver<BaseResponse, OrderChangeBean>(mView, OrderChangeBean.class, false) {
            @Override
            protected void onSuccess(OrderChangeBean bean) {
                if (null != mView) {
                    mView.changeDataSuccess(bean);
                }
            }
        });
    }

    @Override
    public void comment(String orderSn, String star, String content, String type) {
        // Same request and handling as in OrderFinishPresenter: the reply body is ignored and
        // commentSuccess carries no data.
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
