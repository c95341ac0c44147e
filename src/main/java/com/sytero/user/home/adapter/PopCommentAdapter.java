/*
 * Backs a list of strings with item_pop_comment rows; convert sets no views, so each row appears
 * exactly as the layout inflates it.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;

import java.util.List;

public class PopCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopCommentAdapter( List<String> data) {
        super(R.layout.item_pop_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {



    }

}
