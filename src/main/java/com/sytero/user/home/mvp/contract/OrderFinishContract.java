package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.OrderInfoBean;

/**
 * Contract for a finished order's details and posting a comment on it.
 */
public interface OrderFinishContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String id);

        /**
         * Needs the driver and car spec ids along with the order id and comment text.
         */
        void comment(String orderId, String comment, String driverId, String carSpecId);
    }

    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);

        void commentSuccess();
    }
}
