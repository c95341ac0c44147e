/*
 * Adapts a list of strings into item_map_address rows. convert writes nothing into the row, so
 * each row shows only its layout's own content.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;

import java.util.List;

public class MapAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MapAddressAdapter(List<String> data) {
        super(R.layout.item_map_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
