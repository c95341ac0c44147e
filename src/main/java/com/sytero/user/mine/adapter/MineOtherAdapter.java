/*
 * Fills item_mine cells, the same layout MineGNAdapter uses, from MineMessBean's OtherBean
 * entries. Each cell gets its caption, and its icon is loaded with Glide.
 */
package com.sytero.user.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.MineMessBean;

import java.util.List;

public class MineOtherAdapter extends BaseQuickAdapter<MineMessBean.OtherBean, BaseViewHolder> {
    public MineOtherAdapter(List<MineMessBean.OtherBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMessBean.OtherBean item) {
        helper.setText(R.id.tv_order_item, item.getTitle());
        ImageView view = helper.getView(R.id.iv_order_item);
        // The load runs asynchronously under mContext's lifecycle. A new request on a reused
        // ImageView supersedes the earlier one for that view.
        Glide.with(mContext).load(item.getImg()).into(view);
    }
}
