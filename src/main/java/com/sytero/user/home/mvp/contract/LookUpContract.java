/*
 * Contract for a look-up list. The Presenter loads the list with no arguments or deletes one entry
 * by id, and the View takes a FaPiaoListBean or a deletion success.
 */
package com.sytero.user.home.mvp.contract;

import com.sytero.user.bean.FaPiaoListBean;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

public interface LookUpContract  extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData();

        void deleteFaPiao(String id);
    }

    interface View extends BaseView {

        void getDataSussess(FaPiaoListBean bean);

        void deleteSuccess();
    }
}
