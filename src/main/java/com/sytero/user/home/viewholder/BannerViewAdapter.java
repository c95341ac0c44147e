/*
 * Binds banner pages: for each BannerBean.DataBean, Glide loads the image URL into the
 * banner_image view of item_banner.
 */
package com.sytero.user.home.viewholder;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sytero.user.R;
import com.sytero.user.bean.BannerBean;
import com.sytero.user.util.CustomRoundImageView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerViewAdapter extends BaseBannerAdapter<BannerBean.DataBean> {

    /**
     * Context passed to Glide.with for every image load, which ties those loads to that context's
     * lifecycle.
     */
    private Context ctx;
    public BannerViewAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerBean.DataBean> holder, BannerBean.DataBean data, int position, int pageSize) {

        // The view is read as a CustomRoundImageView, so item_banner must declare banner_image as
        // that type or the cast fails at bind time.
        CustomRoundImageView image = holder.itemView.findViewById(R.id.banner_image);
        Glide.with(ctx)
                .load(data.getImg_url())
                .into(image);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
