/*
 * Sends invoice-title requests to HomeModel, even though this class sits in the mine package. The
 * add and edit calls share one kind of observer, which passes the returned AddLookUpBean to
 * addSuccess, so the view receives the same callback for both. use applies a title to an order
 * draft and reports useSuccess without any data. None of the calls overrides onFailed, so failures
 * stay with BaseObserver.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.AddLookUpBean;
import com.sytero.user.home.mvp.contract.AddLoolUpContract;
import com.sytero.user.home.mvp.model.HomeModel;

/**
 * Adds or edits an invoice title (HomeModel.addLookUp, editLookUp; arguments in the model's order)
 * and applies one to an order draft (HomeModel.useLookUp).
 */
public class AddLookUpPresenter extends BasePresenter<AddLoolUpContract.View> implements AddLoolUpContract.Presenter {

    @Override
    public void addLookUp(String type, String title, String identity_number, String license_number, String address,
                          String mobile, String bank_name, String bank_card, String email) {
        HomeModel.getInstance().addLookUp(type, title, identity_number, license_number, address, mobile, bank_name, bank_card, email, observer());
    }

    @Override
    public void editLookUp(String id, String type, String title, String identity_number, String license_number, String address,
                           String mobile, String bank_name, String bank_card, String email) {
        // This is the same as addLookUp with the title's id prepended. Its reply still arrives
        // through addSuccess.
        HomeModel.getInstance().editLookUp(id, type, title, identity_number, license_number, address, mobile, bank_name, bank_card, email, observer());
    }

    @Override
    public void use(String temporary_id, String is_invoice, String invoice_id) {
        // The reply body is ignored here; only the success of the call is passed on to the view.
        HomeModel.getInstance().useLookUp(temporary_id, is_invoice, invoice_id, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.useSuccess();
                }
            }
        });
    }

    /**
     * Builds a new observer for each request rather than sharing one instance across them. The add
     * and edit calls both get their reply parsed into an AddLookUpBean this way.
     */
    private BaseObserver<BaseResponse, AddLookUpBean> observer() {
        return new BaseObserver<BaseResponse, AddLookUpBean>(mView, AddLookUpBean.class, false) {
            @Override
            protected void onSuccess(AddLookUpBean data) {
                if (mView != null) {
                    mView.addSuccess(data);
                }
            }
        };
    }
}
