/*
 * Binds each car-type entry from HomeCarTypeBean to an item_all_car row, loading its picture into
 * iv_img and its title into tv_car; BaseQuickAdapter holds the list and calls convert once for
 * each row it shows.
 */
package com.sytero.user.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.HomeCarTypeBean;

import java.util.List;

public class AllCarAdapter extends BaseQuickAdapter<HomeCarTypeBean.DataBean, BaseViewHolder> {
    public AllCarAdapter(List<HomeCarTypeBean.DataBean> data) {
        super(R.layout.item_all_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarTypeBean.DataBean carBean) {
        Glide.with(mContext).load(carBean.getImg())
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_car, carBean.getTitle());
    }
}
