/*
 * Loads the goods-type options for a draft order, then saves the chosen type with its packing flag
 * and size figures, using the same temporaryId for both calls.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.GoodsTypeBean;
import com.sytero.user.home.mvp.contract.GoodsTypeContract;
import com.sytero.user.home.mvp.model.HomeModel;

public class GoodsTypePresenter extends BasePresenter<GoodsTypeContract.View> implements GoodsTypeContract.Presenter {

    @Override
    public void getData(String temporaryId) {
        HomeModel.getInstance().goodsType(temporaryId, new BaseObserver<BaseResponse, GoodsTypeBean>(mView, GoodsTypeBean.class, false) {
            @Override
            protected void onSuccess(GoodsTypeBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void confirm(String temporaryId, String goodsType, String isPack, String weight, String volume, String length, String width, String height) {
        // All eight values are Strings passed by position to goodsTypeConfirm, so weight, volume,
        // length, width and height must keep this order. Nothing is checked or converted here. The
        // reply body is dropped in favour of a bare confirmSuccess.
        HomeModel.getInstance().goodsTypeConfirm(temporaryId, goodsType, isPack, weight, volume, length, width, height, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.confirmSuccess();
                }
            }
        });
    }
}
