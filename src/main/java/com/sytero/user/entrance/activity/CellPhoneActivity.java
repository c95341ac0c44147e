/*
 * Takes a phone number and SMS code and sends them, with the temporary_id extra, to the
 * presenter's bind call; on success it sends the JPush registration id, answers RESULT_OK and
 * closes. A separate button checks a promotion code and shows the name of its owner. The code
 * button's countdown starts as soon as a number is entered, before the server answers, and
 * getCodeError stops it again.
 */
package com.sytero.user.entrance.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.entrance.bean.LoginBean;
import com.sytero.user.entrance.bean.TuCodeBean;
import com.sytero.user.entrance.mvp.contract.CellPhoneContract;
import com.sytero.user.entrance.mvp.presenter.CellPhonePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.CodeCountDown;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds a phone to a WeChat login (extra temporary_id, from the WeChat login reply); a promotion
 * code can be checked here too. Answers RESULT_OK once the user is logged in.
 */
@Route(path = "/entrance/CellPhoneActivity")
public class CellPhoneActivity extends BaseMvpAcitivity<CellPhoneContract.View, CellPhoneContract.Presenter>
        implements CellPhoneContract.View {

    private EditText etPhone;
    private EditText etCode;
    private EditText etTuCode;
    private CodeCountDown countDown;

    @Override
    public int getContentId() {
        return R.layout.activity_cell_phone;
    }

    @Override
    public CellPhoneContract.View createView() {
        return this;
    }

    @Override
    public CellPhoneContract.Presenter createPresenter() {
        return new CellPhonePresenter();
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // Only the left title-bar button is handled; finishing without setResult gives the caller
        // RESULT_CANCELED.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etTuCode = findViewById(R.id.et_tu_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        countDown = new CodeCountDown(tvGetCode);
        tvGetCode.setOnClickListener(v -> getCode());
        findViewById(R.id.tv_check).setOnClickListener(v -> checkTuCode());
        findViewById(R.id.tv_bind).setOnClickListener(v -> bind());
    }

    @Override
    protected void processLogic() {
    }

    private void getCode() {
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The countdown starts at once, before the server answers; getCodeError stops it if the
        // request fails, while getCodeSuccess only shows a toast.
        countDown.begin();
        mPresenter.getCode(mobile, "");
    }

    private void checkTuCode() {
        String code = etTuCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入推广码");
            return;
        }
        mPresenter.tuCode(code);
    }

    private void bind() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks run phone first, then code, stopping at the first empty field with a toast; both
        // values are sent trimmed.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // temporary_id is whatever the caller put in the intent; if the extra is absent, null is
        // passed on.
        mPresenter.cell(getIntent().getStringExtra("temporary_id"), mobile, code);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
    }

    @Override
    public void getCodeError() {
        countDown.stop();
    }

    @Override
    public void cellSuccess(LoginBean loginBean) {
        // The JPush registration id is sent for the newly logged-in user; the screen finishes
        // without waiting for that call.
        mPresenter.bindJpush(JPushInterface.getRegistrationID(this));
        // LoginActivity, when it started this screen with REQUEST_BIND, goes on to its jump route
        // on this RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void tuCodeSuccess(TuCodeBean tuCodeBean) {
        ToastUtils.showShort("推广码有效，推荐人：" + tuCodeBean.getName());
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it stops running once the screen is destroyed.
        countDown.cancel();
        super.onDestroy();
    }
}
