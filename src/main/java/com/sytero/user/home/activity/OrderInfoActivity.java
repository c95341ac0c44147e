/*
 * Shows one order and keeps it current: the presenter loads the full order into getDataSussess,
 * and a handler loop then polls a lighter status record into changeDataSuccess, which reloads the
 * full order when a poll shows a different status outside 2 and -1. getDataSussess fills a header
 * view inside the list and, by the order status, sets the visible panels, the map markers and a
 * one-second waiting timer run by MyThread through handler. changeDataSuccess compares each poll
 * with the stored orderStatus and pushNum to choose between redrawing the map, showing the
 * fee-rule dialog, stopping the poll or reloading. Status -1 on either path opens the
 * cancelled-order screen and finishes this one. The poll loop, ticker thread, pulse timer,
 * receiver and location client are released in onDestroy.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ClipboardUtils;
import com.sytero.user.component_base.util.utilcode.util.EncodeUtils;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.home.adapter.InfoWinAdapter;
import com.sytero.user.home.adapter.OrderDetailAdapter;
import com.sytero.user.home.adapter.OrderInfoAdapter;
import com.sytero.user.home.adapter.OrderPhotoAdapter;
import com.sytero.user.home.adapter.PopWaitAdapter;
import com.sytero.user.home.bean.OrderChangeBean;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.mvp.contract.OrderInfoContract;
import com.sytero.user.home.mvp.presenter.OrderInfoPresenter;
import com.sytero.user.home.viewholder.CustomCommentPopup;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.NestedViewGroup1;
import com.sytero.user.util.PicturePreview;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 订单详情
 */

@Route(path = "/home/OrderInfoActivity", extras = Router.NEED_LOGIN)
public class OrderInfoActivity extends BaseMvpAcitivity<OrderInfoContract.View, OrderInfoContract.Presenter> implements OrderInfoContract.View, AMapLocationListener {


