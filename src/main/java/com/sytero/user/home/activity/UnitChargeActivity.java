/*
 * Lists the user's billing units. The adapter shares the activity's list, and onResume reloads it
 * from the presenter every time the screen becomes visible, so changes made on the add/edit screen
 * appear on return. The type extra picks the mode. When it is "1", tapping a row returns that
 * unit's id to the caller. Otherwise the tap opens AddUnitChargeActivity with the tapped unit, and
 * the add button opens it empty.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.bean.DanWeiListbean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.UnitChargeAdapter;
import com.sytero.user.home.mvp.contract.UnitChargeContract;
import com.sytero.user.mine.mvp.presenter.UnitChargePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/UnitChargeActivity", extras = Router.NEED_LOGIN)
public class UnitChargeActivity extends BaseMvpAcitivity<UnitChargeContract.View, UnitChargeContract.Presenter> implements UnitChargeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    UnitChargeAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place
     * (clear/addAll), never replaced.
     */
    List<DanWeiListbean.DataBean> list = new ArrayList<>();
    /**
     * May become null if the launching intent has no "type" extra; the check in the click handler
     * still works because it calls equals on the literal.
     */
    private String type = "";//1从选择进入

    @Override
    protected void initWidget() {
        titleBar.setListener((View v, int action, String extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON://返回
                    finish();
                    break;
            }
        });
        type = getIntent().getStringExtra("type");
        initAdatper();
    }

    private void initAdatper() {
        adapter = new UnitChargeAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // "1" means the screen was opened to pick a unit: the tapped unit's id is returned
                // as "unit_id" and the screen closes.
                if ("1".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("unit_id", list.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    // Any other type opens the editor with the full unit object, which must be
                    // Serializable to go into the bundle.
                    bundle.putSerializable("bean", list.get(position));
                    gotoActivity(AddUnitChargeActivity.class, false, bundle);
                }
            }
        });
    }

    @Override
    public UnitChargeContract.View createView() {
        return this;
    }

    @Override
    public UnitChargeContract.Presenter createPresenter() {
        return new UnitChargePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_unit_charge;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume, not only in processLogic, is what refreshes the list after
        // returning from AddUnitChargeActivity.
        getPresenter().getData();
    }


    @OnClick(R.id.tv_add)
    public void toAdd() {
        gotoActivity(AddUnitChargeActivity.class);
    }

    @Override
    public void getDataSussess(DanWeiListbean mBeans) {
        // Clearing before addAll stops rows from piling up across repeated onResume loads.
        list.clear();
        list.addAll(mBeans.getData());
        adapter.notifyDataSetChanged();
        // The empty view is only set when the result has no rows.
        if (list.size() <= 0) {
            adapter.setEmptyView(emptyView());
        }
    }
}
