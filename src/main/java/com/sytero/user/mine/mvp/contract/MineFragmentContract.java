package com.sytero.user.mine.mvp.contract;

import com.sytero.user.bean.MineMessBean;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for the mine tab: its entries and the user's summary.
 */
public interface MineFragmentContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * getData fills the two grids and getInfo fills the summary. Each has its own callback, so
         * they may finish in either order.
         */
        void getData();

        void getInfo();
    }

    interface View extends BaseView {

        void getDataSussess(MineMessBean bean);

        void getInfoSussess(MyInfoBean bean);
    }
}
