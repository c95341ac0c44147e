/*
 * Declares the single wallet request. Its MyPackBean carries the balance as a string.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.MyPackBean;

/**
 * Contract for the wallet screen: the balance.
 */
public interface PackContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();
    }

    interface View extends BaseView {

        void getDataSussess(MyPackBean bean);
    }
}
