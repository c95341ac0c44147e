package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.BindAliInfoBean;
import com.sytero.user.mine.bean.CashInfoBean;

/**
 * Contract for the withdrawal screen: the balance and bindings, binding WeChat or Alipay, and
 * the withdrawal itself.
 */
public interface CashContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * Every WeChat field goes as a string, sex included.
         */
        void bindWx(String openid, String nickname, String sex, String headimgurl, String unionid);

        /**
         * bindAliInfo answers through bindAliInfoSuccess. bindAli takes a code and answers through
         * bindAliSuccess.
         */
        void bindAliInfo();

        void bindAli(String code);

        void cash(String money, int type);
    }

    interface View extends BaseView {

        void getDataSussess(CashInfoBean cashInfoBean);

        void bindWxSuccess();

        void bindAliSuccess();

        void bindAliInfoSuccess(BindAliInfoBean infoBean);

        void cashSuccess();
    }
}
