/*
 * Requests one page of withdrawal records through the MineModel singleton and hands the parsed
 * CashDetailBean to the attached view. When the call is a refresh, the refresh layout the view
 * passed in is closed from both result callbacks.
 */
package com.sytero.user.mine.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.CashDetailBean;
import com.sytero.user.mine.mvp.contract.CashDetailContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the paged withdrawal history (Wallet/1006); a refresh stops its spinner however it ends.
 */
public class CashDetailPresenter extends BasePresenter<CashDetailContract.View> implements CashDetailContract.Presenter {

    /**
     * page and pageSize go to the model unchanged. refreshLayout is touched only when isRefresh is
     * true, so a load-more call can pass a layout it does not want stopped.
     */
    @Override
    public void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        MineModel.getInstance().cashDetail(page, pageSize, new BaseObserver<BaseResponse, CashDetailBean>(mView, CashDetailBean.class, false) {
            @Override
            protected void onSuccess(CashDetailBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }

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
