/*
 * Sends the real name and ID number in one MineModel.shiMing request. Only success is reported to
 * the view, and the reply body is read as a plain Object.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.RealNameContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter that submits the real name and ID number (Member/1011).
 */
public class RealNamePresenter extends BasePresenter<RealNameContract.View> implements RealNameContract.Presenter {

    /**
     * Both values are forwarded unchecked, so any format check on the ID number has to happen
     * before this call.
     */
    @Override
    public void submitShiMing(String real_name, String id_num) {
        MineModel.getInstance().shiMing(real_name, id_num, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.submitSuccess();
                }
            }
        });
    }
}
