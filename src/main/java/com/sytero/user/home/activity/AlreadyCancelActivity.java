/*
 * Shows the details of a cancelled order. initWidget wires the title bar, the detail list and the
 * tap handlers, then asks the presenter for the order named by order_sn. The presenter answers
 * through getDataSussess, which stores the OrderInfoBean in infoBean and fills the driver, time,
 * address, fee-line and payment views. The copy, kefu-dial and avatar handlers read that stored
 * infoBean and return early until getDataSussess has run, so taps made while loading do nothing.
 */
package com.sytero.user.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ClipboardUtils;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.home.adapter.OrderDetailAdapter;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.mvp.contract.AlreadyCancelContract;
import com.sytero.user.home.mvp.presenter.AlreadyCancelPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The route carries Router.NEED_LOGIN in its extras; CancelReasonActivity.cancelOrderSuccess
 * navigates here with the order_sn it just cancelled.
 */
@Route(path = "/home/AlreadyCancelActivity", extras = Router.NEED_LOGIN)
public class AlreadyCancelActivity extends BaseMvpAcitivity<AlreadyCancelContract.View, AlreadyCancelContract.Presenter> implements AlreadyCancelContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_police)
    LinearLayout llPolice;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_address_info)
    TextView tvSendAddressInfo;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_address_info)
    TextView tvReceiveAddressInfo;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shuo)
    TextView tvShuo;
    /**
     * Filled from the launching Intent's "order_sn" extra by the ARouter injector and stays null
     * if that extra is missing; it is sent both to the presenter and to the fee-description page.
     */
    @Autowired
    String order_sn;

    private OrderDetailAdapter detailAdapter;
    /**
     * Holds the last order passed to getDataSussess; it is null until then, which is why the click
     * handlers check it before reading it.
     */
    private OrderInfoBean infoBean;

    @Override
    public int getContentId() {
        return R.layout.activity_already_cancel;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The title bar's left button is handled as back; every other action is ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // The adapter starts with an empty list and is only filled by setNewData in
        // getDataSussess.
        detailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // any scrolling view that encloses it.
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(detailAdapter);
        // The request is made only after the adapter is attached, because getDataSussess hands the
        // detail list to detailAdapter.
        mPresenter.getData(order_sn);

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // infoBean is set only in getDataSussess, so a tap before the data arrives does
                // nothing.
                if (infoBean == null) return;
                ClipboardUtils.copyText(infoBean.getOrder_sn());
                ToastUtils.showShort("复制成功");
            }
        });

        llPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
                startActivity(intent);
            }
        });
        llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean == null) return;
                // The number comes from the loaded order, not a fixed value; ACTION_DIAL opens the
                // dialer with the number filled in and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + infoBean.getService_tel()));
                startActivity(intent);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoBean == null) return;
                // A driver id of "0" skips navigation. Any other id, including an empty one, is
                // passed as driver_id to DriverInfoActivity.
                if (!"0".equals(infoBean.getDriver().getId())) {
                    ARouter.getInstance()
                            .build("/home/DriverInfoActivity")
                            .withString("driver_id", infoBean.getDriver().getId())
                            .navigation();
                }
            }
        });
        tvShuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses order_sn from the Intent rather than infoBean, so it works before the
                // order has loaded; the fixed type "2" is sent along with it.
                ARouter.getInstance()
                        .build("/home/FeesDescription")
                        .withString("order_sn", order_sn)
                        .withString("type", "2")
                        .navigation();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public AlreadyCancelContract.Presenter createPresenter() {
        // Returns a new AlreadyCancelPresenter each time it is called.
        return new AlreadyCancelPresenter();
    }

    @Override
    public void getDataSussess(OrderInfoBean infoBean) {
        this.infoBean = infoBean;
        // The name line is set only when both real_name and star_mobile are non-empty. For
        // example, a name A and a mobile 123 give A（123）; otherwise the text from the layout is
        // kept.
        if (!TextUtils.isEmpty(infoBean.getDriver().getReal_name()) &&
                !TextUtils.isEmpty(infoBean.getDriver().getStar_mobile())) {
            tvName.setText(infoBean.getDriver().getReal_name() + "（" + infoBean.getDriver().getStar_mobile() + "）");
        }
        Glide.with(this).load(infoBean.getDriver().getAvatar()).into(civHead);
        tvTime.setText(infoBean.getUse_time());
        tvSendAddress.setText(infoBean.getStart().getLocal());
        // The street address and floor are joined with no separator, so address "X Road" and floor
        // "3F" show as "X Road3F".
        tvSendAddressInfo.setText(infoBean.getStart().getAddress() + infoBean.getStart().getFloor());
        tvReceiveAddress.setText(infoBean.getEnd().getLocal());
        tvReceiveAddressInfo.setText(infoBean.getEnd().getAddress() + infoBean.getEnd().getFloor());
        tvOrderSn.setText(infoBean.getOrder_sn());
        // An empty detail list leaves the adapter's current rows in place instead of clearing
        // them.
        if (infoBean.getDetail().size() > 0) {
            detailAdapter.setNewData(infoBean.getDetail());
        }
        tvPayState.setText(infoBean.getPay_str());
        tvPayText.setText(infoBean.getPay_desc());
        // The amount is shown as returned with a ¥ prefix, so money 25.5 shows as ¥25.5.
        tvPrice.setText("¥" + infoBean.getMoney());
    }

    @Override
    public AlreadyCancelContract.View createView() {
        // The activity itself implements AlreadyCancelContract.View, so it returns itself.
        return this;
    }
}
