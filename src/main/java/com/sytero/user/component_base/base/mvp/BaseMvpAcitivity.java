/*
 * Adds a presenter to the base activity: onCreate creates it and attaches createView() before
 * calling super.onCreate, so initWidget and processLogic can already use mPresenter. onDestroy
 * detaches it before the base class tears down. The class also offers toasts, class-based
 * navigation with optional extras, and an empty-list view.
 */
package com.sytero.user.component_base.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytero.user.R;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the MVP screens: the presenter is attached to the view before initWidget runs and
 * detached when the screen is destroyed.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvcAcitivity {

    public P mPresenter;
    /**
     * Created while the activity object is constructed, before onCreate runs.
     */
    protected RxPermissions rxPermissions = new RxPermissions(this);

    public abstract V createView();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter may return null; then no view is attached and mPresenter stays null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        super.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false, null);
    }

    public void gotoActivity(Class<?> cls, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * The list placeholder shown when there is nothing to show.
     */
    public View emptyView() {
        // Each call inflates a new, parentless view holding the text 暂无数据~.
        View view = LayoutInflater.from(this).inflate(R.layout.view_deal_empty, null);
        TextView text = view.findViewById(R.id.tv_text);
        text.setVisibility(View.VISIBLE);
        text.setText("暂无数据~");
        return view;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
