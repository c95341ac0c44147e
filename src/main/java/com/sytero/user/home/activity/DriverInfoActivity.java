/*
 * Shows one driver's profile: avatar, name, order count and score, a collect toggle, a horizontal
 * strip of car photos, info rows and a paged list of comments. initWidget builds the three
 * adapters and asks the presenter for the profile and the first comment page. The presenter
 * replies through getDataSussess, getCommentSuccess and collectionSuccess. isCollection holds the
 * collect state on screen, and collectTo holds the state the pending collect request asked for.
 * Comment paging shares page, page_size and isRefresh between onLoadMoreRequested, which asks for
 * the next page, and getCommentSuccess, which shows it.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.home.adapter.DriverCommentAdapter;
import com.sytero.user.home.adapter.DriverInfoAdapter;
import com.sytero.user.home.adapter.DriverPhotoAdapter;
import com.sytero.user.home.bean.DriverCommentBean;
import com.sytero.user.home.bean.DriverInfoBean;
import com.sytero.user.home.mvp.contract.DriverInfoContract;
import com.sytero.user.home.mvp.presenter.DriverInfoPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * ARouter opens this screen at /home/DriverInfoActivity; the caller must put driver_id as a string
 * extra.
 */
@Route(path = "/home/DriverInfoActivity", extras = Router.NEED_LOGIN)
public class DriverInfoActivity extends BaseMvpAcitivity<DriverInfoContract.View, DriverInfoContract.Presenter>
        implements DriverInfoContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    /**
     * Holds every comment page loaded so far; pages after the first are appended to it.
     */
    private DriverCommentAdapter commentAdapter;
    private DriverInfoAdapter infoAdapter;
    private DriverPhotoAdapter photoAdapter;

    /**
     * Filled from the Intent before initWidget uses it; it is sent with every presenter request.
     */
    @Autowired
    String driver_id;

    /**
     * One-based number of the last comment page asked for; onLoadMoreRequested raises it before
     * each further request.
     */
    private int page = 1;
    /**
     * A page with fewer items than this marks the end of the comments.
     */
    private int page_size = 10;
    /**
     * Read by the click handler to pick the request; set from the server in getDataSussess and
     * again after each successful collect.
     */
    private int isCollection = 0;  //0 未收藏  1收藏
    /**
     * The state the last collect request asked for.
     */
    private int collectTo = 0;
    /**
     * True until the first load-more. While true, a reply replaces the list; after that, replies
     * are appended.
     */
    private boolean isRefresh = true;
    /**
     * Number of items from the end of the list at which the adapter asks for the next page.
     */
    private int setPreLoadNumber = 3;

    @Override
    public int getContentId() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, content) -> {
            // The left button is the title bar event this screen uses to close.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The adapters must exist before the presenter calls below, because the success callbacks
        // write into them.
        initAdapter();
        // Pull-to-refresh is off, so the comment list only grows through load-more.
        srlLayout.setEnableRefresh(false);
        // Asks for the profile and for comment page 1 with 10 items; the results arrive in
        // getDataSussess and getCommentSuccess.
        mPresenter.getData(driver_id);
        mPresenter.driverComment(driver_id, page, page_size);
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assignment inside the argument stores the requested state in collectTo
                // before the request goes out, so collectionSuccess knows which way to redraw. For
                // example, with isCollection 0 the call is driverCollect(driver_id, 1).
                // isCollection does not change until success, so a second tap before then sends
                // the same request again.
                if (isCollection == 0) {
                    mPresenter.driverCollect(driver_id, collectTo = 1);
                } else {
                    mPresenter.driverCollect(driver_id, collectTo = 0);
                }
            }
        });

    }


    /**
     * All three lists start empty and are filled by the presenter callbacks.
     */
    private void initAdapter() {
        commentAdapter = new DriverCommentAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Turns off this list's part in nested scrolling with its parent; rvInfo does the same.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(commentAdapter);

        infoAdapter = new DriverInfoAdapter(new ArrayList<>());
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setNestedScrollingEnabled(false);
        rvInfo.setAdapter(infoAdapter);

        photoAdapter = new DriverPhotoAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Car photos scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(photoAdapter);

    }

    @Override
    public DriverInfoContract.Presenter createPresenter() {
        return new DriverInfoPresenter();
    }

    @Override
    public DriverInfoContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(DriverInfoBean bean) {
        // Header text shows the order count ("接单数") and the score ("评分") from the reply.
        Glide.with(this).load(bean.getAvatar()).into(civHead);
        tvName.setText(bean.getReal_name());
        tvDesc.setText("接单数：" + bean.getOrder() + " 评分：" + bean.getScore());
        isCollection = bean.getIs_collection();
        // The button's text, background and colour follow the server's state: 0 offers "收藏司机", and
        // any other value shows "已收藏" in grey.
        if (isCollection == 0) {
            tvCollection.setText("收藏司机");
            tvCollection.setBackgroundResource(R.drawable.shape_yellow_white_4);
            tvCollection.setTextColor(ContextCompat.getColor(this, R.color.color_ff6503));
        } else {
            tvCollection.setText("已收藏");
            tvCollection.setBackgroundResource(R.drawable.shape_hui70_white_4);
            tvCollection.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        }
        // An empty photo list or info list leaves the adapter as it was, which is still empty on
        // the first load.
        if (bean.getCar_img().size() > 0) {
            photoAdapter.setNewData(bean.getCar_img());
        }

        if (bean.getInfo().size() > 0) {
            infoAdapter.setNewData(bean.getInfo());
        }

    }

    /**
     * Example with page_size 10: a first page of 10 registers load-more, replaces the list and
     * calls loadMoreComplete; a later page of 4 is appended and ends loading; a first page of 0
     * clears the list, ends loading and shows the empty view. A first page shorter than 10 never
     * registers load-more.
     */
    @Override
    public void getCommentSuccess(DriverCommentBean bean) {
        if (isRefresh && bean.getData().size() >= page_size) {
            initLoadMore();
        }
        if (isRefresh) {
            commentAdapter.setNewData(bean.getData());
        } else {
            commentAdapter.addData(bean.getData());
        }

        if (bean.getData().size() < page_size) {
            commentAdapter.loadMoreEnd();
        } else {
            commentAdapter.loadMoreComplete();
        }


        // Any empty reply, including an empty later page, sets the "暂无评价" empty view.
        if (bean.getData().size() <= 0) {
            commentAdapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * Hooks this activity up as the load-more listener on rvList, with loading set to start 3
     * items before the end. It is called only from a full first page.
     */
    protected void initLoadMore() {
        if (commentAdapter != null && rvList != null) {
            commentAdapter.setOnLoadMoreListener(this, rvList);
            commentAdapter.setPreLoadNumber(setPreLoadNumber);
        }
    }

    /**
     * 获取空布局
     */
    public View getEmptyView() {
        // Inflated with no parent, so the adapter decides its layout.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_text_empty, null);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("暂无评价");
        return emptyView;
    }

    @Override
    public void collectionSuccess() {
        // Shows the state the request asked for.
        if (collectTo == 1) {
            tvCollection.setText("已收藏");
            tvCollection.setBackgroundResource(R.drawable.shape_hui70_white_4);
            tvCollection.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            // Storing the new state makes the next tap send the opposite request.
            isCollection = 1;
            ToastUtils.showShort("收藏成功");
        } else {
            tvCollection.setText("收藏司机");
            tvCollection.setBackgroundResource(R.drawable.shape_yellow_white_4);
            tvCollection.setTextColor(ContextCompat.getColor(this, R.color.color_ff6503));
            isCollection = 0;
            ToastUtils.showShort("取消收藏");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page and isRefresh change before the checks below, even when nothing is requested.
        page++;
        isRefresh = false;
        if (commentAdapter == null) {
            return;
        }

        // This checks the total number of comments loaded, not the size of the last page. Example:
        // after a full first page, page becomes 2 and driverComment(driver_id, 2, 10) is sent.
        // With fewer than 10 loaded, loading ends and the end footer is hidden.
        if (commentAdapter.getData().size() < page_size) {
            commentAdapter.loadMoreEnd(true);

        } else {
            commentAdapter.setEnableLoadMore(true);
            mPresenter.driverComment(driver_id, page, page_size);
        }

    }


}
