/*
 * Forwards address saves to MineModel, passing the fields through in the order given. Both calls
 * report the same addSuccess and leave failures to BaseObserver.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.AddAddressContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter that adds (Member/1021) or edits (Member/1023) a saved address.
 */
public class AddAddressPresenter extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    @Override
    public void addAddress(String local, String address, String longitude, String latitude, String floor,
                           String contact_man, String contact_mobile) {
        // Each argument is passed straight through, with no check for empty or null values. The
        // reply body is read as an Object and never looked at.
        MineModel.getInstance().addAddress(local, address, longitude, latitude, floor, contact_man, contact_mobile,
                new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.addSuccess();
                }
            }
        });
    }

    @Override
    public void editAddress(String address_id, String local, String address, String longitude, String latitude,
                            String floor, String contact_man, String contact_mobile) {
        // The edit sends address_id ahead of the same seven fields as an add. It reports
        // addSuccess too, so the view handles both outcomes in one path.
        MineModel.getInstance().editAddress(address_id, local, address, longitude, latitude, floor, contact_man, contact_mobile,
                new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                // No callback is made when the view has gone by the time the reply arrives.
                if (mView != null) {
                    mView.addSuccess();
                }
            }
        });
    }
}
