package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.GoodsTypeBean;
import com.sytero.user.home.mvp.contract.GoodsTypeContract;
import com.sytero.user.home.mvp.model.HomeModel;

/**
 * Presenter that loads goods types and submits the chosen goods details for an order.
 */
public class GoodsTypePresenter extends BasePresenter<GoodsTypeContract.View> implements GoodsTypeContract.Presenter {

    @Override
    public void getData(String id) {
        HomeModel.getInstance().goodsType(id, new BaseObserver<BaseResponse, GoodsTypeBean>(mView, GoodsTypeBean.class, false) {
            @Override
            protected void onSuccess(GoodsTypeBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void confirm(String sortid, String tr_take_express, String tr_goods_type, String option_one, String times, String url, String total_ton, String total_bout) {
        // All eight values are passed positionally as strings, so their order must match
        // goodsTypeConfirm; the response body is ignored.
        HomeModel.getInstance().goodsTypeConfirm(sortid, tr_take_express, tr_goods_type, option_one, times, url, total_ton, total_bout, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.confirmSuccess();
                }
            }
        });
    }
}
