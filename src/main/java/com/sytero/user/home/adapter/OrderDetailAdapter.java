/*
 * Binds order detail entries into item_heder_order rows, one title and description pair per entry,
 * in list order.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.OrderInfoBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderInfoBean.DetailBean, BaseViewHolder> {

    public OrderDetailAdapter( List<OrderInfoBean.DetailBean> data) {
        super(R.layout.item_heder_order, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DetailBean bean) {


        helper.setText(R.id.tv_title,bean.getTitle())
               .setText(R.id.desc,bean.getDesc()) ;

    }

}
