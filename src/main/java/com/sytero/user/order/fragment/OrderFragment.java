/*
 * Hosts the order screen: three OrderListFragment pages in a ViewPager, with tabs for in-progress,
 * completed and cancelled orders. When the base fragment calls initWidget, each page gets a "pos"
 * argument of 1, 2 or 3, which the page uses to choose which orders to load and which detail
 * screen to open.
 */
package com.sytero.user.order.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvc.BaseMvcFragment;
import com.sytero.user.order.adapter.OrderPageAdapter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderFragment extends BaseMvcFragment {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tab_order)
    XTabLayout tabOrder;
    @BindView(R.id.vp_viewPage)
    ViewPager vpViewPage;


    public OrderFragment() {
    }


    @Override
    protected void initWidget() {
        initAdapter();
    }

    private void initAdapter() {

        List<Fragment> mFragments = new ArrayList<>();
        // Titles are matched to pages by index, so their order must match the pos values set in
        // the loop below.
        String[] titles = {"进行中", "已完成", "已取消"};
        List<String> names = Arrays.asList(titles);
        for (int i = 0; i < 3; i++) {
            OrderListFragment orderFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // pos is 1-based: page 0 gets 1 (in progress), page 1 gets 2 (completed), page 2 gets
            // 3 (cancelled).
            bundle.putInt("pos", i + 1);
            orderFragment.setArguments(bundle);
            mFragments.add(orderFragment);
        }

        OrderPageAdapter adapter = new OrderPageAdapter(getChildFragmentManager(), mFragments, names);
        vpViewPage.setAdapter(adapter);
        tabOrder.setupWithViewPager(vpViewPage);
        // Keeps one page on each side of the current one alive instead of recreating it.
        vpViewPage.setOffscreenPageLimit(1);
        // getTabAt(0) returns a tab only after setupWithViewPager has created the tabs, so this
        // call must come last.
        tabOrder.getTabAt(0).select();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {

    }
}
