/*
 * Manages the saved addresses through MyAddressPresenter and MyAddressAdapter, which calls back
 * here for edit and delete taps. Adding and editing both open AddAddressActivity, told apart by
 * the "type" extra: "1" for a new address, and "2" for an edit with the row passed as "bean".
 * Deletion goes through a confirm dialog and then deleteAddress, and deleteSuccess reloads the
 * list. onRestart reloads it too, so changes made in the editor show when the user comes back.
 */
package com.sytero.user.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.alertview.AlertView;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.adapter.MyAddressAdapter;
import com.sytero.user.mine.bean.MyAddressBean;
import com.sytero.user.mine.mvp.contract.MyAddressContract;
import com.sytero.user.mine.mvp.presenter.MyAddressPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The saved addresses: each can be edited or (after a confirm) deleted; "新增地址" adds one. The
 * list is reloaded on every return from the editor.
 */
@Route(path = Router.MyAddressActivity, extras = Router.NEED_LOGIN)
public class MyAddressActivity extends BaseMvpAcitivity<MyAddressContract.View, MyAddressContract.Presenter>
        implements MyAddressContract.View, MyAddressAdapter.onBtnListener {

    private MyAddressAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        adapter = new MyAddressAdapter(new ArrayList<>(), this);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(v ->
                ARouter.getInstance().build(Router.AddAddressActivity).withString("type", "1").navigation(this));
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped. This covers returning
        // from AddAddressActivity without needing a result code.
        mPresenter.getData();
    }

    @Override
    public void onDeleteClick(int position) {
        // The id is read when the row is tapped and captured by the dialog callback. The delete
        // therefore targets that row even if the list reloads while the dialog is open.
        String id = adapter.getData().get(position).getId();
        new AlertView("提示", "确定删除该地址吗？", "取消", new String[]{"确定"}, null, this,
                AlertView.Style.Alert, (o, which) -> {
            // Index 0 is the first entry of the others array, "确定", and only that choice sends the
            // delete request.
            if (which == 0) {
                mPresenter.deleteAddress(id);
            }
        }).show();
    }

    @Override
    public void onEditClick(int position) {
        ARouter.getInstance().build(Router.AddAddressActivity)
                .withString("type", "2")
                .withSerializable("bean", adapter.getData().get(position))
                .navigation(this);
    }

    @Override
    public void getDataSussess(MyAddressBean bean) {
        adapter.setNewData(bean.getData());
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(emptyView());
        }
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        mPresenter.getData();
    }

    @Override
    public MyAddressContract.Presenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    public MyAddressContract.View createView() {
        return this;
    }
}
