/*
 * Requests one page of invited users through MineModel.mySub and forwards the MySubBean to the
 * view. On a refresh, whichever of onSuccess or onFailed runs closes the refresh layout passed in.
 */
package com.sytero.user.mine.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.MySubBean;
import com.sytero.user.mine.mvp.contract.MySubContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the paged invited users (Wallet/1008); a refresh stops its spinner however it ends.
 */
public class MySubPresenter extends BasePresenter<MySubContract.View> implements MySubContract.Presenter {

    /**
     * refreshLayout is dereferenced only when isRefresh is true, so a load-more call never touches
     * it.
     */
    @Override
    public void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        MineModel.getInstance().mySub(page, pageSize, new BaseObserver<BaseResponse, MySubBean>(mView, MySubBean.class, false) {
            @Override
            protected void onSuccess(MySubBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }

            // Calls super.onFailed first so the inherited failure handling still runs. Then, only
            // for a refresh, the spinner is stopped.
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
