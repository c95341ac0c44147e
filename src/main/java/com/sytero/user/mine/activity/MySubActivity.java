/*
 * Shows a paged, pull-to-refresh list of MySubBean records in a RecyclerView. The route carries
 * Router.NEED_LOGIN as its extras. The list base class calls loadListData with the page index and
 * size, and the presenter returns each page through getDataSussess. That method either replaces or
 * appends the adapter data and sets the load-more state. initWidget hands the refresh layout,
 * adapter and RecyclerView to base-class fields before calling super.initWidget, so the base class
 * works on these instances.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpListActivity;
import com.sytero.user.mine.adapter.MySubAdapter;
import com.sytero.user.mine.bean.MySubBean;
import com.sytero.user.mine.mvp.contract.MySubContract;
import com.sytero.user.mine.mvp.presenter.MySubPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/mine/MySubActivity", extras = Router.NEED_LOGIN)
public class MySubActivity extends BaseMvpListActivity<MySubContract.View, MySubContract.Presenter>
  implements MySubContract.View {
  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.rv_list) RecyclerView rvList;
  @BindView(R.id.srl_layout) SmartRefreshLayout srlLayout;

  @Override
  public int getContentId() {
    return R.layout.activity_my_sub;
  }

  @Override
  protected void processLogic() {

  }

  private MySubAdapter subAdapter;

  @Override
  public void loadListData(boolean isRefresh, Object params, int pageIndex, int pageSize) {
    // isRefresh and pageSize are not passed back with the result; getDataSussess reads the
    // base-class fields instead.
    mPresenter.getData(pageIndex, pageSize, isRefresh, srlLayout);
  }

  @Override protected void initWidget() {
    titleBar.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // Must run before adapter is assigned below; otherwise the base class would receive a null
    // adapter.
    initAdapter();
    rlRefreshLayout = srlLayout;
    adapter = subAdapter;
    recyclerView = rvList;
    // Called last so the base setup sees the three fields assigned just above.
    super.initWidget();
  }

  /**
   * 初始化adapter
   */
  private void initAdapter() {
    subAdapter = new MySubAdapter(new ArrayList<>());
    // 1. 实例化布局管理器
    rvList.setLayoutManager(new LinearLayoutManager(this));

    // 2. 设置适配器
    rvList.setAdapter(subAdapter);
  }

  @Override public MySubContract.Presenter createPresenter() {
    return new MySubPresenter();
  }

  @Override public void getDataSussess(MySubBean bean) {
    // Load-more is set up only on a refresh whose first page is full. For example, with pageSize
    // 10, a page of 10 items enables it and a page of 7 does not.
    if (isRefresh) {
      //底部加载更多
      if (bean.getData().size() >= pageSize){
        initLoadMore();
      }
    }
    if (isRefresh) {
      // A refresh replaces the list contents; any other load appends the page to what is already
      // shown.
      subAdapter.setNewData(bean.getData());
    } else {
      subAdapter.addData(bean.getData());
    }
    // A short page means there is nothing more to load. With pageSize 10, 4 items end load-more,
    // while 10 items only complete the current load so another page can be asked for.
    if (bean.getData().size() < pageSize) {
      subAdapter.loadMoreEnd();
    } else {
      subAdapter.loadMoreComplete();
    }

    // Checked on every response, appended pages included.
    if (bean.getData().size() <= 0) {
      subAdapter.setEmptyView(getEmptyView());
    }
  }

  public View getEmptyView() {
    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
    TextView tvText = emptyView.findViewById(R.id.tv_text);
    tvText.setVisibility(View.VISIBLE);
    // The shared empty layout's text view is made visible and given this screen's message.
    tvText.setText("暂无记录~");
    return emptyView;
  }

  @Override public MySubContract.View createView() {
    return this;
  }
}
