/*
 * Shows a customer service screen. It asks the presenter for data, and the success callback fills
 * a list of entries and a service phone number. Tapping an entry routes to a web view screen with
 * that entry's url. Tapping the image opens the system dialer with the number filled in. The
 * number is held in tel, which only getDataSussess sets, so the dial tap does nothing before data
 * has arrived or when the number is empty.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.adapter.KeFuAdapter;
import com.sytero.user.mine.bean.KeFuBean;
import com.sytero.user.mine.mvp.contract.KeFuContract;
import com.sytero.user.mine.mvp.presenter.KeFuPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/mine/KeFuActivity")
public class KeFuActivity extends BaseMvpAcitivity<KeFuContract.View, KeFuContract.Presenter> implements KeFuContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.iv_ke_fu)
    ImageView ivKeFu;

    /**
     * Created with an empty list in initAdapter; getDataSussess later replaces its whole contents
     * with setNewData.
     */
    private KeFuAdapter keFuAdapter;
    /**
     * Null until the first successful load; it is read by the image click handler.
     */
    private String tel;

    @Override
    public int getContentId() {
        return R.layout.activity_ke_fu;
    }

    @Override
    protected void initWidget() {
        // Only the left button is handled; other title bar actions are ignored.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        initAdapter();
        ivKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty is true for both null and "", so the dialer opens only when a real
                // number is known.
                if (!TextUtils.isEmpty(tel)) {
                    Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)); //打开拨号界面
                    startActivity(dialIntent);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    private void initAdapter() {
        keFuAdapter = new KeFuAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(keFuAdapter);
        keFuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only ever receives KeFuBean.DataBean items
                // from getDataSussess; position indexes that same list.
                KeFuBean.DataBean dataBean = (KeFuBean.DataBean) adapter.getData().get(position);
                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                        .withString("url", dataBean.getUrl())
                        .navigation();
            }
        });
    }

    @Override
    public KeFuContract.Presenter createPresenter() {
        return new KeFuPresenter();
    }

    @Override
    public void getDataSussess(KeFuBean info) {
        // Only a non-empty list replaces the adapter data, so an empty reply leaves the rows
        // already shown in place.
        if (info.getData().size()>0){
            keFuAdapter.setNewData(info.getData());
        }
        // The number is both displayed and kept for the dial action, so the label and the dialer
        // always use the same value.
        tvServiceMobile.setText(info.getTel());
        tel = info.getTel();
    }

    @Override
    public KeFuContract.View createView() {
        return this;
    }
}
