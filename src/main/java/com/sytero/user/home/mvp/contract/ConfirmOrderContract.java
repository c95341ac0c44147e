package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.ConfirmOrderBean;
import com.sytero.user.home.bean.ConfirmOrderCarBean;
import com.sytero.user.home.bean.ConfirmOrderTiBean;

import java.util.List;

/**
 * Contract covering order confirmation and changing an order's car type.
 */
public interface ConfirmOrderContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String carSpecId);

        /**
         * setOff and orderType are ints while the other fields are Strings; the time window is
         * given by startTime and endTime.
         */
        void confirmOrder(String orderId, int setOff, String goodsTypeId, String name, int orderType, String startTime, String endTime);

        void getCarType(String orderId);

        /**
         * Passes the chosen specs as full CarSpecBean items from the getCarType response, not as
         * ids.
         */
        void changeCarType(String orderId, String carTypeId, List<ConfirmOrderCarBean.DataBean.CarSpecBean> carSpecIds);

    }

    interface View extends BaseView {
        void getDataSussess(ConfirmOrderBean bean);

        void confirmOrderSuccess(ConfirmOrderTiBean bean);

        void getCarTypeSuccess(ConfirmOrderCarBean bean);

        void changeCarTypeSuccess();
    }
}
