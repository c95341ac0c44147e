/*
 * Declares the expired-coupon request. It takes no arguments, and its reply comes back whole as an
 * InvalidCouponsBean.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.InvalidCouponsBean;

/**
 * Contract for the expired coupons.
 */
public interface InvalidCouponsContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();
    }

    interface View extends BaseView {

        void getDataSussess(InvalidCouponsBean bean);
    }
}
