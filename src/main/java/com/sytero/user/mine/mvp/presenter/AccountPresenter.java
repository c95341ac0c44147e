/*
 * Issues each account request through the MineModel singleton and passes a successful reply to the
 * matching view callback. Neither method overrides onFailed, so failures stay with BaseObserver
 * and no callback of this view runs for them.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.mvp.contract.AccountContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the account screen: the profile (Member/1009) and the account cancellation (Member/1013).
 */
public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().myInfoMess(new BaseObserver<BaseResponse, MyInfoBean>(mView, MyInfoBean.class, false) {
            @Override
            protected void onSuccess(MyInfoBean data) {
                // Skips the callback when no view is attached by the time the reply arrives.
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void zhuxiao() {
        // The reply body is read as a plain Object and ignored. Only the fact that the call
        // succeeded reaches the view.
        MineModel.getInstance().cancelPhone(new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.zhuXiaoSussess();
                }
            }
        });
    }
}
