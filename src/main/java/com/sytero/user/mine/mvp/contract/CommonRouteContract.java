package com.sytero.user.mine.mvp.contract;

import com.sytero.user.bean.LuXianListBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for the saved routes: load them and delete one.
 */
public interface CommonRouteContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {
        void getData();

        /**
         * deleteSuccess brings no new list; call getData again to refresh what is shown.
         */
        void delete(String route_id);
    }

    interface View extends BaseView {
        void getDataSussess(LuXianListBean bean);

        void deleteSuccess();
    }
}
