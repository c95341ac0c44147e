/*
 * Loads the address list and deletes one address, each through one MineModel call. The presenter
 * keeps no list, so after deleteSuccess the view has to call getData again to see the result.
 */
package com.sytero.user.mine.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.mine.bean.MyAddressBean;
import com.sytero.user.mine.mvp.contract.MyAddressContract;
import com.sytero.user.mine.mvp.model.MineModel;

/**
 * Presenter of the saved address list (Member/1020) and its delete (Member/1022).
 */
public class MyAddressPresenter extends BasePresenter<MyAddressContract.View> implements MyAddressContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().myAddressList(new BaseObserver<BaseResponse, MyAddressBean>(mView, MyAddressBean.class, false) {
            @Override
            protected void onSuccess(MyAddressBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    /**
     * address_id is passed through as given. The delete reply body is read as Object and not used;
     * only success reaches the view.
     */
    @Override
    public void deleteAddress(String address_id) {
        MineModel.getInstance().deleteAddress(address_id, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.deleteSuccess();
                }
            }
        });
    }
}
