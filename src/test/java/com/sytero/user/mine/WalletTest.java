/*
 * Drives the wallet screens for a logged-in user whose withdrawable balance starts at 268.50. The
 * flows covered are the mine tab into the wallet and its four sub-screens, withdrawals to Alipay
 * and WeChat with their bind steps, and the paged bill and invited-user lists. Each test opens
 * screens from the intents the app starts, then waits on view text or on the user record that
 * login returns. WeChat and Alipay sign-in results are static settings that a test sets and the
 * after-hook clears.
 */
package com.sytero.user.mine;

import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.host.server.Store;
import com.sytero.user.main.JPTabMainActivity;
import com.sytero.user.mine.activity.BillDetailActivity;
import com.sytero.user.mine.activity.CashActivity;
import com.sytero.user.mine.activity.CashDetailActivity;
import com.sytero.user.mine.activity.MySubActivity;
import com.sytero.user.mine.activity.PackActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends MineTestBase {

    /**
     * Clears the WeChat profile and the Alipay result after each test. A bind attempt in the next
     * test is then refused until that test sets its own, and the Alipay test counts its first
     * click as such a refusal.
     */
    @After
    public void signInsFailAgain() {
        UMShareAPI.setProfile(null);
        AuthTask.setResult(null, null, null);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** The text of a view in a list's row, once the row is laid out. */
    String rowText(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition gives null until the row is laid out, so this wait
        // keeps the second lookup from being null.
        await("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return text(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void theWalletFromTheMineTabShowsTheBalanceAndOpensItsScreens() throws Exception {
        login();
        JPTabMainActivity main = launch(JPTabMainActivity.class);
        click(view(main, R.id.tv_mine));
        RecyclerView fast = view(main, R.id.rv_fast);
        await("the entries", () -> fast.getChildCount() == 4);
        click(fast.getChildAt(0));
        // Under Robolectric a start only records the intent, so the wallet is built from that
        // intent before its views are read.
        PackActivity pack = (PackActivity) open(awaitStarted());
        TextView balance = view(pack, R.id.tv_yu);
        await("the balance", () -> "268.50".equals(text(balance)));

        // The two arrays pair by index: clicking rows[i] must start screens[i]. For example,
        // ll_zhang_ming starts BillDetailActivity.
        int[] rows = {R.id.tv_cash, R.id.ll_zhang_ming, R.id.ll_ti_ming, R.id.ll_xia};
        Class<?>[] screens = {CashActivity.class, BillDetailActivity.class, CashDetailActivity.class, MySubActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(view(pack, rows[i]));
            assertEquals(screens[i].getName(), awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aWithdrawalShowsInTheWalletOnReturn() throws Exception {
        login().alipay = "ali-code";
        // Built through a controller so the test can pause, stop, restart and resume the wallet,
        // as leaving it and coming back would.
        ActivityController<PackActivity> wallet = Robolectric.buildActivity(PackActivity.class).setup();
        TextView balance = view(wallet.get(), R.id.tv_yu);
        await("the balance", () -> "268.50".equals(text(balance)));
        click(view(wallet.get(), R.id.tv_cash));
        // Covers the wallet as the cash screen opening over it would; the balance only has to
        // change once the wallet returns.
        wallet.pause().stop();
        CashActivity cash = (CashActivity) open(awaitStarted());
        click(view(cash, R.id.tv_ali));
        ((EditText) view(cash, R.id.et_input)).setText("20");
        click(view(cash, R.id.tv_cash));
        await("the withdrawal", () -> text(view(cash, R.id.tv_yu)).contains("248.50"));
        cash.finish();
        // Coming back must reload the balance: the same TextView read before leaving should now
        // show 268.50 − 20 = 248.50.
        wallet.restart().resume();
        await("the lower balance", () -> "248.50".equals(text(balance)));
    }

    @Test
    public void weChatMustBeInstalledAndBoundBeforeAWithdrawalWhichThenShowsAsProcessing() throws Exception {
        Store.User user = login();
        CashActivity cash = launch(CashActivity.class);
        TextView balance = view(cash, R.id.tv_yu);
        TextView bind = view(cash, R.id.tv_bind_wx);
        await("the balance", () -> text(balance).contains("可提现余额 268.50元"));
        assertEquals("绑定微信", text(view(cash, R.id.tv_wx_text)));
        ((EditText) view(cash, R.id.et_input)).setText("20");
        click(view(cash, R.id.tv_cash));
        awaitToast("请先绑定微信");
        click(bind);
        // With WeChat the default target and unbound, the withdrawal was refused; binding then
        // needs the WeChat client on the device.
        awaitToast("本地需要安装微信客户端");

        // Registering a package named com.tencent.mm with Robolectric's package manager makes the
        // client count as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-1");
        profile.put("name", "小王");
        profile.put("gender", "男");
        // The profile a WeChat sign-in hands back; its openid becomes the user's wechat value, as
        // checked below.
        UMShareAPI.setProfile(profile);
        click(bind);
        await("WeChat bound", () -> "已绑定".equals(text(bind)));
        assertEquals("wx-openid-1", user.wechat);

        click(view(cash, R.id.tv_cash));
        awaitToast("提现申请已提交，请等待处理");
        await("the lower balance", () -> text(balance).contains("可提现余额 248.50元"));
        assertEquals("-20.00", user.bills.get(0).get("money").getAsString());

        click(view(cash, R.id.tv_cash_detail));
        CashDetailActivity history = (CashDetailActivity) open(awaitStarted());
        RecyclerView rows = view(history, R.id.rv_list);
        // Row 0 is the new withdrawal, still processing; rows 1 and 2, with success and failure
        // states, come with the starting data.
        assertEquals("提现到微信", rowText(rows, 0, R.id.tv_title));
        assertEquals("20.00", rowText(rows, 0, R.id.tv_money));
        assertEquals("处理中", rowText(rows, 0, R.id.tv_state));
        assertEquals("提现成功", rowText(rows, 1, R.id.tv_state));
        assertEquals("提现失败", rowText(rows, 2, R.id.tv_state));
    }

    @Test
    public void alipayBindsOnlyWhenAlipayGrantsItAndAWithdrawalStaysWithinTheBalance() {
        Store.User user = login();
        CashActivity cash = launch(CashActivity.class);
        TextView bind = view(cash, R.id.tv_bind_ali);
        await("the info", () -> text(view(cash, R.id.tv_yu)).contains("268.50"));
        click(view(cash, R.id.tv_ali));
        assertEquals("绑定支付宝", text(view(cash, R.id.tv_ali_text)));
        ((EditText) view(cash, R.id.et_input)).setText("300");
        // 300 is over the 268.50 balance, but the missing Alipay binding is reported first.
        click(view(cash, R.id.tv_cash));
        awaitToast("请先绑定支付宝");

        // Refused by the user, then granted with a result code other than 200: still unbound (the
        // screen logs each refusal).
        click(bind);
        // Each refusal writes one entry under the log tag aaaaaa, so the count shows when an
        // attempt has finished.
        await("the refusal", () -> ShadowLog.getLogsForTag("aaaaaa").size() == 1);
        AuthTask.setResult("9000", "202", "ali-code");
        click(bind);
        await("the second refusal", () -> ShadowLog.getLogsForTag("aaaaaa").size() == 2);
        assertEquals("", user.alipay);
        assertEquals("绑定", text(bind));

        // Result code 200 is the case that binds, and the auth code it carries is stored as the
        // user's Alipay value.
        AuthTask.setResult("9000", "200", "ali-code");
        click(bind);
        await("Alipay bound", () -> "已绑定".equals(text(bind)));
        assertEquals("ali-code", user.alipay);

        click(view(cash, R.id.tv_cash));
        awaitToast("可提现余额不足");
        // Now bound, the 300 fails the balance check instead; tv_all fills in the whole balance,
        // so withdrawing it leaves 0.00.
        click(view(cash, R.id.tv_all));
        click(view(cash, R.id.tv_cash));
        await("all withdrawn", () -> text(view(cash, R.id.tv_yu)).contains("可提现余额 0.00元"));
        assertEquals("提现到支付宝", user.withdrawals.get(0).get("title").getAsString());
    }

    @Test
    public void billsAndInvitedUsersComeInPages() {
        login();
        BillDetailActivity bills = launch(BillDetailActivity.class);
        awaitPages(view(bills, R.id.rv_list));
        assertEquals("邀请好友奖励", rowText(view(bills, R.id.rv_list), 0, R.id.tv_title));
        assertEquals("+10.00", rowText(view(bills, R.id.rv_list), 0, R.id.tv_money));

        MySubActivity subs = launch(MySubActivity.class);
        awaitPages(view(subs, R.id.rv_list));
        assertEquals("陈晓明", rowText(view(subs, R.id.rv_list), 0, R.id.tv_name));
    }

    /** The first page of 10 rows, then the last 2 once the list is scrolled to its end. */
    private void awaitPages(RecyclerView rows) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        await("the first page", () -> adapter.getData().size() == 10);
        // Scrolling to the last loaded row makes the adapter load the next page: the first 10 plus
        // the last 2 gives 12.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        await("the second page", () -> adapter.getData().size() == 12);
        // Back to the top so rowText can find row 0 laid out again.
        rows.scrollToPosition(0);
    }
}
