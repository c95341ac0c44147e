/*
 * Declares the single request for the recruitment notice. Its reply arrives as a RecruitBean
 * carrying the title, content and url.
 */
package com.sytero.user.mine.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.mine.bean.RecruitBean;

/**
 * Contract for the driver recruitment screen.
 */
public interface DriverRecruitContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();
    }

    interface View extends BaseView {

        void getDataSussess(RecruitBean bean);
    }
}
