/*
 * Binds titled entries into item_ke_fu rows, with a divider line view hidden on the first row
 * only.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.KeFuBean;

import java.util.List;

public class KeFuAdapter extends BaseQuickAdapter<KeFuBean.DataBean, BaseViewHolder> {
    public KeFuAdapter(List<KeFuBean.DataBean> data) {
        super(R.layout.item_ke_fu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeFuBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Position 0 sets the line view to GONE. The else branch makes it visible again, which is
        // needed because a recycled holder that once showed row 0 would otherwise keep its divider
        // hidden.
        if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.line,false);
        }else{
            helper.setVisible(R.id.line,true);
        }
    }
}
