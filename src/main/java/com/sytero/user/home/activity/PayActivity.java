/*
 * Checkout screen for one order: it shows the amount, lets the user pick WeChat (type 1) or Alipay
 * (type 2) and asks the presenter to create a payment for order_sn. The presenter's reply arrives
 * in getDataSussess, which either hands the payment to the matching helper or, when nothing is
 * owed, goes straight on. Every success path does the same three things: open the order detail
 * screen for order_sn, broadcast an "update" intent carrying "clear", and finish. A receiver
 * registered in initWidget and unregistered in onDestroy listens for "paySuccess" and runs that
 * same success path.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.AppUtils;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.bean.PayResultBean;
import com.sytero.user.home.mvp.contract.PayContract;
import com.sytero.user.home.mvp.presenter.PayPresenter;
import com.sytero.user.pay.alipay.AliPayHelper;
import com.sytero.user.pay.alipay.PayResult;
import com.sytero.user.pay.wxpay.WxPayHelper;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Describe: APP支付
 */
@Route(path = "/home/PayActivity", extras = Router.NEED_LOGIN)
public class PayActivity extends BaseMvpAcitivity<PayContract.View, PayContract.Presenter> implements PayContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Order number, amount and description shown or sent by this screen; they are read here but
     * not assigned anywhere in this class.
     */
    String order_sn;
    String money;
    String str;
    private SettingBroadcastReceiver settingBroadcastReceiver;
    /**
     * Defaults to 1 so the initial state matches the "微信支付" label set in initWidget before the
     * user taps either row.
     */
    private int type = 1;//1微信  2支付宝

    @Override
    public PayContract.View createView() {
        return this;
    }

    @Override
    public PayContract.Presenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((View v, int action, String extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON://返回
                    finish();
                    break;
            }
        });
        // Registered here so onDestroy has a receiver to unregister; if registration moved after a
        // failure point, unregisterReceiver in onDestroy would throw.
        initBroadcastReceiver();
        tvPrice.setText(money);
        desc.setText(str);
        // The button label always names the chosen method plus the amount, e.g. money "12.50"
        // gives "微信支付 ¥12.50"; onViewClicked rewrites it on each switch.
        tvPay.setText("微信支付 \u00A5" + money);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void getDataSussess(PayResultBean mBeans) {
        // need_pay 1 means a payment must still be made; any other value is treated as already
        // settled and skips straight to the order detail screen.
        if (mBeans.getNeed_pay() == 1) {
            if (type == 1) {
                // The WeChat branch gets no result callback here, so the screen stays open until a
                // "paySuccess" broadcast reaches SettingBroadcastReceiver or the user goes back.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    showToast("本地需要安装微信客户端");
                } else {
                    WxPayHelper.getInstance().pay(mActivity, mBeans.getWx());
                }
            } else {
                AliPayHelper.getInstance().pay(mActivity, mBeans.getAlipay(), new AliPayHelper.AliPayCallback() {
                    @Override
                    public void result(PayResult result) {
                        // Only status "9000" counts as success; every other status, including a
                        // user cancel, just shows the failure toast and leaves the screen open for
                        // another try.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            ToastUtils.showShort("支付成功");
                            ARouter.getInstance().build("/home/OrderInfoActivity")
                                    .withString("order_sn", order_sn).navigation();
                            // The "update"/"clear" broadcast goes out app-wide so other screens
                            // listening for "update" can react to the finished order.
                            Intent intent = new Intent();
                            intent.setAction("update");
                            intent.putExtra("data", "clear");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                });
            }

        } else {
            ARouter.getInstance().build("/home/OrderInfoActivity").withString("order_sn", order_sn).navigation();
            Intent intent = new Intent();
            intent.setAction("update");
            intent.putExtra("data", "clear");
            sendBroadcast(intent);
            finish();
        }
    }

    public void initBroadcastReceiver() {
        settingBroadcastReceiver = new SettingBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("paySuccess");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(settingBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The two payment rows act as a radio pair: each tap sets type and checks one box while
     * unchecking the other; the pay button sends the current type to the presenter.
     */
    @OnClick({R.id.ll_ali, R.id.ll_wx, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ali:
                type = 2;
                cbAli.setChecked(true);
                cbWx.setChecked(false);
                tvPay.setText("支付宝支付 \u00A5" + money);
                break;
            case R.id.ll_wx:
                type = 1;
                cbWx.setChecked(true);
                cbAli.setChecked(false);
                tvPay.setText("微信支付 \u00A5" + money);
                break;
            case R.id.tv_pay:
                mPresenter.pay(order_sn, type);
                break;
        }
    }

    /**
     * Non-static inner class so it can read order_sn and call finish on this activity; it ignores
     * the intent's contents and treats any "paySuccess" as a completed payment.
     */
    class SettingBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ARouter.getInstance().build("/home/OrderInfoActivity").withString("order_sn", order_sn).navigation();
            Intent localintent = new Intent();
            localintent.setAction("update");
            localintent.putExtra("data", "clear");
            sendBroadcast(localintent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in initWidget; leaving it out would leak the receiver
        // along with the activity it captures.
        unregisterReceiver(settingBroadcastReceiver);
    }
}
