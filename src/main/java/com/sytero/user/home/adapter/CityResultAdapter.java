/*
 * Shows search results as item_city_search rows that hold only the city title. changeData swaps in
 * new contents and triggers a redraw, and getView reuses row views through a ResultViewHolder
 * stored as the view tag.
 */
package com.sytero.user.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytero.user.R;
import com.sytero.user.home.bean.CityBean;

import java.util.List;

/**
 * 输入后的结果页adapter
 */
public class CityResultAdapter extends BaseAdapter {

    // 上下文
    private Context mContext;

    private List<CityBean.DataBean> mCities;

    public CityResultAdapter(Context context, List<CityBean.DataBean> cities) {
        mCities = cities;
        mContext = context;
    }

    /**
     * With no current list the given one is taken as it is; otherwise the existing list is cleared
     * and refilled in place, so the list given to the constructor is changed rather than replaced.
     */
    public void changeData(List<CityBean.DataBean> cities) {
        if (mCities == null) {
            mCities = cities;
        } else {
            mCities.clear();
            mCities.addAll(cities);
        }
        // This makes the AdapterView call getCount and getView again for the new rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityBean.DataBean getItem(int i) {
        return mCities == null ? null : mCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ResultViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_search, parent, false);
            holder = new ResultViewHolder();
            holder.name = view.findViewById(R.id.tv_item_result_listview_name);
            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }

        holder.name.setText(mCities.get(position).getTitle());

        return view;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
