/*
 * Makes two independent requests: uploadImg sends a file and returns an UploadEntity, and submit
 * sends the feedback. The presenter does not chain them, so cert is whatever string the view
 * passes; it is not taken from the upload here.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.mine.mvp.contract.YiJianContract;
import com.sytero.user.mine.mvp.model.MineModel;

import java.io.File;

/**
 * Presenter of the feedback screen: upload the image, then send the feedback (Member/1033).
 */
public class YiJianPresenter extends BasePresenter<YiJianContract.View> implements YiJianContract.Presenter {

    /**
     * type, content and cert are forwarded unchecked, and only success reaches the view.
     */
    @Override
    public void submit(int type, String content, String cert) {
        MineModel.getInstance().yiJian(type, content, cert, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.submitSuccess();
                }
            }
        });
    }

    /**
     * Uses the same MineModel.uploadImg call as MyInfoPresenter and reports through this view's
     * uploadSuccess.
     */
    @Override
    public void uploadImg(File file) {
        MineModel.getInstance().uploadImg(file, new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class, false) {
            @Override
            protected void onSuccess(UploadEntity data) {
                if (mView != null) {
                    mView.uploadSuccess(data);
                }
            }
        });
    }
}
