package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.EndBean;
import com.sytero.user.home.bean.HomeCarTypeBean;
import com.sytero.user.home.bean.HomeInfoBean;
import com.sytero.user.home.bean.SpecChooseBean;
import com.sytero.user.home.bean.StartBean;
import com.sytero.user.home.bean.UseBean;

import java.util.List;

/**
 * Contract for the home screen: info, car types, packing and starting an order.
 */
public interface HomeFragmentContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getInfo();

        /**
         * Takes an int type, unlike pack, which takes a String activity id.
         */
        void getCarType(int type);

        void pack(String activityId);

        /**
         * Carries the chosen specs, start and end addresses, distance and unit id; success returns
         * a UseBean.
         */
        void use(int type, String carId, List<SpecChooseBean> list, StartBean startBean, EndBean endBean, String distance, String unitId);
    }

    interface View extends BaseView {
        void getInfoSussess(HomeInfoBean bean);
        void getCarTypeSuccess(HomeCarTypeBean bean);
        void packSuccess();
        void useSuccess(UseBean bean);
    }
}
