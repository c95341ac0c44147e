/*
 * Declares the request for usable coupons. It takes no paging arguments, and the whole list
 * arrives as one MyConponsBean.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.MyConponsBean;

/**
 * Contract for the usable coupons.
 */
public interface MyConponsContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();
    }

    interface View extends BaseView {

        void getDataSussess(MyConponsBean bean);
    }
}
