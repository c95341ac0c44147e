/*
 * Shows the splash screen, decides whether the first-run agreement dialog is needed, and moves on
 * to the main tab screen after a three-second countdown or a skip tap. initWidget picks the path.
 * With no network it only shows an alert. With a stored agreement flag it fetches global config
 * and starts the countdown whether the fetch succeeds or fails. Without the flag it shows the
 * dialog, whose confirm button stores the flag, starts the countdown, sends a broadcast and
 * fetches config without starting the countdown again. One countdown timer is shared by the skip
 * button, the dialog, the config callbacks and onDestroy.
 */
package com.sytero.user.entrance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sytero.user.R;
import com.sytero.user.alertview.AlertView;
import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.component_base.event.Event;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.rx.RxBus;
import com.sytero.user.component_base.util.utilcode.util.NetworkUtils;
import com.sytero.user.entrance.bean.GlobalConfigEntity;
import com.sytero.user.entrance.mvp.model.EntranceModel;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class WelcomeActivity extends BaseMvcAcitivity {
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Assigned only in the offline branch of initWidget.
     */
    private AlertView alerView;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Runs for 3000 ms and ticks every 1000 ms. onFinish navigates, so any path that leaves the
     * screen first must cancel it, as the skip handler and onDestroy do.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick with 2995 ms left shows 2s.
            tvSkip.setText("跳过(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvSkip.setText("跳过(0s)");
            gotoActivity("/main/JPTabMainActivity", true);
        }
    };

    @Override
    protected void initWidget() {
        if (NetworkUtils.isConnected()) {
            // An empty agreement value means the dialog has never been confirmed. The confirm
            // handler stores "1", so later launches go straight to the config fetch.
            if (TextUtils.isEmpty(App.getModel().getAgreement())) {//第一次启动
                show();
            } else {
                getGlobalConfig(true);
            }
        } else {
            // A failure while building the alert is only logged. This path starts no countdown, so
            // nothing navigates on its own.
            try {
                alerView = new AlertView("提示", "检测到当前无网络，请连接网络", null, new
                        String[]{"确定"}, null, mActivity, AlertView.Style.Alert, (o, position) -> {
                });
                alerView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The timer is cancelled before navigating so its onFinish cannot navigate a second time.
        // The subscription is composed with bindToLife() from the base class.
        RxView.clicks(tvSkip)
                .compose(bindToLife())
                .subscribe(o -> {
                    countDownTimer.cancel();
                    gotoActivity("/main/JPTabMainActivity", true);
                });
    }

    /**
     * show() appends to this field. The span offsets in onShowing count from the start of the
     * builder, so they hold only if it was empty before the append.
     */
    final SpannableStringBuilder style = new SpannableStringBuilder();

    public void show() {
        // The text is joined from three parts with newlines. Any change to it shifts the
        // characters covered by the spans at 83–89 and 90–96.
        style.append("请你务必审慎阅读,充分理解“用户协议”和“隐私政策”各条款,包括但不限于:" +
                "\n个人信息的收集和使用,你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                "\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_agreements)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick((Layer layer, View v) -> {
                    layer.dismiss();
                    tvSkip.setVisibility(View.VISIBLE);
                    // The timer starts here because the config fetch below is called with false
                    // and will not start it.
                    countDownTimer.start();
                    App.getModel().setAgreement("1");
                    // After 200 ms this sends a broadcast with action "myBroadCastAction" and
                    // extra "data" set to "init" to any receiver registered for that action.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 创建Intent并设置action标签为myBroadCastAction
                            Intent intent = new Intent();
                            intent.setAction("myBroadCastAction");
                            // 传递的数据
                            intent.putExtra("data", "init");
                            sendBroadcast(intent);
                        }
                    }, 200);// 200毫秒后通过Handler执行上面的Runnable
                    // Config is fetched 1000 ms after confirm, with false, so the timer already
                    // running is not started again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getGlobalConfig(false);
                        }
                    }, 1000);
                }, (R.id.tv_confirm))
                .onClick((layer, v) -> {
                    layer.dismiss();
                    // Cancel does not navigate. It posts an ExitEvent with exit set to true on
                    // RxBus, and subscribers decide what to do.
                    Event.ExitEvent event = new Event.ExitEvent();
                    event.exit = true;
                    RxBus.getInstance().post(event);
                }, (R.id.tv_cancel))
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        TextView tvContent = layer.getView(R.id.tv_content);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ARouter.getInstance()
                                        .build("/entrance/SimpleWebViewActivity")
                                        .withString("url",
                                                "https://agreements.example/home/Content/index/key/user_treaty.html")
                                        .navigation();
                            }
                        };
                        // SPAN_EXCLUSIVE_EXCLUSIVE with start 83 and end 89 covers characters 83
                        // to 88, six in all. Each clickable span opens SimpleWebViewActivity
                        // through ARouter with a fixed url extra.
                        style.setSpan(clickableSpan, 83, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ARouter.getInstance()
                                        .build("/entrance/SimpleWebViewActivity")
                                        .withString("url",
                                                "https://agreements.example/home/Content/index/key/privacy_policy.html")
                                        .navigation();
                            }
                        };
                        style.setSpan(clickableSpan1, 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(style);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#38A3EB"));
                        style.setSpan(foregroundColorSpan, 83, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#38A3EB"));
                        style.setSpan(foregroundColorSpan1, 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod the TextView does not deliver taps to the
                        // ClickableSpans.
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvContent.setText(style);
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from navigating after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * initWidget passes true, so this call starts the countdown. The dialog path passes false
     * because it has already started the timer.
     */
    private void getGlobalConfig(boolean isCountDown) {
        EntranceModel.getInstance().getGlobalConfigData(new BaseObserver<BaseResponse, GlobalConfigEntity>(mActivity, GlobalConfigEntity.class) {

            @Override
            protected void onSuccess(GlobalConfigEntity data) {
                // Each config field is copied into the App model. title and logo are left out.
                App.getModel().setTel(data.getTel());
                App.getModel().setUser_treaty(data.getUser_treaty());
                App.getModel().setPrivacy_policy(data.getPrivacy_policy());
                App.getModel().setConsignment_agreement(data.getConsignment_agreement());
                App.getModel().setCancel_rule(data.getCancel_rule());
                App.getModel().setAbout_us(data.getAbout_us());
                App.getModel().setUser_withdraw(data.getUser_withdraw());
                App.getModel().setDriver_withdraw(data.getDriver_withdraw());
                App.getModel().setService_terms(data.getService_terms());
                App.getModel().setCoupon_reader(data.getCoupon_reader());
                App.getModel().setExtra_expense_description(data.getExtra_expense_description());
                // pack is set to "0" whatever the response holds.
                App.getModel().setPack("0");
                App.getModel().setCan_destroy(data.getCan_destroy());
                App.getModel().setAndroid_check(data.getAndroid_check());
                // Music defaults to "1" only when no value is stored, so an existing choice is
                // kept.
                if (TextUtils.isEmpty(App.getModel().getIsOpenMusic())) {
                    App.getModel().setIsOpenMusic("1");
                }
                if(isCountDown){
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }

            // super.onFailed runs first. On failure the countdown still starts when isCountDown is
            // true, so a failed request still ends on the main screen.
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                if(isCountDown){
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
