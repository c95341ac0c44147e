package com.sytero.user.entrance.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.entrance.bean.LoginWeBean;

/**
 * Contract for the login screen, covering both WeChat login and SMS code login; both report a
 * LoginWeBean.
 */
public interface LoginContract {

    public interface View extends BaseContract.BaseView {
        /**
         * 绑定微信 登录成功
         * @param loginWeBean
         */
        void weLoginSuccess(LoginWeBean loginWeBean);

        /**
         * 发送验证码成功
         */
        void getCodeSuccess();

        void loginSuccess(LoginWeBean loginWeBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * 微信登录
         * @param openid
         * @param nickname
         * @param sex
         * @param headimgurl
         * @param unionid
         */
        void weLogin(String openid, String nickname, String sex, String headimgurl, String unionid);

        /**
         * 绑定极光推送
         * @param deviceTokens
         */
        void bindJpush(String deviceTokens);

        /**
         * 发送验证码
         * @param mobile
         * @param type 1 手机快捷登录/注册 2 微信绑定手机
         */
        void getCode(String mobile, int type);

        /**
         * 登录
         * @param mobile
         * @param smscode
         */
        void toLogin(String mobile, String smscode);
    }

}
