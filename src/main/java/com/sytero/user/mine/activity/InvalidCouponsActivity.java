/*
 * Lists expired coupons in a read-only RecyclerView. processLogic asks InvalidCouponsPresenter for
 * the list, and getDataSussess hands it to InvalidTimeAdapter. No item clicks are handled.
 */
package com.sytero.user.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.adapter.InvalidTimeAdapter;
import com.sytero.user.mine.bean.InvalidCouponsBean;
import com.sytero.user.mine.mvp.contract.InvalidCouponsContract;
import com.sytero.user.mine.mvp.presenter.InvalidCouponsPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The coupons past their end day.
 */
@Route(path = Router.InvalidCouponsActivity, extras = Router.NEED_LOGIN)
public class InvalidCouponsActivity extends BaseMvpAcitivity<InvalidCouponsContract.View, InvalidCouponsContract.Presenter>
        implements InvalidCouponsContract.View {

    private InvalidTimeAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_invalid_coupons;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The adapter is created empty and filled later by setNewData, so the RecyclerView has an
        // adapter before the request returns.
        adapter = new InvalidTimeAdapter(new ArrayList<>());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(InvalidCouponsBean bean) {
        adapter.setNewData(bean.getData());
        // The adapter's list is checked after the replace, so a reply with no coupons shows the
        // shared empty view instead of a blank screen.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(emptyView());
        }
    }

    @Override
    public InvalidCouponsContract.Presenter createPresenter() {
        return new InvalidCouponsPresenter();
    }

    @Override
    public InvalidCouponsContract.View createView() {
        return this;
    }
}
