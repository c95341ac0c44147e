/*
 * Lists driver information entries, writing each entry's title and description into the two text
 * views of item_driver_info; the description goes into the view whose id is tv_car_size.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.DriverInfoBean;

import java.util.List;

public class DriverInfoAdapter extends BaseQuickAdapter<DriverInfoBean.InfoBean, BaseViewHolder> {

    public DriverInfoAdapter( List<DriverInfoBean.InfoBean> data) {
        super(R.layout.item_driver_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DriverInfoBean.InfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_car_size, item.getDesc());
    }

}
