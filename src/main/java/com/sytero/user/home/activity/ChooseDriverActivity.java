/*
 * Shows the user's collected drivers as a checkable list and returns the chosen driver ids as one
 * comma-separated string. The incoming choose value, coordinates, car id and car spec go to the
 * presenter to fetch the drivers. getDataSussess copies the response into the list the adapter
 * shows. Row taps and the select-all box both rebuild choose from the check flags, and confirm
 * hands choose back under "driver" and finishes.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.ChooseDriverAdapter;
import com.sytero.user.home.mvp.contract.CollectionDriverContract;
import com.sytero.user.home.mvp.presenter.CollectionDriverPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择司机
 */
@Route(path = "/home/ChooseDriverActivity", extras = Router.NEED_LOGIN)
public class ChooseDriverActivity extends BaseMvpAcitivity<CollectionDriverContract.View, CollectionDriverContract.Presenter> implements CollectionDriverContract.View {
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
    private ChooseDriverAdapter driverAdapter;
    /**
     * Backing list shared with driverAdapter. It is cleared and refilled in place, so the adapter
     * keeps pointing at the same object.
     */
    List<CollectionDriverBean.DataBean> list = new ArrayList<>();
    @Autowired
    String car_id;
    @Autowired
    String car_spec;
    @Autowired
    String longitude;
    @Autowired
    String latitude;
    /**
     * Comma-separated ids of the selected drivers. It comes from the caller, is sent with the
     * first request, and is rebuilt on every tap; confirm returns it unchanged if nothing is
     * tapped.
     */
    @Autowired
    String choose;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The adapter must exist before the request, because getDataSussess notifies it.
        initAdatper();
        mPresenter.getData(choose, longitude, latitude, car_id, car_spec);

        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's new state is applied to every row. When checking, ids are joined in
                // list order, so ids 3, 7 and 9 give "3,7,9". When unchecking, choose ends empty.
                // On an empty list nothing changes.
                boolean isCheck = cbAll.isChecked();
                if (list.size() > 0) {
                    choose = "";
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(isCheck);
                        if (isCheck) {
                            if (TextUtils.isEmpty(choose)) {
                                choose = list.get(i).getDriver_id();
                            } else {
                                choose += "," + list.get(i).getDriver_id();
                            }
                        } else {
                            choose = "";
                        }
                    }
                    driverAdapter.notifyDataSetChanged();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // choose is not checked here, so an empty string is returned when nothing is
                // selected.
                Intent data = new Intent();
                data.putExtra("driver", choose);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void initAdatper() {
        driverAdapter = new ChooseDriverAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the tapped row, then rebuilds choose from all checked rows in list
                // order. For example, with rows 0 and 2 checked, tapping row 1 gives the ids of
                // rows 0, 1 and 2 joined by commas.
                List<CollectionDriverBean.DataBean> newList = adapter.getData();
                choose = "";
                for (int i = 0; i < newList.size(); i++) {
                    boolean isSelect = newList.get(i).isCheck();
                    if (i == position) {
                        newList.get(i).setCheck(!isSelect);
                    }


                    if (newList.get(i).isCheck()) {
                        if (TextUtils.isEmpty(choose)) {
                            choose = newList.get(i).getDriver_id();
                        } else {
                            choose += "," + newList.get(i).getDriver_id();
                        }
                    }
                }
                driverAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void processLogic() {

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
        // An empty response installs the empty-state view in the adapter.
        if (list.size() <= 0) {
            driverAdapter.setEmptyView(EmptyView());
        }
    }

    /**
     * Inflates a new empty-state view on each call, showing the driver image and a
     * no-available-drivers text.
     */
    public View EmptyView() {
        View emtpy = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);

        TextView tv_text = emtpy.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.VISIBLE);
        ImageView iv_img = emtpy.findViewById(R.id.iv_img);
        iv_img.setImageResource(R.drawable.siji);
        tv_text.setText("暂无可用收藏司机");
        return emtpy;
    }

    @Override
    public CollectionDriverContract.View createView() {
        return this;
    }
}
