/*
 * Shows driver reviews one per row, with the star score in a ScaleRatingBar and the review text in
 * a TextView.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.sytero.user.R;
import com.sytero.user.home.bean.DriverCommentBean;

import java.util.List;

public class DriverCommentAdapter extends BaseQuickAdapter<DriverCommentBean.DataBean, BaseViewHolder> {

    public DriverCommentAdapter( List<DriverCommentBean.DataBean> data) {
        super(R.layout.item_driver_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverCommentBean.DataBean bean) {
        ScaleRatingBar ratingBar =helper.getView(R.id.rating_bar);
        ratingBar.setRating(bean.getStar());
        // Turns off tap input on the bar on every bind, so the shown score stays as stored instead
        // of being changed by a touch.
        ratingBar.setClickable(false);
        helper.setText(R.id.tv_text, bean.getContent());
    }

}
