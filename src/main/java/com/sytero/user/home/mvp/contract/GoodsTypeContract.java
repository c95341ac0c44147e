package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.GoodsTypeBean;

/**
 * Contract for choosing goods type and confirming packing details for an order.
 */
public interface GoodsTypeContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String temporaryId);

        /**
         * The goods type, packing and sizes are all passed as Strings; temporaryId comes first.
         */
        void confirm(String temporaryId, String goodsType, String isPack, String weight, String volume,String length,String width,String height);
    }

    interface View extends BaseView {
        void getDataSussess(GoodsTypeBean bean);

        void confirmSuccess();
    }
}
