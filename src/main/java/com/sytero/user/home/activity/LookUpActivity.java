/*
 * Shows a list of FaPiaoListBean entries and opens AddLookUpActivity with request code 1013,
 * either to add a new entry or to open a tapped one. The presenter reloads the list on every
 * onResume and after a delete, and getDataSussess refills the list shared with the adapter. When
 * the opened screen returns RESULT_OK, this screen also returns RESULT_OK and closes, so the
 * confirmation passes back to whoever launched it.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.bean.FaPiaoListBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.adapter.LookUpAdapter;
import com.sytero.user.home.mvp.contract.LookUpContract;
import com.sytero.user.home.mvp.presenter.LookUpPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/LookUpActivity", extras = Router.NEED_LOGIN)
public class LookUpActivity extends BaseMvpAcitivity<LookUpContract.View, LookUpContract.Presenter> implements LookUpContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * getDataSussess clears and refills this same instance, then notifies lookUpAdapter, which was
     * created with it.
     */
    List<FaPiaoListBean.DataBean> list = new ArrayList<>();
    private LookUpAdapter lookUpAdapter;
    /**
     * When "1", the temporary_id, invoice_money and invoice_percent extras are forwarded to
     * AddLookUpActivity. Any other value, including null, sends type "2" alone.
     */
    @Autowired
    String type;
    @Autowired
    String temporary_id;
    @Autowired
    String invoice_money;
    @Autowired
    String invoice_percent;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        initAdatper();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after AddLookUpActivity closes without RESULT_OK.
        getPresenter().getData();
    }

    private void initAdatper() {
        lookUpAdapter = new LookUpAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(lookUpAdapter);
        lookUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LookUpActivity.this, AddLookUpActivity.class);
                Bundle bundle = new Bundle();
                if ("1".equals(type)) {
                    bundle.putString("type", "1");
                    bundle.putString("temporary_id", temporary_id);
                    bundle.putString("invoice_money", invoice_money);
                    bundle.putString("invoice_percent", invoice_percent);
                } else {
                    bundle.putString("type", "2");
                }
                // The tapped entry goes along as a Serializable under "bean"; toAdd builds the
                // same extras without it.
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1013);
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void toAdd() {
        Intent intent = new Intent(this, AddLookUpActivity.class);
        Bundle bundle = new Bundle();
        if ("1".equals(type)) {
            bundle.putString("type", "1");
            bundle.putString("temporary_id", temporary_id);
            bundle.putString("invoice_money", invoice_money);
            bundle.putString("invoice_percent", invoice_percent);
        } else {
            bundle.putString("type", "2");
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1013);
    }

    @Override
    public LookUpContract.Presenter createPresenter() {
        return new LookUpPresenter();
    }

    @Override
    public void getDataSussess(FaPiaoListBean bean) {
        list.clear();
        list.addAll(bean.getData());
        lookUpAdapter.notifyDataSetChanged();
        // The empty view is set only when the loaded list has no entries.
        if (list.size() <= 0) {
            lookUpAdapter.setEmptyView(emptyView());
        }
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        getPresenter().getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 1013 counts. Any other return just resumes this screen,
        // which reloads the list.
        if (resultCode == RESULT_OK && requestCode == 1013) {
            ToastUtils.showShort("确认成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public LookUpContract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_look_up;
    }
}
