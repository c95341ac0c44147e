/*
 * Contract for an order detail screen. The Presenter loads data or change data by id and posts a
 * comment by orderSn, and the View declares three callbacks that match these by name.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.OrderChangeBean;
import com.sytero.user.home.bean.OrderInfoBean;

public interface OrderInfoContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String id);
        void changeData(String id);
        void comment(String orderSn, String star, String content, String type);
    }

    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);
        void changeDataSuccess(OrderChangeBean bean);
        void commentSuccess();
    }
}
