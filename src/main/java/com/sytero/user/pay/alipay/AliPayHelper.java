/*
 * Runs an Alipay payment off the main thread and reports the result on the main thread. pay stores
 * the callback and runs PayTask.payV2 on a new thread. The observer wraps the returned map in
 * PayResult and hands it to the stored callback; an error only shows a toast and the callback is
 * not called.
 */
package com.sytero.user.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sytero.user.component_base.okgo.SJYObserver;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {
    private static AliPayHelper aliPayHelper;
    /**
     * Replaced on each pay call; the observer reads this field rather than the argument it was
     * given.
     */
    private AliPayCallback mAliPayCallback;

    private AliPayHelper() {

    }

    public static AliPayHelper getInstance() {
        if (aliPayHelper == null) {
            aliPayHelper = new AliPayHelper();
        }
        return aliPayHelper;
    }

    public void pay(Activity activity, String orderInfo, AliPayCallback aliPayCallback) {
        this.mAliPayCallback = aliPayCallback;
        Observable.create((ObservableOnSubscribe<Map<String, String>>) e -> {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the Alipay flow ends, which is why it is subscribed on a new
            // thread; true asks the SDK to show its loading indicator.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            e.onNext(result);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SJYObserver<Map<String, String>>() {
                    @Override
                    protected void onSuccess(Map<String, String> instance) {
                        PayResult payResult = new PayResult(instance);
                        mAliPayCallback.result(payResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort("支付失败");
                    }
                });
    }

    public interface AliPayCallback {
        void result(PayResult payResult);
    }
}
