package com.sytero.user.home.mvp.contract;

import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for listing collected drivers with optional filters.
 */
public interface CollectionDriverContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {


        /**
         * Filters by driver name, phone, goods type and a start-to-end time range.
         */
        void getData(String driverName, String driverPhone, String goodsTypeName, String startTime, String endTime);


    }

    interface View extends BaseView {
        void getDataSussess(CollectionDriverBean bean);
    }
}
