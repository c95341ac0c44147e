package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.AddLookUpBean;

/**
 * Contract pairing the presenter that creates, edits or selects an invoice header with the view it
 * reports back to.
 */
public interface AddLoolUpContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Every field, including the checked and editor flags, is passed as a String, so callers
         * convert flags before calling.
         */
        void addLookUp(String fapiaoTitle, String fapiaoType, String taxNumber, String bankAddress, String bankNumber, String address, String phone, String isChecked,String iseditor);

        /**
         * Same field order as addLookUp, with the record id first to pick which header is changed.
         */
        void editLookUp(String id,String fapiaoTitle, String fapiaoType, String taxNumber, String bankAddress, String bankNumber, String address, String phone, String isChecked,String iseditor);

        void use(String id, String type, String iseditor);
    }

    interface View extends BaseView {


        void addSuccess(AddLookUpBean bean);

        void useSuccess();
    }
}
