/*
 * Pairs the screen that binds a mobile number after a WeChat login with its presenter.
 * CellPhonePresenter requests codes, submits the binding and checks promotion codes, and reports
 * back through the View callbacks.
 */
package com.sytero.user.entrance.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.entrance.bean.LoginBean;
import com.sytero.user.entrance.bean.TuCodeBean;

public interface CellPhoneContract {

    public interface View extends BaseContract.BaseView {
        void getCodeSuccess();
        void getCodeError();
        void cellSuccess(LoginBean loginBean);
        /**
         * 推广码验证
         * @param tuCodeBean
         */
        void tuCodeSuccess(TuCodeBean tuCodeBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * temporaryId is sent as temporary_id together with mobile and captcha; a successful reply
         * arrives at the view as a LoginBean through cellSuccess.
         */
        void cell(String temporaryId,String mobile,String captcha);
        void bindJpush(String deviceTokens);

        /**
         * 发送验证码
         * @param mobile
         * @param ticket
         */
        void getCode(String mobile, String ticket);

        /**
         * 推广码验证
         * @param code
         */
        void tuCode(String code);
    }

}
