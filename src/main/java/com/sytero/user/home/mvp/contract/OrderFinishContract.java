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
         * Sends the star rating, the comment text and its type along with the order number.
         */
        void comment(String orderSn, String star, String content, String type);
    }

    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);

        void commentSuccess();
    }
}
