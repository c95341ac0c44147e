/*
 * Drives the login screen. WeChat login, SMS code requests, phone login and push binding each call
 * the matching EntranceModel method with an anonymous BaseObserver. Both login paths store only
 * the access token in App.getModel() before notifying the view; unlike CellPhonePresenter, no uid
 * is stored. None of the observers overrides onFailed, so failures are left to BaseObserver's
 * default handling.
 */
package com.sytero.user.entrance.mvp.presenter;

import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.entrance.bean.LoginWeBean;
import com.sytero.user.entrance.mvp.contract.LoginContract;
import com.sytero.user.entrance.mvp.model.EntranceModel;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void weLogin(String openid, String nickname, String sex, String headimgurl, String unionid) {
        EntranceModel.getInstance().loginWeChat(openid,nickname,sex,headimgurl,unionid,new BaseObserver<BaseResponse, LoginWeBean>(mView,LoginWeBean.class,false) {

            @Override
            protected void onSuccess(LoginWeBean data) {
                // The token is stored before weLoginSuccess, so a bindJpush triggered from the
                // view sends it.
                App.getModel().setAccess_token(data.getAccess_token());
                if (mView != null){
                    mView.weLoginSuccess(data);
                }
            }
        });
    }
    @Override
    public void bindJpush(String deviceTokens) {
        EntranceModel.getInstance().bindJpush( deviceTokens, new BaseObserver<BaseResponse, Object>(mView,Object.class,false) {

            // The push-binding result is ignored.
            @Override
            protected void onSuccess(Object data) {

            }
        });
    }

    @Override
    public void getCode(String mobile, int type) {
        // type is passed through unchanged, so this screen can request either code type.
        EntranceModel.getInstance().sendCode(mobile, type,new BaseObserver<BaseResponse, Object>(mView,Object.class,false) {

            @Override
            protected void onSuccess(Object data) {
                if (mView != null){
                    mView.getCodeSuccess();
                }
            }
        });
    }

    @Override
    public void toLogin(String mobile, String smscode) {
        EntranceModel.getInstance().loginPhone(mobile, smscode,new BaseObserver<BaseResponse, LoginWeBean>(mView,LoginWeBean.class,false) {

            @Override
            protected void onSuccess(LoginWeBean data) {
                // Same order as weLogin: the token is saved first, then the view receives the full
                // LoginWeBean.
                App.getModel().setAccess_token(data.getAccess_token());
                if (mView != null){
                    mView.loginSuccess(data);
                }
            }
        });
    }
}
