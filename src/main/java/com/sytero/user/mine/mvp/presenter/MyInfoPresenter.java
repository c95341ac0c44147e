/*
 * Three separate requests share the MineModel singleton: getData loads the profile, upDataMess
 * changes one field by name, and uploadImg sends a file and returns an UploadEntity. Nothing
 * chains them, so if the view wants an uploaded image stored as a field, it has to pass the upload
 * result to upDataMess itself.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.mine.mvp.contract.MyInfoContract;
import com.sytero.user.mine.mvp.model.MineModel;

import java.io.File;

/**
 * Presenter of the profile: load it (Member/1009), change one field (Member/1010), upload an image.
 */
public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> implements MyInfoContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().myInfoMess(new BaseObserver<BaseResponse, MyInfoBean>(mView, MyInfoBean.class, false) {
            @Override
            protected void onSuccess(MyInfoBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    /**
     * type names the field and value holds its new content, both as strings. They are forwarded
     * unchecked, and the view only learns of success.
     */
    @Override
    public void upDataMess(String type, String value) {
        MineModel.getInstance().upDataMess(type, value, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.upDataSuccess();
                }
            }
        });
    }

    /**
     * The file is handed to the model as is, and the UploadEntity from the reply goes to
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
