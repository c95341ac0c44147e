/*
 * Both methods feed the same getDataSussess callback with a FeesDescriptionBean. One is keyed by a
 * draft's temporaryId through HomeModel.fees, the other by an order number through orderFees, so
 * the view treats both sources alike.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.FeesDescriptionBean;
import com.sytero.user.home.mvp.contract.FeesDescriptionContract;
import com.sytero.user.home.mvp.model.HomeModel;

/**
 * Presenter for fee details, loaded either for an order draft or for a specific order.
 */
public class FeesDescriptionPresenter extends BasePresenter<FeesDescriptionContract.View> implements FeesDescriptionContract.Presenter {
    @Override
    public void getData(String temporaryId) {
        HomeModel.getInstance().fees(temporaryId, new BaseObserver<BaseResponse, FeesDescriptionBean>(mView, FeesDescriptionBean.class, false) {
            @Override
            protected void onSuccess(FeesDescriptionBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }

            }
        });
    }

    @Override
    public void getOrderData(String orderSn) {
        // Failures in either request get only BaseObserver's default handling. Nothing tells the
        // view which of the two calls a result came from.
        HomeModel.getInstance().orderFees(orderSn, new BaseObserver<BaseResponse, FeesDescriptionBean>(mView, FeesDescriptionBean.class, false) {
            @Override
            protected void onSuccess(FeesDescriptionBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
