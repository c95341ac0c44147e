/*
 * Binds CouponsBean.NotBean coupons to item_coupons_not rows showing the amount, the spending
 * threshold, the title, the expiry and the usage limit.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.CouponsBean;

import java.util.List;

public class CouponsTimeAdapter extends BaseQuickAdapter<CouponsBean.NotBean, BaseViewHolder> {
    public CouponsTimeAdapter(List<CouponsBean.NotBean> data) {
        super(R.layout.item_coupons_not, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.NotBean couponsBean) {
        // The minimum spend appears twice, e.g. min_money "100" gives "满100立减" and "使用限制 满100元可用",
        // and end_time is shown after "有效期至 ".
        helper.setText(R.id.tv_price, couponsBean.getCoupon_money())
                .setText(R.id.tv_price_desc, "满" + couponsBean.getMin_money() + "立减")
                .setText(R.id.tv_desc, couponsBean.getTitle())
                .setText(R.id.tv_time, "有效期至 " + couponsBean.getEnd_time())
                .setText(R.id.tv_man, "使用限制 满" + couponsBean.getMin_money() + "元可用");
    }
}
