/*
 * Binds each order entry to one row of the item_order_list layout, filling the type, car title,
 * status, use time, start address and end address text views from the entry's fields.
 */
package com.sytero.user.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.order.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    public OrderListAdapter(List<OrderListBean.DataBean> data) {
        super(R.layout.item_order_list, data);
    }

    /**
     * Called by BaseQuickAdapter for each row being bound; it only sets text, so no click handling
     * or per-row state lives here.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        helper
                .setText(R.id.tv_type,item.getType_str())
                .setText(R.id.tv_car_name,item.getCar_title())
                .setText(R.id.tv_state,item.getStatus_str())
                .setText(R.id.tv_time,item.getUse_time())
                .setText(R.id.tv_send_address,item.getStart())
                .setText(R.id.tv_receive_address,item.getEnd())
        ;
    }
}
