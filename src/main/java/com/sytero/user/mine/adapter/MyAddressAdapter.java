/*
 * Binds saved addresses into item_my_address rows. Delete and edit taps are passed to the listener
 * given at construction, together with the tapped row's current position. All formatting happens
 * inline in convert.
 */
package com.sytero.user.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.MyAddressBean;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressBean.DataBean, BaseViewHolder> {

    onBtnListener listener;

    public MyAddressAdapter(List<MyAddressBean.DataBean> data, onBtnListener listener) {
        super(R.layout.item_my_address, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyAddressBean.DataBean item) {
        // Address and floor are joined with no separator, so "Main St 5" and "3F" become "Main St
        // 53F". Contact name and phone are separated by one space.
        helper.setText(R.id.tv_address, item.getLocal())
                .setText(R.id.tv_address_info, item.getAddress() + item.getFloor())
                .setText(R.id.tv_name, item.getContact_man() + " " +
                        item.getContact_mobile());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is called at click time, so the index still matches the row
                // after items above it are removed.
                listener.onDeleteClick(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Callbacks carry only an int position, not the address item itself.
     */
    public interface onBtnListener {
        void onDeleteClick(int position);

        void onEditClick(int position);
    }
}
