/*
 * Lets the user pick a city from a full list, a text search or the device's current location, and
 * returns the choice to the caller as an activity result. processLogic asks the presenter for the
 * city list. getDataSussess stores that list, builds both list adapters and then starts a single
 * location fix. A usable fix sends longitude and latitude to the presenter, and its getCityCode
 * callbacks set the list adapter's locate entry to SUCCESS or FAILED. A tap on a city in either
 * list ends in setResult, which puts the name under "city" and the id under "code" and closes the
 * screen.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.adapter.CityListAdapter;
import com.sytero.user.home.adapter.CityResultAdapter;
import com.sytero.user.home.bean.CityBean;
import com.sytero.user.home.bean.CityCodeBean;
import com.sytero.user.home.mvp.contract.ChooseCityContract;
import com.sytero.user.home.mvp.presenter.ChooseCityPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.weight.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectCity
 */
@Route(path = "/home/ChooseCityActivity")
public class ChooseCityActivity extends BaseMvpAcitivity<ChooseCityContract.View, ChooseCityContract.Presenter> implements ChooseCityContract.View, AMapLocationListener {
    /**
     * The views below are looked up by ChooseCityActivity_ViewBinding and stored here; unbind sets
     * them back to null.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Full city list from the last getDataSussess. It is null until then, which makes searchCity
     * return null.
     */
    private List<CityBean.DataBean> mAllCities;
    /**
     * Adapter for the full list, which also holds the locate entry. initAdapter builds it lazily,
     * so every callback that sets the locate state first checks it for null.
     */
    private CityListAdapter mCityAdapter;

    /**
     * Created together with mCityAdapter in initAdapter with no data; matches are pushed in
     * through changeData.
     */
    private CityResultAdapter resultAdapter;      //搜索结果的adapter


    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mOption = null;


    @Override
    public int getContentId() {
        return R.layout.activity_choose_city;
    }



    @Override
    public void getDataSussess(CityBean bean) {
        // Replaces the whole city list and rebuilds the adapter, so locating starts only now: a
        // locate state set on an earlier adapter would be lost.
        mAllCities =bean.getData();
        initAdapter();
        initLocation();
    }

    @Override
    public void getCityCodeSuccess(CityCodeBean bean) {
            // A callback can run while no adapter exists yet, so one is built on demand, over
            // mAllCities even if that is still null, before the locate state is set.
            if(mCityAdapter==null){
                initAdapter();
            }
        //成功
        mCityAdapter.updateLocateState(CityListAdapter.SUCCESS,bean.getCity(),bean.getCity_id());
    }

    @Override
    public void getCityCodeError() {
            if(mCityAdapter==null){
                initAdapter();
            }
        //失败
        mCityAdapter.updateLocateState(CityListAdapter.FAILED,"0","0");
    }

    /**
     * 声明定位回调监听器
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 is taken as a usable fix. The coordinates go to the presenter as
        // strings, longitude first, to be resolved into a city code.
        if (aMapLocation.getErrorCode() == 0) {
            mPresenter.getCityCode(String.valueOf(aMapLocation.getLongitude()),String.valueOf(aMapLocation.getLatitude()));
        } else {
            if(mCityAdapter==null){
                initAdapter();
            }
            //定位失败
            mCityAdapter.updateLocateState(CityListAdapter.FAILED,"0","0");
        }
    }


    @Override
    protected void onDestroy() {
        // If a client was ever created, it is stopped and released after the base teardown.
        // Setting the field to null keeps initLocation from stopping a client that is already
        // destroyed.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void initWidget() {
        // Only the left title-bar button is handled. It closes the screen without a result, so the
        // caller sees the default canceled result.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Touching the letter bar before the list adapter is built does nothing.
                if (mCityAdapter == null) return;
                // The adapter maps the touched letter to a list position, and the list jumps to
                // it.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the search over the full list. An empty box hides both the
                // result list and the empty view.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);
                    List<CityBean.DataBean> result = searchCity(keyword);
                    // A null result (list not loaded) and an empty result both show the empty
                    // view. changeData runs only when there are matches, so the adapter keeps its
                    // previous rows otherwise.
                    if (result != null && result.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                        resultAdapter.changeData(result);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // Starts the only load of the city list; locating waits until that load succeeds.
        mPresenter.getData();
    }

    /**
     * 模糊搜索
     */
    private List<CityBean.DataBean> searchCity(String keyword) {
        // Case-sensitive substring match on each title, kept in list order. For example, the
        // keyword "an" keeps every title containing "an". Returns null, not an empty list, when
        // the city list has not loaded.
        List<CityBean.DataBean> result = new ArrayList<>();
        if(mAllCities==null){
            return null;
        }

        for (int i = 0; i < mAllCities.size(); i++) {
            if (mAllCities.get(i).getTitle().contains(keyword)) {
                result.add(mAllCities.get(i));
            }
        }
        return result;
    }

