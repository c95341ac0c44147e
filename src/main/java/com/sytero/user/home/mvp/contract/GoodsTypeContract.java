package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.GoodsTypeBean;

/**
 * Contract for choosing goods type and confirming packing details for an order.
 */
public interface GoodsTypeContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String id);

        /**
         * Weights, capacity and prices are all passed as Strings; orderId comes last.
         */
        void confirm(String id, String carType, String packName, String packWeight, String capacity,String filingPrice,String totalPrice,String orderId);
    }

    interface View extends BaseView {
        void getDataSussess(GoodsTypeBean bean);

        void confirmSuccess();
    }
}
