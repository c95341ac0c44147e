/*
 * Drives the login screens under Robolectric against the test backend: a login-only route sends
 * the user through phone login and on to that route, a WeChat login without a phone goes through
 * binding one, a missing WeChat profile fails with a toast, and the promotion code check answers
 * empty, known and unknown codes. The WeChat profile that UMShareAPI returns is set per test and
 * cleared after each.
 */
package com.sytero.user.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.AppTestBase;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.base.App;
import com.sytero.user.entrance.activity.CellPhoneActivity;
import com.sytero.user.entrance.activity.LoginActivity;
import com.sytero.user.entrance.activity.SimpleWebViewActivity;
import com.sytero.user.host.server.AccountApi;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {
    private static final String PHONE = "13912345678";

    @After
    public void noWeChatProfile() {
        // Later tests, such as the one without WeChat, rely on no profile being left behind.
        UMShareAPI.setProfile(null);
    }

    /** A route marked as the gated screens' routes are, to a screen this step compiles. */
    @SuppressWarnings("unchecked")
    private void gatedRoute(String path) throws Exception {
        ((Map<String, RouteMeta>) getStatic(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes"))
                .put(path, RouteMeta.build(RouteType.ACTIVITY, SimpleWebViewActivity.class, path, "test", 0, Router.NEED_LOGIN));
    }

    /** Gets a code for the phone on the screen, as the SMS would bring it. */
    private String getCode(Activity activity) {
        type(activity, R.id.et_phone, PHONE);
        view(activity, R.id.tv_get_code).performClick();
        awaitToast("验证码已发送");
        // The toast means a code was sent; the code is read back from the server instead of an
        // SMS.
        return AccountApi.sentCode(server, PHONE);
    }

    @Test
    public void aGatedRouteAsksForLoginAndOpensAfterThePhoneLogin() throws Exception {
        gatedRoute("/test/gated");
        // The route carries the NEED_LOGIN mark, so with no token the app opens the login screen
        // and passes the route's path as JUMP_PATH.
        ARouter.getInstance().build("/test/gated").withString("url", server.url() + "docs/about_us.html").navigation();
        Intent intent = awaitStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/test/gated", intent.getStringExtra(Router.JUMP_PATH));
        Activity login = open(intent);

        // The empty phone is refused first, and the missing code only once a phone is typed.
        view(login, R.id.tv_login).performClick();
        awaitToast("请输入手机号");
        type(login, R.id.et_phone, PHONE);
        view(login, R.id.tv_login).performClick();
        awaitToast("请输入验证码");
        String code = getCode(login);
        TextView getCode = view(login, R.id.tv_get_code);
        assertFalse(getCode.isEnabled());
        // A first tick just under 60 000 ms rounds up to 60 whole seconds.
        assertEquals("60s后重新获取", getCode.getText().toString());
        // Any six digits other than the code that was sent.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        view(login, R.id.tv_login).performClick();
        awaitToast("验证码错误或已失效");
        // Moving the clock past the minute ends the countdown and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        String newCode = getCode(login);
        type(login, R.id.et_code, code);
        view(login, R.id.tv_login).performClick();
        // Only if the second request brought a different code is the first one refused.
        if (!code.equals(newCode)) {
            awaitToast("验证码错误或已失效");
        }
        // No login happened: no token is stored and the screen stays open.
        assertTrue(App.getModel().getAccess_token().isEmpty());
        assertFalse(login.isFinishing());

        type(login, R.id.et_code, newCode);
        view(login, R.id.tv_login).performClick();
        Intent next = awaitStarted();
        assertEquals(SimpleWebViewActivity.class.getName(), next.getComponent().getClassName());
        // Login goes on to the gated route with its url extra and closes itself.
        assertEquals(server.url() + "docs/about_us.html", next.getStringExtra("url"));
        assertTrue(login.isFinishing());
        String token = App.getModel().getAccess_token();
        assertFalse(token.isEmpty());
        // After login the app registers the device's push id with the server under the new token.
        await("the push id", () -> JPushInterface.getRegistrationID(app).equals(AccountApi.pushId(server, token)));
    }

    @Test
    public void weChatLoginWithoutAPhoneBindsOneAndTheNextWeChatLoginNeedsNone() throws Exception {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-1");
        profile.put("name", "微信用户");
        profile.put("gender", "男");
        // A WeChat profile whose openid has no phone bound yet.
        UMShareAPI.setProfile(profile);
        Activity login = launch(LoginActivity.class);
        view(login, R.id.tv_wx).performClick();
        Intent intent = awaitStarted();
        assertEquals(CellPhoneActivity.class.getName(), intent.getComponent().getClassName());
        Activity bind = open(intent);

        type(bind, R.id.et_phone, "123");
        view(bind, R.id.tv_get_code).performClick();
        awaitToast("手机号格式不正确");
        // A malformed phone is refused before any countdown starts.
        assertTrue(view(bind, R.id.tv_get_code).isEnabled());
        type(bind, R.id.et_code, getCode(bind));
        view(bind, R.id.tv_bind).performClick();
        await("the bind", bind::isFinishing);
        // Binding signs the user in and returns RESULT_OK to the login screen.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        String token = App.getModel().getAccess_token();
        assertFalse(token.isEmpty());
        assertFalse(App.getModel().getUid().isEmpty());
        await("the push id", () -> JPushInterface.getRegistrationID(app).equals(AccountApi.pushId(server, token)));
        // Delivering that result closes the login screen.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // Logged out, the same openid now signs in directly, with no screen started.
        App.getModel().clear();
        login = launch(LoginActivity.class);
        view(login, R.id.tv_wx).performClick();
        await("the WeChat login", login::isFinishing);
        assertFalse(App.getModel().getAccess_token().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutWeChatTheSignInFails() {
        Activity login = launch(LoginActivity.class);
        view(login, R.id.tv_wx).performClick();
        awaitToast("授权失败");
        // Runs a further second to show that nothing is started after the toast.
        run(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thePromotionCodeIsChecked() {
        Activity bind = launch(CellPhoneActivity.class);
        view(bind, R.id.tv_check).performClick();
        // An empty code is refused first; a known and an unknown code then each get their own
        // toast.
        awaitToast("请输入推广码");
        type(bind, R.id.et_tu_code, "TG2024");
        view(bind, R.id.tv_check).performClick();
        awaitToast("推广码有效，推荐人：王师傅");
        type(bind, R.id.et_tu_code, "XX0000");
        view(bind, R.id.tv_check).performClick();
        awaitToast("推广码不存在");
    }
}