    /**
     * Builds the full-list adapter over mAllCities and a fresh, empty search adapter, and routes
     * both click paths to setResult. Each call replaces both adapters, which drops any shown
     * search results and any locate state.
     */
    private void initAdapter() {
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mListView.setAdapter(mCityAdapter);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name,String id) {
                setResult(name,id);
            }

            @Override
            public void onLocateClick() {

                // Locating again asks for permission and builds a new client each time; LOCATING marks
                // the in-progress state.
                initLocation();
                //定位中
                mCityAdapter.updateLocateState(CityListAdapter.LOCATING, null,null);
            }
        });

        resultAdapter = new CityResultAdapter(this, null);
        mResultListView.setAdapter(resultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result adapter's item at the tapped position supplies both the title and the
                // id.
                setResult(resultAdapter.getItem(position).getTitle(),resultAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Overload of Activity.setResult: stores the name under "city" and the id under "code", sets
     * RESULT_OK, then finishes.
     */
    private void setResult(String city,String cityId) {
        Intent data = new Intent();
        data.putExtra("city", city);
        data.putExtra("code",cityId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public ChooseCityContract.View createView() {
        return this;
    }

    @Override
    public ChooseCityContract.Presenter createPresenter() {
        return new ChooseCityPresenter();
    }


    /**
     * Requests coarse and fine location first. On grant, it sets up a one-shot, battery-saving fix
     * that may use the cached latest result and reports to onLocationChanged. On refusal, the
     * locate entry is set to FAILED and a toast is shown.
     */
    public void initLocation() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};

        rxPermissions.request(permissions).subscribe(granted -> {
                    //判断是否获取权限
                    if (granted) {
                        //初始化定位参数
                        mOption = new AMapLocationClientOption();
                        //设置定位模式为低功耗模式
                        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                        //设置是否使用缓存定位
                        mOption.setLocationCacheEnable(true);
                        //设置返回最近一次的定位结果
                        mOption.setOnceLocationLatest(true);
                        //设置只定位一次
                        mOption.setOnceLocation(true);

                        //给定位客户端对象设置定位参数
                        if (mLocationClient != null) {
                            // A client from an earlier locate request is stopped and destroyed
                            // before it is replaced, so only the newest client reports to this
                            // listener.
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                        }
                        mLocationClient = new AMapLocationClient(getContext());
                        mLocationClient.setLocationOption(mOption);
                        //设置定位监听
                        mLocationClient.setLocationListener(this);
                        //启动定位
                        mLocationClient.startLocation();

                    } else {
                        //拒绝获取权限
                        if(mCityAdapter==null){
                            // Same on-demand adapter guard as in the other callbacks, so the
                            // FAILED state always has an entry to land in.
                            initAdapter();
                        }
                        //失败
                        mCityAdapter.updateLocateState(CityListAdapter.FAILED,"0","0");
                        ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                    }

                }
        );
    }
}
