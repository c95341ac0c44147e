/*
 * Loads saved drivers near a location for a car type and marks which of them the caller had
 * already chosen. The choose argument is never sent to the server. The callback captures it and
 * changeData applies it to the reply before the view sees it.
 */
package com.sytero.user.home.mvp.presenter;

import android.text.TextUtils;

import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.mvp.contract.CollectionDriverContract;
import com.sytero.user.home.mvp.model.HomeModel;

import java.util.Arrays;
import java.util.List;

public class CollectionDriverPresenter extends BasePresenter<CollectionDriverContract.View> implements CollectionDriverContract.Presenter {
    @Override
    public void getData(String choose, String longitude, String latitude, String carId, String carSpec) {
        HomeModel.getInstance().collectionDriverList(longitude, latitude, carId, carSpec,
                new BaseObserver<BaseResponse, CollectionDriverBean>(mView, CollectionDriverBean.class, false) {
                    @Override
                    protected void onSuccess(CollectionDriverBean data) {
                        if (mView != null) {
                            mView.getDataSussess(changeData(choose, data));
                        }
                    }
                });
    }

    /**
     * choose is a comma-separated list of driver ids. Each driver's check flag is set to whether
     * its id is in that list, and the bean is changed in place. Example: choose "3,7" with drivers
     * 3, 5 and 7 gives true, false, true. A null or empty choose clears every flag.
     */
    private CollectionDriverBean changeData(String choose, CollectionDriverBean data) {
        List<String> split = null;
        if (!TextUtils.isEmpty(choose)) {
            split = Arrays.asList(choose.split(","));
        }
        List<CollectionDriverBean.DataBean> drivers = data.getData();
        for (int i = 0; i < drivers.size(); i++) {
            String driver_id = drivers.get(i).getDriver_id();
            boolean check = false;
            if (split != null && split.size() > 0) {
                for (int j = 0; j < split.size(); j++) {
                    // equals is called on the split entry, so a driver whose driver_id is null
                    // simply never matches.
                    if (split.get(j).equals(driver_id)) {
                        check = true;
                        break;
                    }
                }
            }
            drivers.get(i).setCheck(check);
        }
        return data;
    }

}
