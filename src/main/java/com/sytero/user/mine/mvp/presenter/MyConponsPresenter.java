/*
 * Fetches the usable coupons in one parameterless MineModel.myConpons request and passes the
 * MyConponsBean to the attached view.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.MyConponsBean;
import com.sytero.user.mine.mvp.contract.MyConponsContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the usable coupons (Wallet/1009).
 */
public class MyConponsPresenter extends BasePresenter<MyConponsContract.View> implements MyConponsContract.Presenter {

    /**
     * If no view is attached when the reply arrives, the result is dropped. There is no retry or
     * cache here.
     */
    @Override
    public void getData() {
        MineModel.getInstance().myConpons(new BaseObserver<BaseResponse, MyConponsBean>(mView, MyConponsBean.class, false) {
            @Override
            protected void onSuccess(MyConponsBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
