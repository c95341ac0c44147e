/*
 * Makes one request with no parameters: MineModel.driverRecruit parses the reply into a
 * RecruitBean, and the presenter passes it to the view if one is attached.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.RecruitBean;
import com.sytero.user.mine.mvp.contract.DriverRecruitContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the driver recruitment notice (Member/1035).
 */
public class DriverRecruitPresenter extends BasePresenter<DriverRecruitContract.View> implements DriverRecruitContract.Presenter {

    /**
     * Calling this again simply repeats the request, since earlier results are not kept here.
     */
    @Override
    public void getData() {
        MineModel.getInstance().driverRecruit(new BaseObserver<BaseResponse, RecruitBean>(mView, RecruitBean.class, false) {
            @Override
            protected void onSuccess(RecruitBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
