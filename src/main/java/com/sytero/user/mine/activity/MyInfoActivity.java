/*
 * Shows and edits the user's profile through MyInfoPresenter. getDataSussess stores the loaded
 * MyInfoBean and fills the avatar, nickname, sex and real-name rows; onViewClicked needs that
 * bean, so taps before the first load are ignored. Nickname and real name are edited in other
 * screens, while sex and avatar are sent from here with upDataMess, and upDataSuccess then reloads
 * the profile. The avatar path runs from toSelectImg to onActivityResult, which uploads the chosen
 * file; uploadSuccess saves the returned address as "avatar", and the reload shows it.
 */
package com.sytero.user.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytero.user.R;
import com.sytero.user.alertview.AlertView;
import com.sytero.user.arouter.Router;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.mine.mvp.contract.MyInfoContract;
import com.sytero.user.mine.mvp.presenter.MyInfoPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;

/**
 * The profile: the avatar (picked from the gallery, uploaded, then saved), the nickname (its own
 * screen), the sex and the real name (its own screen). The profile is reloaded on every return.
 */
@Route(path = Router.MyInfoActivity, extras = Router.NEED_LOGIN)
public class MyInfoActivity extends BaseMvpAcitivity<MyInfoContract.View, MyInfoContract.Presenter>
        implements MyInfoContract.View {

    CommonTitleBar titleBar;
    CircleImageView civHead;
    LinearLayout llNickName;
    LinearLayout llSex;
    LinearLayout llRealName;
    TextView tv_name;
    TextView tv_sex;
    TextView tv_shiming;

    /**
     * Last profile loaded. It is null until getDataSussess runs and is replaced on each reload.
     */
    private MyInfoBean bean;

    @Override
    public int getContentId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getData();
    }

    public void onViewClicked(View view) {
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_nick_name:
                ARouter.getInstance().build(Router.EditNameActivity)
                        .withString("name", bean.getNickname())
                        .navigation(this);
                break;
            case R.id.ll_sex:
                new AlertView("选择性别", null, "取消", null, new String[]{"男", "女"}, this,
                        AlertView.Style.Alert, (o, position) -> {
                    if (position >= 0) {
                        // The chosen index is sent one-based: picking 女 (position 1) sends "2",
                        // which getDataSussess maps back to 女. Negative positions are ignored, so
                        // only the two listed choices send an update.
                        mPresenter.upDataMess("sex", String.valueOf(position + 1));
                    }
                }).show();
                break;
            case R.id.ll_real_name:
                // The current real name and ID number are passed so the next screen can show them.
                ARouter.getInstance().build(Router.RealNameActivity)
                        .withString("name", bean.getReal_name())
                        .withString("num", bean.getId_num())
                        .navigation(this);
                break;
        }
    }

    public void toSelectImg() {
        // Camera and both storage permissions are requested together, and the gallery opens only
        // if all of them are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.showShort("请开启相机和读写手机存储权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_REQUEST is handled; a cancelled pick returns without
        // uploading.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (!list.isEmpty()) {
                LocalMedia media = list.get(0);
                // The compressed copy is uploaded when compression ran, and the original file
                // otherwise.
                mPresenter.uploadImg(new File(media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
        }
    }

    @Override
    public void uploadSuccess(UploadEntity entity) {
        // Only the first entry of the upload list is used, since at most one image is picked.
        mPresenter.upDataMess("avatar", entity.getUpload_list().get(0));
    }

    @Override
    public void upDataSuccess() {
        ToastUtils.showShort("修改成功");
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MyInfoBean bean) {
        this.bean = bean;
        Glide.with(this).load(bean.getAvatar()).into(civHead);
        // An empty nickname shows 未设置. Sex "1" shows 男 and "2" shows 女; any other value, null
        // included, shows 未设置. The real-name status depends only on whether real_name is
        // non-empty.
        tv_name.setText(TextUtils.isEmpty(bean.getNickname()) ? "未设置" : bean.getNickname());
        tv_sex.setText("1".equals(bean.getSex()) ? "男" : "2".equals(bean.getSex()) ? "女" : "未设置");
        tv_shiming.setText(TextUtils.isEmpty(bean.getReal_name()) ? "未认证" : "已认证");
    }

    @Override
    public MyInfoContract.Presenter createPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    public MyInfoContract.View createView() {
        return this;
    }
}
