/*
 * Requests one page of notices through MineModel.messageList and passes each MessageListBean to
 * the view. When the call is a refresh, both the success and the failure callback close the
 * refresh layout passed in.
 */
package com.sytero.user.mine.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.MessageListBean;
import com.sytero.user.mine.mvp.contract.MessageContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the paged notice list (Notice/1002); a refresh stops its spinner however it ends.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    /**
     * onSuccess stops the spinner even when no view is attached. refreshLayout is used only when
     * isRefresh is true, so load-more calls leave it alone.
     */
    @Override
    public void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        MineModel.getInstance().messageList(page, pageSize, new BaseObserver<BaseResponse, MessageListBean>(mView, MessageListBean.class, false) {
            @Override
            protected void onSuccess(MessageListBean data) {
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
