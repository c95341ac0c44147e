package com.sytero.user.component_base.base.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sytero.user.component_base.base.mvp.inner.BaseContract;

/**
 * An MVP screen with a paged list: the subclass sets adapter, recyclerView and rlRefreshLayout
 * before calling super.initWidget(), which loads the first page; pulling down reloads it and
 * initLoadMore() asks for the next page at the end of the list.
 */
public abstract class BaseMvpListActivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvpAcitivity<V, P> implements OnRefreshListener {

    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout rlRefreshLayout;
    protected boolean isRefresh = true;
    protected int page = 1;
    protected int pageSize = 10;

    public abstract void loadListData(boolean isRefresh, Object object, int page, int pageSize);

    @Override
    protected void initWidget() {
        // rlRefreshLayout must be set before this runs, or it throws NullPointerException.
        rlRefreshLayout.setOnRefreshListener(this);
        onRefresh(rlRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        // The layout is passed so the loader can end the pull animation. Load more passes null
        // instead.
        loadListData(true, refreshLayout, page, pageSize);
    }

    /**
     * Call this only after adapter and recyclerView are set.
     */
    protected void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            // page is raised before the request. After a refresh, the first load more asks for
            // page 2, which is entries 11 to 20 with pageSize 10.
            page++;
            loadListData(false, null, page, pageSize);
        }, recyclerView);
    }
}
