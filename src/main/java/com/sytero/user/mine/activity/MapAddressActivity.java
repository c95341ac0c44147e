/*
 * Shows an AMap map centred on the device's current position. initMapView registers the activity
 * as the map's location source. When the map enables location it calls activate, which creates a
 * client for a single high-accuracy fix. The result arrives in onLocationChanged, which stores the
 * coordinates and place names, hands the fix to the map and moves the camera there. deactivate and
 * onDestroy stop and release the client. The MapView needs each lifecycle step forwarded to it:
 * create, resume, pause, save state and destroy.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.adapter.MapAddressAdapter;
import com.sytero.user.mine.mvp.contract.MapAddressContract;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

@Route(path = "/mine/MapAddressActivity")
public class MapAddressActivity extends BaseMvpAcitivity<MapAddressContract.View, MapAddressContract.Presenter> implements MapAddressContract.View, LocationSource, AMapLocationListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_mark)
    ImageView ivMark;

    /**
     * Fetched once from mapView and reused, because initMapView only reads it when it is still
     * null.
     */
    private AMap aMap;
    /**
     * Set through activate and fixLocation and cleared by deactivate; onLocationChanged forwards
     * each successful fix to it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates of the last successful fix; they stay 0.0 until the first one arrives.
     */
    double dLatitude = 0.0;
    double dLongitude = 0.0;
    /**
     * address holds the point-of-interest name and addressInfo the full address text of the last
     * successful fix.
     */
    private String address, addressInfo;


    @Override
    public int getContentId() {
        return R.layout.activity_map_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be bound by then, and it
        // has to receive the saved state before it can draw.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void initWidget() {
        initMapView();
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same bundle that onCreate later passes back to it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();

    }

    @Override
    protected void processLogic() {
    }


    /**
     * 初始化高德地图
     */
    public void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Both colours have alpha 0, so the accuracy circle is fully transparent in outline and
        // fill.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // From here on the map calls activate and deactivate on this activity to start and stop
        // positioning.
        aMap.setLocationSource(this);//设置定位监听
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
            }
        });

        UiSettings uiSettings = aMap.getUiSettings();
        // The built-in zoom buttons are hidden, leaving gestures as the only way to zoom.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。

    }

    @OnClick({R.id.ll_close, R.id.iv_clear})
    public void onViewClicked(View view) {
        // A close tap finishes the activity.
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.iv_clear:
                break;
        }
    }

    /**
     * Shows a centred modal dialog that neither an outside touch nor the back key can dismiss.
     * When it becomes visible, it gives its list a vertical layout and an empty address adapter.
     */
    private void showPop(){
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_map_address)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView recyclerView = layer.getView(R.id.rv_list);
                        // The list is set up only when the inflated dialog layout actually
                        // contains rv_list.
                        if (null != recyclerView) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(MapAddressActivity.this));
                            MapAddressAdapter adapter = new MapAddressAdapter(new ArrayList<>());
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    @Override
    public MapAddressContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public void getDataSussess() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that report an error code are ignored, so the marker stays hidden and the stored
        // values keep their previous contents.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // The centre marker becomes visible only once a position is known.
            ivMark.setVisibility(View.VISIBLE);
            dLongitude = aMapLocation.getLongitude();//获取经度
            dLatitude = aMapLocation.getLatitude();//获取纬度
            address = aMapLocation.getPoiName();
            addressInfo = aMapLocation.getAddress();

            // Passing the fix on lets the map update its location layer, even though the blue dot
            // itself is hidden.
            mListener.onLocationChanged(aMapLocation);
            // The camera centres on the new fix, which sits under the marker image.
            cameraMove(dLatitude, dLongitude);

        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        fixLocation(onLocationChangedListener);
    }

    /**
     * Releases the client and clears the listener, so a later activate goes through fixLocation
     * again and builds a fresh client.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        mLocationOption = null;
    }

    private void cameraMove(double latitude, double longitude) {//设置地图中心点坐标
        LatLng latLng = new LatLng(latitude, longitude);
        // The arguments are target, zoom 15, tilt 0 and bearing 30 degrees, so the map opens at
        // street level and rotated slightly.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));//设置可视化范围
        aMap.moveCamera(mCameraUpdate);
    }

    private void fixLocation(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is built only when none exists, so a repeated activate just swaps the listener
        // and starts no new request. With once-location set, each start yields one callback.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(true);//单次定位
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mlocationClient.setLocationOption(mLocationOption);//设置定位参数
            mlocationClient.startLocation();// 启动定位
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Releases the client when the activity is destroyed without deactivate having run first.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public MapAddressContract.View createView() {
        return this;
    }
}
