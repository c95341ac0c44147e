/*
 * Binds coupon entries from InvalidCouponsBean into item_time_coupons rows. Each row shows the
 * amount, spend threshold, title, expiry date and usage limit.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.InvalidCouponsBean;

import java.util.List;

public class InvalidTimeAdapter extends BaseQuickAdapter<InvalidCouponsBean.DataBean, BaseViewHolder> {
    public InvalidTimeAdapter(List<InvalidCouponsBean.DataBean> data) {
        super(R.layout.item_time_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvalidCouponsBean.DataBean item) {
        // Both threshold texts embed min_money. For a min_money of 100, the rows read 满100立减 and
        // 使用限制 满100元可用, and end_time follows the fixed 有效期至 prefix.
        helper.setText(R.id.tv_price, item.getCoupon_money())
                .setText(R.id.tv_price_desc, "满"+item.getMin_money()+"立减")
                .setText(R.id.tv_desc, item.getTitle())
                .setText(R.id.tv_time, "有效期至 "+item.getEnd_time())
                .setText(R.id.tv_man, "使用限制 满"+item.getMin_money()+"元可用");
    }
}
