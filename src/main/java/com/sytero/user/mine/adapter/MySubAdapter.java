/*
 * Binds MySubBean entries into item_my_sub rows. Each row shows an avatar loaded by Glide into a
 * circular image view, then the real name and creation time.
 */
package com.sytero.user.mine.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.user.mine.bean.MySubBean;

import java.util.List;

public class MySubAdapter extends BaseQuickAdapter<MySubBean.DataBean, BaseViewHolder> {
    public MySubAdapter(List<MySubBean.DataBean> data) {
        super(R.layout.item_my_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubBean.DataBean item) {
        CircleImageView headView = helper.getView(R.id.civ_head);
        // The avatar loads asynchronously. The round shape comes from CircleImageView itself, not
        // from a Glide transform.
        Glide.with(mContext).load(item.getAvatar()).into(headView);
        helper.setText(R.id.tv_name, item.getReal_name()).setText(R.id.tv_time,item.getCreate_time());
    }
}
