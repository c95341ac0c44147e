/*
 * Pairs a Presenter that loads car data by id with a View that receives it as a CarInfoBean.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.CarInfoBean;

public interface CarInfoContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String id);


    }

    interface View extends BaseView {
        void getDataSussess(CarInfoBean bean);
    }
}
