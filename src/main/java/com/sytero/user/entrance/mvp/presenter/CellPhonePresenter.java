/*
 * Drives the phone-binding screen. Each action forwards the screen's input to the EntranceModel
 * singleton with an anonymous BaseObserver whose onSuccess reports back to the view. A successful
 * binding stores the returned access token and uid in App.getModel() before telling the view, and
 * a later bindJpush call reads that token.
 */
package com.sytero.user.entrance.mvp.presenter;

import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.entrance.bean.LoginBean;
import com.sytero.user.entrance.bean.TuCodeBean;
import com.sytero.user.entrance.mvp.contract.CellPhoneContract;
import com.sytero.user.entrance.mvp.model.EntranceModel;

public class CellPhonePresenter extends BasePresenter<CellPhoneContract.View> implements CellPhoneContract.Presenter {
    @Override
    public void getCode(String mobile, String ticket) {
        // The code type is always 2, the WeChat-bind-phone type, whatever the screen passes.
        EntranceModel.getInstance().sendCode(mobile, 2,new BaseObserver<BaseResponse, Object>(mView,Object.class,false) {

            @Override
            protected void onSuccess(Object data) {
                // mView can be null by the time the reply arrives; the check then skips the
                // callback instead of throwing.
                if (mView != null){
                    mView.getCodeSuccess();
                }
            }

            @Override
            protected void onFailed(String msg) {
                // super.onFailed runs first so the base observer's own failure handling still
                // happens before the view hears getCodeError.
                super.onFailed(msg);
                if (mView != null){
                    mView.getCodeError();
                }
            }
        });
    }

    @Override
    public void cell(String temporaryId, String mobile, String captcha) {
        EntranceModel.getInstance().cellPhone(temporaryId, mobile, captcha,new BaseObserver<BaseResponse, LoginBean>(mView,LoginBean.class,false) {
            @Override
            protected void onSuccess(LoginBean data) {
                // Token and uid are saved before cellSuccess, so a bindJpush issued from that
                // callback already sends the new token.
                App.getModel().setAccess_token(data.getAccess_token());
                App.getModel().setUid(data.getUid());
                if (mView != null){
                    mView.cellSuccess(data);
                }
            }
        });
    }

    @Override
    public void tuCode(String code) {
        EntranceModel.getInstance().tuCode(code,new BaseObserver<BaseResponse, TuCodeBean>(mView,TuCodeBean.class,false) {

            @Override
            protected void onSuccess(TuCodeBean data) {
                if (mView != null){
                    mView.tuCodeSuccess(data);
                }
            }
        });
    }


    @Override
    public void bindJpush(String deviceTokens) {
        EntranceModel.getInstance().bindJpush( deviceTokens, new BaseObserver<BaseResponse, Object>(mView,Object.class,false) {

            // The push-binding result is ignored. Failures get only BaseObserver's default
            // handling because onFailed is not overridden.
            @Override
            protected void onSuccess(Object data) {

            }
        });
    }
}
