/*
 * Hosts three tab pages in one container and switches between them by showing the chosen page and
 * hiding the rest. initWidget fills the page array and wires each tab to its index. processLogic
 * and onNewIntent both call select(0). select runs a single transaction that attaches a page to
 * the container on its first visit and only shows or hides it afterwards, so each page keeps its
 * state between switches.
 */
package com.sytero.user.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.mine.fragment.MineFragment;
import com.sytero.user.home.fragment.HomeFragment;
import com.sytero.user.order.fragment.OrderFragment;

/**
 * The main screen: the home, orders and mine tabs, one page each.
 */
@Route(path = "/main/JPTabMainActivity")
public class JPTabMainActivity extends BaseMvcAcitivity {

    /**
     * Slot order matches tabs: 0 home, 1 orders, 2 mine. select skips a null slot but still
     * restyles its tab.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        fragments[2] = new MineFragment();
        fragments[0] = HomeFragment.getInstance();
        fragments[1] = new OrderFragment();
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_order), findViewById(R.id.tv_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into an effectively final local because the lambda cannot capture the
            // changing loop variable i.
            int index = i;
            tabs[i].setOnClickListener(v -> select(index));
        }
    }

    @Override
    protected void processLogic() {
        select(0);
    }

    /** Brought back to the front (a coupon's "去使用"): the home tab shows. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_ff6503 : R.color.color_999999));
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fl_content, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change before select returns, so the isAdded check on a quick
        // second tap already sees the page as added.
        transaction.commitNow();
    }
}
