/*
 * Shows the details of one car, named by the carId extra. initWidget sets up the title bar, an
 * image banner and two lists, then asks the presenter for that car. getDataSussess sets the title
 * from the result, loads its images into the banner, and loads its content and consult lists into
 * the two adapters. The banner and adapters are built before the request, so they exist when the
 * result arrives.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.home.adapter.CarInfoSpaceAdapter;
import com.sytero.user.home.adapter.CarInfoUseAdapter;
import com.sytero.user.home.bean.CarInfoBean;
import com.sytero.user.home.mvp.contract.CarInfoContract;
import com.sytero.user.home.mvp.presenter.CarInfoPresenter;
import com.sytero.user.home.viewholder.CarInfoBannerAdapter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the two order screens, this route carries no NEED_LOGIN extra.
 */
@Route(path = "/home/CarInfoActivity")
public class CarInfoActivity extends BaseMvpAcitivity<CarInfoContract.View,CarInfoContract.Presenter> implements CarInfoContract.View{


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.banner)
    BannerViewPager<String> banner;
    @BindView(R.id.rv_space)
    RecyclerView rvSpace;
    @BindView(R.id.rv_use)
    RecyclerView rvUse;

    @Autowired
    String carId;

    private List<String> bannerList;
    private CarInfoSpaceAdapter spaceAdapter;
    private CarInfoUseAdapter useAdapter;


    @Override
    public int getContentId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the title bar's left button closes the screen.
                if(action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        initBanner();
        initAdapter();
        mPresenter.getData(carId);
    }


    public void initBanner() {
        // The banner is created empty, with autoplay off, tied to the activity lifecycle, and with
        // a bottom indicator margin of 60. Its pages arrive later through refreshData.
        banner.setPageStyle(0)
                .setAutoPlay(false)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorMargin(0, 0, 0, 60)
                .setIndicatorVisibility(View.VISIBLE)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {

                    }
                })
                .setAdapter(new CarInfoBannerAdapter(getContext()))
                .create();
    }


    public void initAdapter() {
        // Both lists start empty; getDataSussess fills rvSpace from getContent and rvUse from
        // getConsult.
        spaceAdapter = new CarInfoSpaceAdapter(new ArrayList<>());
        rvSpace.setLayoutManager(new LinearLayoutManager(this));
        rvSpace.setAdapter(spaceAdapter);
        useAdapter = new CarInfoUseAdapter(new ArrayList<>());
        rvUse.setLayoutManager(new LinearLayoutManager(this));
        rvUse.setAdapter(useAdapter);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public CarInfoContract.Presenter createPresenter() {
        return new CarInfoPresenter();
    }

    @Override
    public void getDataSussess(CarInfoBean bean) {
        bannerList = bean.getImages();
        // The title bar text is replaced by the car's title from the result.
        titleBar.getCenterTextView().setText(bean.getTitle());
        // bannerList keeps the image list that was last shown.
        banner.refreshData(bannerList);
        spaceAdapter.setNewData(bean.getContent());
        useAdapter.setNewData(bean.getConsult());
    }

    @Override
    public CarInfoContract.View createView() {
        return this;
    }
}
