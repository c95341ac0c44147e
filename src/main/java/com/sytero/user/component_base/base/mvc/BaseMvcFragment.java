/*
 * Template for fragments: onCreateView inflates and binds the layout, then onViewCreated styles
 * the bar and runs initWidget, initEventAndData and processLogic in that order. Bindings are
 * released in onDestroyView, so a fragment that outlives its view gets fresh bindings each time
 * the view is rebuilt.
 */
package com.sytero.user.component_base.base.mvc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages: inflates the layout, binds its views, then runs initWidget,
 * initEventAndData and processLogic.
 */
public abstract class BaseMvcFragment extends Fragment {

    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    public abstract int getContentId();

    protected abstract void initWidget();

    protected abstract void initEventAndData();

    protected abstract void processLogic();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for subclasses that need a Context outside the view callbacks.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        initWidget();
        initEventAndData();
        processLogic();
    }

    /**
     * Does nothing by default; a page that styles the status bar overrides it.
     */
    protected void setImmersionBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