    /**
     * The list gets no items here; all order content lives in its header view, built by
     * getHeaderView.
     */
    private OrderInfoAdapter orderAdapter;
    private OrderDetailAdapter detailAdapter;
    private OrderPhotoAdapter photoAdapter;
    private LinearLayout llCalling, llDriver, llCallDriver, llCallService, llCallPolice, llPhoto, llCancelRoot, llCancelOrder;
    private TextView tvName, tvScore, tvStAddress, tvEnAddress, tvTime, tvCarNumber, tvStAddressInfo, tvEnAddressInfo, tvOrderSn, tvCopy,
            tvPayState, tvPayDesc, tvPrice, tvShuo;
    private RecyclerView rvDetail, rvPhoto;
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    private CircleImageView civHead;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    /**
     * Last full order from getDataSussess; click handlers and the map code return early or take
     * other paths while it is null.
     */
    private OrderInfoBean orderBean;
    // ******************************************** 订单状态部分 ********************************************
    @BindView(R.id.dd_view_group)
    NestedViewGroup1 ddViewGroup;
    /**
     * Registered in initWidget and unregistered in onDestroy; a "status" broadcast triggers a full
     * reload.
     */
    BroadCastReceive mBroadCastReceive;
    /**
     * Latest poll result; the fee-rule dialog reads it every time it is shown.
     */
    private OrderChangeBean changeBean;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_wait_text)
    TextView tvWaitText;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;

    // ******************************************** 定位&地图部分 ********************************************
    private AMapLocation aMapLocation;
    @BindView(R.id.map)
    MapView mapView;
    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象，定位参数
    public AMapLocationClientOption mOption = null;
    private AMap aMap;
    private Circle ac;
    private Circle c;
    private Marker locMarker;
    private TimerTask mTimerTask;
    /**
     * Set from the "order_sn" extra by OrderInfoActivity$$ARouter$$Autowired and sent with every
     * presenter call and navigation.
     */
    String order_sn;

    // ******************************************** 订单状态部分 ********************************************
    private int handleTime = 1000;
    /**
     * Turned true by onPause so that onResume posts the poll runnable again; it stays false
     * through the first onResume, when initWidget has already posted it, so the loop is not
     * doubled.
     */
    private boolean sendMessage = false;
    /**
     * Push count last drawn inside the location marker; a poll with a different count redraws the
     * marker.
     */
    private String pushNum = "0";
    /**
     * Status from the last full load (or a status-2 poll); each poll is compared with it to spot a
     * change.
     */
    private String orderStatus = "";
    /**
     * Tick counter for the poll loop; only every tenth tick sends a request.
     */
    int keepTime = 0;
    // 这是实现循环的代码，handler
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 每隔handleTime毫秒循环执行run方法，每10次刷新一次订单状态
            new Thread(new Runnable() {
                public void run() {
                    keepTime++;
                    // Worked numbers: with handleTime at 1000 a request goes out about every 10 s,
                    // and once a status other than 2 sets handleTime to 2500, about every 25 s.
                    if (keepTime % 10 == 0) {
                        final Message message = myHandler.obtainMessage();
                        message.what = 123;
                        myHandler.sendMessage(message);
                    }
                }
            }).start();
            // Re-posting keeps the loop alive; handleTime is read at each post, so a new value
            // applies from the next tick. The loop ends only when callbacks are removed in
            // onPause, on a status-7 poll, or in onDestroy.
            myHandler.postDelayed(this, handleTime);
        }
    };

    /**
     * Runs on the thread that created it, so the presenter is called from there; message 123 is
     * the only code it acts on, and returning true marks every message handled.
     */
    public Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    mPresenter.changeData(order_sn);
                    break;
            }
            return true;
        }
    });


    @Override
    public int getContentId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void processLogic() {

    }


    /**
     * The MapView is given the activity lifecycle here and in onResume, onPause,
     * onSaveInstanceState and onDestroy, which the map SDK's MapView requires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Order matters: aMap must exist before initLocation, since the location callback draws on it;
     * feeLayer must exist before the first poll can call feeLayer.show; and getHeaderView must run
     * before rvDetail and rvPhoto are set up, because it assigns those fields.
     */
    @Override
    protected void initWidget() {


        // The left button closes the screen. The right text opens the dispatch-wait cancel dialog, but only
        // while the right text is shown and the order allows cancelling.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                if (!TextUtils.isEmpty(titleBar.getRightTextView().getText())) {
                    if (orderBean != null) {
                        if ("1".equals(orderBean.getCan_cancel())) {
                            popCancel(1);
                        }
                    }
                }
            }
        });

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏放大缩小按钮
        initLocation();
        initFees();
        orderAdapter = new OrderInfoAdapter(new ArrayList<>());

        orderAdapter.addHeaderView(getHeaderView());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(orderAdapter);
        detailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the detail list scrolls as part of the outer list instead of
        // on its own.
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(detailAdapter);
        photoAdapter = new OrderPhotoAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> strings = adapter.getData();
                // Opens the preview over all photo URLs, starting at the tapped index.
                PicturePreview.preview(OrderInfoActivity.this, strings, position);
            }
        });
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderAction");
        registerReceiver(mBroadCastReceive, intentFilter);
        // First full load; the result arrives in getDataSussess and decides the panels and the map
        // drawing.
        mPresenter.getData(order_sn);


        myHandler.postDelayed(runnable, handleTime);//每隔handleTime毫秒执行一次runnable
    }

    /**
     * Asks for a single location fix; onLocationChanged stores it, and its accuracy sizes the
     * circles around the pickup marker.
     */
    private void initLocation() {
        //初始化定位参数
        mOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否开启定位缓存机制
        mOption.setLocationCacheEnable(true);
        //单次定位时取最新的定位结果
        mOption.setOnceLocationLatest(true);
        // 设置是否只定位一次,默认为false
        mOption.setOnceLocation(true);
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationClient.setLocationOption(mOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Inflated with no parent and added as the list header. Its listeners that need order data
     * return early while orderBean is null, and the fee link works at once because it only needs
     * order_sn.
     */
    private View getHeaderView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.header_order_info, null);
        llCalling = headerView.findViewById(R.id.ll_calling);
        llDriver = headerView.findViewById(R.id.ll_driver);
        tvCarNumber = headerView.findViewById(R.id.tv_car_number);
        tvName = headerView.findViewById(R.id.tv_name);
        tvScore = headerView.findViewById(R.id.tv_score);
        llCallDriver = headerView.findViewById(R.id.ll_call_driver);
        llCallService = headerView.findViewById(R.id.ll_call_service);
        llCallPolice = headerView.findViewById(R.id.ll_call_police);
        llCancelRoot = headerView.findViewById(R.id.ll_cancel_root);
        llCancelOrder = headerView.findViewById(R.id.ll_cancel_order);
        tvTime = headerView.findViewById(R.id.tv_time);
        tvStAddress = headerView.findViewById(R.id.tv_send_address);
        tvStAddressInfo = headerView.findViewById(R.id.tv_send_address_info);
        tvEnAddress = headerView.findViewById(R.id.tv_receive_address);
        tvEnAddressInfo = headerView.findViewById(R.id.tv_receive_address_info);
        tvOrderSn = headerView.findViewById(R.id.tv_order_sn);
        tvCopy = headerView.findViewById(R.id.tv_copy);
        rvDetail = headerView.findViewById(R.id.rv_detail);
        llPhoto = headerView.findViewById(R.id.ll_photo);
        rvPhoto = headerView.findViewById(R.id.rv_photo);
        tvPayState = headerView.findViewById(R.id.tv_pay_state);
        tvPayDesc = headerView.findViewById(R.id.tv_pay_desc);
        tvPrice = headerView.findViewById(R.id.tv_price);
        tvShuo = headerView.findViewById(R.id.tv_shuo);
        civHead = headerView.findViewById(R.id.civ_head);
        tvShuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/home/FeesDescription")
                        .withString("order_sn", order_sn)
                        .withString("type", "2")
                        .navigation();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                ClipboardUtils.copyText(orderBean.getOrder_sn());
                ToastUtils.showShort("复制成功");
            }
        });
        llCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                if ("1".equals(orderBean.getCan_cancel())) {
                    popCancel(2);
                }
            }
        });
        llCallPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                startActivity(intent);
            }
        });
        llCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getService_tel()));
                startActivity(intent);
            }
        });
        llCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                // Assumes the loaded order carries a driver object.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getDriver().getMobile()));
                startActivity(intent);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                // A driver id of "0" opens no profile.
                if (!"0".equals(orderBean.getDriver().getId())) {
                    ARouter.getInstance()
                            .build("/home/DriverInfoActivity")
                            .withString("driver_id", orderBean.getDriver().getId())
                            .navigation();
                }
            }
        });
        return headerView;
    }

    @Override
    public OrderInfoContract.Presenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    public OrderInfoContract.View createView() {
        return this;
    }

    /**
     * type 1 comes from the title bar and type 2 from the header's cancel row; they differ only in
     * the texts shown. Every text view is null-checked because the layout might not contain it.
     */
    private void popCancel(int type) {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_cancel_order)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvText = layer.getView(R.id.tv_text);
                        TextView tvDesc = layer.getView(R.id.tv_desc);
                        TextView tvKnow = layer.getView(R.id.tv_know);
                        TextView tvCanel = layer.getView(R.id.tv_cancel);

                        if (type == 1) {
                            if (tvText != null) {
                                tvText.setText("订单高峰期，运力帮响应可能延迟");
                            }
                            if (tvDesc != null) {
                                tvDesc.setText("正在努力为您派单，请耐心等待");
                            }
                            if (tvKnow != null) {
                                tvKnow.setText("我知道了");
                            }
                            if (tvCanel != null) {
                                tvCanel.setText("取消订单");
                            }
                        } else {
                            if (tvText != null) {
                                tvText.setText("司机正在努力赶来，建议您再等等");
                            }
                            if (tvDesc != null) {
                                // Reads orderBean, so this branch needs the order loaded; the
                                // header's cancel row only calls popCancel(2) after checking that.
                                tvDesc.setText(EncodeUtils.htmlDecode("司机接单<font color = '#FF6503'>" + orderBean.getOrder_cancel_free_time() + "分钟内</font>您可无责任取消"));
                            }
                            if (tvKnow != null) {
                                tvKnow.setText("我再等等司机");
                            }
                            if (tvCanel != null) {
                                tvCanel.setText("确定取消");
                            }
                        }
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // Both variants lead to the cancel-reason screen; request code 1017 pairs
                        // with onActivityResult, which closes this screen when that one returns
                        // RESULT_OK.
                        ARouter.getInstance()
                                .build("/home/CancelReasonActivity")
                                .withString("order_sn", order_sn)
                                .navigation(OrderInfoActivity.this, 1017);
                        layer.dismiss();
                    }
                }, R.id.tv_cancel)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        layer.dismiss();
                    }
                }, R.id.tv_know)
                .onClickToDismiss(R.id.ll_close)
                .show();
    }


    /**
     * Built once by initFees and reused; each show fills it again from changeBean.
     */
    private Layer feeLayer;
    /**
     * Uptime in ms at which the current pulse cycle began; Scalecircle sets it and circleTask
     * resets it at the end of each cycle.
     */
    private long start;

    /**
     * Builds the fee-rule dialog without showing it; changeDataSuccess shows it when a poll has
     * can_alert set to 1. The dialog can only be dismissed with its confirm button.
     */
    private void initFees() {
        feeLayer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_wait_rule)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvText = layer.getView(R.id.tv_text);
                        TextView tvLeftTime01 = layer.getView(R.id.tv_left_time01);
                        TextView tvLeftTime02 = layer.getView(R.id.tv_left_time02);
                        TextView tvRightTime02 = layer.getView(R.id.tv_right_time02);
                        TextView tvRightTime03 = layer.getView(R.id.tv_right_time03);
                        TextView tvWaitText = layer.getView(R.id.tv_wait_text);
                        RecyclerView rvList = layer.getView(R.id.rv_list);
                        // A new adapter each time, so rows from an earlier showing do not carry
                        // over.
                        PopWaitAdapter ppAdapter = new PopWaitAdapter(new ArrayList<>());
                        if (rvList != null) {
                            rvList.setLayoutManager(new LinearLayoutManager(OrderInfoActivity.this));
                            rvList.setAdapter(ppAdapter);
                        }
                        // changeDataSuccess sets type: 1 for statuses below 5, 2 otherwise. Type 1
                        // shows the rule title with the car title, type 2 the handling time.
                        if (changeBean.getType() == 1) {
                            tvText.setText("等候费计费规则（" + changeBean.getCar_title() + "）");
                        } else {
                            // With no over time only the total handling time is shown; otherwise
                            // the over time and the note about settling it with the driver are
                            // added.
                            tvText.setText(EncodeUtils.htmlDecode(TextUtils.isEmpty(changeBean.getOver_time()) ? "本单装卸用时<font color='#FF6503'>" + changeBean.getAll_time() :
                                    "本单装卸用时<font color='#FF6503'>" + changeBean.getAll_time() + "</font>，超时<font color='#FF6503'>" + changeBean.getOver_time() + "</font>，超时用费请与司机<font color='#FF6503'>线下解决</font>"));
                        }
                        tvWaitText.setText(changeBean.getWait_str());
                        // Limit rows are set only when the list is non-empty; with an empty list
                        // the new adapter stays empty.
                        if (changeBean.getLimit_str().size() > 0) {
                            ppAdapter.setNewData(changeBean.getLimit_str());
                        }
                        tvLeftTime01.setText(changeBean.getWait_free() + "内");
                        tvLeftTime02.setText(changeBean.getWait_free() + "以上");
                        tvRightTime02.setText(changeBean.getWait_price());
                        tvRightTime03.setText(changeBean.getWait_price_desc());

                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                    }
                })
                .onClickToDismiss(R.id.tv_know);
    }

    /**
     * Handles messages on the main thread: START arrives once a second from MyThread to advance
     * the shown waiting time, and STOP comes from status changes to blank it.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case START:
                    // recLen is raised before it is shown, so a load that sets it to 600 shows
                    // 00:10:01 on the first tick.
                    recLen++;
                    // 计时每秒累加
                    if (recLen >= 0) {
                        if (tvWaitTime != null) {
                            tvWaitTime.setText(formatTime(recLen));
                            // 将计时的时间赋给textView
                        }
                    }
                    break;
                case STOP:
                    // 清空计时显示
                    tvWaitTime.setText("");

                    break;
            }
            super.handleMessage(msg);
        }
    };


    private Thread thread;

    private static final int STOP = 1;// 停止

    private static final int START = 0;// 开始
    /**
     * Seconds shown by the waiting timer; set from the server arrival time on each status-4 or
     * status-6 load.
     */
    private int recLen = 0;// 记录秒数
    /**
     * Static, so its value is shared by every instance of this activity. MyThread keeps ticking
     * while it is 0; status 5 sets it to 1111, and statuses 4 and 6 set it back to 0 before
     * starting a new thread.
     */
    private static int RUN = 0;// 0表示运行，非0表示终止

    /**
     * Pulses a circle's radius on the shared mTimer. r is the radius when the task is made, which
     * addLocationMarker has just set to the location accuracy.
     */
    private class circleTask extends TimerTask {
        private double r;
        private Circle circle;
        private long duration = 1000;

        public circleTask(Circle circle, long duration) {
            this.circle = circle;
            r = circle.getRadius();
            if (duration > 0)
                this.duration = duration;

        }

        @Override
        public void run() {
            try {
                // Elapsed time is measured from the shared start field, so only the task running
                // now should use it; Scalecircle cancels the previous task.
                float elapsed = SystemClock.uptimeMillis() - start;
                float t = elapsed / duration;
                float interpolatorValue1 = interpolator1
                        .getInterpolation(t);
                // LinearInterpolator returns t unchanged, so the radius is (1 + t)·r; with
                // duration 1000 and 1500 ms elapsed, t is 1.5 and the radius is 2.5·r.
                double x = interpolatorValue1 + 1.0f;
                x *= r;
                circle.setRadius(x);
                // Once t passes 2 (radius past 3·r) the cycle restarts from r, about every 2 s
                // with the 1000 ms duration Scalecircle passes.
                if (t > 2.0f) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * One background thread runs the pulse task every 30 ms; onDestroy cancels it, and a cancelled
     * Timer accepts no new tasks.
     */
    private Timer mTimer = new Timer();

    /**
     * Ticks once per second until RUN is nonzero or the thread is interrupted.
     */
    public class MyThread implements Runnable {

        @Override
        public void run() {
            while (RUN == 0) {
                try {
                    Thread.sleep(1000); // 休息一秒钟
                    // A fresh Message each tick; START makes handler advance and show recLen.
                    Message msg = new Message();
                    msg.what = START;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private DecimalFormat decimalFormat;

    /**
     * Formats seconds as hours:minutes:seconds with at least two digits each: 3725 gives 3725/3600
     * = 1, 125/60 = 2 and 5, so "01:02:05". Hours do not wrap, so 360000 gives "100:00:00".
     */
    private String formatTime(int seconds) {
        String timeStr = "";

        if (decimalFormat == null) {
            // 保持两位数
            decimalFormat = new DecimalFormat("00");
        }
        // 获取小时
        String hour = decimalFormat.format(seconds / 3600);
        // 获取分钟
        String minute = decimalFormat.format(seconds % 3600 / 60);
        // 获取秒数
        String second = decimalFormat.format(seconds % 3600 % 60);

        timeStr = hour + ":" + minute + ":" + second;
        return timeStr;
    }


    /**
     * Fills the header from a full load and sets panels, map drawing and the waiting timer by
     * status. It expects non-null start, end, detail and image data, and numeric coordinate and
     * arrival-time strings where it parses them.
     */
    @Override
    public void getDataSussess(OrderInfoBean orderBean) {
        this.orderBean = orderBean;
        tvOrderSn.setText(orderBean.getOrder_sn());
        titleBar.getCenterTextView().setText(orderBean.getStatus_str());
        tvTime.setText(orderBean.getUse_time());
        tvStAddress.setText(orderBean.getStart().getLocal());
        tvStAddressInfo.setText(orderBean.getStart().getAddress() + orderBean.getStart().getFloor());
        tvEnAddress.setText(orderBean.getEnd().getLocal());
        tvEnAddressInfo.setText(orderBean.getEnd().getAddress() + orderBean.getEnd().getFloor());
        // Only hides the cancel row; this method never shows it again.
        if ("0".equals(this.orderBean.getCan_cancel())) {
            llCancelRoot.setVisibility(View.GONE);
        }
        // Lists are replaced only when non-empty, so an empty list leaves earlier rows in place.
        if (orderBean.getDetail().size() > 0) {
            detailAdapter.setNewData(orderBean.getDetail());
        }
        if (orderBean.getOrder_imgs().size() > 0) {
            llPhoto.setVisibility(View.VISIBLE);
            photoAdapter.setNewData(orderBean.getOrder_imgs());
        }
        tvPayState.setText(orderBean.getPay_str());
        tvPayDesc.setText(orderBean.getPay_desc());
        tvPrice.setText("¥" + orderBean.getMoney());

        // ******************************************** 订单状态部分 *********************************************************
        orderStatus = orderBean.getStatus();
        if ("-1".equals(orderBean.getStatus())) {
            ARouter.getInstance()
                    .build("/home/AlreadyCancelActivity")
                    .withString("order_sn", order_sn)
                    .navigation();
            finish();
        } else if ("2".equals(orderBean.getStatus())) {
            llCalling.setVisibility(View.VISIBLE);
            llDriver.setVisibility(View.GONE);
            llMessage.setVisibility(View.GONE);
            pushNum = orderBean.getPush_num();
            // clear removes every overlay, including the location marker and its circles, so
            // locMarker is dropped to make addLocationMarker create new ones. aMapLocation may
            // still be null here, which gives the default 30 m accuracy.
            aMap.clear();
            if (locMarker != null) {
                locMarker = null;
            }
            addLocationMarker(aMapLocation, Double.parseDouble(orderBean.getStart().getLatitude()),
                    Double.parseDouble(orderBean.getStart().getLongitude()));

        } else {
            // Slows the poll loop to one tick per 2.5 s from its next post.
            handleTime = 2500;
            llCalling.setVisibility(View.GONE);
            llDriver.setVisibility(View.VISIBLE);
            llMessage.setVisibility(View.VISIBLE);
            // Clearing the right text disables title-bar cancel, since its action checks that the
            // text is not empty.
            titleBar.getRightTextView().setText("");
            tvCarNumber.setText(orderBean.getDriver().getCar_number() + "·" + orderBean.getCar_title());
            tvName.setText(orderBean.getDriver().getReal_name());
            tvScore.setText(orderBean.getDriver().getScore());
            Glide.with(this).load(orderBean.getDriver().getAvatar()).into(civHead);
            // Status has to parse as an integer here; addAddressMark picks the marker from it and
            // centers the camera on the driver's coordinates.
            addAddressMark(Integer.parseInt(orderStatus), orderBean.getDriver().getLatitude(), orderBean.getDriver().getLongitude());

            if ("3".equals(orderBean.getStatus())) {
                String text = "司机正在前往<font color='#FF6503'>" + orderBean.getStart().getLocal() + "</font>途中，请您耐心等待";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
            } else if ("4".equals(orderBean.getStatus())) {
                String text = "司机正在装货中，免费等待<font color='#FF6503'>"
                        + orderBean.getWait_free() + "</font>";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
                // Seconds elapsed since the driver reached pickup, from a server Unix time in
                // seconds. Each reload in this state replaces the running MyThread.
                recLen = (int) (System.currentTimeMillis() / 1000) - Integer.parseInt(orderBean.getArrive_start_time());
                // RUN goes back to 0 before the new thread starts, so it does not leave its loop
                // at once after a status-5 stop.
                RUN = 0;
                if (thread != null) thread.interrupt();
                thread = new Thread(new MyThread());
                thread.start();
            } else if ("5".equals(orderBean.getStatus())) {
                String text = "司机正在前往<font color='#FF6503'>" + orderBean.getEnd().getLocal() + "</font>途中，请您耐心等待";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
                if (thread != null) {
                    // Stops only a thread still marked running; RUN set nonzero also ends the loop
                    // if the interrupt lands outside the sleep.
                    if (RUN == 0) {
                        RUN = 1111;
                        thread.interrupt();
                        Message msg = new Message();
                        msg.what = STOP;
                        handler.sendMessage(msg);
                    }
                }
            } else if ("6".equals(orderBean.getStatus())) {
                String text = "司机正在卸货中，免费等待<font color='#FF6503'>"
                        + orderBean.getWait_free() + "</font>";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
                recLen = (int) (System.currentTimeMillis() / 1000) - Integer.parseInt(orderBean.getArrive_end_time());
                RUN = 0;
                if (thread != null) thread.interrupt();
                thread = new Thread(new MyThread());
                thread.start();
            } else if ("7".equals(orderBean.getStatus())) {
                // Statuses 7 and above, and any other unmatched value, hide the message bar and
                // interrupt the ticker, but leave RUN unchanged.
                llMessage.setVisibility(View.GONE);
                if (thread != null) {
                    thread.interrupt();
                    Message msg = new Message();
                    msg.what = STOP;
                    handler.sendMessage(msg);
                }
            } else {
                llMessage.setVisibility(View.GONE);
                if (thread != null) {
                    thread.interrupt();
                    Message msg = new Message();
                    msg.what = STOP;
                    handler.sendMessage(msg);
                }
            }
        }

        // Checked after every status branch, including -1 after finish() was called.
        if ("1".equals(orderBean.getCan_evaluate())) {
            CustomCommentPopup commentPopup = new CustomCommentPopup(this, orderBean.getMoney(), orderBean.getAll_money(), orderBean.getCoupon_money(),
                    new CustomCommentPopup.OnCommentListener() {
                        @Override
                        public void onComment(String score, String content, String tag) {
                            // A successful comment reaches commentSuccess, which opens the
                            // finished-order screen.
                            mPresenter.comment(order_sn, score, content, tag);
                        }

                        @Override
                        public void onPrice() {
                            ARouter.getInstance()
                                    .build("/home/FeesDescription")
                                    .withString("order_sn", order_sn)
                                    .withString("type", "2")
                                    .navigation();
                        }

                        @Override
                        public void onClose() {

                            // Closing without a comment opens the finished-order screen after a
                            // 300 ms delay, then finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ARouter.getInstance()
                                            .build("/home/OrderFinishActivity")
                                            .withString("order_sn", order_sn)
                                            .navigation();
                                    finish();
                                }
                            }, 300);

                        }

                    });
            new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .asCustom(commentPopup)
                    .show();
        }
    }


    /**
     * Handles each poll. Its status must parse as an integer. Status 2 only switches panels or
     * redraws the push marker; a different status elsewhere reloads through getData; an unchanged
     * one redraws the markers with the driver's polled position.
     */
    @Override
    public void changeDataSuccess(OrderChangeBean bean) {
        changeBean = bean;
        String status = bean.getStatus();

        int statusInt = Integer.parseInt(status);

        // Fee dialog type by status: a poll at status 4 gives type 1, at 6 gives type 2; it is
        // shown only if not already showing.
        if (bean.getCan_alert() == 1) {
            if (statusInt < 5) {
                changeBean.setType(1);
            } else {
                changeBean.setType(2);
            }
            if (!feeLayer.isShow()) {
                feeLayer.show();
            }
        }

        if ("-1".equals(status)) {
            ARouter.getInstance()
                    .build("/home/AlreadyCancelActivity")
                    .withString("order_sn", order_sn)
                    .navigation();
            finish();
        } else if ("2".equals(status)) {
            // Panels switch once per change into status 2; redrawing depends on push_num alone, so
            // a new count redraws even when the status is unchanged.
            if (!orderStatus.equals(status)) {
                orderStatus = status;
                llCalling.setVisibility(View.VISIBLE);
                llDriver.setVisibility(View.GONE);
                llMessage.setVisibility(View.GONE);

            }
            if (!pushNum.equals(bean.getPush_num())) {
                // Needs orderBean for the pickup coordinates; without it pushNum is left as is, so
                // the next poll compares again.
                if (orderBean != null) {
                    pushNum = bean.getPush_num();
                    aMap.clear();
                    if (locMarker != null) {
                        locMarker = null;
                    }
                    addLocationMarker(aMapLocation, Double.parseDouble(orderBean.getStart().getLatitude()),
                            Double.parseDouble(orderBean.getStart().getLongitude()));
                }
            }
        } else {
            // Applies before the status check, so any status other than 2 or -1 slows polling.
            handleTime = 2500;
            if (orderStatus.equals(status)) {
                addAddressMark(statusInt, bean.getLatitude(), bean.getLongitude());
                if ("4".equals(status)) {
                    // A status-4 poll with no ticker thread yet reloads the full order, and that
                    // load starts the waiting timer.
                    if (thread == null) {
                        mPresenter.getData(order_sn);
                    }
                } else if ("7".equals(status)) {
                    // Ends polling for this screen; a later onPause and onResume posts the
                    // runnable again because sendMessage is then true.
                    if (myHandler != null) {
                        myHandler.removeCallbacksAndMessages(null);
                    }
                }

            } else {
                // A changed status reloads the full order; getDataSussess then records the new
                // orderStatus.
                mPresenter.getData(order_sn);
            }
        }
    }

    @Override
    public void commentSuccess() {
        ARouter.getInstance()
                .build("/home/OrderFinishActivity")
                .withString("order_sn", order_sn)
                .navigation();
        finish();
    }

    // ******************************************** 定位&地图部分 ********************************************
    private final Interpolator interpolator1 = new LinearInterpolator();

    /**
     * Error code 0 marks a successful fix; other results are ignored and aMapLocation keeps its
     * old value.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            if (orderBean != null) {
                if ("2".equals(orderBean.getStatus())) {
                    // Draws the status-2 pickup marker only if none exists, covering a fix that
                    // arrives after the order has already loaded.
                    if (locMarker == null) {
                        cameraMove(Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude()));
                        pushNum = orderBean.getPush_num();
                        aMap.clear();
                        if (locMarker != null) {
                            locMarker = null;
                        }
                        addLocationMarker(aMapLocation, Double.parseDouble(orderBean.getStart().getLatitude()),
                                Double.parseDouble(orderBean.getStart().getLongitude()));
                    }
                }
            }
        }
    }

    /**
     * Draws or moves the pickup marker with two circles: inner radius accuracy - 10, outer radius
     * accuracy. With no fix accuracy is 30, giving 20 m and 30 m. The first call also moves the
     * camera; later calls only reposition.
     */
    private void addLocationMarker(AMapLocation aMapLocation, double lat, double lng) {
        LatLng point = new LatLng(lat, lng);
        float accuracy = 30;
        if (aMapLocation == null) {
            accuracy = 30;
        } else {
            accuracy = aMapLocation.getAccuracy();
        }
        if (locMarker == null) {


            // The marker icon shows pushNum, so callers set pushNum before calling.
            locMarker = addMarker(point);

            ac = aMap.addCircle(new CircleOptions()
                    .center(point)
                    .fillColor(Color.argb(100, 144, 188, 241))
                    .radius(accuracy - 10)
                    .strokeColor(Color.argb(255, 37, 125, 239))
                    .strokeWidth(3));

            c = aMap.addCircle(new CircleOptions()
                    .center(point)
                    .fillColor(Color.argb(70, 186, 211, 241))
                    .radius(accuracy)
                    .strokeColor(Color.argb(255, 255, 228, 185))
                    .strokeWidth(0));
            cameraMove(lat, lng);
        } else {

            locMarker.setPosition(point);
            ac.setCenter(point);
            ac.setRadius(accuracy - 10);
            c.setCenter(point);
            c.setRadius(accuracy);
        }
        // Each call replaces the pulse task on the shared timer.
        Scalecircle(c);
    }

    /**
     * Clears the map and draws the marker for the given status from orderBean's start or end
     * point. Statuses 3 and 5 also start a distance search that adds the driver marker later,
     * after this clear. Without orderBean only a car marker at the given coordinates is drawn.
     */
    private void addAddressMark(int status, String lat, String lng) {
        aMap.clear();

        if (orderBean != null) {
            if (status == 3) {
                LatLng point = new LatLng(Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude()));
                BitmapDescriptor mark = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_mark_zhuang));
                aMap.addMarker(new MarkerOptions().position(point).icon(mark));

                searchDistance(lat, lng, orderBean.getStart().getLatitude(), orderBean.getStart().getLongitude(), "装货");
            } else if (status == 4) {
                MarkerOptions options1 = new MarkerOptions();
                options1.position(new LatLng(Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude())));
                options1.title("");
                options1.snippet("等待装货中");
                options1.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_zhuang));
                Marker marker = aMap.addMarker(options1);
                InfoWinAdapter adapter = new InfoWinAdapter();
                // The info window adapter renders the marker's snippet, and showInfoWindow opens
                // it without a tap.
                aMap.setInfoWindowAdapter(adapter);
                marker.showInfoWindow();
            } else if (status == 5) {
                LatLng point = new LatLng(Double.parseDouble(orderBean.getEnd().getLatitude()), Double.parseDouble(orderBean.getEnd().getLongitude()));
                BitmapDescriptor mark = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_mark_xie));
                aMap.addMarker(new MarkerOptions().position(point).icon(mark));

                searchDistance(lat, lng, orderBean.getEnd().getLatitude(), orderBean.getEnd().getLongitude(), "卸货");
            } else if (status == 6) {
                MarkerOptions options1 = new MarkerOptions();
                options1.position(new LatLng(Double.parseDouble(orderBean.getEnd().getLatitude()), Double.parseDouble(orderBean.getEnd().getLongitude())));
                options1.title("");
                options1.snippet("等待卸货中");
                options1.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_xie));
                Marker marker = aMap.addMarker(options1);
                InfoWinAdapter adapter = new InfoWinAdapter();
                aMap.setInfoWindowAdapter(adapter);
                marker.showInfoWindow();
            } else {
                aMap.clear();
            }
        } else {
            LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            BitmapDescriptor mark = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_mark_car));
            aMap.addMarker(new MarkerOptions().position(point).icon(mark));
        }


        // The camera always centers on the passed coordinates, even when no marker was drawn
        // there.
        cameraMove(Double.parseDouble(lat), Double.parseDouble(lng));

    }

    /**
     * Runs an async driving-distance query from the driver to the target; the callback adds the
     * car marker at the driver's position with distance and time in its info window. type is the
     * word placed into that text.
     */
    private void searchDistance(String slat, String slng, String dlat, String dlng, String type) {
        DistanceSearch search = new DistanceSearch(getContext());
        search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult result, int i) {
                List<DistanceItem> list = result.getDistanceResults();
                if (list == null) {
                    return;
                }
                // Only one origin is sent, so the first item is the one result used.
                float distance = list.get(0).getDistance();
                String distanceStr = "";
                // Below 1000 the raw float is shown with a metre suffix, so 850 gives "850.0";
                // 1530 becomes 1.53 and is shown as "1.5" with a kilometre suffix.
                if (distance < 1000) {
                    distanceStr = distance + "米";
                } else {
                    distanceStr = doubleToString(distance / 1000) + "公里";
                }

                // 预计用时，单位秒
                long durationSec = (long) (result.getDistanceResults().get(0).getDuration());
                long totalMinute = durationSec / 60;

                //获取天数
                long day = durationSec / (3600 * 24);
                long rest = durationSec % (3600 * 24);
                //获取小时
                long hour = rest / 3600;
                rest = rest % 3600;
                //获取分钟
                long minute = rest / 60;
                long second = rest % 60;
                String time = "";
                // Seconds are dropped: 5400 s gives 1 hour 30 minutes, 90000 s gives 1 day 1 hour
                // 0 minutes, and 59 s gives 0 minutes.
                if (day > 0) {
                    time = day + "天" + hour + "小时" + minute + "分钟";
                } else {
                    if (hour > 0) {
                        time = hour + "小时" + minute + "分钟";
                    } else {
                        time = minute + "分钟";
                    }
                }

                String desc = "距离" + type + "地" + distanceStr + " 预计" + time + "到达";
                MarkerOptions options1 = new MarkerOptions();
                options1.position(new LatLng(Double.parseDouble(slat), Double.parseDouble(slng)));
                options1.title("");
                options1.snippet(desc);
                options1.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_car));
                Marker marker = aMap.addMarker(options1);
                InfoWinAdapter adapter = new InfoWinAdapter();
                aMap.setInfoWindowAdapter(adapter);
                marker.showInfoWindow();
            }
        });
        LatLonPoint startPoints = new LatLonPoint(Double.parseDouble(slat), Double.parseDouble(slng));
        LatLonPoint desPoints = new LatLonPoint(Double.parseDouble(dlat), Double.parseDouble(dlng));

        List<LatLonPoint> pointList = new ArrayList<>();
        pointList.add(startPoints);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(pointList);
        query.setDestination(desPoints);
        query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);

        search.calculateRouteDistanceAsyn(query);
    }

    /**
     * Keeps one decimal place, so 1.53 becomes "1.5".
     */
    public String doubleToString(double num) {
        return new DecimalFormat("0.0").format(num);//格式化保留1位小数
    }

    /**
     * Renders the push-count layout to a bitmap and uses it as the marker icon; anchor (0.5, 0.9)
     * sets the point near the bottom center of the image.
     */
    private Marker addMarker(LatLng point) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.map_mark_call, null);
        TextView txt = view.findViewById(R.id.tv_size);
        txt.setText(pushNum);

        Bitmap bm = convertViewToBitmap(view);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(bm);
        MarkerOptions markerOptions = new MarkerOptions().position(point).icon(bitmap).anchor(0.5f, 0.9f);
        Marker marker = aMap.addMarker(markerOptions);
        return marker;
    }

    /**
     * Measures the view unconstrained so it takes its own size, lays it out at that size, and
     * returns its drawing cache as the bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Restarts the pulse: resets start, cancels the previous task so only one drives the shared
     * start field, and runs the new one at once and then every 30 ms.
     */
    public void Scalecircle(Circle circle) {
        start = SystemClock.uptimeMillis();
        if (mTimerTask != null) mTimerTask.cancel();
        mTimerTask = new circleTask(circle, 1000);
        mTimer.schedule(mTimerTask, 0, 30);
    }

    private void cameraMove(double lat, double lng) {
        LatLng target = new LatLng(lat, lng);
        // Zoom 17, tilt 0, bearing 30; moveCamera jumps without animating.
        CameraPosition cameraPosition = new CameraPosition(target, 17, 0, 30);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1017 is the request code popCancel uses for the cancel-reason screen; a successful
        // cancel there closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1017) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (myHandler != null) {
            // Only after an onPause has stopped the loop, so the first resume does not post the
            // runnable twice.
            if (sendMessage) {
                myHandler.postDelayed(runnable, handleTime);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (myHandler != null) {
            sendMessage = true;
            // Removes all pending callbacks and messages, including any queued refresh request,
            // while the screen is paused.
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Waits 500 ms before interrupting a live thread, which ends MyThread.
     */
    private void destroyThread() {
        try {
            if (thread != null && thread.isAlive()) {
                try {
                    Thread.sleep(500);
                    thread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            thread = null;
        }
    }

    /**
     * Stops the location client, pulse task and timer, both handlers and the ticker thread, and
     * unregisters the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mBroadCastReceive != null) {
            unregisterReceiver(mBroadCastReceive);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        destroyThread();
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A full reload happens only when the data extra is "status"; other values are ignored.
     */
    public class BroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("orderAction")) {
                String type = intent.getStringExtra("data");
                if ("status".equals(type)) {
                    mPresenter.getData(order_sn);
                }
            }
        }
    }

}
