/*
 * Fills item_mine cells from MineMessBean's FastBean entries. Each cell gets its caption text, and
 * its icon is loaded from the entry's image source with Glide.
 */
package com.sytero.user.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.MineMessBean;

import java.util.List;

public class MineGNAdapter extends BaseQuickAdapter<MineMessBean.FastBean, BaseViewHolder> {
    public MineGNAdapter(List<MineMessBean.FastBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMessBean.FastBean item) {
        helper.setText(R.id.tv_order_item, item.getTitle());
        ImageView view = helper.getView(R.id.iv_order_item);
        // Glide loads the image asynchronously and ties the request to mContext. Rebinding a
        // recycled ImageView replaces any load still pending on it.
        Glide.with(mContext).load(item.getImg()).into(view);
    }
}
