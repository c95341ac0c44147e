/*
 * The start (Robolectric stands in for the Android device): starts the backend stand-in on a free
 * localhost port, points the app's server setting at it, launches the manifest's launcher
 * activity and lets the app run without input for a while, following each screen it opens and
 * saving a PNG of each under target/screens/. By default the user is a returning one who agreed
 * to the terms before; -DfirstLaunch=true starts as on the first launch.
 * Run: mvn -q test -Dtest=Start
 */
package com.sytero.user.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sytero.user.base.App;
import com.sytero.user.component_base.okgo.HttpApi;
import com.sytero.user.host.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // The device's location (a setting of the AMap location stand-in): a served city unless given.
        System.setProperty("amap.latitude", System.getProperty("amap.latitude", "31.2304"));
        System.setProperty("amap.longitude", System.getProperty("amap.longitude", "121.4737"));
        BackendServer server = BackendServer.start();
        HttpApi.init(server.url());
        Application app = RuntimeEnvironment.getApplication();
        if (!Boolean.getBoolean("firstLaunch")) {
            App.getModel().setAgreement("1");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        while (intent != null && screen < 10) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("screen " + (++screen) + ": " + cls.getSimpleName());
            intent = null;
            for (int tick = 0; tick < 60 && intent == null; tick++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (tick == 5) {
                    save(activity, new File(dir, screen + "-" + cls.getSimpleName() + ".png"));
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
