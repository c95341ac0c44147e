/*
 * Makes two independent requests for the mine tab, each with its own view callback: getData fills
 * the entries with a MineMessBean, and getInfo fills the user summary with a MyInfoBean. They
 * share no state, so the view may call them in any order.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.bean.MineMessBean;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.MineFragmentContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the mine tab: its entries (Member/1008) and the user's summary (Member/1009).
 */
public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().getMineMess(new BaseObserver<BaseResponse, MineMessBean>(mView, MineMessBean.class, false) {
            @Override
            protected void onSuccess(MineMessBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    /**
     * Uses the same MineModel.myInfoMess call as MyInfoPresenter.getData. It reports through
     * getInfoSussess, so the tab can tell this reply from getData's.
     */
    @Override
    public void getInfo() {
        MineModel.getInstance().myInfoMess(new BaseObserver<BaseResponse, MyInfoBean>(mView, MyInfoBean.class, false) {
            @Override
            protected void onSuccess(MyInfoBean data) {
                if (mView != null) {
                    mView.getInfoSussess(data);
                }
            }
        });
    }
}
