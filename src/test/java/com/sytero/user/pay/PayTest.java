/*
 * Drives the pay screen, reached through its router path with an order number and amount. It
 * covers Alipay refusal and success, WeChat with and without its app, and a zero-amount order.
 * Orders are placed straight on the backend with OrderApi.place, and OrderApi.paid marks one paid
 * before its tracking screen is opened. PayTask's result status is static state shared across
 * tests, so the After method sets it back to null after each test; with null, Alipay refuses.
 */
package com.sytero.user.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.sytero.user.R;
import com.sytero.user.home.activity.OrderInfoActivity;
import com.sytero.user.host.server.OrderApi;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.order.OrderTestBase;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends OrderTestBase {

    @After
    public void alipayRefusesAgain() {
        PayTask.setResultStatus(null);
    }

    /** The pay screen as the confirmed order opens it. */
    private Activity payScreen(String sn, String money) throws Exception {
        ARouter.getInstance().build("/home/PayActivity")
                .withString("order_sn", sn).withString("money", money).withString("str", "请在15分钟内完成支付").navigation();
        return open(awaitStarted());
    }

    @Test
    public void alipayRefusedStaysThenPaidOpensTheOrderAndClearsTheHomeForm() throws Exception {
        Store.User user = login();
        JPTabMainActivity main = openHome();
        chooseAddress(main, R.id.ll_send_root, 31.23, 121.47, "人民广场", "张三");
        assertEquals(View.VISIBLE, view(main, R.id.ll_send_address).getVisibility());
        String sn = OrderApi.place(server, user, "58.00");
        Activity pay = payScreen(sn, "58.00");
        // WeChat is picked by default. Ticking Alipay clears the WeChat box and relabels the
        // button with the same amount.
        assertEquals("微信支付 ¥58.00", text(pay, R.id.tv_pay));
        tap(pay, R.id.ll_ali);
        assertTrue(((CheckBox) view(pay, R.id.cb_ali)).isChecked());
        assertFalse(((CheckBox) view(pay, R.id.cb_wx)).isChecked());
        assertEquals("支付宝支付 ¥58.00", text(pay, R.id.tv_pay));

        // With no status set, Alipay fails with a toast and the screen stays open for another try.
        tap(pay, R.id.tv_pay);
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());

        PayTask.setResultStatus("9000");
        tap(pay, R.id.tv_pay);
        Intent tracking = awaitStartedOf(OrderInfoActivity.class);
        assertEquals(sn, tracking.getStringExtra("order_sn"));
        assertTrue(pay.isFinishing());
        // Paying also resets the home tab's form: the chosen send address is hidden and the empty
        // send prompt is shown again.
        await("the home form cleared", () -> view(main, R.id.ll_send_address).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(main, R.id.tv_send).getVisibility());

        OrderApi.paid(server, sn);
        Activity order = open(tracking);
        await("the paid order", () -> "等待司机接单".equals(((CommonTitleBar) view(order, R.id.title_bar)).getCenterTextView().getText().toString()));
        assertEquals("支付宝支付", text(order, R.id.tv_pay_desc));
    }

    @Test
    public void wechatNeedsItsAppAndItsSuccessOpensTheOrder() throws Exception {
        Store.User user = login();
        String sn = OrderApi.place(server, user, "58.00");
        Activity pay = payScreen(sn, "58.00");
        // With no WeChat package installed, the pay tap stops at a toast.
        tap(pay, R.id.tv_pay);
        awaitToast("本地需要安装微信客户端");

        // Installing a package under the WeChat name lets the tap go on. The SDK's sendReq log
        // line shows that the request was sent.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0123")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        tap(pay, R.id.tv_pay);
        await("the payment handed to WeChat", () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));

        // The SDK's answer is fed to WXPayEntryActivity by hand. A cancel only toasts and keeps
        // the pay screen open, while ERR_OK opens the order and finishes the pay screen.
        WXPayEntryActivity result = launch(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        result.onResp(cancelled);
        awaitToast("支付已取消");
        assertFalse(pay.isFinishing());

        PayResp success = new PayResp();
        success.errCode = PayResp.ErrCode.ERR_OK;
        launch(WXPayEntryActivity.class).onResp(success);
        assertEquals(sn, awaitStartedOf(OrderInfoActivity.class).getStringExtra("order_sn"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anOrderWithNothingToPayGoesStraightOnAndCannotBePaidTwice() throws Exception {
        Store.User user = login();
        // A 0.00 order needs no payment method. The tap goes straight to the order, and the server
        // sets its status to 2.
        String sn = OrderApi.place(server, user, "0.00");
        Activity pay = payScreen(sn, "0.00");
        tap(pay, R.id.tv_pay);
        assertEquals(sn, awaitStartedOf(OrderInfoActivity.class).getStringExtra("order_sn"));
        assertTrue(pay.isFinishing());
        assertEquals("2", server.store.orders.get(sn).get("status").getAsString());

        // A new pay screen for the same order refuses a second payment, with a toast saying it is
        // already paid.
        tap(payScreen(sn, "0.00"), R.id.tv_pay);
        awaitToast("订单已支付");
    }
}
