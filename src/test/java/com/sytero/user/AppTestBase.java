package com.sytero.user;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.sytero.user.base.App;
import com.sytero.user.base.AppModel;
import com.sytero.user.base.BaseSharedPreference;
import com.sytero.user.component_base.okgo.HttpApi;
import com.sytero.user.component_base.util.utilcode.util.SPUtils;
import com.sytero.user.home.fragment.HomeFragment;
import com.sytero.user.util.ClickUtils;
import com.sytero.user.host.server.BackendServer;
import com.sytero.user.host.server.Store;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh backend stand-in. The app's singletons outlive
 * one test in the sandbox, so they are pointed at this test's Application first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    protected Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the animation clock's last reading between tests: after a test that moved
        // the clock on, scrolls started in a frame would wait for that time.
        AnimationUtils.currentAnimationTimeMillis();
        // These caches hold storage bound to an earlier test's Application. Clearing both lets
        // them be rebuilt on this one's.
        setStatic(BaseSharedPreference.class, "sp", null);
        ((Map<?, ?>) getStatic(SPUtils.class, "INSTANCES")).clear();
        // Built after the caches are cleared, so the model reads this test's empty storage.
        App.model = AppModel.init(app);
        // Would otherwise still hold the previous test's fragment.
        setStatic(HomeFragment.class, "homeFragment", null);
        // Long.MIN_VALUE / 2 lets the first tap pass at any uptime. With Long.MIN_VALUE, now -
        // lastClick would overflow to a negative number, and every tap would be refused.
        setStatic(ClickUtils.class, "lastClick", Long.MIN_VALUE / 2);
        // The debounce flag is static. A test that ended between a click and its re-enable would
        // leave clicks blocked.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // ARouter keeps the context it was first given. Routes navigated without a context start
        // from it, so it must be this Application for awaitStarted to see them.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        setStatic(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext", app);
        // The interceptors were initialised with the first test's Application.
        for (Object interceptor : (List<?>) getStatic(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "interceptors")) {
            ((IInterceptor) interceptor).init(app);
        }
        // A fresh server for each test, with HttpApi pointed at its url.
        server = BackendServer.start();
        HttpApi.init(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user logged in as the login screen would leave it: the token and uid stored. */
    protected Store.User login() {
        // Every test signs in the same phone number.
        Store.User user = server.store.signIn("13800138000");
        App.getModel().setAccess_token(user.token);
        App.getModel().setUid(user.uid);
        return user;
    }

    /** The device's address book: one contact, whatever is asked; with no number it has no phone rows. */
    public static class AddressBook extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself.
         */
        static String name;
        static String number;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            // Phone queries have "phones" in their path. With no number they get no row, while
            // contact queries still get one.
            if (number != null || !uri.getPath().contains("phones")) {
                cursor.addRow(new Object[]{"7", name, number});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    protected static void addressBook(String name, String number) {
        AddressBook.name = name;
        AddressBook.number = number;
        // Registered under both authorities, so the old and the current contacts URIs both
        // resolve.
        Robolectric.setupContentProvider(AddressBook.class, "contacts");
        Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
    }

    /** Lets the app run (its main thread and the network) until the condition holds. */
    protected void await(String what, BooleanSupplier condition) {
        // 400 rounds of 50 ms app time give 20 s before failing. The real 10 ms sleep gives
        // network threads time to deliver replies.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Taps a view, then lets the main thread run what the tap posted (ButterKnife re-enables clicks there). */
    protected static void click(View view) {
        view.performClick();
        // Runs tasks already due without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text (the app shows them from a posted task), then clears it. */
    protected void awaitToast(String text) {
        await("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing keeps a later awaitToast for the same text from matching this toast.
        ShadowToast.reset();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Lets the app run for a while of its own time. */
    protected void run(Duration time) {
        // Advances the main looper only: 1 s is 20 steps of 50 ms, with no real sleep for the
        // network.
        for (long t = 0; t < time.toMillis(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next screen the app starts. */
    protected Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept in the array.
        await("a started screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen an intent names, as the system would. */
    protected Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    protected static <T extends View> T view(Activity activity, int id) {
        // Searching from the decor view finds any view in the window.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        // Only fields declared on this very class; accessible so private ones can be set.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected static Object getStatic(Class<?> cls, String name) throws Exception {
        // null receiver because the field is static.
        return field(cls, name).get(null);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        field(cls, name).set(null, value);
    }
}
