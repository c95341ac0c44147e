/*
 * Contract for coupons. The Presenter loads a list for a couponId and a money amount, both
 * Strings, and applies a couponLogId to a temporaryId.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.CouponsBean;

public interface CouponsContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String couponId,String money);

        void use(String temporaryId,String couponLogId);
    }

    interface View extends BaseView {
        void getDataSussess(CouponsBean bean);
        void useSuccess();
    }
}
