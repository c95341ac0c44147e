/*
 * Wraps a plain list of strings; its constructor passes only the data to the base adapter, and
 * convert sets nothing on the row.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderInfoAdapter( List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String o) {
    }

}
