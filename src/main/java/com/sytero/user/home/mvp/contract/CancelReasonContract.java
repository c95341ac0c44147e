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
         * The first argument is passed before the order id; keep that order when calling.
         */
        void cancelOrder(String i, String id);
    }

    interface View extends BaseView {
        void getDataSussess(CancelReasonBean bean);

        void cancelOrderSuccess();
    }
}
