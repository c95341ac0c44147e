/*
 * Shows a draft freight order, identified by the routed temporary_id, lets the user adjust it, and
 * submits it. initWidget builds the time picker and the spec list, then asks the presenter for the
 * order, and getDataSussess fills the screen. The car popup and the service, coupon and invoice
 * screens each lead to a refetch of the same id with firstRefresh set to false, so the address,
 * time and phone texts the user may have edited are kept. The time picker keeps its state in three
 * shared string lists that changeMinute and the picker's change listener rebuild. Its selection
 * writes timeStr and timeLong, which the confirm button sends along with the phone, follow count,
 * chosen driver and extra note before opening the payment page.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.Manifest;
import android.animation.Animator;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.EncodeUtils;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.adapter.ConfirmOrderAdapter;
import com.sytero.user.home.adapter.PopChooseCarAdapter;
import com.sytero.user.home.bean.ConfirmOrderBean;
import com.sytero.user.home.bean.ConfirmOrderCarBean;
import com.sytero.user.home.bean.ConfirmOrderTiBean;
import com.sytero.user.home.mvp.contract.ConfirmOrderContract;
import com.sytero.user.home.mvp.presenter.ConfirmOrderPresenter;
import com.sytero.user.home.viewholder.CustomPhonePopup;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.ClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/*确认订单*/
@Route(path = "/home/ConfirmOrderActivity", extras = Router.NEED_LOGIN)
public class ConfirmOrderActivity extends BaseMvpAcitivity<ConfirmOrderContract.View, ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Horizontal list of the current car's spec entries; its data is replaced on every order
     * fetch.
     */
    private ConfirmOrderAdapter specAdapter;
    /**
     * Id of the draft order, injected by the router; every presenter call and most of the
     * sub-screens opened from here receive it.
     */
    @Autowired(name = "temporary_id")
    String temporary_id;
    /**
     * Label for the chosen time; starts as the routed value and is replaced by the picker. Confirm
     * treats the exact text 现在用车 as an immediate order and any other text as a scheduled one.
     */
    @Autowired(name = "timeStr")
    String timeStr;
    /**
     * Chosen time as epoch seconds in text form, or an empty string when the picker's 现在 row is
     * chosen; it starts as the routed value and is passed unchanged to confirmOrder.
     */
    @Autowired(name = "timeLong")
    String timeLong;
    @Autowired(name = "type")
    int type;

    /**
     * Latest order returned by the presenter; the address popup and the driver, discount and
     * invoice branches read it, so they rely on a fetch having completed first.
     */
    private ConfirmOrderBean orderBean;
    private int collectDriverNum = 0;//收藏司机数
    private String couponId = "";//优惠券id
    private String chooseDriver = "";//选择的收藏司机
    private int invoiceNum = 0;//抬头数量
    /**
     * While true, a fetch also writes the send and receive addresses, the time label and the
     * phone; each refetch path sets it to false right after requesting data.
     */
    private boolean firstRefresh = true;//首次加载
    private int followPeople = 0;//0-不跟车 1-1人 2-2人
    private OptionsPickerView pvTime;
    /**
     * Picker columns: day (今/明/后), hour labels such as 14点, and ten-minute labels such as 30. They
     * are mutated in place and handed to setNPicker again after each rebuild.
     */
    List<String> timeLeft = new ArrayList<>();
    List<String> timeRight = new ArrayList<>();
    List<String> timeCenter = new ArrayList<>();
    private CustomPhonePopup phonePopup;
    /**
     * Index of the car row selected in the car popup; the popup's confirm button reads it to
     * choose which car and specs to send.
     */
    private int chooseCarPos = 0;

    /**
     * The picker and adapter are built before the first fetch so that getDataSussess can fill
     * specAdapter and later clicks can open pvTime.
     */
    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        initPickerView();
        initAdapter();
        // Initial fetch; its result arrives in getDataSussess with firstRefresh still true.
        mPresenter.getData(temporary_id);
    }

    private void initAdapter() {
        specAdapter = new ConfirmOrderAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSpec.setLayoutManager(linearLayoutManager);
        rvSpec.setAdapter(specAdapter);
    }

    @Override
    public ConfirmOrderContract.Presenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    public ConfirmOrderContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Fills the screen from a fetched order. The car, spec list, row visibility, driver hint,
     * coupon, invoice and prices refresh on every call, while the address, time and phone texts
     * are written only on the first load.
     */
    @Override
    public void getDataSussess(ConfirmOrderBean bean) {
        orderBean = bean;
        tvCar.setText(bean.getCar_title());
        specAdapter.setNewData(bean.getCar_spec());
        Glide.with(this).load(bean.getCar_img()).into(ivCar);
        if (firstRefresh) {
            tvSendAddress.setText(bean.getStart().getLocal());
            tvReceiveAddress.setText(bean.getEnd().getLocal());
            tvTime.setText(timeStr);
            tvPhone.setText(bean.getMobile());
        }

        // is_extra and is_goods act as flags: 0 hides the optional-services row or the goods-type
        // row, and any other value shows it.
        if (bean.getIs_extra() == 0) llService.setVisibility(View.GONE);
        else llService.setVisibility(View.VISIBLE);

        if (bean.getIs_goods() == 0) llGoodsType.setVisibility(View.GONE);
        else llGoodsType.setVisibility(View.VISIBLE);

        // collectDriverNum decides what the driver row does when tapped: 0 shows a toast instead
        // of opening the driver list.
        collectDriverNum = bean.getCollection_num();
        if (bean.getCollection_num() == 0) tvDriver.setHint("暂无可用收藏司机");
        else tvDriver.setHint("选择收藏司机");

        // A coupon id of "0" or an empty id means no coupon is applied: the text is cleared and
        // the coupon title becomes the grey hint. Otherwise the title is shown as chosen text. The
        // id is kept either way and passed to the coupon screen.
        if ("0".equals(bean.getCoupon_log_id()) || TextUtils.isEmpty(bean.getCoupon_log_id())) {
            tvDiscount.setText("");
            tvDiscount.setHint(bean.getCoupon_title());
        } else tvDiscount.setText(bean.getCoupon_title());
        couponId = bean.getCoupon_log_id();

        // invoiceNum decides whether the invoice row opens the title list (more than 0) or the
        // add-title screen. Only is_invoice equal to 1 shows the invoice amount, e.g. 12.5 becomes
        // 12.5元; any other value clears it.
        invoiceNum = bean.getInvoice_title_num();
        if (bean.getIs_invoice() == 1) tvInvoice.setText(bean.getInvoice_money() + "元");
        else tvInvoice.setText("");


        tvPrice.setText(bean.getMoney());
        // When the paid amount differs from the full amount, the full amount is shown struck
        // through using a <s> tag that is turned into styled text; a later refresh without a
        // discount clears it.
        if (!bean.getMoney().equals(bean.getAll_money())) {
            String price = "<s>¥" + bean.getAll_money() + "</s>";
            tvOldPrice.setText(EncodeUtils.htmlDecode(price));
        } else {
            tvOldPrice.setText("");
        }
    }

    @Override
    public void getCarTypeSuccess(ConfirmOrderCarBean bean) {
        chooseCarPop(bean);
    }

    /**
     * The car change is saved through the presenter; the order is refetched to pick up the new
     * price and specs, with firstRefresh cleared so the addresses, time and phone stay as they
     * are.
     */
    @Override
    public void changeCarTypeSuccess() {
        mPresenter.getData(temporary_id);
        firstRefresh = false;
    }

    /**
     * Opens the payment page with the returned order number, amount and str, then finishes this
     * screen so it is removed from the back stack.
     */
    @Override
    public void confirmOrderSuccess(ConfirmOrderTiBean bean) {
        ARouter.getInstance().build("/home/PayActivity")
                .withString("order_sn", bean.getOrder_sn())
                .withString("money", bean.getMoney())
                .withString("str", bean.getStr())
                .navigation();
        finish();
    }

    /**
     * Builds the three-column day/hour/minute picker from the current clock. The first
     * changeMinute call passes false, so the minute column starts empty and hour row 0 is 现在; the
     * change listener refills the columns once the user moves one.
     */
    private void initPickerView() {
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        int minute = t.minute;
        timeLeft.add("今");
        timeLeft.add("明");
        timeLeft.add("后");
        changeMinute(minute, hour, false);

        pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Turns the selected rows into a timestamp. The dates for tomorrow and the day
                // after are found by adding 1 or 2 days to today's calendar date, so the ends of
                // months and years roll over correctly.
                String timeStamp = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date currentTime = new Date(System.currentTimeMillis());
                Date date1 = new Date();
                Calendar cd1 = new GregorianCalendar();
                cd1.setTime(date1);
                cd1.add(Calendar.DAY_OF_MONTH, 1);//一天后
                String tomorrow = format.format(cd1.getTime());

                Date date2 = new Date();
                Calendar cd2 = new GregorianCalendar();
                cd2.setTime(date2);
                cd2.add(Calendar.DAY_OF_MONTH, 2);//后天
                String theDayAfter = format.format(cd2.getTime());

                switch (option1) {
                    case 0://今天
                        // Row 0 of today's hour column is 现在, which leaves timeStamp empty. Other
                        // rows hold labels like 14点, whose first two characters give the hour;
                        // with option3 pointing at 20 the string becomes today's date plus 14:20.
                        if (option2 != 0) {
                            //给我的字符串
                            String strTime = format.format(currentTime) + " " + timeCenter.get(option2).substring(0, 2) + ":" + timeRight.get(option3);
                            //给我的格式
                            String timeFormat = "yyyy-MM-dd HH:mm";
                            // getStringToDate returns milliseconds, so dividing by 1000 gives
                            // seconds, which are appended to the empty string to get text.
                            timeStamp += (getStringToDate(strTime, timeFormat) / 1000);
                        }
                        break;
                    // For later days the hour column has no 现在 row, so option2 maps straight onto
                    // 00点 to 23点; e.g. option2 9 and option3 3 give tomorrow at 09:30.
                    case 1:
                        //给我的字符串
                        String strTime1 = tomorrow + " " + timeCenter.get(option2).substring(0, 2) + ":" + timeRight.get(option3);
                        //给我的格式
                        String timeFormat1 = "yyyy-MM-dd HH:mm";
                        timeStamp += (getStringToDate(strTime1, timeFormat1) / 1000);
                        break;
                    case 2:
                        //给我的字符串
                        String strTime2 = theDayAfter + " " + timeCenter.get(option2).substring(0, 2) + ":" + timeRight.get(option3);
                        //给我的格式
                        String timeFormat2 = "yyyy-MM-dd HH:mm";
                        timeStamp += (getStringToDate(strTime2, timeFormat2) / 1000);
                        break;
                }

                // The label joins the day character with 天, e.g. 明 with hour 09 and minute 30
                // becomes 明天 09:30. Only today together with the 现在 row gives 现在用车.
                if (option1 == 0 && option2 == 0) timeStr = "现在用车";
                else timeStr = timeLeft.get(option1) + "天 " + timeCenter.get(option2).substring(0, 2) + ":" + timeRight.get(option3);

                timeLong = timeStamp;
            }
        }).setLayoutRes(R.layout.pop_appoint, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                final ImageView iv_close = v.findViewById(R.id.iv_close);
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the select listener above, which sets timeStr and
                        // timeLong, before the label is copied into tvTime. Closing with the cross
                        // leaves both time fields and the label unchanged.
                        pvTime.returnData();
                        pvTime.dismiss();
                        tvTime.setText(timeStr);
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // Rebuilds the hour and minute columns whenever a column moves, reading the clock at
            // that moment. For today, only hour row 1, the first real hour, is limited to the
            // minutes after the lead time, and row 0 (现在) gets no minutes. Later rows of today,
            // and every row of other days, get all six ten-minute slots. Other days also get a
            // full 00点 to 23点 hour column without 现在.
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                Time t = new Time();
                t.setToNow();
                int hour = t.hour;
                int minute = t.minute;
                if (options1 == 0) changeMinute(minute, hour, false);
                else {//明天及以后
                    timeRight.clear();
                    timeRight.add("00");
                    timeRight.add("10");
                    timeRight.add("20");
                    timeRight.add("30");
                    timeRight.add("40");
                    timeRight.add("50");
                    hour = 0;
                    timeCenter.clear();
                    for (int j = 0; j < 24; j++) {
                        if (j < 10) timeCenter.add("0" + j + "点");
                        else timeCenter.add(j + "点");
                    }
                }

                // With today and 现在 both selected, the minute column is left empty, since an
                // immediate order needs no minute.
                if (options2 == 0 && options1 == 0) changeMinute(minute, hour, false);
                else if (options1 == 0 && options2 == 1) changeMinute(minute, hour, true);
                else {
                    timeRight.clear();
                    timeRight.add("00");
                    timeRight.add("10");
                    timeRight.add("20");
                    timeRight.add("30");
                    timeRight.add("40");
                    timeRight.add("50");
                }

                // Hands the rebuilt lists back to the picker and re-selects the same indexes so
                // the wheels stay where the user put them.
                pvTime.setNPicker(timeLeft, timeCenter, timeRight);
                pvTime.setSelectOptions(options1, options2, options3);
            }
        }).setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(this, R.color.color_f2))
                .setLineSpacingMultiplier(3f)
                .setLabels("天", "", "分")
                .build();
        // The picker opens at today and 现在, with no minute column.
        pvTime.setNPicker(timeLeft, timeCenter, timeRight);
        pvTime.setSelectOptions(0, 0, 0);
    }

    /**
     * Rebuilds today's hour column starting at the first bookable hour and, when isChangeMinute is
     * true, the minute column for that hour. mk1 is the index of the first ten-minute slot:
     * minutes 0–10 start at slot 2, 11–20 at 3, 21–30 at 4 and 31–35 at 5. Minutes 36–40 move to
     * the next hour at slot 0, and minutes above 40 move to the next hour at slot 1. E.g. 14:07
     * gives hours 现在, 14点 to 23点 and minutes 20 to 50; 14:38 gives 15点 onward with 00 to 50; 14:45
     * gives 15点 onward with 10 to 50.
     */
    private void changeMinute(int minute, int hour, boolean isChangeMinute) {
        timeRight.clear();
        timeCenter.clear();
        int mk = 0;
        int mk1 = 0;
        if (0 <= minute && minute <= 10) mk = 2;
        if (10 < minute && minute <= 20) mk = 3;
        if (20 < minute && minute <= 30) mk = 4;
        if (30 < minute && minute <= 35) mk = 5;
        // The else belongs only to this range check, so mk1 copies mk for every minute outside
        // 36–40. Above 40, mk is still 0 at this point and mk1 is then set to 1 by the next check.
        if (35 < minute && minute <= 40) hour = hour + 1;
        else mk1 = mk;
        if (40 < minute) {
            hour = hour + 1;
            mk1 = 1;
        }

        // When false the minute column is left empty, which is the case used for the 现在 row.
        if (isChangeMinute)
            for (int h = mk1; h < 6; h++) {
                timeRight.add(h + "0");
            }


        // In this method 现在 is always row 0 of today's hour column; if the step above pushed hour
        // to 24, which happens from 23:36 onward, it is the only row.
        timeCenter.add("现在");
        for (int j = hour; j < 24; j++) {
            if (j < 10) timeCenter.add("0" + j + "点");
            else timeCenter.add(j + "点");
        }
    }

    //将字符串转为时间戳
    public static long getStringToDate(String dateString, String pattern) {
        // Parses the text with the given pattern in the default time zone and returns epoch
        // milliseconds. Text that fails to parse is logged, and the current time is returned
        // instead, because date keeps its initial new Date().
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
     * Bottom sheet listing the car types from getCarType. Outside taps and the back key don't
     * close it; only the close icon or the confirm button do. The row whose checked flag is 1 is
     * preselected, with its road money shown and its index stored in chooseCarPos.
     */
    private void chooseCarPop(ConfirmOrderCarBean bean) {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_choose_car)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView rvList = layer.getView(R.id.rv_list);
                        TextView tvPrice = layer.getView(R.id.tv_price);
                        if (rvList != null) {
                            rvList.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                            PopChooseCarAdapter adapter = new PopChooseCarAdapter(bean.getData());
                            rvList.setAdapter(adapter);

                            // Stops at the first checked row; if no row is checked, chooseCarPos
                            // keeps its earlier value, which is 0 on first use.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if (bean.getData().get(i).getChecked() == 1) {
                                    if (tvPrice != null)
                                        tvPrice.setText(bean.getData().get(i).getRoad_money());
                                    chooseCarPos = i;
                                    break;
                                }
                            }

                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    List<ConfirmOrderCarBean.DataBean> data = adapter.getData();
                                    // Tapping the row that is already checked does nothing.
                                    // Otherwise every other row is unchecked so exactly one stays
                                    // selected, the price text follows the new row, and the list
                                    // is redrawn.
                                    if (data.get(position).getChecked() == 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            if (i == position) {
                                                data.get(i).setChecked(1);
                                                tvPrice.setText(data.get(i).getRoad_money());
                                                chooseCarPos = i;
                                            } else data.get(i).setChecked(0);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Sends the selected car's id together with only the spec entries whose
                        // checked flag is 1; an empty list is sent when none are checked.
                        // changeCarTypeSuccess then refetches the order.
                        List<ConfirmOrderCarBean.DataBean.CarSpecBean> beans = new ArrayList<>();
                        List<ConfirmOrderCarBean.DataBean.CarSpecBean> car_spec = bean.getData().get(chooseCarPos).getCar_spec();
                        if (car_spec.size() > 0) {
                            for (int i = 0; i < car_spec.size(); i++) {
                                if (car_spec.get(i).getChecked() == 1) beans.add(car_spec.get(i));
                            }
                        }

                        mPresenter.changeCarType(temporary_id, bean.getData().get(chooseCarPos).getCar_id(), beans);
                        layer.dismiss();
                    }
                }, R.id.tv_confirm)

                .onClickToDismiss(R.id.iv_close)
                .show();
    }

    /**
     * Asks for the contacts and phone-state permissions. When they are granted it opens the system
     * contact picker with request code 0, and onActivityResult feeds the picked number into the
     * phone popup; when they are denied only a toast is shown.
     */
    private void toAddressBook() {
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        Uri uri = Uri.parse("content://contacts/people");
                        Intent intent = new Intent(Intent.ACTION_PICK, uri);
                        startActivityForResult(intent, 0);
                    } else {
                        ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                    }
                });
    }

    /**
     * Read-only bottom sheet showing the start and end place, the detailed address, and the
     * contact name plus mobile, all taken from orderBean; only the close icon dismisses it.
     */
    private void addressPop() {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_order_address)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvSendAddress = layer.getView(R.id.tv_send_address);
                        TextView tvSendAddressInfo = layer.getView(R.id.tv_send_address_info);
                        TextView tvSendName = layer.getView(R.id.tv_send_name);

                        TextView tvReceiveAddress = layer.getView(R.id.tv_receive_address);
                        TextView tvReceiveAddressInfo = layer.getView(R.id.tv_receive_address_info);
                        TextView tvREceiveName = layer.getView(R.id.tv_receive_name);

                        tvSendAddress.setText(orderBean.getStart().getLocal());
                        tvSendAddressInfo.setText(orderBean.getStart().getAddress());
                        tvSendName.setText(orderBean.getStart().getContact_man() + " " + orderBean.getStart().getContact_mobile());

                        tvReceiveAddress.setText(orderBean.getEnd().getLocal());
                        tvReceiveAddressInfo.setText(orderBean.getEnd().getAddress());
                        tvREceiveName.setText(orderBean.getEnd().getContact_man() + " " + orderBean.getEnd().getContact_mobile());
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClickToDismiss(R.id.iv_close)
                .show();
    }

    /**
     * Bottom sheet for how many people ride along. num is the current followPeople, and its button
     * is highlighted when the sheet shows: 0 for none, 1 for one, any other value except -1 for
     * two, while -1 highlights nothing. Each button highlights itself, greys the others, stores 0,
     * 1 or 2 in followPeople, updates tvPeople and closes the sheet.
     */
    private void followPop(int num) {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_follow_car)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);
                        if (num != -1) {
                            if (num == 0) tvNone.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                            else if (num == 1)
                                tvOne.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                            else tvTwo.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);

                        tvNone.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                        tvOne.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvTwo.setBackgroundResource(R.drawable.shape_hui_white_4);

                        followPeople = 0;
                        tvPeople.setText("不跟车");
                        layer.dismiss();
                    }
                }, R.id.tv_none)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);

                        tvNone.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvOne.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                        tvTwo.setBackgroundResource(R.drawable.shape_hui_white_4);

                        followPeople = 1;
                        tvPeople.setText("1人跟车");
                        layer.dismiss();
                    }
                }, R.id.tv_one)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);

                        tvNone.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvOne.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvTwo.setBackgroundResource(R.drawable.shape_huang_yellow_4);

                        followPeople = 2;
                        tvPeople.setText("2人跟车");
                        layer.dismiss();
                    }
                }, R.id.tv_two)

                .onClickToDismiss(R.id.ll_close)
                .show();
    }

    /**
     * Click handler for every tappable row. Rows that open a screen whose result matters
     * (services, driver, goods type, extra note, coupon and invoice) use request codes 1007 to
     * 1012, which are matched in onActivityResult. The fee-description page, the fee-details page
     * and the agreement page are opened without waiting for a result.
     */
    @OnClick({R.id.tv_xieyi, R.id.ll_agree, R.id.ll_address, R.id.ll_time, R.id.ll_people,
            R.id.ll_driver, R.id.ll_discount, R.id.ll_invoice, R.id.ll_service, R.id.ll_goods_type,
            R.id.ll_price, R.id.ll_car, R.id.tv_confirm, R.id.ll_extra, R.id.ll_phone, R.id.ll_fei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address://查看地址
                addressPop();
                break;
            case R.id.ll_agree:
                // The whole agreement row toggles the checkbox, so tapping its text also counts as
                // agreeing.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
            case R.id.ll_phone:
                // The popup starts with the current phone text and writes the edited value back
                // into tvPhone. Its address-book button goes through toAddressBook, and the
                // instance is kept so the contact result can fill it while it is still shown.
                phonePopup = new CustomPhonePopup(this, tvPhone.getText().toString(), new CustomPhonePopup.OnContentListener() {
                    @Override
                    public void onContent(String phone) {
                        tvPhone.setText(phone);
                    }

                    @Override
                    public void onBook() {
                        toAddressBook();
                    }
                });
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(phonePopup)
                        .show();
                break;
            case R.id.ll_fei:
                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                        .withString("title", "额外费用说明")
                        .withString("url", App.getModel().getExtra_expense_description())
                        .navigation();
                break;
            case R.id.ll_extra:
                // The current note is passed in so the editor opens with it; the edited text comes
                // back under request code 1010.
                ARouter.getInstance().build("/home/OrderExtraActivity")
                        .withString("extra", tvExtra.getText().toString())
                        .navigation(this, 1010);
                break;
            case R.id.ll_car://更换车型
                mPresenter.getCarType(temporary_id);
                break;
            case R.id.ll_time://预约
                pvTime.show();
                break;
            case R.id.ll_people://跟车
                followPop(followPeople);
                break;
            case R.id.ll_driver://我的收藏司机
                if (collectDriverNum == 0) {
                    ToastUtils.showShort("暂无可用收藏司机");
                    return;
                }
                // Joins the spec ids of the current order with commas, e.g. ids 3 and 7 give
                // "3,7". The driver list receives this string together with the car id and the
                // start coordinates.
                String car_spec = "";
                if (orderBean.getCar_spec().size() > 0) {
                    for (int i = 0; i < orderBean.getCar_spec().size(); i++) {
                        if (i == orderBean.getCar_spec().size() - 1)
                            car_spec += orderBean.getCar_spec().get(i).getCar_spec_id();
                        else car_spec += orderBean.getCar_spec().get(i).getCar_spec_id() + ",";
                    }
                }
                ARouter.getInstance().build("/home/ChooseDriverActivity")
                        .withString("car_id", orderBean.getCar_id())
                        .withString("car_spec", car_spec)
                        .withString("longitude", orderBean.getStart().getLongitude())
                        .withString("latitude", orderBean.getStart().getLatitude())
                        .navigation(this, 1008);
                break;
            case R.id.ll_discount://折扣券
                ARouter.getInstance().build("/home/CouponsActivity")
                        .withString("couponId", couponId)
                        .withString("money", orderBean.getCoupon_request_money())
                        .withString("temporary_id", temporary_id)
                        .navigation(this, 1011);
                break;
            case R.id.ll_invoice://开发票
                // With at least one saved invoice title the list screen opens, otherwise the
                // add-title screen; both use request code 1012 and the same extras.
                if (invoiceNum > 0)
                    ARouter.getInstance().build("/home/LookUpActivity").withString("type", "1")
                            .withString("temporary_id", temporary_id)
                            .withString("invoice_money", orderBean.getInvoice_money())
                            .withString("invoice_percent", orderBean.getInvoice_percent())
                            .navigation(this, 1012);
                else ARouter.getInstance().build("/home/AddLookUpActivity").withString("type", "1")
                        .withString("temporary_id", temporary_id)
                        .withString("invoice_money", orderBean.getInvoice_money())
                        .withString("invoice_percent", orderBean.getInvoice_percent())
                        .navigation(this, 1012);
                break;
            case R.id.ll_service://可选服务
                ARouter.getInstance().build("/home/ServiceActivity").withString("temporary_id", temporary_id)
                        .navigation(this, 1007);
                break;
            case R.id.ll_goods_type://物资选择
                ARouter.getInstance().build("/home/GoodsTypeActivity").withString("temporary_id", temporary_id)
                        .navigation(this, 1009);
                break;
            case R.id.ll_price://总费用
                ARouter.getInstance().build("/home/FeesDescription").withString("temporary_id", temporary_id)
                        .withString("type", "1")
                        .navigation();
                break;
            case R.id.tv_xieyi:
                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                        .withString("title", "货物托运居间服务协议")
                        .withString("url", App.getModel().getConsignment_agreement())
                        .navigation();
                break;
            case R.id.tv_confirm:
                // Submission goes ahead only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // Order type 1 means the 现在用车 label is selected and 2 means a scheduled time;
                    // timeLong, set by the picker or routed in, is sent alongside it.
                    int orderType = "现在用车".equals(timeStr) ? 1 : 2;
                    String mobile = tvPhone.getText().toString();
                    // An empty phone stops submission before the agreement check. Either failure
                    // shows a toast and sends nothing.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtils.showShort("请输入联系电话");
                        return;
                    }
                    if (cbAgree.isChecked())
                        mPresenter.confirmOrder(temporary_id, orderType, timeLong, mobile, followPeople, chooseDriver, tvExtra.getText().toString());
                    else ToastUtils.showShort("请先阅读并同意货物托运居间服务协议");
                }
                break;
        }
    }

    /**
     * Results are handled by request code only; resultCode is not checked, so a cancelled screen
     * still runs its branch. Codes 1007, 1011 and 1012 refetch the order with firstRefresh
     * cleared. Codes 1008 and 1010 store the driver and the note that confirm sends, and 1009 only
     * changes the goods-type label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1007://选择可选服务
                // The service label changes only when data came back, but the refetch runs either
                // way.
                if (intent != null) {
                    String text = intent.getStringExtra("text");
                    tvService.setText(text);

                }
                mPresenter.getData(temporary_id);
                firstRefresh = false;
                break;
            case 1008://收藏司机
                // A null intent keeps the previous driver. An empty or missing driver value clears
                // the label back to the hint.
                if (intent == null) return;
                chooseDriver = intent.getStringExtra("driver");
                if (!TextUtils.isEmpty(chooseDriver)) tvDriver.setText("指定司机");
                else {
                    tvDriver.setText("");
                    tvDriver.setHint("选择收藏司机");
                }

                break;
            case 1009://物资类型
                if (intent == null) return;
                // Only the label changes here; an empty result restores the hint.
                String goods_type = intent.getStringExtra("goods_type");
                if (!TextUtils.isEmpty(goods_type)) tvGoodsType.setText(goods_type);
                else {
                    tvGoodsType.setText("");
                    tvGoodsType.setHint("完整资料匹配更精准");
                }

                break;
            case 1010:
                if (intent == null) return;
                // The text of tvExtra is what confirm sends as the note, so clearing it here also
                // clears the submitted note.
                String extra = intent.getStringExtra("extra");
                if (!TextUtils.isEmpty(extra)) tvExtra.setText(extra);
                else {
                    tvExtra.setText("");
                    tvExtra.setHint("如货物类别等");
                }

                break;
            case 1011://优惠券
                mPresenter.getData(temporary_id);
                firstRefresh = false;
                break;
            case 1012://抬头
                mPresenter.getData(temporary_id);
                firstRefresh = false;
                break;

            // The picked number is only written into the phone popup while that popup is still
            // showing. contact[1] is the first number found for the contact, trimmed; a contact
            // with no number leaves the popup as it is.
            case 0://联系人手机号
                if (intent == null) return;
                String[] contact = getPhoneContacts(intent.getData());
                if (phonePopup != null && phonePopup.isShow() && contact[1] != null) phonePopup.setPhone(contact[1].trim());

                break;
        }
    }

    //得到手机通讯录联系人信息
    private String[] getPhoneContacts(Uri uri) {
        // Returns the contact's display name at index 0 and its first phone number at index 1, or
        // null when the contact query gives no cursor. The number needs a second query on the
        // phone table filtered by the contact's _ID, and index 1 stays null when the contact has
        // no number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row returned for the picked URI is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

}
