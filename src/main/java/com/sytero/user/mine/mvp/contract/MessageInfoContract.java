/*
 * Declares the request for a single notice's detail. It is keyed by a notice_id taken from a list
 * entry.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.MessageInfoBean;

/**
 * Contract for one notice.
 */
public interface MessageInfoContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String notice_id);
    }

    interface View extends BaseView {

        void getDataSussess(MessageInfoBean bean);
    }
}
