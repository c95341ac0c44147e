/*
 * Loads the help screen's content with one parameterless MineModel.keFu call and forwards the
 * parsed KeFuBean to the view.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.KeFuBean;
import com.sytero.user.mine.mvp.contract.KeFuContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the help screen (Utils/1004).
 */
public class KeFuPresenter extends BasePresenter<KeFuContract.View> implements KeFuContract.Presenter {

    /**
     * The null check drops the result when no view is attached by the time the reply arrives,
     * which avoids a call on a null view.
     */
    @Override
    public void getData() {
        MineModel.getInstance().keFu(new BaseObserver<BaseResponse, KeFuBean>(mView, KeFuBean.class, false) {
            @Override
            protected void onSuccess(KeFuBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
