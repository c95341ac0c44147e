/*
 * Shows a list of plain strings, one per item_pop_wait row, each written straight into the row's
 * text view with no formatting.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;

import java.util.List;

public class PopWaitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopWaitAdapter( List<String> data) {
        super(R.layout.item_pop_wait, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.tv_text,bean);
    }

}
