package com.sytero.user.mine.mvp.contract;

import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.component_base.util.UploadEntity;

import java.io.File;

/**
 * Contract for the profile: load it, change one field (type avatar, nickname or sex), upload an avatar.
 */
public interface MyInfoContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * type names the field (avatar, nickname or sex), and value holds its new content as a
         * string.
         */
        void upDataMess(String type, String value);

        void uploadImg(File file);
    }

    interface View extends BaseView {

        void getDataSussess(MyInfoBean bean);

        void upDataSuccess();

        void uploadSuccess(UploadEntity entity);
    }
}
