/*
 * Makes two independent requests through the shared HomeModel: one for the full city list and one
 * that looks up a city code from coordinates. Each result reaches the view only while it is
 * attached, and neither request needs the other to run first.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.CityBean;
import com.sytero.user.home.bean.CityCodeBean;
import com.sytero.user.home.mvp.contract.ChooseCityContract;
import com.sytero.user.home.mvp.model.HomeModel;

/**
 * Presenter for the city picker: loads the city list and looks up the city for a longitude and
 * latitude pair.
 */
public class ChooseCityPresenter extends BasePresenter<ChooseCityContract.View> implements ChooseCityContract.Presenter {
    @Override
    public void getData() {
        HomeModel.getInstance().cityList(new BaseObserver<BaseResponse, CityBean>(mView, CityBean.class, false) {
            @Override
            protected void onSuccess(CityBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void getCityCode(String longitude, String latitude) {
        HomeModel.getInstance().cityCode(longitude, latitude, new BaseObserver<BaseResponse, CityCodeBean>(mView, CityCodeBean.class, false) {
            @Override
            protected void onSuccess(CityCodeBean data) {
                if (mView != null) {
                    mView.getCityCodeSuccess(data);
                }
            }

            // This lookup overrides onError, not onFailed, and calls getCityCodeError after the
            // base handling. The city list request has no such hook, so its failures rely on
            // BaseObserver alone.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.getCityCodeError();
                }
            }
        });
    }
}
