/*
 * Lists saved routes through the presenter and also serves as the adapter's button listener.
 * getDataSussess replaces the rows, deleteSuccess asks for the list again, and the row callbacks
 * turn a position into the route at that index. Toggling open changes only what the adapter draws;
 * tapping a row returns the route in either mode.
 */
package com.sytero.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.bean.LuXianListBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.adapter.LuXianAdapter;
import com.sytero.user.mine.mvp.contract.CommonRouteContract;
import com.sytero.user.mine.mvp.presenter.CommonRoutePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The saved routes. Tapping one returns its ends as start_local, start_address, start_longitude,
 * start_latitude and the same end_* extras; the title bar's right text shows each row's delete
 * and edit buttons; tv_add opens AddRouteActivity. The list reloads on every return.
 */
@Route(path = "/mine/CommonRouteActivity", extras = Router.NEED_LOGIN)
public class CommonRouteActivity extends BaseMvpAcitivity<CommonRouteContract.View, CommonRouteContract.Presenter> implements CommonRouteContract.View, LuXianAdapter.onBtnListener {

    private LuXianAdapter adapter;
    private CommonTitleBar titleBar;

    @Override
    public int getContentId() {
        return R.layout.activity_common_route;
    }

    @Override
    protected void initWidget() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                // The label follows the flag read back after the flip: open shows 完成, closed shows
                // 管理.
                adapter.setOpen(!adapter.getOpen());
                titleBar.getRightTextView().setText(adapter.getOpen() ? "完成" : "管理");
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new LuXianAdapter(new ArrayList<>(), this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the adapter's current data, which getDataSussess replaces
            // wholesale.
            LuXianListBean.DataBean route = adapter.getData().get(position);
            Intent data = new Intent()
                    .putExtra("start_local", route.getStart_local())
                    .putExtra("start_address", route.getStart_address())
                    .putExtra("start_longitude", route.getStart_longitude())
                    .putExtra("start_latitude", route.getStart_latitude())
                    .putExtra("end_local", route.getEnd_local())
                    .putExtra("end_address", route.getEnd_address())
                    .putExtra("end_longitude", route.getEnd_longitude())
                    .putExtra("end_latitude", route.getEnd_latitude());
            // Returns RESULT_OK, unlike the 99 that ChooseRouteActivity uses, so a caller can tell
            // the two pickers apart by result code.
            setResult(RESULT_OK, data);
            finish();
        });
        // Adding passes no bundle, while editing passes the row under "bean".
        findViewById(R.id.tv_add).setOnClickListener(v -> gotoActivity(AddRouteActivity.class));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running from onResume instead of processLogic means the request is made on the first
        // show and again whenever a screen opened from here closes.
        getPresenter().getData();
    }

    @Override
    public void getDataSussess(LuXianListBean bean) {
        adapter.setNewData(bean.getData());
        // The empty view is set only when the new list has no rows.
        if (bean.getData().isEmpty()) {
            adapter.setEmptyView(emptyView());
        }
    }

    @Override
    public void deleteSuccess() {
        // Reloads the whole list instead of removing one row, so rows and positions come fresh
        // from the server.
        getPresenter().getData();
    }

    @Override
    public void onDeleteClick(int position) {
        // The id is looked up at tap time from the row currently at that position.
        getPresenter().delete(adapter.getData().get(position).getId());
    }

    @Override
    public void onEditClick(int position) {
        Bundle bundle = new Bundle();
        // This compiles only because LuXianListBean.DataBean is Serializable, since
        // putSerializable requires that type.
        bundle.putSerializable("bean", adapter.getData().get(position));
        gotoActivity(AddRouteActivity.class, false, bundle);
    }

    @Override
    public CommonRouteContract.View createView() {
        return this;
    }

    @Override
    public CommonRouteContract.Presenter createPresenter() {
        return new CommonRoutePresenter();
    }
}
