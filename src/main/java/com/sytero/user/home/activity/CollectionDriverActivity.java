/*
 * Lists the user's collected drivers without any selection step. Each onResume reads the stored
 * latitude and longitude and asks the presenter for drivers, with empty choose, car id and car
 * spec, so the list refreshes whenever the screen comes back to the front. getDataSussess replaces
 * the shared list contents, notifies the adapter, and installs an empty view when nothing comes
 * back.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytero.user.R;
import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.CollectionDriverAdapter;
import com.sytero.user.home.mvp.contract.CollectionDriverContract;
import com.sytero.user.home.mvp.presenter.CollectionDriverPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏司机
 */
@Route(path = "/home/CollectionDriverActivity", extras = Router.NEED_LOGIN)
public class CollectionDriverActivity extends BaseMvpAcitivity<CollectionDriverContract.View, CollectionDriverContract.Presenter> implements CollectionDriverContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private CollectionDriverAdapter driverAdapter;
    /**
     * Backing list shared with driverAdapter, refilled in place on each response.
     */
    List<CollectionDriverBean.DataBean> list = new ArrayList<>();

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
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The casts need the stored values to be strings. "0.00" is used when no value is stored.
        String latitude =(String) SharePreferencesUtils.get("latitude", "0.00");
        String longitude = (String)SharePreferencesUtils.get("longitude", "0.00");
        // Argument order follows the presenter's getData: choose, longitude, latitude, car id, car
        // spec.
        getPresenter().getData("",longitude,latitude,"","");
    }

    private void initAdatper(){
        driverAdapter = new CollectionDriverAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(driverAdapter);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_collection_driver;
    }

    @Override
    public CollectionDriverContract.Presenter createPresenter() {
        return new CollectionDriverPresenter();
    }

    @Override
    public void getDataSussess(CollectionDriverBean bean) {
        List<CollectionDriverBean.DataBean> newList = bean.getData();
        list.clear();
        list.addAll(newList);
        driverAdapter.notifyDataSetChanged();
        // The bottom bar ends up hidden whether or not drivers came back.
        if(list.size()<=0){
            driverAdapter.setEmptyView(EmptyView());
             ll_bottom.setVisibility(View.GONE);
        }else{
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh empty-state view with the driver image and a no-collected-drivers text.
     */
    public View EmptyView() {
        View emtpy = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);

        TextView tv_text = emtpy.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.VISIBLE);
        ImageView iv_img = emtpy.findViewById(R.id.iv_img);
        iv_img.setImageResource(R.drawable.siji);
        tv_text.setText("暂无收藏司机");
        return emtpy;
    }

    @Override
    public CollectionDriverContract.View createView() {
        return this;
    }
}
