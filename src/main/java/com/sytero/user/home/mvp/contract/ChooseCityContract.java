package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.CityBean;
import com.sytero.user.home.bean.CityCodeBean;

/**
 * Contract for loading the city list and resolving a longitude and latitude to a city.
 */
public interface ChooseCityContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * Reports through getCityCodeSuccess or getCityCodeError, so the view must handle both.
         */
        void getCityCode(String longitude, String latitude);

    }

    interface View extends BaseView {
        void getDataSussess(CityBean bean);

        void getCityCodeSuccess(CityCodeBean bean);
        void getCityCodeError();
    }
}
