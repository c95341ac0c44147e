/*
 * Defines the MVP contract for creating or editing a unit charge record and for uploading an image
 * File. The View takes an AddUnitBean, an UploadEntity, or an upload error call with no data.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.home.bean.AddUnitBean;

import java.io.File;

public interface AddUnitChargeContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {



        void addUnitCharge(String company, String legalPerson, String creditCode, String name, String mobile, String address, String license);

        void uploadImg(File file);

        /**
         * Takes the same arguments as addUnitCharge, with unitId placed first.
         */
        void editUnitCharge(String unitId,String company, String legalPerson, String creditCode, String name, String mobile, String address,String license);
    }

    interface View extends BaseView {


        void addSuccess(AddUnitBean bean);
        void uploadSuccess(UploadEntity bean);

        void uploadError();
    }
}
