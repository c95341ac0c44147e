/*
 * Contract for a service step keyed by temporaryId. The Presenter loads a ServiceBean and confirms
 * with an int isMove flag and an extraDemand String.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.home.bean.ServiceBean;

public interface ServiceContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String temporaryId);

        void confirm(String temporaryId, int isMove,String extraDemand);
    }

    interface View extends BaseView {

        void getDataSussess(ServiceBean bean);

        void confirmSuccess();
    }
}
