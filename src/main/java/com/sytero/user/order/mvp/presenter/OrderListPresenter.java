/*
 * Loads one page of orders for the view by asking OrderModel for the page. An observer subclass
 * passes the parsed OrderListBean to the view. On a refresh call, it ends the pull-to-refresh on
 * success, error or failure alike.
 */
package com.sytero.user.order.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.order.bean.OrderListBean;
import com.sytero.user.order.mvp.contract.OrderListContract;
import com.sytero.user.order.mvp.model.OrderModel;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {
    @Override
    public void getData(int tag, int page, int pageSize, boolean isRefresh, SmartRefreshLayout smartRefreshLayout) {
        OrderModel.getInstance().orderList(tag, page, pageSize, new BaseObserver<BaseResponse, OrderListBean>(mView, OrderListBean.class, false) {
            @Override
            protected void onSuccess(OrderListBean instance) {
                // The view can be detached by the time the reply arrives, so it is checked before
                // delivery.
                if (mView != null) {
                    mView.getDataSussess(instance);
                }
                // Only refresh calls close the layout here; for other calls the layout is not
                // touched.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first and then the refresh is closed, the same as in
                // onFailed, so a failed refresh does not keep spinning.
                super.onError(e);
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }
}
