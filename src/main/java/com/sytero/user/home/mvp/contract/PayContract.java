/*
 * Contract for paying. The Presenter takes an id and an int type, and the View receives a
 * PayResultBean through getDataSussess.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.PayResultBean;

public interface PayContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {


        void pay(String id, int type);

    }

    interface View extends BaseView {
        void getDataSussess(PayResultBean bean);
    }
}
