/*
 * Lets the user choose extra services for a temporary order identified by temporary_id: a
 * loading/unloading toggle plus a list of optional items. initWidget builds the list, asks the
 * presenter for data and wires the buttons. getDataSussess fills the list, the pricing-rule url
 * and the toggle from the server. Item taps keep extraDemand (comma-terminated ids) and
 * selectedTitles (titles joined by "、") in step with the checked items. Confirm sends the choice
 * to the presenter, and confirmSuccess returns a summary text to the caller as the activity
 * result.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.ServiceAdapter;
import com.sytero.user.home.bean.ServiceBean;
import com.sytero.user.home.mvp.contract.ServiceContract;
import com.sytero.user.home.mvp.presenter.ServicePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ServiceActivity", extras = Router.NEED_LOGIN)
public class ServiceActivity extends BaseMvpAcitivity<ServiceContract.View, ServiceContract.Presenter> implements ServiceContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.cb_xie)
    CheckBox cbXie;
    @BindView(R.id.ll_need)
    LinearLayout llNeed;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    String temporary_id;
    private ServiceAdapter serviceAdapter;
    /**
     * Pricing-rule page address; stays empty until data loads, and the rule row ignores taps while
     * it is empty.
     */
    private String url = "";
    /**
     * Ids of checked items, each followed by a comma, e.g. ids 3 and 7 give "3,7,"; sent as-is on
     * confirm.
     */
    String extraDemand = "";
    /**
     * Either "需要装卸、" or empty; prefixed to selectedTitles in the returned text, so it carries its
     * own trailing separator.
     */
    private String moveDesc = "";
    private String selectedTitles = "";

    @Override
    public ServiceContract.View createView() {
        return this;
    }

    @Override
    public ServiceContract.Presenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((View v, int action, String extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON://返回
                    finish();
                    break;
            }
        });
        initAdapter();
        mPresenter.getData(temporary_id);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is sent as 1 or 0 together with the current extraDemand; the
                // result comes back through confirmSuccess.
                mPresenter.confirm(temporary_id, cbXie.isChecked() ? 1 : 0, extraDemand);
            }
        });
        llNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // moveDesc is set from the state before toggling, so it always matches the box
                // after setChecked below.
                boolean ischeck = cbXie.isChecked();
                if (!ischeck) {
                    moveDesc = "需要装卸、";
                } else {
                    moveDesc = "";
                }
                cbXie.setChecked(!ischeck);
            }
        });
        llRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "计价规则").withString("url", url).navigation();
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter starts empty; setNewData in getDataSussess later replaces its list with the
        // server's.
        serviceAdapter = new ServiceAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<ServiceBean.DataBean> list = adapter.getData();
                // Both strings are rebuilt from scratch on every tap, so they always reflect the
                // whole list, not just the tapped item.
                extraDemand = "";
                selectedTitles = "";
                for (int i = 0; i < list.size(); i++) {
                    // Only the tapped row flips between 0 and 1; every row, including it, is then
                    // tested for the checked flag.
                    if (i == position) {
                        if (list.get(i).getChecked() == 0) {
                            list.get(i).setChecked(1);
                        } else {
                            list.get(i).setChecked(0);
                        }
                    }
                    if (list.get(i).getChecked() == 1) {
                        // Example: rows A(id 3, checked) and B(id 7) with B tapped gives
                        // extraDemand "3,7," and selectedTitles "A、B".
                        extraDemand = extraDemand + list.get(i).getId() + ",";
                        if (TextUtils.isEmpty(selectedTitles)) {
                            selectedTitles = list.get(i).getTitle();
                        } else {
                            selectedTitles = selectedTitles + "、" + list.get(i).getTitle();
                        }
                    }
                }
                // A full refresh redraws every row, since the checked flag lives on the data
                // objects the adapter shows.
                serviceAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void getDataSussess(ServiceBean mBeans) {
        url = mBeans.getUrl();
        // An empty list leaves the adapter, extraDemand and selectedTitles as they were.
        if (mBeans.getData().size() > 0) {
            serviceAdapter.setNewData(mBeans.getData());
            extraDemand = "";
            selectedTitles = "";
            // Rebuilds the two strings from the server's checked flags, using the same rules as
            // the item click handler, so preselected items count without a tap.
            for (int i = 0; i < mBeans.getData().size(); i++) {
                if (mBeans.getData().get(i).getChecked() == 1) {
                    extraDemand = extraDemand + mBeans.getData().get(i).getId() + ",";
                    if (TextUtils.isEmpty(selectedTitles)) {
                        selectedTitles = mBeans.getData().get(i).getTitle();
                    } else {
                        selectedTitles = selectedTitles + "、" + mBeans.getData().get(i).getTitle();
                    }
                }
            }
        }
        // Syncs the toggle with the server; only the checked case sets moveDesc, so an unchecked
        // reply leaves moveDesc at its current value.
        if (mBeans.getIs_move() == 0) {
            cbXie.setChecked(false);
        } else {
            moveDesc = "需要装卸、";
            cbXie.setChecked(true);
        }
    }

    @Override
    public void confirmSuccess() {
        Intent intent = new Intent();
        // Example: toggle on and items A, B checked gives "需要装卸、A、B".
        intent.putExtra("text", moveDesc + selectedTitles);
        setResult(RESULT_OK, intent);
        finish();
    }
}
