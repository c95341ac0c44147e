package com.sytero.user.mine.mvp.contract;

import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for the account screen: load the profile, cancel the account.
 */
public interface AccountContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * This contract gives no failure callback; only success reaches the view through it.
         */
        void zhuxiao();
    }

    interface View extends BaseView {

        void zhuXiaoSussess();

        void getDataSussess(MyInfoBean bean);
    }
}
