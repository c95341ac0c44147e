/*
 * Collects feedback and sends it with YiJianPresenter.submit. The image is uploaded as soon as it
 * is picked, not at submit time: onActivityResult keeps the local path in picked and starts the
 * upload. uploadSuccess stores the server's address in cert and only then shows the local file in
 * the preview. Submit sends whatever cert holds at that moment, so feedback sent before an upload
 * finishes goes without the image. submitSuccess closes the screen.
 */
package com.sytero.user.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.mvp.contract.YiJianContract;
import com.sytero.user.mine.mvp.presenter.YiJianPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;

/**
 * Feedback: a type (1 suggestion, 2 complaint, 3 other), the text and an optional image, which is
 * uploaded when picked and sent as cert.
 */
@Route(path = Router.YiJianActivity, extras = Router.NEED_LOGIN)
public class YiJianActivity extends BaseMvpAcitivity<YiJianContract.View, YiJianContract.Presenter>
        implements YiJianContract.View {

    /**
     * Radio button ids in type order; an id's index plus one is the type sent.
     */
    private static final int[] TYPES = {R.id.rb_type_1, R.id.rb_type_2, R.id.rb_type_3};

    private RadioGroup rgType;
    private EditText etContent;
    private ImageView ivImage;
    /**
     * Local path of the last picked image, kept so the preview can load it once its upload
     * succeeds.
     */
    private String picked;
    /**
     * Server address of the uploaded image. It is null until an upload succeeds, and null is what
     * submit sends when no image was added. A later pick replaces it only when that upload
     * succeeds.
     */
    private String cert;

    @Override
    public int getContentId() {
        return R.layout.activity_yi_jian;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        rgType = findViewById(R.id.rg_type);
        etContent = findViewById(R.id.et_content);
        ivImage = findViewById(R.id.iv_image);
        ivImage.setOnClickListener(v -> rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        ToastUtils.showShort("请开启相机和读写手机存储权限");
                    }
                }));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // The text is trimmed first, so whitespace-only feedback is stopped here.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            // Defaults to 1 when no button matches, such as when nothing is checked. With
            // rb_type_3 checked, the loop matches at i = 2 and sends type 3.
            int type = 1;
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i] == rgType.getCheckedRadioButtonId()) {
                    type = i + 1;
                }
            }
            mPresenter.submit(type, content, cert);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (!list.isEmpty()) {
                LocalMedia media = list.get(0);
                // The compressed copy is used when compression ran, and the original file
                // otherwise.
                picked = media.isCompressed() ? media.getCompressPath() : media.getPath();
                mPresenter.uploadImg(new File(picked));
            }
        }
    }

    @Override
    public void uploadSuccess(UploadEntity entity) {
        cert = entity.getUpload_list().get(0);
        ToastUtils.showShort("上传成功");
        Glide.with(this).load(picked).into(ivImage);
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public YiJianContract.Presenter createPresenter() {
        return new YiJianPresenter();
    }

    @Override
    public YiJianContract.View createView() {
        return this;
    }
}
