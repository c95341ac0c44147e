/*
 * Logs the user in either with phone plus SMS code or through WeChat authorisation via UMShareAPI,
 * both sent to the presenter. A WeChat reply with need_mobile 1 opens CellPhoneActivity for result
 * with the temporary id; a RESULT_OK from it, or a direct login success, ends in goOn, which opens
 * the route in the JUMP_PATH extra with the JUMP_BUNDLE extra when one is given, then closes.
 * Direct logins send the JPush id here; after a bind, CellPhoneActivity has already sent it.
 */
package com.sytero.user.entrance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.entrance.bean.LoginWeBean;
import com.sytero.user.entrance.mvp.contract.LoginContract;
import com.sytero.user.entrance.mvp.presenter.LoginPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.CodeCountDown;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * Login by phone and SMS code, or by WeChat (a WeChat user without a phone binds one on the
 * CellPhoneActivity). Afterwards it goes on to the route in jumpPath with jumpBundle, or back.
 */
@Route(path = "/entrance/LoginActivity")
public class LoginActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter>
        implements LoginContract.View {
    /**
     * Request code of the phone-bind screen; onActivityResult goes on only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_BIND = Router.REQUEST_1002;

    private EditText etPhone;
    private EditText etCode;
    private CodeCountDown countDown;

    /**
     * Receives the WeChat user info after authorisation; the keys read are gender, openid, name,
     * iconurl and unionid.
     */
    private final UMAuthListener wxListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            String sex = map.get("gender");
            // Missing or empty gender becomes "", a value equal to "男" becomes "1", and any other
            // value becomes "2".
            sex = TextUtils.isEmpty(sex) ? "" : "男".equals(sex) ? "1" : "2";
            mPresenter.weLogin(map.get("openid"), map.get("name"), sex, map.get("iconurl"), map.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showShort("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort("授权取消");
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        countDown = new CodeCountDown(tvGetCode);
        tvGetCode.setOnClickListener(v -> getCode());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        // The WeChat result reaches wxListener only because onActivityResult forwards every result
        // to UMShareAPI.
        findViewById(R.id.tv_wx).setOnClickListener(v ->
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wxListener));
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
        mPresenter.getCode(mobile, 1);
    }

    private void login() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        mPresenter.toLogin(mobile, code);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
        // Here the countdown starts only after the server confirms the send, so a failed request
        // starts none.
        countDown.begin();
    }

    @Override
    public void loginSuccess(LoginWeBean loginWeBean) {
        // weLoginSuccess also calls this when the WeChat user already has a phone, so both login
        // kinds send the JPush id the same way.
        mPresenter.bindJpush(JPushInterface.getRegistrationID(this));
        goOn();
    }

    @Override
    public void weLoginSuccess(LoginWeBean loginWeBean) {
        // need_mobile 1 means the reply carries no token and a phone must be bound first; any
        // other value, 0 included, is treated as a finished login.
        if (loginWeBean.getNeed_mobile() == 1) {
            // Navigating with a request code starts the bind screen for result, so its answer
            // returns to onActivityResult as REQUEST_BIND.
            ARouter.getInstance().build(Router.CellPhoneActivity)
                    .withString("temporary_id", loginWeBean.getTemporary_id())
                    .navigation(this, REQUEST_BIND);
        } else {
            loginSuccess(loginWeBean);
        }
    }

    /** The bind screen has logged the user in (and sent the push id) when it answers RESULT_OK. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The UMShare forward runs for every result, before the bind check, so the WeChat
        // authorisation can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed bind leaves this screen open.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            goOn();
        }
    }

    private void goOn() {
        String jumpPath = getIntent().getStringExtra(Router.JUMP_PATH);
        // Without a jump path the screen only closes; with one, the target is opened first and
        // this screen finishes behind it.
        if (!TextUtils.isEmpty(jumpPath)) {
            ARouter.getInstance().build(jumpPath)
                    .with(getIntent().getBundleExtra(Router.JUMP_BUNDLE))
                    .navigation(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }
}
