package com.sytero.user.component_base.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sytero.user.component_base.base.mvc.BaseMvcFragment;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * Base of the MVP tab pages: the presenter is attached before the view is built and detached when
 * the page is destroyed.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvcFragment {

    public P mPresenter;

    public abstract V createView();

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so initWidget can already use the
        // presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached in onDestroy, not onDestroyView, so it outlives a view
        // destroyed for the back stack.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
