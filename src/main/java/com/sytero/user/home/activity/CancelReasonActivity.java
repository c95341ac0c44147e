/*
 * Lets the user pick a reason for cancelling an order and confirm it. initWidget sets up the
 * reason list, asks the presenter for reasons, and wires the confirm button and the rule link.
 * getDataSussess preselects the reason whose display_order is "1", and a tap on a row moves that
 * flag to the tapped row. cancelId carries the chosen reason id between these steps, and the
 * confirm button sends it with order_sn. On cancelOrderSuccess the screen reports RESULT_OK, opens
 * AlreadyCancelActivity for the same order and closes.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.bean.CancelReasonBean;
import com.sytero.user.home.mvp.contract.CancelReasonContract;
import com.sytero.user.home.mvp.presenter.CancelReasonAdapter;
import com.sytero.user.home.mvp.presenter.CancelReasonPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/CancelReasonActivity", extras = Router.NEED_LOGIN)
public class CancelReasonActivity extends BaseMvpAcitivity<CancelReasonContract.View, CancelReasonContract.Presenter> implements CancelReasonContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_cancel_rule)
    TextView tvCancelRule;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @Autowired
    String order_sn;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    private CancelReasonAdapter reasonAdapter;
    /**
     * Id of the selected reason. It stays "" when no reason was flagged or tapped, and is sent as
     * "" in that case.
     */
    private String cancelId = "";

    @Override
    public int getContentId() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        initAdapter();
        mPresenter.getData();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The cancel request goes out only when ClickUtils.isFastClick() returns true;
               // otherwise the tap is dropped.
               if (!ClickUtils.isFastClick()) return;
                mPresenter.cancelOrder(order_sn,cancelId);
            }
        });


        tvCancelRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page opens only when the app model holds a non-empty cancel_rule URL;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(App.getModel().getCancel_rule())) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                            .withString("title", "订单取消规则")
                            .withString("url", App.getModel().getCancel_rule())
                            .navigation();
                }
            }
        });
    }

    private void initAdapter() {
        reasonAdapter = new CancelReasonAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // display_order doubles as the selection flag: the tapped row gets "1" and every
                // other row gets "0". With three rows and position 1 tapped, the flags become
                // "0","1","0" and cancelId becomes that row's id.
                List<CancelReasonBean.DataBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setDisplay_order("1");
                        cancelId = data.get(i).getId();
                    } else {
                        data.get(i).setDisplay_order("0");
                    }
                }
                // The whole list is redrawn because two rows can change at once: the old selection
                // and the new one.
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public CancelReasonContract.Presenter createPresenter() {
        return new CancelReasonPresenter();
    }

    @Override
    public void getDataSussess(CancelReasonBean bean) {
        List<CancelReasonBean.DataBean> data = bean.getData();
        for (int i = 0; i < data.size(); i++) {
            // Only the first row flagged "1" is taken, and the loop stops there.
            if ("1".equals(data.get(i).getDisplay_order())) {
                cancelId = data.get(i).getId();
                break;
            }
        }
        reasonAdapter.setNewData(bean.getData());
    }

    @Override
    public void cancelOrderSuccess() {
        // setResult must run before finish for the caller to receive RESULT_OK.
        setResult(Activity.RESULT_OK);
        ARouter.getInstance()
                .build("/home/AlreadyCancelActivity")
                .withString("order_sn", order_sn)
                .navigation();
        finish();
    }

    @Override
    public CancelReasonContract.View createView() {
        return this;
    }
}
