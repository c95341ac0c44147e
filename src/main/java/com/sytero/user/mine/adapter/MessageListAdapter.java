/*
 * Binds messages into item_message rows with time, title and description, and makes each row's
 * root layout a click target.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public MessageListAdapter(List<MessageListBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDescription())
                .addOnClickListener(R.id.ll_root);
    }
}
