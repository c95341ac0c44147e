/*
 * Both requests go through the MineModel singleton and report back only when a view is still
 * attached. Nothing is cached, so after deleteSuccess the view has to call getData again to see
 * the updated list.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.bean.LuXianListBean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.CommonRouteContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Loads the saved routes (MineModel.luxianList) and deletes one (deleteLuXian).
 */
public class CommonRoutePresenter extends BasePresenter<CommonRouteContract.View> implements CommonRouteContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().luxianList(new BaseObserver<BaseResponse, LuXianListBean>(mView, LuXianListBean.class, false) {
            @Override
            protected void onSuccess(LuXianListBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    /**
     * route_id is passed as a string exactly as the caller gives it. The delete reply body is
     * ignored.
     */
    @Override
    public void delete(String route_id) {
        MineModel.getInstance().deleteLuXian(route_id, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.deleteSuccess();
                }
            }
        });
    }
}
