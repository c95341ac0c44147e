/*
 * Drives order confirmation for one draft order, named by temporaryId in every call. It loads the
 * draft summary and the available car types, saves a changed car type with its spec list, and
 * submits the order. Each step is a separate HomeModel request whose success goes to its own view
 * callback. The presenter keeps nothing between calls, so the view passes the same temporaryId
 * each time.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.ConfirmOrderBean;
import com.sytero.user.home.bean.ConfirmOrderCarBean;
import com.sytero.user.home.bean.ConfirmOrderTiBean;
import com.sytero.user.home.mvp.contract.ConfirmOrderContract;
import com.sytero.user.home.mvp.model.HomeModel;

import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {
    @Override
    public void getData(String temporaryId) {
        HomeModel.getInstance().useConfirmData(temporaryId, new BaseObserver<BaseResponse, ConfirmOrderBean>(mView, ConfirmOrderBean.class, false) {
            @Override
            protected void onSuccess(ConfirmOrderBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void getCarType(String temporaryId) {
        HomeModel.getInstance().useConfirmCarData(temporaryId, new BaseObserver<BaseResponse, ConfirmOrderCarBean>(mView, ConfirmOrderCarBean.class, false) {
            @Override
            protected void onSuccess(ConfirmOrderCarBean data) {
                if (mView != null) {
                    mView.getCarTypeSuccess(data);
                }
            }
        });
    }

    @Override
    public void changeCarType(String temporaryId, String carId, List<ConfirmOrderCarBean.DataBean.CarSpecBean> carSpecBeans) {
        // The spec list is forwarded as given. The reply is parsed as Object and dropped, and
        // changeCarTypeSuccess carries no data. Anything the view shows about the new car has to
        // come from a later getData or getCarType call.
        HomeModel.getInstance().useChangeCar(temporaryId, carId, carSpecBeans, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.changeCarTypeSuccess();
                }
            }
        });

    }

    /**
     * useType and peopleNum are ints while the other fields are strings, matching the model's
     * confirmTi signature.
     */
    @Override
    public void confirmOrder(String temporaryId, int useType, String useTime,
                             String contactMobile, int peopleNum, String priorityDriver, String note) {
        // Arguments go to confirmTi in the order received, with note last before the observer. The
        // parsed ConfirmOrderTiBean is the only result handed back, and failures get only
        // BaseObserver's default handling.
        HomeModel.getInstance().confirmTi(temporaryId, useType, useTime, contactMobile, peopleNum, priorityDriver,note, new BaseObserver<BaseResponse, ConfirmOrderTiBean>(mView, ConfirmOrderTiBean.class, false) {
            @Override
            protected void onSuccess(ConfirmOrderTiBean data) {
                if (mView != null) {
                    mView.confirmOrderSuccess(data);
                }
            }
        });

    }
}
