/*
 * Shows a paged list of withdrawal records on top of the shared list-activity base. initWidget
 * fills the base's refresh layout, adapter and list fields before calling super.initWidget.
 * loadListData, overridden from the base, forwards each page request to the presenter. The
 * presenter answers through getDataSussess, which replaces or appends rows and decides whether
 * more pages exist.
 */
package com.sytero.user.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpListActivity;
import com.sytero.user.mine.adapter.CashDetailAdapter;
import com.sytero.user.mine.bean.CashDetailBean;
import com.sytero.user.mine.mvp.contract.CashDetailContract;
import com.sytero.user.mine.mvp.presenter.CashDetailPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The withdrawal history, newest first, a page at a time, each with its status.
 */
@Route(path = Router.CashDetailActivity, extras = Router.NEED_LOGIN)
public class CashDetailActivity extends BaseMvpListActivity<CashDetailContract.View, CashDetailContract.Presenter>
        implements CashDetailContract.View {

    private SmartRefreshLayout srlLayout;
    private CashDetailAdapter detailAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void loadListData(boolean isRefresh, Object params, int page, int pageSize) {
        mPresenter.getData(page, pageSize, isRefresh, srlLayout);
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        srlLayout = findViewById(R.id.srl_layout);
        RecyclerView rvList = findViewById(R.id.rv_list);
        detailAdapter = new CashDetailAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(detailAdapter);
        // These base fields must be set before super.initWidget, which runs last so the base finds
        // them filled.
        rlRefreshLayout = srlLayout;
        adapter = detailAdapter;
        recyclerView = rvList;
        super.initWidget();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void getDataSussess(CashDetailBean bean) {
        // Loading more is turned on only after a full first page. With pageSize 10, a refresh that
        // returns 7 rows leaves it off.
        if (isRefresh && bean.getData().size() >= pageSize) {
            initLoadMore();
        }
        if (isRefresh) {
            detailAdapter.setNewData(bean.getData());
        } else {
            detailAdapter.addData(bean.getData());
        }
        // A short page marks the end. With pageSize 10, 7 rows call loadMoreEnd, while exactly 10
        // call loadMoreComplete, so one more page is requested even if it comes back empty.
        if (bean.getData().size() < pageSize) {
            detailAdapter.loadMoreEnd();
        } else {
            detailAdapter.loadMoreComplete();
        }
        // This checks the adapter's whole list, so an empty appended page after earlier rows does
        // not show the empty view.
        if (detailAdapter.getData().isEmpty()) {
            detailAdapter.setEmptyView(emptyView());
        }
    }

    @Override
    public CashDetailContract.Presenter createPresenter() {
        return new CashDetailPresenter();
    }

    @Override
    public CashDetailContract.View createView() {
        return this;
    }
}
