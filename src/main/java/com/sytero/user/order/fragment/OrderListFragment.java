/*
 * Shows one tab's paged order list, using the "pos" argument (default 1) as the tag sent to the
 * presenter and to choose the detail screen an item opens. Loading, pull to refresh and load more
 * all go through the presenter's getData. The result comes back in getDataSussess, which replaces
 * or appends rows, ends or completes load more and sets an empty view. Paging is driven by the
 * base list fragment, using the adapter, RecyclerView and refresh layout handed to it in
 * initWidget.
 */
package com.sytero.user.order.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpListFragment;
import com.sytero.user.order.adapter.OrderListAdapter;
import com.sytero.user.order.bean.OrderListBean;
import com.sytero.user.order.mvp.contract.OrderListContract;
import com.sytero.user.order.mvp.presenter.OrderListPresenter;

import java.util.ArrayList;

public class OrderListFragment extends BaseMvpListFragment<OrderListContract.View, OrderListContract.Presenter> implements OrderListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private OrderListAdapter listAdapter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private int tag;
    /**
     * Set once any item is opened and never cleared, so from then on every onResume reloads page 1
     * and changes made on a detail screen show when the user returns.
     */
    private boolean neRefresh = false;

    @Override
    public void loadListData(boolean isRefresh, Object object, int page, int pageSize) {
        // Called by the base list fragment for loading; the tag picks which order category the
        // presenter loads.
        mPresenter.getData(tag,page,pageSize, isRefresh ,srlLayout);
    }

    @Override
    protected void initWidget() {
        if (getArguments() != null) {
            tag = getArguments().getInt("pos");
        } else {
            tag = 1;
        }
        // The adapter, list and refresh layout are assigned to the base fields before
        // super.initWidget() so they are already set when it runs.
        initAdapter();
        this.adapter = listAdapter;
        this.recyclerView = rvList;
        this.rlRefreshLayout = srlLayout;
        super.initWidget();
    }

    private void initAdapter() {
        listAdapter = new OrderListAdapter(new ArrayList<>());

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            neRefresh = true;
            OrderListBean.DataBean dataBean = (OrderListBean.DataBean) adapter.getData().get(position);
            // Tag 1 opens the in-progress detail, 2 the completed one and any other value the
            // cancelled one; each gets the order_sn of the tapped row.
            if (tag == 1) {
                ARouter.getInstance()
                        .build("/home/OrderInfoActivity")
                        .withString("order_sn", dataBean.getOrder_sn())
                        .navigation();
            } else if (tag == 2) {
                ARouter.getInstance()
                        .build("/home/OrderFinishActivity")
                        .withString("order_sn", dataBean.getOrder_sn())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/home/AlreadyCancelActivity")
                        .withString("order_sn", dataBean.getOrder_sn())
                        .navigation();
            }
        });
    }

    @Override
    public OrderListContract.Presenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (neRefresh) {
            refreshData();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Resets to page 1 in refresh mode, so getDataSussess replaces the list instead of appending
     * to it.
     */
    private void refreshData() {
        isRefresh = true;
        page = 1;
        mPresenter.getData(tag,page,pageSize, isRefresh ,srlLayout);
    }

    @Override
    public void getDataSussess(OrderListBean model) {

        // Load more is turned on only after a refresh that returns a full page; with pageSize 10,
        // a first page of 10 rows enables it, while 7 rows do not.
        if (this.isRefresh && model.getData().size() >= this.pageSize) {
            initLoadMore();
        }
        if (this.isRefresh) {
            listAdapter.setNewData(model.getData());
        } else {
            listAdapter.addData(model.getData());
        }

        // A page shorter than pageSize means nothing is left to fetch; with pageSize 10, 7 rows
        // end load more, while 10 rows keep it open for the next page.
        if (model.getData().size() < this.pageSize) {
            /*数据全部加载完毕*/
            listAdapter.loadMoreEnd();
        } else {/*成功获取更多数据*/
            listAdapter.loadMoreComplete();
        }

        // The empty view is set only when page 1 comes back with no rows.
        if (model.getData().size() <= 0 && page == 1 && listAdapter != null) {
            if (getEmptyView() != null) listAdapter.setEmptyView(getEmptyView());
        }
    }


    /**
     * Inflates a new empty view on every call and shows its text line with the no-orders message.
     */
    public View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null, false);
        TextView title = view.findViewById(R.id.tv_text);
        title.setVisibility(View.VISIBLE);
        title.setText("暂无订单~");
        return view;
    }

    @Override
    public OrderListContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {

    }
}
