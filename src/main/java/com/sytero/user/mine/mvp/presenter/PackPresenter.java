/*
 * Fetches the wallet data with one parameterless MineModel.myPack request and hands the MyPackBean
 * to the attached view.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.MyPackBean;
import com.sytero.user.mine.mvp.contract.PackContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the wallet's balance (Wallet/1001).
 */
public class PackPresenter extends BasePresenter<PackContract.View> implements PackContract.Presenter {

    /**
     * Each call repeats the request. The result is dropped if no view is attached when the reply
     * arrives.
     */
    @Override
    public void getData() {
        MineModel.getInstance().myPack(new BaseObserver<BaseResponse, MyPackBean>(mView, MyPackBean.class, false) {
            @Override
            protected void onSuccess(MyPackBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
