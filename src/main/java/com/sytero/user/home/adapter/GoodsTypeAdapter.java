/*
 * Lays out goods-type choices as labelled chips and styles each one by its checked field. A value
 * of 0 gives the shape_huib2_white_4 background with color_333333 text, and any other value gives
 * the shape_yellow_yellow_4 background with color_ff6503 text.
 */
package com.sytero.user.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.GoodsTypeBean;

import java.util.List;

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeBean.PackBean, BaseViewHolder> {

    public GoodsTypeAdapter( List<GoodsTypeBean.PackBean> data) {
        super(R.layout.item_goods_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean.PackBean bean) {
        helper.setText(R.id.tv_text, bean.getTitle());
        // Background and text colour are both reset on every bind, so a recycled chip never keeps
        // another item's highlight.
        if (bean.getChecked() == 0) {
            helper.setBackgroundRes(R.id.tv_text, R.drawable.shape_huib2_white_4)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setBackgroundRes(R.id.tv_text, R.drawable.shape_yellow_yellow_4)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_ff6503));
        }
    }

}
