/*
 * Pairs a Presenter load that takes no arguments with a View that receives the result as a
 * DanWeiListbean.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.bean.DanWeiListbean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

public interface UnitChargeContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();


    }

    interface View extends BaseView {
        void getDataSussess(DanWeiListbean bean);
    }
}
