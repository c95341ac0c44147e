package com.sytero.user.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.arouter.Router;

/**
 * 登录拦截器
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {

    /**
     * Set in init, which ARouter calls before it routes through this interceptor; it is used as
     * the context for starting the login screen.
     */
    Context mContext = null;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The route's extra int works as a flag. Only routes marked 1001 require login; any other
        // value passes straight through.
        switch (postcard.getExtra()) {
            case Router.NEED_LOGIN:
                // Instead of continuing, the navigation is redirected to login. The original path
                // and extras are handed over as jumpPath and jumpBundle, so the login screen can
                // resume the target afterwards. The navigation is interrupted at once: left open,
                // it would hold one of ARouter's few threads until its timeout.
                if (BaseSharedPreference.init().isNeed_login()) {
                    ARouter.getInstance().build(Router.LoginActivity)
                            .withString(Router.JUMP_PATH, postcard.getPath())
                            .withBundle(Router.JUMP_BUNDLE, postcard.getExtras())
                            .navigation(mContext);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            // Every route without the 1001 flag continues without any check.
            default:
                callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
