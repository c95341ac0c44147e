/*
 * Shows a finished order. initWidget sets up a vertical detail list and a horizontal photo list,
 * asks the presenter to load the order for the injected order_sn, and wires the click handlers.
 * The presenter answers through getDataSussess, which keeps the bean in orderBean and fills the
 * driver, address, payment and list views. When the order can be rated, a comment popup opens and
 * its submission goes back to the presenter. Handlers that read orderBean return early until that
 * answer has arrived.
 */
package com.sytero.user.home.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ClipboardUtils;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.home.adapter.OrderDetailAdapter;
import com.sytero.user.home.adapter.OrderPhotoAdapter;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.mvp.contract.OrderFinishContract;
import com.sytero.user.home.mvp.presenter.OrderFinishPresenter;
import com.sytero.user.home.viewholder.CustomCommentPopup;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.PicturePreview;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers the screen under this path and carries Router.NEED_LOGIN in the route's
 * extras, where interceptors can read it.
 */
@Route(path = "/home/OrderFinishActivity", extras = Router.NEED_LOGIN)
public class OrderFinishActivity extends BaseMvpAcitivity<OrderFinishContract.View, OrderFinishContract.Presenter> implements OrderFinishContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ll_call_driver)
    LinearLayout llCallDriver;
    @BindView(R.id.ll_call_service)
    LinearLayout llCallService;
    @BindView(R.id.ll_call_police)
    LinearLayout llCallPolice;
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
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shuo)
    TextView tvShuo;
    /**
     * Both adapters start with empty lists in initWidget and are refilled in getDataSussess.
     */
    private OrderDetailAdapter detailAdapter;
    private OrderPhotoAdapter photoAdapter;
    /**
     * Filled from the "order_sn" intent extra. It is used for the load request, the comment call
     * and the fee-description links, so those work before orderBean exists.
     */
    @Autowired
    String order_sn;
    /**
     * Null until getDataSussess stores the loaded order.
     */
    private OrderInfoBean orderBean;

    @Override
    public OrderFinishContract.Presenter createPresenter() {
        // The base class keeps the presenter returned here as mPresenter, which initWidget and the
        // popup callback use.
        return new OrderFinishPresenter();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // 2: left button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        detailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the detail list does not take scroll gestures for itself and
        // moves along with its parent.
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(detailAdapter);
        photoAdapter = new OrderPhotoAdapter(new ArrayList<>());
        // Photos scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview over the adapter's full image list, starting at the tapped
                // image.
                List<String> list=adapter.getData();
                PicturePreview.preview(OrderFinishActivity.this,list,position);
            }
        });
        // Requests the order here, so orderBean stays null until getDataSussess runs; the click
        // listeners below that read orderBean do nothing if tapped before the data arrives.
        mPresenter.getData(order_sn);

        llCallPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
                startActivity(i);
            }
        });
        llCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean == null) return;
                // The service number comes from the loaded order.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getService_tel()));
                startActivity(i);
            }
        });
        llCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean == null) return;
                // Dials the driver's mobile number from the loaded order.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getDriver().getMobile()));
                startActivity(i);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean == null) return;
                // A driver id of "0" opens nothing; any other id opens the driver info screen with
                // it passed as driver_id.
                if (!"0".equals(orderBean.getDriver().getId())){
                    ARouter.getInstance().build("/home/DriverInfoActivity")
                            .withString("driver_id",orderBean.getDriver().getId())
                            .navigation();
                }
            }
        });
        tvShuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fee description with type "2", the same route the popup's onPrice
                // uses.
                ARouter.getInstance().build("/home/FeesDescription")
                        .withString("order_sn",order_sn)
                        .withString("type","2")
                        .navigation();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean == null) return;
                // Copies the order number from the loaded bean rather than from the intent extra,
                // then shows a short toast.
                ClipboardUtils.copyText(orderBean.getOrder_sn());
                ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_finish;
    }
    @Override
    public OrderFinishContract.View createView() {
        // The activity acts as its own contract view.
        return this;
    }

    @Override
    public void getDataSussess(OrderInfoBean orderBean) {
        // Stored first, so the click handlers can see the order as soon as the views are filled.
        this.orderBean = orderBean;
        Glide.with(this).load(orderBean.getDriver().getAvatar()).into(civHead);
        // Plate and car title are joined by a middle dot, so "A12345" and "Van" show as
        // "A12345·Van".
        tvCarNumber.setText(orderBean.getDriver().getCar_number()+"·"+orderBean.getCar_title());
        tvName.setText(orderBean.getDriver().getReal_name());
        tvScore.setText(orderBean.getDriver().getScore());
        tvOrderSn.setText(orderBean.getOrder_sn());
        tvTime.setText(orderBean.getUse_time());
        tvSendAddress.setText(orderBean.getStart().getLocal());
        // Address and floor are joined with no separator, so "Road 1" and "3F" show as "Road 13F".
        tvSendAddressInfo.setText(orderBean.getStart().getAddress() + orderBean.getStart().getFloor());
        tvReceiveAddress.setText(orderBean.getEnd().getLocal());
        tvReceiveAddressInfo.setText(orderBean.getEnd().getAddress() + orderBean.getEnd().getFloor());
        tvPayState.setText(orderBean.getPay_str());
        tvPayText.setText(orderBean.getPay_desc());
        // The money string is shown after a "¥" sign, so "58" shows as "¥58".
        tvPrice.setText("¥"+orderBean.getMoney());
        // The popup opens only when can_evaluate is exactly "1". Each such result builds and shows
        // a new popup.
        if ("1".equals(orderBean.getCan_evaluate())){
            CustomCommentPopup popup = new CustomCommentPopup(this, orderBean.getMoney(), orderBean.getAll_money(), orderBean.getCoupon_money(), new CustomCommentPopup.OnCommentListener() {
                @Override
                public void onComment(String score, String content, String tag) {
                    // The rating, text and tag are sent for the order number taken from the
                    // intent.
                    mPresenter.comment(order_sn, score, content, tag);
                }

                @Override
                public void onPrice() {
                    ARouter.getInstance().build("/home/FeesDescription")
                            .withString("order_sn",order_sn)
                            .withString("type","2")
                            .navigation();
                }

                @Override
                public void onClose() {

                }
            });
            // autoOpenSoftInput(false) keeps the keyboard closed when the popup appears.
            new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .asCustom(popup)
                    .show();
        }
        // The detail rows are replaced only when the list has entries; an empty list leaves the
        // current rows as they are.
        if (orderBean.getDetail().size()>0){
            detailAdapter.setNewData(orderBean.getDetail());
        }
        // The photo section is shown only when there are images and is removed from the layout
        // otherwise.
        if (orderBean.getOrder_imgs().size()>0){
            llPhoto.setVisibility(View.VISIBLE);
            photoAdapter.setNewData(orderBean.getOrder_imgs());
        }else {
            llPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void commentSuccess() {

    }
}
