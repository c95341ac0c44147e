/*
 * Pairs a view that receives one loaded page of orders with a presenter that requests it; the
 * presenter also gets the refresh layout so it can close the pull-to-refresh itself.
 */
package com.sytero.user.order.mvp.contract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.order.bean.OrderListBean;

public interface OrderListContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(OrderListBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(int tag, int page, int pageSize, boolean isRefresh, SmartRefreshLayout smartRefreshLayout);
    }
}
