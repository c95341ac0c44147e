/*
 * Makes two independent requests: getCode asks for the SMS code, and updataPhone submits the
 * number with the received code. The presenter keeps no state, so nothing here checks that
 * updataPhone uses the number that got the code.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.entrance.mvp.model.EntranceModel;
import com.sytero.user.mine.mvp.contract.ChangePhoneContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the phone change: the SMS code for the new number (Utils/1001, type 3), then the
 * change itself (Member/1012).
 */
public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    /**
     * Goes through EntranceModel rather than MineModel. Only the success signal reaches the view;
     * the reply body is ignored.
     */
    @Override
    public void getCode(String mobile) {
        EntranceModel.getInstance().sendCode(mobile, 3, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.getCodeSuccess();
                }
            }
        });
    }

    /**
     * mobile and captcha are forwarded as given. getCodeSuccess and updataSuccess are separate
     * callbacks, so the view can tell the two steps apart.
     */
    @Override
    public void updataPhone(String mobile, String captcha) {
        MineModel.getInstance().updataPhone(mobile, captcha, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.updataSuccess();
                }
            }
        });
    }
}
