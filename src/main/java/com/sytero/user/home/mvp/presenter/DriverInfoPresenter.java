/*
 * Backs a driver's profile: it loads the driver's details, pages through their comments, and saves
 * or unsaves the driver. Each request goes to HomeModel and reports success to its own view
 * callback. None of them overrides failure handling.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.DriverCommentBean;
import com.sytero.user.home.bean.DriverInfoBean;
import com.sytero.user.home.mvp.contract.DriverInfoContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class DriverInfoPresenter extends BasePresenter<DriverInfoContract.View> implements DriverInfoContract.Presenter {
    @Override
    public void getData(String driverId) {
        HomeModel.getInstance().driverInfo(driverId, new BaseObserver<BaseResponse, DriverInfoBean>(mView, DriverInfoBean.class, false) {
            @Override
            protected void onSuccess(DriverInfoBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void driverComment(String driverId, int page, int pageSize) {
        // page and pageSize go straight to the model without checks. Each reply arrives as one
        // DriverCommentBean, so merging pages into a single list is up to the view.
        HomeModel.getInstance().driverComment(driverId, page, pageSize, new BaseObserver<BaseResponse, DriverCommentBean>(mView, DriverCommentBean.class, false) {
            @Override
            protected void onSuccess(DriverCommentBean data) {
                if (mView != null) {
                    mView.getCommentSuccess(data);
                }
            }
        });

    }

    /**
     * isKeep is forwarded unchanged and decides whether the driver is saved or unsaved; the view
     * gets the same collectionSuccess callback either way.
     */
    @Override
    public void driverCollect(String driverId, int isKeep) {
        // The callback carries neither isKeep nor the reply, so to update its display the view has
        // to remember which action it asked for.
        HomeModel.getInstance().driverCollect(driverId, isKeep, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.collectionSuccess();
                }
            }
        });
    }
}
