/*
 * Each method starts one MineModel request and, on success, calls the matching view callback. No
 * state is kept between calls, so the Alipay order in the class comment, bindAliInfo before
 * bindAli, is left to the view.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.BindAliInfoBean;
import com.sytero.user.mine.bean.CashInfoBean;
import com.sytero.user.mine.mvp.contract.CashContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the withdrawal screen: Wallet/1002 (info), 1003 (bind WeChat), 1012 and 1004
 * (Alipay's auth string, then bind Alipay) and 1005 (withdraw).
 */
public class CashPresenter extends BasePresenter<CashContract.View> implements CashContract.Presenter {

    /**
     * Fetches the data the withdrawal screen opens with. If no view is attached when the reply
     * arrives, the result is dropped.
     */
    @Override
    public void getData() {
        MineModel.getInstance().cashInfo(new BaseObserver<BaseResponse, CashInfoBean>(mView, CashInfoBean.class, false) {
            @Override
            protected void onSuccess(CashInfoBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    /**
     * The five WeChat profile values are forwarded as strings in this order. The reply body is
     * read as a plain Object and ignored, so only success matters.
     */
    @Override
    public void bindWx(String openid, String nickname, String sex, String headimgurl, String unionid) {
        MineModel.getInstance().bindWx(openid, nickname, sex, headimgurl, unionid, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.bindWxSuccess();
                }
            }
        });
    }

    /**
     * Calls the model's bingAliInfo, named as declared there, and passes the BindAliInfoBean to
     * the view, which needs it before calling bindAli.
     */
    @Override
    public void bindAliInfo() {
        MineModel.getInstance().bingAliInfo(new BaseObserver<BaseResponse, BindAliInfoBean>(mView, BindAliInfoBean.class, false) {
            @Override
            protected void onSuccess(BindAliInfoBean data) {
                if (mView != null) {
                    mView.bindAliInfoSuccess(data);
                }
            }
        });
    }

    @Override
    public void bindAli(String code) {
        MineModel.getInstance().bindAli(code, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.bindAliSuccess();
                }
            }
        });
    }

    /**
     * money is passed as a string and type as an int without any check here, so any validation has
     * to happen in the view or on the server.
     */
    @Override
    public void cash(String money, int type) {
        MineModel.getInstance().cash(money, type, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.cashSuccess();
                }
            }
        });
    }
}
