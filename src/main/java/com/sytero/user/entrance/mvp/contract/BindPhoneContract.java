/*
 * Declares the callbacks and actions for sending an SMS code and logging in with it; results reach
 * the view through sendCodeSuccess and loginSuccess.
 */
package com.sytero.user.entrance.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;

public interface BindPhoneContract {

    public interface View extends BaseContract.BaseView {
        void sendCodeSuccess();
        void loginSuccess();
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        void sendCode(String mobile);
        void Login(String mobile,String smscode);
    }

}
