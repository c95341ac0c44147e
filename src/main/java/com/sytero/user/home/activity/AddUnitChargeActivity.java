/*
 * Lets the user add or edit a company record (name, legal person, credit code, contact, phone,
 * address) together with a license image. In edit mode the form is pre-filled from a "bean" extra.
 * Tapping the image requests permissions, opens the picture picker, shows the chosen file at once
 * and uploads it. The path field changes only when the upload succeeds, so toAdd accepts the image
 * only after a successful upload or when the record already has one. After add or edit succeeds,
 * addSuccess either returns the record id to the caller (type "1") or shows a toast and closes.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sytero.user.R;
import com.sytero.user.bean.DanWeiListbean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.dialog.CustomLoadingDialog;
import com.sytero.user.home.bean.AddUnitBean;
import com.sytero.user.home.mvp.contract.AddUnitChargeContract;
import com.sytero.user.home.mvp.presenter.AddUnitChargePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * Registered with ARouter under this path and tagged with the Router.NEED_LOGIN extras flag.
 */
@Route(path = "/home/AddUnitChargeActivity", extras = Router.NEED_LOGIN)
public class AddUnitChargeActivity extends BaseMvpAcitivity<AddUnitChargeContract.View, AddUnitChargeContract.Presenter> implements AddUnitChargeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_unit_name)
    EditText et_unit_name;
    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    DanWeiListbean.DataBean bean;
    /**
     * Empty means add mode and non-empty means edit mode; toAdd and addSuccess both branch on it.
     */
    private String unit_id = "";//单位ID
    /**
     * Holds the server-side image location: the existing license in edit mode, or the first
     * uploaded URL after uploadSuccess, and never the local file path.
     */
    private String path;
    /**
     * "1" makes addSuccess return the id through setResult; getStringExtra may overwrite the empty
     * default with null.
     */
    private String type = "";

    /**
     * Shown before each upload and dismissed by either upload callback.
     */
    private CustomLoadingDialog loadingDialog;


    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            // 2: 左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        loadingDialog = new CustomLoadingDialog(this, "上传中");

        if (null != getIntent().getExtras()) {
            if (getIntent().getExtras().containsKey("bean")) {
                bean = (DanWeiListbean.DataBean) getIntent().getExtras().getSerializable("bean");
                unit_id = bean.getId();
                // Setting path from the existing record lets an edit pass the image check without
                // a new upload.
                path = bean.getLicense();
                et_unit_name.setText(bean.getCompany());
                et_person_name.setText(bean.getLegal_person());
                et_code.setText(bean.getCredit_code());
                et_name.setText(bean.getName());
                et_phone.setText(bean.getMobile());
                et_address.setText(bean.getAddress());
                Glide.with(this).load(path).into(iv_photo);
            }
        }
        // Read whether or not a bean was supplied, so both add and edit can run in the
        // return-result flow.
        type = getIntent().getStringExtra("type");
    }

    /**
     * Bound to the confirm button through the view binding.
     */
    @OnClick(R.id.tv_confirm)
    public void toAdd() {
        String str_name = et_unit_name.getText().toString().trim();
        String str_person_name = et_person_name.getText().toString().trim();
        String str_code = et_code.getText().toString().trim();
        String str_contact = et_name.getText().toString().trim();
        String str_phone = et_phone.getText().toString().trim();
        String str_address = et_address.getText().toString().trim();

        // All seven checks must pass in order, and only the first failure is reported; the fields
        // are trimmed, so input made only of spaces fails.
        if (TextUtils.isEmpty(str_name)) {
            ToastUtils.showShort("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(str_person_name)) {
            ToastUtils.showShort("请输入法人名称");
            return;
        }
        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showShort("统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(str_contact)) {
            ToastUtils.showShort("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(str_phone)) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(str_address)) {
            ToastUtils.showShort("请输入通信地址");
            return;
        }
        // This check fails for an image that was picked but not yet uploaded, or whose upload
        // failed, in add mode.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("请上传营业执照扫描件");
            return;
        }

        if (TextUtils.isEmpty(unit_id)) {//添加
            getPresenter().addUnitCharge(str_name, str_person_name, str_code, str_contact, str_phone, str_address, path);
        } else { //编辑
            getPresenter().editUnitCharge(unit_id, str_name, str_person_name, str_code, str_contact, str_phone, str_address, path);
        }
    }

    @Override
    public void addSuccess(AddUnitBean bean) {
        // For type "1" the caller receives "unit_id": the new id from the response when adding, or
        // the existing id when editing.
        if ("1".equals(type)) {
            Intent intent = new Intent();
            if (TextUtils.isEmpty(unit_id)) {//添加
                intent.putExtra("unit_id", bean.getId());
            } else { //编辑
                intent.putExtra("unit_id", unit_id);
            }
            // Result intent is set before finish, so the caller's onActivityResult gets the id
            // together with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();

        } else {
            if (TextUtils.isEmpty(unit_id)) {
                ToastUtils.showShort("添加成功");
            } else {
                ToastUtils.showShort("编辑成功");
            }
            finish();
        }


    }

    @Override
    public void uploadSuccess(UploadEntity entity) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only the first entry of the upload list is kept; an empty list would throw here.
        path = entity.getUpload_list().get(0);
        ToastUtils.showShort("上传成功");
    }

    @Override
    public void uploadError() {
        // On failure path keeps its earlier value, so an edit still holds the previous license
        // while the preview shows the newly picked file.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort("上传失败");
    }

    @Override
    public AddUnitChargeContract.Presenter createPresenter() {
        return new AddUnitChargePresenter();
    }

    /**
     * Bound to the image view; the image itself acts as the picker button.
     */
    @OnClick(R.id.iv_photo)
    public void toSelectImg() {
        chooseImg();
    }

    private void chooseImg() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single Permission for all three requests, and granted is
        // true only when all of them are granted.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {//用户已经同意该权限
                            // Opens the gallery for one image in .png format, with compression
                            // that skips files under 100 KB; the result returns in
                            // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create(AddUnitChargeActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".png")
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .compress(true)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (permission.shouldShowRequestPermissionRationale) {//用户拒绝了该权限请求，但没有选中‘不再询问’选项  shouldShowRequestPermissionRationale = true
                            // The rationale branch covers a refusal where the system may still ask
                            // again; the final else covers a permanent refusal that only app
                            // settings can undo.
                            ToastUtils.showShort("请开启相机和读写手机存储权限");
                        } else {//用户拒绝了该权限请求，并且选中‘不再询问’选项 shouldShowRequestPermissionRationale = false
                            ToastUtils.showShort("已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored, leaving the
        // image and path unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    File file = new File(selectList.get(0).getPath());
                    Log.e("aaaaaa", "路径--" + file);
                    if (selectList.size() > 0) {
                        String fileName = selectList.get(0).getPath();
                        // The dialog is shown before the upload starts, so uploadSuccess or
                        // uploadError can dismiss it.
                        loadingDialog.show();
                        // The preview shows the local file at once, but path stays unchanged until
                        // the upload succeeds.
                        Glide.with(this).load(fileName).into(iv_photo);
                        mPresenter.uploadImg(new File(fileName));
                    }
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public AddUnitChargeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        // The layout must contain every id that AddUnitChargeActivity_ViewBinding looks up.
        return R.layout.activity_unit_transport;
    }

    @Override
    protected void processLogic() {
    }
}
