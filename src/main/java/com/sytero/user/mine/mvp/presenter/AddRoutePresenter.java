/*
 * Passes route saves to MineModel, with the start and end points flattened into separate strings.
 * Both calls share one observer factory that reports addSuccess and ignores the reply body.
 * Failures stay with BaseObserver.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.AddRouteContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Saves a route through MineModel (addLuxian / editLuxian); both report addSuccess.
 */
public class AddRoutePresenter extends BasePresenter<AddRouteContract.View> implements AddRouteContract.Presenter {

    @Override
    public void addRouter(String title, String start_local, String start_address, String start_longitude, String start_latitude,
                          String end_local, String end_address, String end_longitude, String end_latitude) {
        // Arguments go through in the same order they arrive, with the start fields before the end
        // fields. Swapping any two strings here would save wrong coordinates without raising an
        // error.
        MineModel.getInstance().addLuxian(title, start_local, start_address, start_longitude, start_latitude,
                end_local, end_address, end_longitude, end_latitude, observer());
    }

    @Override
    public void editRouter(String route_id, String title, String start_local, String start_address, String start_longitude, String start_latitude,
                           String end_local, String end_address, String end_longitude, String end_latitude) {
        // The edit prepends route_id to the nine route fields. Its success report is the same as
        // for an add.
        MineModel.getInstance().editLuxian(route_id, title, start_local, start_address, start_longitude, start_latitude,
                end_local, end_address, end_longitude, end_latitude, observer());
    }

    /**
     * A new observer is made for each call, and its reply is read as an Object and dropped.
     */
    private BaseObserver<BaseResponse, Object> observer() {
        return new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                // When no view is attached, the success goes unreported.
                if (mView != null) {
                    mView.addSuccess();
                }
            }
        };
    }
}
