package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.CouponsBean;
import com.sytero.user.home.mvp.contract.CouponsContract;
import com.sytero.user.home.mvp.model.HomeModel;

import java.util.List;

/**
 * Presenter for choosing a coupon on an order and applying it.
 */
public class CouponPresenter extends BasePresenter<CouponsContract.View> implements CouponsContract.Presenter {
    @Override
    public void getData(String couponId, String money) {
        // Only money is sent when loading; couponId is used afterwards to mark the
        // already-selected coupon.
        HomeModel.getInstance().useCoupons(money, new BaseObserver<BaseResponse, CouponsBean>(mView, CouponsBean.class, false) {
            @Override
            protected void onSuccess(CouponsBean data) {
                if (mView != null) {
                    mView.getDataSussess(changeData(couponId, data));
                }
            }
        });
    }

    @Override
    public void use(String temporaryId, String couponLogId) {
        HomeModel.getInstance().useCouponsConfirm(temporaryId, couponLogId, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.useSuccess();
                }
            }
        });
    }

    /**
     * Marks exactly those usable coupons whose id equals couponId and unmarks the rest; the bean
     * is changed in place. A coupon with a null id throws here.
     */
    private CouponsBean changeData(String couponId, CouponsBean data) {
        List<CouponsBean.CanBean> can = data.getCan();
        for (int i = 0; i < can.size(); i++) {
            if (can.get(i).getId().equals(couponId)) {
                can.get(i).setCheck(true);
            } else {
                can.get(i).setCheck(false);
            }
        }
        return data;
    }
}
