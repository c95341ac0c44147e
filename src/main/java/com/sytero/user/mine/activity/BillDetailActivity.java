/*
 * Shows a paged bill record list with pull-to-refresh by handing its refresh layout, adapter and
 * RecyclerView to the base list activity. Each page request goes to the presenter, which answers
 * through getDataSussess. That callback replaces or appends rows depending on the inherited
 * isRefresh flag, ends or continues load-more by page size, and shows an empty view when a page
 * has no rows.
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
import com.sytero.user.mine.adapter.BillDetailAdapter;
import com.sytero.user.mine.bean.BillDetailBean;
import com.sytero.user.mine.mvp.contract.BillDetailContract;
import com.sytero.user.mine.mvp.presenter.BillDetailPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * @Description:账单信息
 * @Package: com.sytero.user.mine.activity
 */
@Route(path = "/mine/BillDetailActivity", extras = Router.NEED_LOGIN)
public class BillDetailActivity extends BaseMvpListActivity<BillDetailContract.View,BillDetailContract.Presenter>implements
    BillDetailContract.View {

  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.srl_layout)
  SmartRefreshLayout srlLayout;
  /**
   * Created in initAdapter and shared with the base class through the inherited adapter field.
   */
  private BillDetailAdapter detailAdapter;

  /**
   * The base list class calls this for both refresh and load-more; isRefresh is passed to the
   * presenter with the page values.
   */
  @Override
  public void loadListData(boolean isRefresh, Object params, int page, int pageSize) {
    mPresenter.getData(page, pageSize,isRefresh,srlLayout);
  }

  @Override
  protected void initWidget() {
    // Only the left button closes the screen; other title bar actions are ignored.
    titleBar.setListener((view, action, extra) -> {
      if(action==CommonTitleBar.ACTION_LEFT_BUTTON){
        finish();
      }
    });
    initAdapter();
    // initAdapter must run before these assignments or adapter would be null, and all three
    // inherited fields are filled before super.initWidget is called.
    rlRefreshLayout = srlLayout;
    adapter = detailAdapter;
    recyclerView = rvList;
    super.initWidget();
  }
  private void initAdapter(){
    detailAdapter =  new BillDetailAdapter(new ArrayList<>());
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(detailAdapter);
  }
  @Override
  public BillDetailContract.Presenter createPresenter() {
    return new BillDetailPresenter();
  }

  @Override
  public BillDetailContract.View createView() {
    return this;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  public int getContentId() {
    return R.layout.activity_bill_detail;
  }


  @Override
  public void getDataSussess(BillDetailBean list) {
    // isRefresh and pageSize are inherited fields. Load-more is enabled only after a full first
    // page: with pageSize 10, a refresh returning 10 rows enables it, while 7 rows does not.
    if(isRefresh&&list.getData().size()>=pageSize){
      initLoadMore();
    }
    if (isRefresh) {
      detailAdapter.setNewData(list.getData());
    } else {
      detailAdapter.addData(list.getData());
    }
    // A short page ends loading; with pageSize 10, a page of 3 rows calls loadMoreEnd, and a page
    // of 10 allows another request.
    if(list.getData().size()<pageSize){
      detailAdapter.loadMoreEnd();
    }else{
      detailAdapter.loadMoreComplete();
    }
    // Also reached when a load-more page comes back empty, not only on refresh.
    if(list.getData().size()<=0){
      detailAdapter.setEmptyView(getEmptyView());
    }

  }
  public View getEmptyView() {
    // Inflated with a null parent, so the layout's root layout params are not applied.
    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
    TextView textView = emptyView.findViewById(R.id.tv_text);
    textView.setVisibility(View.VISIBLE);
    textView.setText("暂无记录~");
    return emptyView;
  }

}
