package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.DriverCommentBean;
import com.sytero.user.home.bean.DriverInfoBean;

/**
 * Contract for a driver's profile, comments and collect action.
 */
public interface DriverInfoContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String driverId);


        /**
         * The page number and page size go with the driver id; their order matters to the call.
         */
        void driverComment(String driverId, int page, int pageSize);

        void driverCollect(String driverId, int isKeep);
    }

    interface View extends BaseView {
        void getDataSussess(DriverInfoBean bean);

        void getCommentSuccess(DriverCommentBean bean);

        void collectionSuccess();
    }
}
