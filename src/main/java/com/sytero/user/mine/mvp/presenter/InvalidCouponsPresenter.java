/*
 * Fetches the expired coupons through MineModel in one unpaged request and passes the
 * InvalidCouponsBean to the attached view.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.InvalidCouponsBean;
import com.sytero.user.mine.mvp.contract.InvalidCouponsContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the expired coupons (Wallet/1010).
 */
public class InvalidCouponsPresenter extends BasePresenter<InvalidCouponsContract.View> implements InvalidCouponsContract.Presenter {

    /**
     * No page or filter is sent, so whatever the server returns for this call arrives in one
     * reply. Without an attached view the result is dropped.
     */
    @Override
    public void getData() {
        MineModel.getInstance().invalidCoupons(new BaseObserver<BaseResponse, InvalidCouponsBean>(mView, InvalidCouponsBean.class, false) {
            @Override
            protected void onSuccess(InvalidCouponsBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
