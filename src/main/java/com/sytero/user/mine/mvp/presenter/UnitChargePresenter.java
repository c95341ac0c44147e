/*
 * Fetches the company list with one parameterless MineModel call, parses it into a DanWeiListbean
 * and passes it to the view, whose contract lives in the home package.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.bean.DanWeiListbean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.mvp.contract.UnitChargeContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Loads the user's companies (MineModel.unitChargeList).
 */
public class UnitChargePresenter extends BasePresenter<UnitChargeContract.View> implements UnitChargeContract.Presenter {

    /**
     * No paging or filter is sent. If no view is attached when the reply arrives, the list is
     * dropped.
     */
    @Override
    public void getData() {
        MineModel.getInstance().unitChargeList(new BaseObserver<BaseResponse, DanWeiListbean>(mView, DanWeiListbean.class, false) {
            @Override
            protected void onSuccess(DanWeiListbean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
