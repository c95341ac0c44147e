/*
 * Creates or edits a unit record from its company details and uploads a single image file, passing
 * each parsed result back to the view. Each method hands its arguments straight to the shared
 * MineModel instance, together with a BaseObserver that parses the reply into the named bean
 * class. The presenter keeps no state beyond the view reference from its base class. Add and edit
 * both report through the same addSuccess callback.
 */
package com.sytero.user.home.mvp.presenter;

import com.sytero.user.component_base.base.mvp.BasePresenter;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.home.bean.AddUnitBean;
import com.sytero.user.home.mvp.contract.AddUnitChargeContract;
import com.sytero.user.mine.mvp.model.MineModel;

import java.io.File;

public class AddUnitChargePresenter extends BasePresenter<AddUnitChargeContract.View> implements AddUnitChargeContract.Presenter {


    @Override
    public void addUnitCharge(String company, String legalPerson,
                              String creditCode, String name,
                              String mobile, String address, String license) {
        MineModel.getInstance().addUnitCharge(company, legalPerson,
                creditCode, name,
                mobile, address, license, new BaseObserver<BaseResponse, AddUnitBean>(mView, AddUnitBean.class, false) {
                    @Override
                    protected void onSuccess(AddUnitBean data) {
                        if (mView != null) {
                            mView.addSuccess(data);
                        }
                    }
                });

    }

    @Override
    public void editUnitCharge(String unitId, String company, String legalPerson,
                               String creditCode, String name,
                               String mobile, String address, String license) {
        // Same argument order as addUnitCharge with unitId first; every parameter is a String, so
        // a swapped argument here would still compile.
        MineModel.getInstance().editUnitCharge(unitId, company, legalPerson,
                creditCode, name,
                mobile, address, license, new BaseObserver<BaseResponse, AddUnitBean>(mView, AddUnitBean.class, false) {
                    @Override
                    protected void onSuccess(AddUnitBean data) {
                        if (mView != null) {
                            mView.addSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void uploadImg(File file) {
        MineModel.getInstance().uploadImg(file, new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class, false) {
            @Override
            protected void onSuccess(UploadEntity data) {
                if (mView != null) {
                    mView.uploadSuccess(data);
                }
            }

            @Override
            protected void onFailed(String message) {
                // The base handling runs before uploadError. Of the three requests only the upload
                // overrides onFailed, so add and edit failures get just the base class's handling.
                super.onFailed(message);
                if (mView != null) {
                    mView.uploadError();
                }
            }
        });
    }
}
