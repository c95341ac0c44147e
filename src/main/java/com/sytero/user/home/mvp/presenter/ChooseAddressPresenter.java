/*
 * Saves a new address, with its coordinates, floor and contact person, through
 * MineModel.addAddress, and calls the view's addSuccess once the save succeeds.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.mvp.contract.ChooseAddressContract;
import com.sytero.user.mine.mvp.model.MineModel;

public class ChooseAddressPresenter extends BasePresenter<ChooseAddressContract.View> implements ChooseAddressContract.Presenter {


    @Override
    public void addAddress(String local, String address, String longitude, String latitude,
                           String floor, String contactMan, String contactMobile) {
        // Coordinates are passed as the strings received, with no parsing or range check. The
        // reply is parsed as a plain Object and dropped, so the view learns only that the save
        // worked.
        MineModel.getInstance().addAddress(local, address, longitude, latitude,
                floor, contactMan, contactMobile, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (mView != null) {
                            mView.addSuccess();
                        }
                    }
                });
    }
}
