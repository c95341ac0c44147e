package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.CancelReasonBean;

/**
 * Contract for loading cancel reasons and cancelling an order with one.
 */
public interface CancelReasonContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * The order number is passed before the cancel reason id; keep that order when calling.
         */
        void cancelOrder(String orderSn, String cancelId);
    }

    interface View extends BaseView {
        void getDataSussess(CancelReasonBean bean);

        void cancelOrderSuccess();
    }
}
