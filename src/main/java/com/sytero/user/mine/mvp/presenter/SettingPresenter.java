/*
 * Sends the logout request through MineModel.quit and calls quitSuccess on the attached view when
 * it succeeds.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.SettingContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the settings screen: log out (Member/1014).
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Only the server call is made here; any local cleanup after logout is left to the view's
     * quitSuccess.
     */
    @Override
    public void quit() {
        MineModel.getInstance().quit(new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.quitSuccess();
                }
            }
        });
    }
}
