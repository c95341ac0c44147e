/*
 * Requests one page of bill lines and passes it to the view. For a pull-to-refresh it also ends
 * the spinner, whether the request succeeds or fails.
 */
package com.sytero.user.mine.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.BillDetailBean;
import com.sytero.user.mine.mvp.contract.BillDetailContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the paged bill lines (Wallet/1007); a refresh stops its spinner however it ends.
 */
public class BillDetailPresenter extends BasePresenter<BillDetailContract.View> implements BillDetailContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        // The page and pageSize are passed to the model unchanged. The observer captures isRefresh
        // and refreshLayout for use when the reply arrives.
        MineModel.getInstance().billDetail(page, pageSize, new BaseObserver<BaseResponse, BillDetailBean>(mView, BillDetailBean.class, false) {
            @Override
            protected void onSuccess(BillDetailBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
                // The spinner is stopped only after the view has received the data. When isRefresh
                // is false, for example on loading page 2, this code does not touch the layout.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onFailed(String msg) {
                // super is called first so that BaseObserver's own failure handling still runs
                // before the spinner is stopped.
                super.onFailed(msg);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
