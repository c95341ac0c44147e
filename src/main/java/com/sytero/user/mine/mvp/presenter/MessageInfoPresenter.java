/*
 * Loads a single notice by its id through MineModel.messageInfo and hands the MessageInfoBean to
 * the attached view.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.MessageInfoBean;
import com.sytero.user.mine.mvp.contract.MessageInfoContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of one notice (Notice/1003).
 */
public class MessageInfoPresenter extends BasePresenter<MessageInfoContract.View> implements MessageInfoContract.Presenter {

    /**
     * notice_id is forwarded as a string exactly as the caller gives it. Nothing is cached, so
     * reopening the same notice repeats the request.
     */
    @Override
    public void getData(String notice_id) {
        MineModel.getInstance().messageInfo(notice_id, new BaseObserver<BaseResponse, MessageInfoBean>(mView, MessageInfoBean.class, false) {
            @Override
            protected void onSuccess(MessageInfoBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
