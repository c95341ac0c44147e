/*
 * Replaces the account phone in two steps. tv_get_code asks the presenter to send a code to the
 * typed number and, on success, starts a countdown on that same button. tv_confirm then sends the
 * number and the code together. Both handlers check only that the trimmed fields are non-empty
 * before calling the presenter, which answers through getCodeSuccess and updataSuccess.
 */
package com.sytero.user.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.mvp.contract.ChangePhoneContract;
import com.sytero.user.mine.mvp.presenter.ChangePhonePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.CodeCountDown;

/**
 * Changes the phone number: a code is sent to the new number, then both are submitted. The
 * account screen's profile comes in the "bean" extra; on success the result code is 100, which
 * makes the account screen reload.
 */
@Route(path = Router.ChangePhoneActivity, extras = Router.NEED_LOGIN)
public class ChangePhoneActivity extends BaseMvpAcitivity<ChangePhoneContract.View, ChangePhoneContract.Presenter>
        implements ChangePhoneContract.View {

    private EditText etPhone;
    private EditText etCode;
    private CodeCountDown countDown;

    @Override
    public int getContentId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Used only to show the masked current number; without the extra, that line keeps its
        // layout text.
        MyInfoBean bean = (MyInfoBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_current)).setText("当前手机号：" + bean.getMobile_star());
        }
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        // The countdown drives the code button and is paired with the cancel call in onDestroy.
        countDown = new CodeCountDown(tvGetCode);
        tvGetCode.setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty. No format check of the number
            // happens in this screen.
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入新手机号");
                return;
            }
            mPresenter.getCode(phone);
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入新手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            mPresenter.updataPhone(phone, code);
        });
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
        // The countdown starts only here, after a send has succeeded.
        countDown.begin();
    }

    @Override
    public void updataSuccess() {
        ToastUtils.showShort("更换成功");
        // The result is set before finish, since a result set after finishing is not delivered to
        // the caller.
        setResult(100);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, while the button is still part of a live screen.
        countDown.cancel();
        super.onDestroy();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public ChangePhoneContract.Presenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    public ChangePhoneContract.View createView() {
        return this;
    }
}
