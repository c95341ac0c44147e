/*
 * Builds the mine tab and loads it each time the tab becomes visible. When no access token is
 * stored, it resets the views locally and sends no request. Otherwise it asks the presenter for
 * the profile and for the entry grids, and the two replies fill their own views in whatever order
 * they arrive. A tap on a grid entry looks up its title in a fixed table of routes and opens that
 * screen through ARouter.
 */
package com.sytero.user.mine.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.base.App;
import com.sytero.user.bean.MineMessBean;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BaseMvpFragment;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.mine.adapter.MineGNAdapter;
import com.sytero.user.mine.adapter.MineOtherAdapter;
import com.sytero.user.mine.mvp.contract.MineFragmentContract;
import com.sytero.user.mine.mvp.presenter.MineFragmentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The mine tab: the user's summary (a tap opens the profile, or the login when logged out), the
 * settings, and the two grids of entries the server lists, each opening the screen its title names.
 * It reloads whenever it comes into view.
 */
public class MineFragment extends BaseMvpFragment<MineFragmentContract.View, MineFragmentContract.Presenter>
        implements MineFragmentContract.View {

    /**
     * Maps an entry title sent by the server to an ARouter path. A title missing from this table
     * yields null, and open() then ignores the tap, so a new entry needs a key here that matches
     * its title exactly.
     */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("我的钱包", Router.PackActivity);
        PATHS.put("优惠券", Router.MyConponsActivity);
        PATHS.put("常用路线", Router.CommonRouteActivity);
        PATHS.put("收藏司机", Router.CollectionDriverActivity);
        PATHS.put("常用地址", Router.MyAddressActivity);
        PATHS.put("消息中心", Router.MessageActivity);
        PATHS.put("客服中心", Router.KeFuActivity);
        PATHS.put("意见反馈", Router.YiJianActivity);
        PATHS.put("司机招募", Router.DriverRecruitActivity);
        PATHS.put("企业用车", Router.UnitChargeActivity);
    }

    private CircleImageView civHead;
    private TextView tvName;
    private TextView tvPhone;
    private MineGNAdapter gnAdapter;
    private MineOtherAdapter otherAdapter;

    @Override
    public int getContentId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initWidget() {
        // getView() is only non-null once the layout is inflated, so the lookups below rely on
        // initWidget running after that.
        View root = getView();
        civHead = root.findViewById(R.id.civ_head);
        tvName = root.findViewById(R.id.tv_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        root.findViewById(R.id.ll_user).setOnClickListener(v -> open(Router.MyInfoActivity));
        root.findViewById(R.id.tv_setting).setOnClickListener(v -> open(Router.SettingActivity));

        gnAdapter = new MineGNAdapter(new ArrayList<>());
        otherAdapter = new MineOtherAdapter(new ArrayList<>());
        grid(root.findViewById(R.id.rv_fast), gnAdapter);
        grid(root.findViewById(R.id.rv_other), otherAdapter);
        // The position indexes the adapter's current data, so a tap resolves the title of whatever
        // list was last set, not the list that existed when the listener was attached.
        gnAdapter.setOnItemClickListener((adapter, view, position) ->
                open(PATHS.get(gnAdapter.getData().get(position).getTitle())));
        otherAdapter.setOnItemClickListener((adapter, view, position) ->
                open(PATHS.get(otherAdapter.getData().get(position).getTitle())));
    }

    /**
     * Both grids share this setup: four columns each.
     */
    private void grid(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Nested scrolling is turned off so the grid does not scroll on its own inside the tab.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null path comes from a title with no route and does nothing. The route is started from the
     * host activity.
     */
    private void open(String path) {
        if (path != null) {
            ARouter.getInstance().build(path).navigation(getActivity());
        }
    }

    /**
     * Left empty on purpose: the data loads from onResume and onHiddenChanged, so that it
     * refreshes each time the tab is shown.
     */
    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden behind another tab still receives onResume when the activity resumes.
        // This check keeps a hidden tab from sending requests; it loads later through
        // onHiddenChanged.
        if (!isHidden()) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching back to this tab does not trigger onResume, so loading on show here covers tab
        // switches.
        if (!hidden) {
            load();
        }
    }

    /** Logged out there is nothing to ask the server for: the summary invites to log in. */
    private void load() {
        // An empty or null token counts as logged out. The views are cleared so the previous
        // user's name, avatar and entries do not linger after logout.
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            tvName.setText("点击登录");
            tvPhone.setText("");
            civHead.setImageDrawable(null);
            gnAdapter.setNewData(null);
            otherAdapter.setNewData(null);
            return;
        }
        // The two requests are independent; neither reply waits for the other.
        mPresenter.getInfo();
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MineMessBean bean) {
        gnAdapter.setNewData(bean.getFast());
        otherAdapter.setNewData(bean.getOther());
    }

    @Override
    public void getInfoSussess(MyInfoBean bean) {
        // An empty nickname shows the placeholder text instead of a blank name.
        tvName.setText(TextUtils.isEmpty(bean.getNickname()) ? "未设置昵称" : bean.getNickname());
        tvPhone.setText(bean.getMobile_star());
        Glide.with(this).load(bean.getAvatar()).into(civHead);
    }

    @Override
    public MineFragmentContract.Presenter createPresenter() {
        return new MineFragmentPresenter();
    }

    @Override
    public MineFragmentContract.View createView() {
        return this;
    }
}
