/*
 * Contract for confirming an order, where every Presenter call is keyed by a temporaryId. The
 * Presenter loads order data, submits the order, and lists or changes the car type. The View
 * declares a callback for each result bean or plain success.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.ConfirmOrderBean;
import com.sytero.user.home.bean.ConfirmOrderCarBean;
import com.sytero.user.home.bean.ConfirmOrderTiBean;

import java.util.List;

public interface ConfirmOrderContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String temporaryId);

        /**
         * useType and peopleNum are ints while the other fields are Strings.
         */
        void confirmOrder(String temporaryId, int useType, String useTime, String contactMobile, int peopleNum, String priorityDriver, String note);

        void getCarType(String temporaryId);

        /**
         * Each item in carSpecBeans has the nested spec type of ConfirmOrderCarBean, which is also
         * the type getCarTypeSuccess receives.
         */
        void changeCarType(String temporaryId, String carId, List<ConfirmOrderCarBean.DataBean.CarSpecBean> carSpecBeans);

    }

    interface View extends BaseView {
        void getDataSussess(ConfirmOrderBean bean);

        void confirmOrderSuccess(ConfirmOrderTiBean bean);

        void getCarTypeSuccess(ConfirmOrderCarBean bean);

        void changeCarTypeSuccess();
    }
}
