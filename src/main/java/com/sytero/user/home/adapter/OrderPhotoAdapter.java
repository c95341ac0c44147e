package com.sytero.user.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;

import java.util.List;

/**
 * The order's photos (loading and unloading), shown in a row from their addresses.
 */
public class OrderPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderPhotoAdapter(List<String> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide loads each address into the reused row image and replaces any earlier load on that
        // view.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
