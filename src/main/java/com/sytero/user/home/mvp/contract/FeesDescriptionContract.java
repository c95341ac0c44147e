/*
 * Contract for a fees description that the Presenter loads either by temporaryId or by orderSn.
 * The View declares only one result callback, which takes a FeesDescriptionBean.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.FeesDescriptionBean;

public interface FeesDescriptionContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String temporaryId);

        void getOrderData(String orderSn);
    }

    interface View extends BaseView {
        void getDataSussess(FeesDescriptionBean bean);
    }
}
