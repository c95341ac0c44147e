package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.DriverCommentBean;
import com.sytero.user.home.bean.DriverInfoBean;

/**
 * Contract for a driver's profile, comments and collect action.
 */
public interface DriverInfoContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String id);


        /**
         * Two int selectors go with the driver id; their order matters to the call.
         */
        void driverComment(String id, int type, int type1);

        void driverCollect(String id, int type);
    }

    interface View extends BaseView {
        void getDataSussess(DriverInfoBean bean);

        void getCommentSuccess(DriverCommentBean bean);

        void collectionSuccess();
    }
}
