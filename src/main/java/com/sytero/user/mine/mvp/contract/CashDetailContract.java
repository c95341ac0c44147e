/*
 * Declares the paged withdrawal history request. The view receives each page as a CashDetailBean.
 */
package com.sytero.user.mine.mvp.contract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.CashDetailBean;

/**
 * Contract for the paged withdrawal history.
 */
public interface CashDetailContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * The page and pageSize are chosen by the caller. The refresh layout and isRefresh go to
         * the presenter alongside them.
         */
        void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout refreshLayout);
    }

    interface View extends BaseView {

        void getDataSussess(CashDetailBean bean);
    }
}
