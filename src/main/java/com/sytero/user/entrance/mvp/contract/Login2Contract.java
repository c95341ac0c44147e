/*
 * Declares the phone-login screen's callbacks and presenter actions. Unlike LoginContract, it has
 * separate error callbacks for code sending and for login, a bindJPush result callback, and a
 * sendCode that also takes a ticket.
 */
package com.sytero.user.entrance.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.entrance.bean.TuCodeBean;

public interface Login2Contract {

    public interface View extends BaseContract.BaseView {
        void sendCodeSuccess();
        void sendCodeError();

        void loginSuccess();
        void loginError();
        void bindJPushSuccess();

        void tuCodeSuccess(TuCodeBean tuCodeBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        void login(String mobile, String smscode);

        void bindJPush(String deviceTokens);

        /**
         * 发送验证码
         * @param mobile 手机号
         * @param type 1 手机快捷登录/注册 2 微信绑定手机
         * @param ticket
         */
        void sendCode(String mobile, int type, String ticket);

        /**
         * Only success has a callback here: a verified code reaches the view as a TuCodeBean.
         */
        void tuCode(String code);
    }
}
