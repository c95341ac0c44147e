package com.sytero.user.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.component_base.okgo.HttpApi;
import com.sytero.user.receiver.MyBroadCastReceiver;

/**
 * The Application: keeps the app context and the stored settings (AppModel), points the network
 * layer at the server setting, starts ARouter and listens for the app's "myBroadCastAction" broadcasts.
 */
public class App extends Application {

    private static App instance;
    public static AppModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The model is set first, so everything started after this can read App.model.
        model = AppModel.init(this);
        // This must run before any request, because HttpApi.BASEURL and BASEURLUPDATA stay null
        // until then.
        HttpApi.init(getString(R.string.server_url));
        ARouter.init(this);
        registerReceiver(new MyBroadCastReceiver(), new IntentFilter("myBroadCastAction"));
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getInstance() {
        return instance;
    }

    public static AppModel getModel() {
        return model;
    }
}
