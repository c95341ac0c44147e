/*
 * Shows each string of a plain list as one line of text in tv_text of an item_car_info row, with
 * nothing else bound.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;

import java.util.List;

public class CarInfoSpaceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CarInfoSpaceAdapter(List<String> data) {
        super(R.layout.item_car_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String info) {
        helper.setText(R.id.tv_text, info);
    }
}
