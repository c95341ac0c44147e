/*
 * Gives each String item an item_coupons row; convert sets no views, so every row shows the layout
 * exactly as it was inflated.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CouponsAdapter(List<String> data) {
        super(R.layout.item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String couponsBean) {
    }
}
