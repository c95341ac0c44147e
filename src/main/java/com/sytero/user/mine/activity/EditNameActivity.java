/*
 * Lets the user change the nickname through MyInfoPresenter, the same presenter the profile screen
 * uses. initWidget pre-fills the field from the "name" extra, and the title bar's right text calls
 * save. upDataSuccess closes the screen once the server accepts the change. The other
 * MyInfoContract.View callbacks are empty because this screen only sends the update.
 */
package com.sytero.user.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.mvp.contract.MyInfoContract;
import com.sytero.user.mine.mvp.presenter.MyInfoPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Edits the nickname (extra "name" pre-fills it); "保存" in the title bar saves it and closes.
 */
@Route(path = Router.EditNameActivity, extras = Router.NEED_LOGIN)
public class EditNameActivity extends BaseMvpAcitivity<MyInfoContract.View, MyInfoContract.Presenter>
        implements MyInfoContract.View {

    private EditText etName;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initWidget() {
        etName = findViewById(R.id.et_name);
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Puts the cursor after the existing text. This runs only when a name was passed; an
            // empty or null extra leaves the field blank.
            etName.setSelection(name.length());
        }
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                save();
            }
        });
    }

    private void save() {
        // The text is trimmed first, so a name of only spaces becomes empty and is rejected below
        // instead of being sent.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        // The server field is "nickname"; MyInfoActivity sends "sex" and "avatar" through the same
        // call.
        mPresenter.upDataMess("nickname", name);
    }

    @Override
    public void upDataSuccess() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void getDataSussess(MyInfoBean bean) {
    }

    @Override
    public void uploadSuccess(UploadEntity entity) {
    }

    @Override
    protected void processLogic() {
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
