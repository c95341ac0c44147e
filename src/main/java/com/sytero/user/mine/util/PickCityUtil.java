/*
 * Shows a three-level province, city and area picker filled from the region.json asset and reports
 * the chosen names and ids to the host context, which must implement pickCityListener. start()
 * posts to an internal Handler. On first use that handler starts a background thread that parses
 * the asset into three parallel lists, and the thread posts a success message back so the picker
 * is built and shown on the handler's thread. Later calls find the lists filled and show the same
 * picker again. A static thread field, shared by all instances, keeps a second parse from starting
 * while one is pending.
 */
package com.sytero.user.mine.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sytero.user.R;
import com.sytero.user.component_base.util.JsonUtil;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class PickCityUtil {
    private Context context;
    private OptionsPickerView pvOptions;
    /**
     * The context that constructed this instance.
     */
    private pickCityListener pickCityListener;

    /**
     * Message codes read by MyHandler: request a load, loading finished, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Province beans in JSON order; index i here matches index i of options2Items and
     * options3Items, which lets the selection callback turn wheel positions back into beans and
     * ids.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    /**
     * For each province, its city names in the order of getCity(); empty when the province has no
     * city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For each province and each of its cities, the area names, parallel to options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private HashMap<String, String> province = new HashMap<>();
    private HashMap<String, String> city = new HashMap<>();
    private HashMap<String, String> area = new HashMap<>();

    /**
     * Static, so there is one parse thread at a time across every PickCityUtil; it stays set from
     * thread start until the success message is handled.
     */
    private static Thread thread;
    private MyHandler mHandler;

    /**
     * The context must implement pickCityListener, or the cast below throws ClassCastException.
     * The Handler binds to the calling thread's Looper, so construction must happen on a thread
     * that has one, such as the main thread.
     */
    public PickCityUtil(Context context) {
        mHandler = new MyHandler((Activity) this.context);
        this.context = context;
        pickCityListener = (pickCityListener) context;
    }

    /**
     * Shows the picker at once when the lists are already filled, otherwise asks the handler to
     * load them first; a repeat call while loading is dropped because the thread field is still
     * set.
     */
    public void start() {
        if (options1Items.size() > 0) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    /**
     * Builds the picker only on the first call, binding the lists as they are then; every later
     * call shows that same instance again.
     */
    private void select() {
        if (pvOptions == null) {
            pvOptions =
                    new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String regionN1 = options1Items.get(options1).getName();
                            // A province without cities, or a city without areas, gives "" as
                            // that level's name and id.
                            String regionN2 = "";
                            String regionN3 = "";
                            String rootId2 = "";
                            String rootId3 = "";
                            // A province without cities skips the city and area lookups, so only
                            // its own name and id are reported.
                            if (options2Items.get(options1).size() > 0) {
                                regionN2 = options2Items.get(options1).get(options2);// 获取到城市

                                // For a city with no areas this reads the "" placeholder at
                                // position 0.
                                regionN3 = options3Items.get(options1).get(options2).get(options3);// 获取到地区

                                rootId2 = options1Items.get(options1).getCity().get(options2).get_id();
                                // The placeholder has no bean behind it, so the area id is read
                                // only when the city really has areas; a city with zero areas
                                // reports regionN3 = "" and rootId3 = "".
                                if (options1Items.get(options1).getCity().get(options2).getArea().size() > 0) {
                                    rootId3 = options1Items.get(options1).getCity().get(options2).getArea().get(options3).get_id();
                                }
                            }
                            pickCityListener.pickCityData(regionN1, options1Items.get(options1).get_id(),
                                    regionN2, rootId2, regionN3, rootId3);
                        }
                    })
                            .setTitleText("城市选择")
                            .setDividerColor(context.getResources().getColor(R.color.color_999999))
                            .setTextColorCenter(context.getResources().getColor(R.color.black)) //设置选中项文字颜色
                            .setContentTextSize(16)
                            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                            .setCancelColor(context.getResources().getColor(R.color.color_999999))
                            .setSubmitColor(context.getResources().getColor(R.color.color_ff6503))
                            .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        pvOptions.show();
    }

    /**
     * Runs on the background thread started by the handler. It reads region.json, builds the city
     * and area name lists for each province and posts success when done, even after a parse error.
     */
    private void initJsonData() {//解析数据
        JsonUtil jsonUtil = new JsonUtil();
        String JsonData = jsonUtil.getJson(context, "region.json");//获取assets目录下的json文件数据

        ArrayList<CityJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            province.put(options1Items.get(i).getName(), options1Items.get(i).get_id());
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province with a null city list still gets empty entries in options2Items and
            // options3Items, keeping all three lists the same length.
            if (jsonBean.get(i).getCity() != null) {
                for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//添加城市
                    String cityName = jsonBean.get(i).getCity().get(c).getName();

                    city.put(cityName, jsonBean.get(i).getCity().get(c).get_id());
                    cityList.add(cityName);//添加城市
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    // An empty area list gets one "" entry so the third wheel still has a row to
                    // select for this city.
                    if (jsonBean.get(i).getCity().get(c).getArea().size()==0) {
                        city_AreaList.add("");
                    }
                    if (jsonBean.get(i).getCity().get(c).getArea() != null) {
                        for (int a = 0; a < jsonBean.get(i).getCity().get(c).getArea().size(); a++) {
                            String areaName = jsonBean.get(i).getCity().get(c).getArea().get(a).getName();
                            area.put(areaName, jsonBean.get(i).getCity().get(c).getArea().get(a).get_id());
                            city_AreaList.add(areaName);//添加该城市所有地区数据
                        }
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }

            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);

        }

        // Also sent after a parse error, so the failure toast is followed by a picker holding
        // whatever provinces were read before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string element by element with Gson. Any exception, such as malformed
     * JSON, posts the failure message and returns the provinces converted before it, possibly an
     * empty list; the result is never null.
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Runs on the Looper of the thread that built it, so building and showing the picker happen
     * there while only the parsing runs elsewhere.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = reference.get();
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Starts no second thread while a previous parse has not yet reported success.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    select();
                    // Cleared so a later load request can start a new thread; this is the only
                    // place the field is reset.
                    thread = null;
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtils.showShort("解析数据失败");
                    break;
            }
        }
    }

    /**
     * Implemented by the context given to the constructor; receives the province, city and area
     * names, each followed by its id, with "" for a level that has no entry.
     */
    public interface pickCityListener {
        void pickCityData(String regionN1, String rootId1, String regionN2, String rootId2, String regionN3, String rootId3);
    }
}
