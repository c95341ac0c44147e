package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for changing the phone number with an SMS code.
 */
public interface ChangePhoneContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getCode(String mobile);

        /**
         * captcha is the SMS code requested by getCode for the same mobile.
         */
        void updataPhone(String mobile, String captcha);
    }

    interface View extends BaseView {

        void getCodeSuccess();

        void updataSuccess();
    }
}
