/*
 * Shows a paged list of notices on a route marked with Router.NEED_LOGIN. The list base class
 * drives paging by calling loadListData for a page, which hands the page, size, refresh flag and
 * refresh layout to the presenter. The presenter's success callback, getDataSussess, then replaces
 * or appends rows and tells the adapter whether more pages remain. Tapping an item child opens the
 * detail screen with that notice's id.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpListActivity;
import com.sytero.user.mine.adapter.MessageListAdapter;
import com.sytero.user.mine.bean.MessageListBean;
import com.sytero.user.mine.mvp.contract.MessageContract;
import com.sytero.user.mine.mvp.presenter.MessagePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/mine/MessageActivity", extras = Router.NEED_LOGIN)
public class MessageActivity extends BaseMvpListActivity<MessageContract.View, MessageContract.Presenter> implements MessageContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private MessageListAdapter listAdapter;
    @Override
    public int getContentId() {
        return R.layout.activity_message;
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void loadListData(boolean refresh, Object loadMoreObject, int page, int pageSize) {
        // srlLayout is passed along with the paging values, so the presenter gets the refresh
        // layout for this load.
        mPresenter.getData(page, pageSize, refresh, srlLayout);
    }


    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // initAdapter runs first so listAdapter is non-null when it is handed to the base class
        // below.
        initAdapter();
        // The shared list fields are set before super.initWidget, so they hold this screen's views
        // when the base implementation runs.
        rlRefreshLayout = srlLayout;
        adapter = listAdapter;
        recyclerView = rvList;
        super.initWidget();
    }

    @Override
    public MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    private void initAdapter() {
        listAdapter = new MessageListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(listAdapter);
        // Only child views the adapter registers as clickable fire this listener, not a tap on the
        // whole row.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean.DataBean dataBean = (MessageListBean.DataBean)adapter.getData().get(position);
                // The key "notice_id" must match the extra that MessageInfoActivity's injector
                // reads.
                ARouter.getInstance().build("/mine/MessageInfoActivity")
                        .withString("notice_id", dataBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void getDataSussess(MessageListBean data) {
        // Load-more is switched on only when a refresh returns a full page. With pageSize 10, ten
        // items enable it and seven do not.
        if (isRefresh && data.getData().size() >= pageSize) {
            initLoadMore();
        }
        // A refresh replaces the rows, while a later page is appended to them.
        if (isRefresh) {
            listAdapter.setNewData(data.getData());
        } else {
            listAdapter .addData(data.getData());
        }
        // A short page marks the end: with pageSize 10, four items call loadMoreEnd and ten items
        // call loadMoreComplete, which allows another load.
        if (data.getData().size() < pageSize) {
            listAdapter.loadMoreEnd();
        } else {
            listAdapter.loadMoreComplete();
        }
        // An empty reply, on refresh or on append, installs the empty-state view.
        if (data.getData().size() <= 0) {
            listAdapter.setEmptyView(getEmptyView());
        }
    }
    /**
     * Inflates the empty-state layout without a parent and makes its text line visible with a
     * fixed message.
     */
    public View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无消息~");
        return view;
    }

    @Override
    public MessageContract.View createView() {
        return this;
    }

}
