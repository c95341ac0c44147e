/*
 * Fetches the info for one car by id from HomeModel.homeCarInfo and hands the parsed CarInfoBean
 * to the view's getDataSussess. There is no failure override, so errors get only BaseObserver's
 * default handling.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.CarInfoBean;
import com.sytero.user.home.mvp.contract.CarInfoContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class CarInfoPresenter extends BasePresenter<CarInfoContract.View> implements CarInfoContract.Presenter {
    @Override
    public void getData(String id) {
        HomeModel.getInstance().homeCarInfo(id, new BaseObserver<BaseResponse, CarInfoBean>(mView, CarInfoBean.class, false) {
            @Override
            protected void onSuccess(CarInfoBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
