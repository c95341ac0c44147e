/*
 * Banner adapter whose items are plain image URL strings, each loaded with Glide into the
 * banner_image view of the shared item_banner layout.
 */
package com.sytero.user.home.viewholder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytero.user.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class CarInfoBannerAdapter extends BaseBannerAdapter<String> {

    private Context ctx;
    public CarInfoBannerAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // Here banner_image is read as a plain ImageView, so the same layout serves both banner
        // adapters.
        ImageView image = holder.itemView.findViewById(R.id.banner_image);
        Glide.with(ctx)
                .load(data)
                .into(image);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
