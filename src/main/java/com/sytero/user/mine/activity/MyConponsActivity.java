/*
 * Lists the user's usable coupons from MyConponsPresenter in MyConponsAdatper. Tapping a child
 * view in a row sends the user back to the main tab activity, and the title's right text opens
 * InvalidCouponsActivity. The list loads once in processLogic and is not refreshed on return.
 */
package com.sytero.user.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.adapter.MyConponsAdatper;
import com.sytero.user.mine.bean.MyConponsBean;
import com.sytero.user.mine.mvp.contract.MyConponsContract;
import com.sytero.user.mine.mvp.presenter.MyConponsPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The usable coupons: "去使用" goes back to the home tab to order, the title's right text opens
 * the expired ones.
 */
@Route(path = Router.MyConponsActivity, extras = Router.NEED_LOGIN)
public class MyConponsActivity extends BaseMvpAcitivity<MyConponsContract.View, MyConponsContract.Presenter>
        implements MyConponsContract.View {

    private MyConponsAdatper adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                ARouter.getInstance().build(Router.InvalidCouponsActivity).navigation(this);
            }
        });
        adapter = new MyConponsAdatper(new ArrayList<>());
        // The listener ignores which row and child were tapped, so every coupon leads to the same
        // place. CLEAR_TOP with SINGLE_TOP brings an existing JPTabMainActivity to the front and
        // finishes the activities above it in the task, this one included. It reuses that instance
        // instead of creating a new one.
        adapter.setOnItemChildClickListener((a, view, position) -> ARouter.getInstance()
                .build(Router.JPTabMainActivity).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this));
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MyConponsBean bean) {
        adapter.setNewData(bean.getData());
        // An empty reply shows the shared empty view rather than a blank list.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(emptyView());
        }
    }

    @Override
    public MyConponsContract.Presenter createPresenter() {
        return new MyConponsPresenter();
    }

    @Override
    public MyConponsContract.View createView() {
        return this;
    }
}
