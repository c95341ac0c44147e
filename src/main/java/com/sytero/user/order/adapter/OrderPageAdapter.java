/*
 * Supplies the order tabs' pages to a ViewPager, passing the fragments and their tab titles
 * straight to BaseFragmentAdapter with no added behavior.
 */
package com.sytero.user.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sytero.user.component_base.base.adapter.BaseFragmentAdapter;

import java.util.List;

public class OrderPageAdapter extends BaseFragmentAdapter {

    public OrderPageAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titles) {
        super(fm, mFragments, titles);
    }
}
