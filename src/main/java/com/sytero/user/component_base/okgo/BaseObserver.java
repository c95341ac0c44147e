package com.sytero.user.component_base.okgo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a reply envelope (T) and turns its data into the bean E for onSuccess; a failed reply
 * or a failed request goes to onFailed with its message, which is shown. Nothing is delivered to
 * a screen that is already gone.
 */
public abstract class BaseObserver<T, E> implements Observer<T> {

    private static final Gson GSON = new Gson();
    private final Object owner;
    private final Class<E> clazz;

    public BaseObserver(BaseContract.BaseView view, Class<E> clazz, boolean showLoading) {
        this.owner = view;
        this.clazz = clazz;
    }

    public BaseObserver(Context context, Class<E> clazz) {
        this.owner = context;
        this.clazz = clazz;
    }

    protected abstract void onSuccess(E data);

    protected void onFailed(String msg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Replies for a destroyed screen are dropped, so onSuccess never touches views that are
        // gone.
        if (isGone()) {
            return;
        }
        // T must be a BaseResponse, or this cast throws ClassCastException.
        BaseResponse response = (BaseResponse) t;
        if (response.isSuccess()) {
            // A null data element is parsed to null, so onSuccess must accept null.
            onSuccess(GSON.fromJson(response.getData(), clazz));
        } else {
            onFailed(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isGone()) {
            // Every failure shows this one message, including a reply that cannot be parsed.
            onFailed("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }

    private boolean isGone() {
        if (owner instanceof Activity) {
            return ((Activity) owner).isDestroyed();
        }
        if (owner instanceof Fragment) {
            return !((Fragment) owner).isAdded();
        }
        // An owner that is neither an Activity nor a Fragment is never treated as gone.
        return false;
    }
}
