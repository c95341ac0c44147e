package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.component_base.util.UploadEntity;

import java.io.File;

/**
 * Contract for feedback: a type, the text and an optional image.
 */
public interface YiJianContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * The image goes as the string cert, not as a File. uploadImg is the call that takes a
         * File.
         */
        void submit(int type, String content, String cert);

        void uploadImg(File file);
    }

    interface View extends BaseView {

        void submitSuccess();

        void uploadSuccess(UploadEntity entity);
    }
}
