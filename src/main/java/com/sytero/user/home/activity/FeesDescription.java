/*
 * Shows one fee breakdown: amount, car title, description, a status line and a list of fee items.
 * The type extra chooses the source: "1" loads by temporary_id, and any other value, null
 * included, loads by order_sn. The presenter answers through getDataSussess, which fills the views
 * and saves a url. Tapping the llShou row then opens that url in a web page titled "收费标准". Until a
 * reply with a non-empty url arrives, that tap does nothing.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.FeesAdapter;
import com.sytero.user.home.bean.FeesDescriptionBean;
import com.sytero.user.home.mvp.contract.FeesDescriptionContract;
import com.sytero.user.home.mvp.presenter.FeesDescriptionPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * @describe 费用说明
 */
@Route(path = "/home/FeesDescription", extras = Router.NEED_LOGIN)
public class FeesDescription extends BaseMvpAcitivity<FeesDescriptionContract.View, FeesDescriptionContract.Presenter>
        implements FeesDescriptionContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;

    /**
     * Set from the Intent extras before initWidget reads them.
     */
    @Autowired
    String temporary_id;
    @Autowired
    String order_sn;
    @Autowired
    String type;
    /**
     * Set only by getDataSussess; null before the first reply.
     */
    private String url;


    private FeesAdapter feesAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_fees_description;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, content) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // A literal compare, so a null type falls through to the order_sn path.
        if ("1".equals(type)) {
            mPresenter.getData(temporary_id);
        } else {
            mPresenter.getOrderData(order_sn);
        }
        feesAdapter = new FeesAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(feesAdapter);


        llShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or unset url makes the tap do nothing.
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title","收费标准").withString("url", url).navigation();
                }
            }
        });

    }

    @Override
    public FeesDescriptionContract.Presenter createPresenter() {
        return new FeesDescriptionPresenter();
    }

    @Override
    public FeesDescriptionContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(FeesDescriptionBean bean) {
        url = bean.getUrl();
        tvMoney.setText(bean.getMoney());
        tvTitle.setText(bean.getCar_title());
        tvDesc.setText(bean.getStr());
        // The status line is filled only when the description text is non-empty; otherwise tvState
        // keeps what it showed before.
        if (!TextUtils.isEmpty(bean.getStr())){
            tvState.setText(bean.getStatus_str());
        }

        // An empty fee list leaves the adapter as it was, which is still empty on the first load.
        if (bean.getDetail().size()>0){
            feesAdapter.setNewData(bean.getDetail());
        }

    }
}
