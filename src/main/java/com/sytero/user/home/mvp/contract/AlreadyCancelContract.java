/*
 * Pairs a Presenter that loads one order by id with a View that receives it as an OrderInfoBean.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.OrderInfoBean;

public interface AlreadyCancelContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String id);


    }

    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);
    }
}
