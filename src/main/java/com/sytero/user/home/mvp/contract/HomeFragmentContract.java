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
         * Takes an int id, unlike pack, which takes a String id.
         */
        void getCarType(int id);

        void pack(String id);

        /**
         * Carries the chosen specs, start and end addresses, phone and spec price; success returns
         * a UseBean.
         */
        void use(int type, String id, List<SpecChooseBean> list, StartBean startAdd, EndBean endAdd, String phone, String specPrice);
    }

    interface View extends BaseView {
        void getInfoSussess(HomeInfoBean bean);
        void getCarTypeSuccess(HomeCarTypeBean bean);
        void packSuccess();
        void useSuccess(UseBean bean);
    }
}
