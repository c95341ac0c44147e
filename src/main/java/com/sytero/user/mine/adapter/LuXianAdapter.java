/*
 * Binds saved route entries into item_common_route rows showing the title and the start and end
 * place and address. Each row's delete and edit taps go to a listener supplied at construction.
 * One shared isOpen flag controls whether every row's ll_change action panel is shown, and
 * toggling it through setOpen redraws the whole list.
 */
package com.sytero.user.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.LuXianListBean;

import java.util.List;

public class LuXianAdapter extends BaseQuickAdapter<LuXianListBean.DataBean, BaseViewHolder> {

    onBtnListener listener;

    public LuXianAdapter(List<LuXianListBean.DataBean> data, onBtnListener listener) {
        super(R.layout.item_common_route, data);
        this.listener = listener;
    }

    /**
     * This flag applies to all rows at once, not per item. It starts false, so the action panels
     * begin hidden.
     */
    Boolean isOpen = false;

    public Boolean getOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
        // Rebinding every row is what makes the new flag value show, since convert reads isOpen on
        // each bind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, LuXianListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_send, item.getStart_local())
                .setText(R.id.tv_send_info, item.getStart_address())
                .setText(R.id.tv_receive, item.getEnd_local())
                .setText(R.id.tv_receive_info, item.getEnd_address());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // follows later inserts or removals in the list.
                listener.onDeleteClick(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(helper.getAdapterPosition());
            }
        });
        LinearLayout view = helper.getView(R.id.ll_change);
        if (isOpen) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    public interface onBtnListener {
        void onDeleteClick(int position);

        void onEditClick(int position);
    }
}
