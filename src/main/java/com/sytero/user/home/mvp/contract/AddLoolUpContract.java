/*
 * Defines the MVP contract for adding, editing and using a look-up record. Presenter is bound
 * through BasePresenter<View> to the nested View, which takes an AddLookUpBean or a plain success
 * call.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.AddLookUpBean;

public interface AddLoolUpContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Every field, including the type flag, is passed as a String, so callers
         * convert flags before calling.
         */
        void addLookUp(String type, String title, String identityNumber, String licenseNumber, String address, String mobile, String bankName, String bankCard,String email);

        /**
         * Takes the same arguments as addLookUp, with the record id placed first.
         */
        void editLookUp(String id,String type, String title, String identityNumber, String licenseNumber, String address, String mobile, String bankName, String bankCard,String email);

        void use(String temporaryId, String isInvoice, String invoiceId);
    }

    interface View extends BaseView {


        void addSuccess(AddLookUpBean bean);

        void useSuccess();
    }
}
