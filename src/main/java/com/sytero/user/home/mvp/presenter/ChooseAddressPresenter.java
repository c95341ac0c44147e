package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.mvp.contract.ChooseAddressContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter that saves a new address through MineModel; the response body is ignored and only
 * success is reported.
 */
public class ChooseAddressPresenter extends BasePresenter<ChooseAddressContract.View> implements ChooseAddressContract.Presenter {


    @Override
    public void addAddress(String title, String company, String province_info, String city_info,
                           String address, String long_info, String lat_info) {
        // Coordinates are passed on as strings exactly as given, with no parsing or range check
        // here.
        MineModel.getInstance().addAddress(title, company, province_info, city_info,
                address, long_info, lat_info, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (mView != null) {
                            mView.addSuccess();
                        }
                    }
                });
    }
}
