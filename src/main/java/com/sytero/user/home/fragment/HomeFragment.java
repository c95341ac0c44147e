/*
 * Drives a vehicle-ordering home screen: the user picks a service type, a vehicle type and its
 * compartment specs, a start and an end address, then orders now, books a time, or goes through a
 * unit-charge screen first. The three type tabs set `type` and ask the presenter for vehicle
 * types; its callbacks fill the tab strip, the paged car list and the spec row, show a one-time
 * activity dialog, or open the order confirmation screen. Addresses return from other screens
 * through onActivityResult into startBean and endBean, and once both hold coordinates an
 * asynchronous driving-distance search fills `distance`. Every order path checks both addresses
 * and curPosition, then calls mPresenter.use with type, the current car id, specChooseList, both
 * addresses, distance and unit_id. A receiver registered in initWidget and removed in
 * onDestroyView refreshes the city or resets the order state.
 */
package com.sytero.user.home.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvp.BaseMvpFragment;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.adapter.AllCarAdapter;
import com.sytero.user.home.adapter.CarInfoAdapter;
import com.sytero.user.home.adapter.CarInfoItemAdapter;
import com.sytero.user.home.adapter.CarTypeAdapter;
import com.sytero.user.home.bean.CarTypeBean;
import com.sytero.user.home.bean.EndBean;
import com.sytero.user.home.bean.HomeCarTypeBean;
import com.sytero.user.home.bean.HomeInfoBean;
import com.sytero.user.home.bean.SpecChooseBean;
import com.sytero.user.home.bean.StartBean;
import com.sytero.user.home.bean.UseBean;
import com.sytero.user.home.mvp.contract.HomeFragmentContract;
import com.sytero.user.home.mvp.presenter.HomeFragmentPresenter;
import com.sytero.user.util.CenterLayoutManager;
import com.sytero.user.util.ClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class HomeFragment extends BaseMvpFragment<HomeFragmentContract.View, HomeFragmentContract.Presenter> implements HomeFragmentContract.View {

    /**
     * Lazily creates one shared instance and returns that same object on every later call, so all
     * callers share its fields (addresses, type, picker lists) for the life of the process.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    private static HomeFragment homeFragment = null;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_ke_fu)
    ImageView ivKeFu;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_send_address)
    LinearLayout llSendAddress;
    @BindView(R.id.ll_receive_address)
    LinearLayout llReceiveAddress;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_send_root)
    LinearLayout llSendRoot;
    @BindView(R.id.ll_receive_root)
    LinearLayout llReceiveRoot;
    @BindView(R.id.iv_unit)
    ImageView ivUnit;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarItem;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarItem;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;

    /**
     * Adapter for the horizontal tab strip; rebuilt with a fresh carTypeData list every time
     * initTabAdapter runs.
     */
    private CarTypeAdapter typeAdapter;
    /**
     * One tab entry per vehicle type, in the same order as carListData, so an index means the same
     * vehicle type in both lists; exactly one entry is checked after getCarTypeSuccess or a tab
     * change.
     */
    private List<CarTypeBean> carTypeData;
    /**
     * Vehicle types from the last getCarType response; it stays null until the first response
     * arrives, and each entry supplies the car id and the compartment specs.
     */
    private List<HomeCarTypeBean.DataBean> carListData;
    private CarInfoAdapter infoAdapter;
    private CarInfoItemAdapter itemAdapter;
    /**
     * Start address; null until one is chosen, and after that it is cleared and refilled in place
     * rather than replaced.
     */
    private StartBean startBean;
    private EndBean endBean;
    /**
     * Service type 1, 2 or 3, set by the three type tabs; it starts at 1 to match the tab first
     * shown highlighted, is sent with each car-type request and order, and is passed on to the
     * confirmation screen.
     */
    private int type = 1;
    /**
     * Index of the selected vehicle type in carListData; 0 after a non-empty load and -1 when the
     * load returned no types, which every order button rejects before indexing the list.
     */
    private int curPosition = 0;
    /**
     * Unit flag from the home info; the value "0" sends the unit button to the add-unit screen,
     * any other value to the unit list screen.
     */
    private String unit = "";
    private boolean haveSpec = false;
    /**
     * Booking picker with three linked columns (day, hour, minute) backed by timeLeft, timeCenter
     * and timeRight; after those lists change they must be handed to it again through setNPicker.
     */
    private OptionsPickerView pvTime;
    /**
     * Unit chosen on a unit-charge screen; empty for a plain order and reset to empty by the
     * "clear" broadcast.
     */
    private String unit_id = "";
    /**
     * Label of the chosen time shown on the confirmation screen; a fixed "now" label for immediate
     * orders, or day label plus HH:mm for a booking.
     */
    private String timeStr = "";
    /**
     * Booked time as epoch seconds in decimal text, or empty for an immediate order; read by
     * useSuccess.
     */
    private String timeLong = "";
    List<String> timeLeft = new ArrayList<>();    //日期集合
    List<String> timeCenter = new ArrayList<>();    //小时集合
    List<String> timeRight = new ArrayList<>();    //分钟集合
    /**
     * Driving distance text from the last successful distance search; it stays unchanged when a
     * search fails and is emptied by the "clear" broadcast.
     */
    private String distance;
    private String keFuTel;
    /**
     * Activity dialog built once in initPack and shown from getInfoSussess; it must exist before
     * the info response arrives.
     */
    private Layer packLayer;
    private HomeInfoBean.ActivityBean activityBean;
    private CenterLayoutManager tabManager;
    /**
     * Compartment specs sent with each order; changeSpecVis fills it with all specs of the current
     * type, and the spec row's clicks rebuild it from the checked entries.
     */
    private List<SpecChooseBean> specChooseList;
    BroadCastReceive mBroadCastReceive;

    /**
     * Sets up the view in a fixed order: receiver, city label, picker, the three lists, the
     * activity dialog, and only then the info request, so packLayer and the adapters exist before
     * any presenter callback touches them.
     */
    @Override
    protected void initWidget() {
        // Registered on the activity and unregistered in onDestroyView; each view creation
        // therefore adds exactly one registration that the matching view teardown removes.
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update");
        Objects.requireNonNull(getActivity()).registerReceiver(mBroadCastReceive, intentFilter);
        // Without a stored city a location request is broadcast, and tvLocation stays blank until
        // an "update" broadcast carrying "city" arrives or the user picks a city from the city
        // screen.
        if (TextUtils.isEmpty(App.getModel().getCity())) {
            Intent intent = new Intent();
            intent.setAction("myBroadCastAction");
            intent.putExtra("data", "location");
            mContext.sendBroadcast(intent);
        } else {
            tvLocation.setText(App.getModel().getCity());
        }

        initPickerView();

        initTabAdapter();

        initCarAdapter();

        initCarItemAdapter();

        initPack();

        mPresenter.getInfo();
    }

    /**
     * Builds a new tab list and adapter and ties the tab strip and the paged car list together so
     * that selecting either one moves the other to the same index.
     */
    private void initTabAdapter() {
        carTypeData = new ArrayList<>();

        typeAdapter = new CarTypeAdapter(carTypeData);
        tabManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTab.setLayoutManager(tabManager);
        rvTab.setAdapter(typeAdapter);
        // A tab tap makes that index current, checks only that tab, centres it, pages the car list
        // to the same index and refreshes the spec row; for example tapping tab 2 of 5 leaves only
        // entry 2 checked and shows car page 2.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                curPosition = i;
                for (int position = 0; position < carTypeData.size(); position++) {
                    if (position == curPosition) {
                        carTypeData.get(position).setCheck(true);
                    } else {
                        carTypeData.get(position).setCheck(false);
                    }
                }
                typeAdapter.setNewData(carTypeData);
                typeAdapter.notifyDataSetChanged();
                // CenterLayoutManager scrolls the chosen tab to the middle of the strip rather
                // than just into view.
                tabManager.smoothScrollToPosition(rvCar, new RecyclerView.State(), curPosition);
                rvCar.smoothScrollToPosition(curPosition);

                changeSpecVis();
            }
        });
        // setOnScrollListener keeps a single listener, so calling initTabAdapter again from
        // getCarTypeSuccess replaces the earlier one instead of adding a second.
        rvCar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Syncing waits until scrolling stops; with the snap helper showing one page at a
                // time, the first visible item is the page that came to rest, and that index
                // becomes the current vehicle type.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当前第一个可见item的位置索引
                    int position = layoutManager.findFirstVisibleItemPosition();
                    curPosition = position;
                    for (int p = 0; p < carTypeData.size(); p++) {
                        if (p == position) {
                            carTypeData.get(p).setCheck(true);
                        } else {
                            carTypeData.get(p).setCheck(false);
                        }
                    }

                    typeAdapter.setNewData(carTypeData);
                    typeAdapter.notifyDataSetChanged();
                    tabManager.smoothScrollToPosition(rvCar, new RecyclerView.State(), position);

                    changeSpecVis();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Sets up the horizontal car list that pages one vehicle type at a time; its data is replaced
     * by getCarTypeSuccess.
     */
    private void initCarAdapter() {
        infoAdapter = new CarInfoAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCar.setLayoutManager(layoutManager);
        rvCar.setAdapter(infoAdapter);
        //实现RecycleView的按页滑动效果
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvCar);

        // A tap on a car's info opens the detail screen with that car's id.
        infoAdapter.setOnCarClickListener(new CarInfoAdapter.OnCarClickListener() {
            @Override
            public void onInfoClick(String car_id) {
                ARouter.getInstance().build("/home/CarInfoActivity").withString("carId", car_id).navigation();
            }
        });
    }

    /**
     * Sets up the compartment spec row, where each tap toggles one spec and specChooseList is
     * rebuilt from the checked specs.
     */
    private void initCarItemAdapter() {
        specChooseList = new ArrayList<>();
        itemAdapter = new CarInfoItemAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCarItem.setLayoutManager(layoutManager);
        rvCarItem.setAdapter(itemAdapter);

        // Checking a spec is always allowed; unchecking is allowed only while more than one spec
        // is chosen, so the order never goes out without a spec. With two chosen, unchecking one
        // leaves one; trying to uncheck that last one only shows a toast.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter's own list is the current type's spec list from carListData, so the
                // check flags set here are kept on the response data.
                List<HomeCarTypeBean.DataBean.CarSpecBean> list = adapter.getData();
                boolean check = !list.get(i).isCheck();
                if (check) {
                    list.get(i).setCheck(check);
                    // The chosen list is rebuilt from scratch after each change so it always
                    // mirrors the check flags, in list order, with no duplicates.
                    specChooseList.clear();
                    for (int p = 0; p < list.size(); p++) {
                        if (list.get(p).isCheck()) {
                            SpecChooseBean specChooseBean = new SpecChooseBean();
                            specChooseBean.setCar_spec_id(list.get(p).getCar_spec_id());
                            specChooseBean.setCar_spec_title(list.get(p).getCar_spec_title());
                            specChooseList.add(specChooseBean);
                        }
                    }
                    itemAdapter.notifyDataSetChanged();
                } else {
                    if (specChooseList.size() > 1) {
                        list.get(i).setCheck(check);
                        specChooseList.clear();
                        for (int p = 0; p < list.size(); p++) {
                            if (list.get(p).isCheck()) {
                                SpecChooseBean specChooseBean = new SpecChooseBean();
                                specChooseBean.setCar_spec_id(list.get(p).getCar_spec_id());
                                specChooseBean.setCar_spec_title(list.get(p).getCar_spec_title());
                                specChooseList.add(specChooseBean);
                            }
                        }
                        itemAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("至少选中一个车厢类型");
                    }
                }
            }
        });
    }

    /**
     * Refreshes the spec row for curPosition: when the current type has specs the row is shown and
     * specChooseList starts as every spec of that type; otherwise the row is hidden and the list
     * emptied.
     */
    private void changeSpecVis() {
        // The size check comes first, so with an empty load and curPosition of -1 the list is
        // never indexed and the else branch hides the row.
        if (carListData.size() > 0 && carListData.get(curPosition).getCar_spec().size() > 0) {
            llCarItem.setVisibility(View.VISIBLE);

            List<HomeCarTypeBean.DataBean.CarSpecBean> list = carListData.get(curPosition).getCar_spec();
            itemAdapter.setNewData(list);

            haveSpec = true;
            specChooseList.clear();
            for (int p = 0; p < list.size(); p++) {
                SpecChooseBean specChooseBean = new SpecChooseBean();
                specChooseBean.setCar_spec_id(list.get(p).getCar_spec_id());
                specChooseBean.setCar_spec_title(list.get(p).getCar_spec_title());
                specChooseList.add(specChooseBean);
            }
        } else {
            haveSpec = false;
            specChooseList.clear();
            llCarItem.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the booking picker's three columns from the current clock and builds the picker;
     * the day column holds three fixed labels whose indexes 0, 1 and 2 map to today, tomorrow and
     * the day after in the select handler.
     */
    private void initPickerView() {
//当前时分
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int hour = t.hour;
        int minute = t.minute;

        timeLeft.clear();
        timeLeft.add("今");
        timeLeft.add("明");
        timeLeft.add("后");
        // Today's hour and minute columns start from the earliest bookable slot; see changeMinute
        // for how that slot is chosen.
        changeMinute(minute, hour);

        // Turns the selected wheel indexes into timeStr and timeLong; the hour and minute indexes
        // are read from the column lists as they stand at that moment, so those lists must match
        // what the wheels show.
        pvTime = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());

                // Tomorrow and the day after are found by adding 1 and 2 days to the current date,
                // so month and year ends roll over correctly, for example 31 December plus 1 gives
                // 1 January.
                Date timeTomorrow = new Date();
                Calendar ca = new GregorianCalendar();
                ca.setTime(timeTomorrow);
                ca.add(Calendar.DATE, 1);

                String tomorrow = format.format(ca.getTime());

                Date timeAfter = new Date();
                Calendar caAfter = new GregorianCalendar();
                caAfter.setTime(timeAfter);
                caAfter.add(Calendar.DATE, 2);

                String after = format.format(caAfter.getTime());

                // Appending a long to an empty string yields its decimal text; the date string is
                // parsed in the device's time zone and divided by 1000 to get seconds, for example
                // "2024-05-02 14:30" gives the epoch milliseconds of that local time divided by
                // 1000.
                String time = "";
                if (options1 == 0) {
                    time += getStringToDate(format.format(date) + " " + timeCenter.get(options2) + ":" + timeRight.get(options3), "yyyy-MM-dd HH:mm") / 1000;
                } else if (options1 == 1) {
                    time += getStringToDate(tomorrow + " " + timeCenter.get(options2) + ":" + timeRight.get(options3), "yyyy-MM-dd HH:mm") / 1000;
                } else {
                    time += getStringToDate(after + " " + timeCenter.get(options2) + ":" + timeRight.get(options3), "yyyy-MM-dd HH:mm") / 1000;
                }

                // Builds the display label from the day label, a fixed suffix and HH:mm taken from
                // the same column entries used for the timestamp.
                timeStr = timeLeft.get(options1) + "天 " + timeCenter.get(options2) + ":" + timeRight.get(options3);
                timeLong = time;
            }
        })
                .setLayoutRes(R.layout.pop_appoint, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final TextView confirm = v.findViewById(R.id.tv_confirm);
                        ImageView close = v.findViewById(R.id.iv_close);
                        // Confirm first has the picker report its positions to the select handler,
                        // which sets timeStr and timeLong, then sends the order; useSuccess reads
                        // those two fields, so returnData must come before the request.
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After 23:35 today has no hour left to book.
                                if (timeCenter.isEmpty()) {
                                    ToastUtils.showShort("今天已无可预约时间");
                                    return;
                                }
                                pvTime.returnData();
                                pvTime.dismiss();

                                mPresenter.use(type, carListData.get(curPosition).getCar_id(), specChooseList, startBean, endBean, distance, unit_id);
                            }
                        });

                        // Closing only hides the picker; timeStr and timeLong keep whatever they
                        // held before.
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });

                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {    //动态设置小时和分钟
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        Time t = new Time();
                        t.setToNow(); // 取得系统时间。
                        int hour = t.hour;
                        int minute = t.minute;
                        // Day 0 recomputes today's limited columns; any other day gets all 24
                        // hours and all six minute steps.
                        if (options1 == 0) {
                            changeMinute(minute, hour);
                        } else {
                            timeRight.clear();
                            timeRight.add("00");
                            timeRight.add("10");
                            timeRight.add("20");
                            timeRight.add("30");
                            timeRight.add("40");
                            timeRight.add("50");
                            hour = 0;
                            timeCenter.clear();
                            for (int p = 0; p < 24; p++) {
                                if (p < 10) {
                                    timeCenter.add("0" + p);
                                } else {
                                    timeCenter.add("" + p);
                                }
                            }
                        }

                        // The minute column is limited only while today's first offered hour is
                        // selected; any later hour today, or any other day, gets all six steps. At
                        // 14:25, for example, hour 14 offers 40 and 50 while hour 15 offers 00 to
                        // 50.
                        if (options2 == 0 && options1 == 0) {
                            changeMinute(minute, hour);
                        } else {
                            timeRight.clear();
                            timeRight.add("00");
                            timeRight.add("10");
                            timeRight.add("20");
                            timeRight.add("30");
                            timeRight.add("40");
                            timeRight.add("50");
                        }

                        // The rebuilt lists are handed back to the picker and the previous indexes
                        // reapplied, so the wheels show the new columns without jumping to the
                        // start.
                        pvTime.setNPicker(timeLeft, timeCenter, timeRight);
                        pvTime.setSelectOptions(options1, options2, options3);
                    }
                })
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_f2))
                .setLineSpacingMultiplier(3.0f)
                .setLabels("天", "点", "分")//设置选择的三级单位
                .build();

        pvTime.setNPicker(timeLeft, timeCenter, timeRight);
        pvTime.setSelectOptions(0, 0, 0);
    }

    /**
     * Fills the hour and minute columns for today with slots at least about a quarter hour ahead,
     * in ten-minute steps. The minute picks the first step: up to 10 starts at 20, up to 20 at 30,
     * up to 30 at 40, up to 35 at 50, up to 40 moves to the next hour at 00, and later moves to
     * the next hour at 10.
     */
    private void changeMinute(int minute, int hour) {
        timeRight.clear();
        timeCenter.clear();
        int min = 0;
        if (minute <= 10) {
            min = 2;
        }
        if (10 < minute && minute <= 20) {
            min = 3;
        }
        if (20 < minute && minute <= 30) {
            min = 4;
        }
        if (30 < minute && minute <= 35) {
            min = 5;
        }
        if (35 < minute && minute <= 40) {
            hour += 1;
            min = 0;
        }
        if (40 < minute) {
            hour += 1;
            min = 1;
        }

        // Minute entries are the step index followed by "0", so a start index of 4 gives "40" and
        // "50".
        for (int p = min; p < 6; p++) {
            timeRight.add(p + "0");
        }

        // Hours run from the chosen start hour to 23, zero-padded to two digits; at 14:45 the
        // start hour is 15, giving 15 to 23 with minutes 10 to 50, while after 23:35 the start
        // hour becomes 24 and the list is empty.
        for (int p = hour; p < 24; p++) {
            if (p < 10) {
                timeCenter.add("0" + p);
            } else {
                timeCenter.add("" + p);
            }
        }
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {
        getCarData();
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.color_fc5f11).init();
    }

    @Override
    public HomeFragmentContract.View createView() {
        return this;
    }

    @Override
    public HomeFragmentContract.Presenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home;
    }

    /**
     * Every type change and the first load go through here; the answer arrives in
     * getCarTypeSuccess.
     */
    private void getCarData() {
        mPresenter.getCarType(type);
    }

    /**
     * Parses dateString with pattern and returns epoch milliseconds; when parsing fails the stack
     * trace is printed and the current time's milliseconds are returned instead.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Builds the activity dialog once, without showing it; it can be closed only by its own close
     * button or by tapping the image, never by touching outside or pressing back.
     */
    private void initPack() {
        packLayer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_home_pack)

                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // Storing "1" on show is what stops getInfoSussess from showing the dialog
                        // again, since it shows it only while the stored value is "0".
                        App.getModel().setPack("1");
                        ImageView image = layer.getView(R.id.iv_img);
                        if (image != null) {
                            Glide.with(mContext).load(activityBean.getImg()).into(image);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    // Tapping the image claims the activity by its id through the presenter and
                    // closes the dialog; packSuccess reports the result.
                    @Override
                    public void onClick(Layer layer, View view) {
                        mPresenter.pack(activityBean.getId());

                        layer.dismiss();
                    }
                }, R.id.iv_img)
                .onClickToDismiss(R.id.iv_close);
    }

    /**
     * Stores the activity, the service phone number and the unit flag used by later clicks, loads
     * the two banner images, and shows the activity dialog when the activity asks for an alert and
     * the stored flag is still "0".
     */
    @Override
    public void getInfoSussess(HomeInfoBean homeInfoBean) {
        activityBean = homeInfoBean.getActivity();
        keFuTel = homeInfoBean.getTel();
        unit = homeInfoBean.getUnit();

        Glide.with(this).load(homeInfoBean.getImage1()).into(ivUnit);
        Glide.with(this).load(homeInfoBean.getImage2()).into(ivDriver);

        if (homeInfoBean.getActivity().getAlert() == 1) {
            if ("0".equals(App.getModel().getPack())) {
                packLayer.show();
            }
        }
    }

    /**
     * Rebuilds the tab strip for a new car-type response, checks the first tab, feeds the same
     * list to the car pager and refreshes the spec row; an empty response sets curPosition to -1,
     * which later blocks every order button.
     */
    @Override
    public void getCarTypeSuccess(HomeCarTypeBean homeCarTypeBean) {
        //车型标签
        carListData = homeCarTypeBean.getData();
        carTypeData.clear();
        // Calling initTabAdapter creates a new carTypeData list and adapter, so the tabs built
        // below go into the new list that the strip now shows.
        rvCar.removeAllViews();
        initTabAdapter();

        if (carListData.size() > 0) {
            for (int p = 0; p < carListData.size(); p++) {
                CarTypeBean carTypeBean = new CarTypeBean();
                carTypeBean.setTitle(carListData.get(p).getTitle());
                if (p == 0) {
                    carTypeBean.setCheck(true);
                } else {
                    carTypeBean.setCheck(false);
                }
                carTypeData.add(carTypeBean);
            }
            curPosition = 0;
        } else {
            llEnd.setVisibility(View.GONE);
            curPosition = -1;
        }

        // The show-all button appears only when there are more than six types; with eight types it
        // is shown, with six it is hidden.
        if (carTypeData.size() > 6) {
            llEnd.setVisibility(View.VISIBLE);
        } else {
            llEnd.setVisibility(View.GONE);
        }
        typeAdapter.setNewData(carTypeData);

        infoAdapter.setNewData(carListData);

        changeSpecVis();
    }

    /**
     * Opens the confirmation screen with the temporary order id from the server plus the time
     * label, the seconds value (empty for an immediate order) and the service type.
     */
    @Override
    public void useSuccess(UseBean useBean) {

        ARouter.getInstance().build("/home/ConfirmOrderActivity")
                .withString("temporary_id", useBean.getTemporary_id())
                .withString("timeStr", timeStr)
                .withString("timeLong", timeLong)
                .withInt("type", type)
                .navigation();
    }

    @Override
    public void packSuccess() {
        ToastUtils.showShort("领取成功");
    }

    /**
     * Handles every bound tap: the three type tabs, the two address blocks, the swap button, the
     * order buttons, show-all, city, route, driver and phone.
     */
    @OnClick({R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_use, R.id.tv_appoint,
            R.id.ll_send_root, R.id.ll_receive_root, R.id.iv_change, R.id.iv_unit,
            R.id.ll_end, R.id.ll_location, R.id.iv_driver, R.id.ll_route, R.id.iv_ke_fu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each type tab highlights itself, resets the other two to a transparent background
            // with white text, and reloads the vehicle types for the new type.
            case R.id.tv_01:
                type = 1;
                tv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_white));
                tv01.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6503));

                tv02.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                tv03.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                getCarData();
                break;
            case R.id.tv_02:
                type = 2;
                tv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_white));
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6503));

                tv01.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv01.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                tv03.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                getCarData();
                break;
            case R.id.tv_03:
                type = 3;
                tv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_white));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6503));

                tv02.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                tv01.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv01.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                getCarData();
                break;
            // Guarded by ClickUtils.isFastClick(); the address screen is opened with type "1" and,
            // when a start address exists, its current fields so it can be edited.
            case R.id.ll_send_root:
                if (ClickUtils.isFastClick()) {
                    Postcard postcard = ARouter.getInstance().build("/home/ChooseAddressActivity");
                    // completion resolves the route to its target activity class, so a plain
                    // Intent can go through the fragment's startActivityForResult and the result
                    // comes back to this fragment's onActivityResult under request code 1002.
                    LogisticsCenter.completion(postcard);
                    postcard.withString("type", "1");
                    if (startBean != null) {
                        postcard.withString("local", startBean.getLocal());
                        postcard.withString("address", startBean.getAddress());
                        postcard.withString("floor", startBean.getFloor());
                        postcard.withString("longitude", startBean.getLongitude());
                        postcard.withString("latitude", startBean.getLatitude());
                        postcard.withString("contact_man", startBean.getContact_man());
                        postcard.withString("contact_mobile", startBean.getContact_mobile());
                    }
                    Intent intent = new Intent(getActivity(), postcard.getDestination());
                    intent.putExtras(postcard.getExtras());
                    startActivityForResult(intent, 1002);
                }
                break;
            // Same as the start block but with type "2", the end address and request code 1003.
            case R.id.ll_receive_root:
                if (ClickUtils.isFastClick()) {
                    Postcard postcard = ARouter.getInstance().build("/home/ChooseAddressActivity");
                    LogisticsCenter.completion(postcard);
                    postcard.withString("type", "2");
                    if (endBean != null) {
                        postcard.withString("local", endBean.getLocal());
                        postcard.withString("address", endBean.getAddress());
                        postcard.withString("floor", endBean.getFloor());
                        postcard.withString("longitude", endBean.getLongitude());
                        postcard.withString("latitude", endBean.getLatitude());
                        postcard.withString("contact_man", endBean.getContact_man());
                        postcard.withString("contact_mobile", endBean.getContact_mobile());
                    }
                    Intent intent = new Intent(getActivity(), postcard.getDestination());
                    intent.putExtras(postcard.getExtras());
                    startActivityForResult(intent, 1003);
                }
                break;
            // Swaps the start and end addresses: each filled side is copied to locals, cleared and
            // shown as empty, then each copy is written into the opposite side only if it had both
            // a place and a latitude. If only the start was filled, the start ends up empty and
            // the end holds the former start.
            case R.id.iv_change:
                //对调地址
                String start_local = "";
                String start_address = "";
                String start_floor = "";
                String start_latitude = "";
                String start_longitude = "";
                String start_contact_man = "";
                String start_contact_mobile = "";

                if (startBean != null) {
                    if (!startBean.isEmpty()) {
                        start_local = startBean.getLocal();
                        start_address = startBean.getAddress();
                        start_floor = startBean.getFloor();
                        start_latitude = startBean.getLatitude();
                        start_longitude = startBean.getLongitude();
                        start_contact_man = startBean.getContact_man();
                        start_contact_mobile = startBean.getContact_mobile();
                        startBean.clear();

                        tvSend.setVisibility(View.VISIBLE);
                        llSendAddress.setVisibility(View.GONE);
                        tvSendName.setText("");
                        tvSendAddress.setText("");
                    }
                }

                String end_local = "";
                String end_address = "";
                String end_floor = "";
                String end_latitude = "";
                String end_longitude = "";
                String end_contact_man = "";
                String end_contact_mobile = "";

                if (endBean != null) {
                    if (!endBean.isEmpty()) {
                        end_local = endBean.getLocal();
                        end_address = endBean.getAddress();
                        end_floor = endBean.getFloor();
                        end_latitude = endBean.getLatitude();
                        end_longitude = endBean.getLongitude();
                        end_contact_man = endBean.getContact_man();
                        end_contact_mobile = endBean.getContact_mobile();
                        endBean.clear();

                        tvReceive.setVisibility(View.VISIBLE);
                        llReceiveAddress.setVisibility(View.GONE);
                        tvReceiveName.setText("");
                        tvReceiveAddress.setText("");
                    }
                }

                // A side without a place or latitude is never written into the other side, so
                // swapping with one empty side leaves that other side empty.
                if (!TextUtils.isEmpty(start_local) && !TextUtils.isEmpty(start_latitude)) {
                    if (endBean == null) {
                        endBean = new EndBean();
                    }
                    endBean.clear();
                    endBean.setLocal(start_local);
                    endBean.setAddress(start_address);
                    endBean.setFloor(start_floor);
                    endBean.setLatitude(start_latitude);
                    endBean.setLongitude(start_longitude);
                    endBean.setContact_man(start_contact_man);
                    endBean.setContact_mobile(start_contact_mobile);

                    tvReceive.setVisibility(View.GONE);
                    llReceiveAddress.setVisibility(View.VISIBLE);
                    tvReceiveAddress.setText(start_local);
                    // With neither a contact name nor a phone, the name line shows a prompt to
                    // choose a contact instead of a blank.
                    if (TextUtils.isEmpty(start_contact_man) && TextUtils.isEmpty(start_contact_mobile)) {
                        tvReceiveName.setText("请选择联系人");
                    } else {
                        tvReceiveName.setText(start_contact_man + " " + start_contact_mobile);
                    }
                }

                if (!TextUtils.isEmpty(end_local) && !TextUtils.isEmpty(end_latitude)) {
                    if (startBean == null) {
                        startBean = new StartBean();
                    }
                    startBean.clear();
                    startBean.setLocal(end_local);
                    startBean.setAddress(end_address);
                    startBean.setFloor(end_floor);
                    startBean.setLatitude(end_latitude);
                    startBean.setLongitude(end_longitude);
                    startBean.setContact_man(end_contact_man);
                    startBean.setContact_mobile(end_contact_mobile);

                    tvSend.setVisibility(View.GONE);
                    llSendAddress.setVisibility(View.VISIBLE);
                    tvSendAddress.setText(end_local);
                    if (TextUtils.isEmpty(end_contact_man) && TextUtils.isEmpty(end_contact_mobile)) {
                        tvSendName.setText("请选择联系人");
                    } else {
                        tvSendName.setText(end_contact_man + " " + end_contact_mobile);
                    }
                }
                break;
            // Opens the full vehicle type grid, through the same click guard as the other buttons.
            case R.id.ll_end:
                if (ClickUtils.isFastClick()) {
                    showAllCar();
                }
                break;
            // Immediate order: both addresses must exist and report "all" from isNotEmpty,
            // otherwise the returned text is shown as a toast; a type must be loaded. The time
            // label is set to "now" and timeLong emptied before the request so useSuccess passes
            // an immediate order on.
            case R.id.tv_use:
                if (ClickUtils.isFastClick()) {
                    if (startBean == null) {
                        ToastUtils.showShort("请输入发货地址");
                        return;
                    }
                    if (!"all".equals(startBean.isNotEmpty())) {
                        ToastUtils.showShort(startBean.isNotEmpty());
                        return;
                    }

                    if (endBean == null) {
                        ToastUtils.showShort("请输入卸货地址");
                        return;
                    }

                    if (!"all".equals(endBean.isNotEmpty())) {
                        ToastUtils.showShort(endBean.isNotEmpty());
                        return;
                    }

                    // curPosition is -1 after an empty type response, and this check keeps
                    // carListData from being indexed with it.
                    if (curPosition < 0) {
                        ToastUtils.showShort("暂无车型");
                        return;
                    }

                    timeStr = "现在用车";
                    timeLong = "";

                    mPresenter.use(type, carListData.get(curPosition).getCar_id(), specChooseList, startBean, endBean, distance, unit_id);
                }
                break;
            // Runs the same checks as an immediate order but only opens the picker; the order
            // itself leaves from the picker's confirm button.
            case R.id.tv_appoint:
                if (ClickUtils.isFastClick()) {
                    if (startBean == null) {
                        ToastUtils.showShort("请输入发货地址");
                        return;
                    }
                    if (!"all".equals(startBean.isNotEmpty())) {
                        ToastUtils.showShort(startBean.isNotEmpty());
                        return;
                    }

                    if (endBean == null) {
                        ToastUtils.showShort("请输入卸货地址");
                        return;
                    }

                    if (!"all".equals(endBean.isNotEmpty())) {
                        ToastUtils.showShort(endBean.isNotEmpty());
                        return;
                    }

                    if (curPosition < 0) {
                        ToastUtils.showShort("暂无车型");
                        return;
                    }

                    // The order for a booked time is sent from the picker's confirm button, not
                    // here. Today's columns start from the time the picker opens.
                    Time t = new Time();
                    t.setToNow();
                    changeMinute(t.minute, t.hour);
                    pvTime.setNPicker(timeLeft, timeCenter, timeRight);
                    // The picker is reset to the first day, first hour and first minute each time
                    // it opens, so a booking starts from the earliest free slot.
                    pvTime.setSelectOptions(0, 0, 0);
                    pvTime.show();

                }
                break;
            // Unit-charge order: same checks as an immediate order with the time set to "now",
            // then a unit is chosen on another screen; the order is sent from onActivityResult
            // once a unit id comes back under 1015 or 1016.
            case R.id.iv_unit:
                if (ClickUtils.isFastClick()) {
                    if (startBean == null) {
                        ToastUtils.showShort("请输入发货地址");
                        return;
                    }
                    if (!"all".equals(startBean.isNotEmpty())) {
                        ToastUtils.showShort(startBean.isNotEmpty());
                        return;
                    }

                    if (endBean == null) {
                        ToastUtils.showShort("请输入卸货地址");
                        return;
                    }

                    if (!"all".equals(endBean.isNotEmpty())) {
                        ToastUtils.showShort(endBean.isNotEmpty());
                        return;
                    }

                    if (curPosition < 0) {
                        ToastUtils.showShort("暂无车型");
                        return;
                    }

                    timeStr = "现在用车";
                    timeLong = "";

                    // The unit flag from the home info picks the screen: "0" opens the screen that
                    // adds a unit, any other value the screen that lists units.
                    if ("0".equals(unit)) {
                        Postcard postcard = ARouter.getInstance().build("/home/AddUnitChargeActivity");
                        LogisticsCenter.completion(postcard);
                        postcard.withString("type", "1");
                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, 1015);

                    } else {
                        Postcard postcard = ARouter.getInstance().build("/home/UnitChargeActivity");
                        LogisticsCenter.completion(postcard);
                        postcard.withString("type", "1");
                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, 1016);
                    }
                }
                break;
            case R.id.iv_driver:
                ARouter.getInstance().build("/mine/DriverRecruitActivity").navigation();
                break;
            // The route screen returns both addresses at once under request code 1005.
            case R.id.ll_route:
                if (ClickUtils.isFastClick()) {
                    Postcard postcard = ARouter.getInstance().build("/mine/CommonRouteActivity");
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(getActivity(), postcard.getDestination());
                    intent.putExtras(postcard.getExtras());
                    startActivityForResult(intent, 1005);
                }
                break;
            // The city screen returns a city name and code under request code 1006.
            case R.id.ll_location:
                Postcard postcard = ARouter.getInstance().build("/home/ChooseCityActivity");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 1006);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; the number comes from the last info response.
            case R.id.iv_ke_fu:
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keFuTel));
                startActivity(phoneIntent);
                break;
        }
    }

    /**
     * Starts an asynchronous driving-distance query from the start to the end coordinates; the
     * result arrives later on the listener and only then updates distance, so an order sent before
     * that carries the earlier value.
     */
    private void searchDistance(String start_latitude, String start_longitude, String end_latitude, String end_longitude) {
        //初始化DistanceSearch对象
        DistanceSearch mDistanceSearch = null;
        mDistanceSearch = new DistanceSearch(getContext());
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {

            @Override
            public void onDistanceSearched(DistanceResult result, int errorCode) {
                // A single origin is queried, so the first item is the only result. When the search
                // fails or the list is empty, the previous distance is kept.
                if (errorCode != 1000 || result == null) {
                    return;
                }
                List<DistanceItem> results = result.getDistanceResults();
                if (results == null || results.isEmpty()) {
                    return;
                }
                distance = String.valueOf(results.get(0).getDistance());
            }
        });

        //起点和终点坐标
        LatLonPoint start = new LatLonPoint(Double.parseDouble(start_latitude), Double.parseDouble(start_longitude));
        LatLonPoint end = new LatLonPoint(Double.parseDouble(end_latitude), Double.parseDouble(end_longitude));
        List<LatLonPoint> starts = new ArrayList<>();
        starts.add(start);
        //初始化DistanceQuery对象
        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        mDistanceQuery.setOrigins(starts);
        mDistanceQuery.setDestination(end);
        //设置测量方式为驾车距离
        mDistanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        //发送请求
        mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);
    }

    /**
     * Shows every vehicle type in a three-column grid dropped below the divider view; picking one
     * applies the same selection steps as a tab tap and closes the popup.
     */
    private void showAllCar() {
        AnyLayer.popup(line)
                .align(Align.Direction.VERTICAL, Align.Horizontal.CENTER, Align.Vertical.BELOW, true)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundDimDefault()
                .contentView(R.layout.pop_all_car)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // A new adapter over carListData is made on each show, so the grid always
                        // reflects the latest car-type response.
                        RecyclerView rv_list = layer.getView(R.id.rv_list);
                        rv_list.setLayoutManager(new GridLayoutManager(mContext, 3));
                        AllCarAdapter allCarAdapter = new AllCarAdapter(carListData);
                        rv_list.setAdapter(allCarAdapter);
                        allCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                // The grid index is used directly as the tab and page index, which
                                // holds because the grid, the tabs and the pager all come from the
                                // same list in the same order.
                                curPosition = i;
                                for (int position = 0; position < carTypeData.size(); position++) {
                                    if (position == curPosition) {
                                        carTypeData.get(position).setCheck(true);
                                    } else {
                                        carTypeData.get(position).setCheck(false);
                                    }
                                }
                                typeAdapter.setNewData(carTypeData);
                                typeAdapter.notifyDataSetChanged();
                                tabManager.smoothScrollToPosition(rvCar, new RecyclerView.State(), curPosition);
                                rvCar.smoothScrollToPosition(curPosition);

                                changeSpecVis();

                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .onClickToDismiss(R.id.ll_close)
                .show();

    }

    /**
     * Routes each returning screen by request code; a missing data intent ends handling at once,
     * so backing out of a screen changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // A new start address replaces every start field, updates the name line and address
            // line, and starts a distance search only when the start and the end both hold
            // coordinates.
            case 1002:
                if (startBean == null) {
                    startBean = new StartBean();
                }
                startBean.clear();
                String start_local = data.getStringExtra("local");
                String start_address = data.getStringExtra("address");
                String start_floor = data.getStringExtra("floor");
                String start_longitude = data.getStringExtra("longitude");
                String start_latitude = data.getStringExtra("latitude");
                String start_contact_man = data.getStringExtra("contact_man");
                String start_contact_mobile = data.getStringExtra("contact_mobile");
                startBean.setLocal(start_local);
                startBean.setAddress(start_address);
                startBean.setFloor(start_floor);
                startBean.setLongitude(start_longitude);
                startBean.setLatitude(start_latitude);
                if (TextUtils.isEmpty(start_contact_man) && TextUtils.isEmpty(start_contact_mobile)) {
                    tvSendName.setText("请选择联系人");
                } else {
                    tvSendName.setText(start_contact_man + " " + start_contact_mobile);
                }
                startBean.setContact_man(start_contact_man);
                startBean.setContact_mobile(start_contact_mobile);

                // An empty place leaves the start block showing its placeholder instead of an
                // empty address line.
                if (!TextUtils.isEmpty(start_local)) {
                    tvSend.setVisibility(View.GONE);
                    llSendAddress.setVisibility(View.VISIBLE);
                    tvSendAddress.setText(start_local);
                }

                if (startBean.havaLatLon() && endBean != null && endBean.havaLatLon()) {
                    searchDistance(startBean.getLatitude(), startBean.getLongitude(), endBean.getLatitude(), endBean.getLongitude());
                }
                break;
            // Mirrors the start case for the end address, again searching the distance only when
            // both sides hold coordinates.
            case 1003:
                if (endBean == null) {
                    endBean = new EndBean();
                }
                endBean.clear();
                String end_local = data.getStringExtra("local");
                String end_address = data.getStringExtra("address");
                String end_floor = data.getStringExtra("floor");
                String end_longitude = data.getStringExtra("longitude");
                String end_latitude = data.getStringExtra("latitude");
                String end_contact_man = data.getStringExtra("contact_man");
                String end_contact_mobile = data.getStringExtra("contact_mobile");
                endBean.setLocal(end_local);
                endBean.setAddress(end_address);
                endBean.setFloor(end_floor);
                endBean.setLongitude(end_longitude);
                endBean.setLatitude(end_latitude);
                endBean.setContact_man(end_contact_man);
                endBean.setContact_mobile(end_contact_mobile);

                if (!TextUtils.isEmpty(end_local)) {
                    tvReceive.setVisibility(View.GONE);
                    llReceiveAddress.setVisibility(View.VISIBLE);
                    tvReceiveAddress.setText(end_local);
                }
                if (TextUtils.isEmpty(end_contact_man) && TextUtils.isEmpty(end_contact_mobile)) {
                    tvReceiveName.setText("请选择联系人");
                } else {
                    tvReceiveName.setText(end_contact_man + " " + end_contact_mobile);
                }

                if (endBean.havaLatLon() && startBean != null && startBean.havaLatLon()) {
                    searchDistance(startBean.getLatitude(), startBean.getLongitude(), endBean.getLatitude(), endBean.getLongitude());
                }
                break;
            // A saved route fills both addresses at once but carries no floor or contacts, so both
            // name lines are reset to the contact prompt.
            case 1005:
                if (startBean == null) {
                    startBean = new StartBean();
                }
                startBean.clear();
                String start_local1 = data.getStringExtra("start_local");
                String start_address1 = data.getStringExtra("start_address");
                String start_longitude1 = data.getStringExtra("start_longitude");
                String start_latitude1 = data.getStringExtra("start_latitude");
                startBean.setLocal(start_local1);
                startBean.setAddress(start_address1);
                startBean.setLongitude(start_longitude1);
                startBean.setLatitude(start_latitude1);

                if (!TextUtils.isEmpty(start_local1)) {
                    tvSend.setVisibility(View.GONE);
                    llSendAddress.setVisibility(View.VISIBLE);
                    tvSendAddress.setText(start_local1);
                }

                tvSendName.setText("请选择联系人");

                // The end bean is cleared and refilled even when the route gave only a start, so
                // no part of an earlier end survives.
                if (endBean == null) {
                    endBean = new EndBean();
                }
                endBean.clear();
                String end_local1 = data.getStringExtra("end_local");
                String end_address1 = data.getStringExtra("end_address");
                String end_longitude1 = data.getStringExtra("end_longitude");
                String end_latitude1 = data.getStringExtra("end_latitude");
                endBean.setLocal(end_local1);
                endBean.setAddress(end_address1);
                endBean.setLongitude(end_longitude1);
                endBean.setLatitude(end_latitude1);
                if (!TextUtils.isEmpty(end_local1)) {
                    tvReceive.setVisibility(View.GONE);
                    llReceiveAddress.setVisibility(View.VISIBLE);
                    tvReceiveAddress.setText(end_local1);
                }

                if (endBean.havaLatLon() && startBean != null && startBean.havaLatLon()) {
                    searchDistance(startBean.getLatitude(), startBean.getLongitude(), endBean.getLatitude(), endBean.getLongitude());
                }

                tvReceiveName.setText("请选择联系人");
                break;
            // The chosen city is shown and saved with its code on the app model, the same store
            // read by initWidget and the receiver.
            case 1006:
                String cityName = data.getStringExtra("city");
                String cityCode = data.getStringExtra("code");
                tvLocation.setText(cityName);
                App.getModel().setCity(cityName);
                App.getModel().setCity_id(cityCode);
                break;
            // Both unit screens return a unit id; the order is then sent with it at once, using
            // the time fields set when the unit button was pressed.
            case 1015:
            case 1016:
                unit_id = data.getStringExtra("unit_id");
                mPresenter.use(type, carListData.get(curPosition).getCar_id(), specChooseList, startBean, endBean, distance, unit_id);
                break;
        }
    }

    /**
     * Removes the receiver registered in initWidget before the base teardown; the activity
     * reference must still be present here, since requireNonNull throws otherwise.
     */
    @Override
    public void onDestroyView() {
        Objects.requireNonNull(getActivity()).unregisterReceiver(mBroadCastReceive);
        super.onDestroyView();
    }

    /**
     * Listens for the "update" action; the data extra selects the work: "city" redisplays the
     * stored city, "clear" resets the order state.
     */
    public class BroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "update")) {
                if ("city".equals(intent.getStringExtra("data"))) {
                    if (!TextUtils.isEmpty(App.getModel().getCity())) {
                        // The label can be null when a broadcast arrives with no view bound, so it
                        // is checked first.
                        if (tvLocation != null) {
                            tvLocation.setText(App.getModel().getCity());
                        }
                    }
                } else if ("clear".equals(intent.getStringExtra("data"))) {
                    distance = "";
                    unit_id = "";
                    mPresenter.getInfo();

                    if (startBean != null) {
                        startBean.clear();
                        tvSend.setVisibility(View.VISIBLE);
                        llSendAddress.setVisibility(View.GONE);
                        tvSendAddress.setText("");
                        tvSendName.setText("");
                    }

                    if (endBean != null) {
                        endBean.clear();
                        tvReceive.setVisibility(View.VISIBLE);
                        llReceiveAddress.setVisibility(View.GONE);
                        tvReceiveAddress.setText("");
                        tvReceiveName.setText("");
                    }
                }

            }
        }
    }
}
