/*
 * Shows the draft's coupons in two lists and sends the chosen one back to the server. initWidget
 * wires the title bar, both adapters and the click handlers, then asks the presenter for data
 * using the couponId and money extras, and getDataSussess fills the lists. Confirming passes the
 * temporary_id extra and the ticked coupon id to the presenter, and only its useSuccess callback
 * sets the result and closes the screen.
 */
package com.sytero.user.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.CouponsTimeAdapter;
import com.sytero.user.home.adapter.CouponsUseAdapter;
import com.sytero.user.home.bean.CouponsBean;
import com.sytero.user.home.mvp.contract.CouponsContract;
import com.sytero.user.home.mvp.presenter.CouponPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * Coupons of the order draft: the usable ones (one may be ticked, the applied one comes ticked) and
 * the unusable ones. Confirming applies the ticked one, or none, and returns RESULT_OK.
 */
@Route(path = Router.CouponsActivity, extras = Router.NEED_LOGIN)
public class CouponsActivity extends BaseMvpAcitivity<CouponsContract.View, CouponsContract.Presenter> implements CouponsContract.View {

    private CouponsUseAdapter useAdapter;
    private CouponsTimeAdapter notAdapter;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                // Closes without calling setResult, so the caller gets Android's default
                // RESULT_CANCELED and no coupon change is sent.
                finish();
            }
        });
        useAdapter = new CouponsUseAdapter(new ArrayList<>());
        notAdapter = new CouponsTimeAdapter(new ArrayList<>());
        RecyclerView rvList = findViewById(R.id.rv_list);
        RecyclerView rvNot = findViewById(R.id.rv_not);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(useAdapter);
        rvNot.setLayoutManager(new LinearLayoutManager(this));
        rvNot.setAdapter(notAdapter);
        // Keeps at most one usable coupon ticked: the tapped row flips and every other row is
        // cleared. With rows [off, on, off], tapping row 1 gives [off, off, off], and tapping row
        // 0 gives [on, off, off].
        useAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < useAdapter.getData().size(); i++) {
                CouponsBean.CanBean bean = useAdapter.getData().get(i);
                bean.setCheck(i == position && !bean.isCheck());
            }
            useAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Sent as the coupon id when no row is ticked; if several were ticked, the loop keeps
            // the last one.
            String id = "0";
            for (CouponsBean.CanBean bean : useAdapter.getData()) {
                if (bean.isCheck()) {
                    id = bean.getId();
                }
            }
            mPresenter.use(getIntent().getStringExtra("temporary_id"), id);
        });
        // Runs after both adapters exist, because getDataSussess writes straight into them.
        mPresenter.getData(getIntent().getStringExtra("couponId"), getIntent().getStringExtra("money"));
    }

    @Override
    public void getDataSussess(CouponsBean bean) {
        useAdapter.setNewData(bean.getCan());
        notAdapter.setNewData(bean.getNot());
        // Hides the label of the unusable section when that list is empty.
        findViewById(R.id.tv_not).setVisibility(bean.getNot().isEmpty() ? View.GONE : View.VISIBLE);
        if (bean.getCan().isEmpty()) {
            useAdapter.setEmptyView(emptyView());
        }
    }

    @Override
    public void useSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public CouponsContract.Presenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public CouponsContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void processLogic() {
    }
}
