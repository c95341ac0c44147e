/*
 * Feeds an AdapterView with a fixed list of nine hot city names built in the constructor. getView
 * inflates item_hot_city only when no recycled view is given and caches its TextView in a
 * HotCityViewHolder stored as the view tag.
 */
package com.sytero.user.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytero.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门城市的适配器
 */
public class CityHotAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mCities;

    public CityHotAdapter(Context context) {
        mContext = context;
        // The list is filled only here and has no setter, so getCount returns 9 and getItem
        // returns the city name at that position.
        mCities = new ArrayList<>();
        mCities.add("北京");
        mCities.add("上海");
        mCities.add("广州");
        mCities.add("深圳");
        mCities.add("杭州");
        mCities.add("南京");
        mCities.add("天津");
        mCities.add("武汉");
        mCities.add("重庆");
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int i) {
        return mCities == null ? null : mCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HotCityViewHolder holder;
        // A null view means nothing can be recycled, so the layout is inflated and its holder
        // stored as the tag; otherwise the holder from the tag is reused and findViewById is
        // skipped.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
            holder = new HotCityViewHolder();
            holder.name = view.findViewById(R.id.tv_hot_city_name);
            view.setTag(holder);
        } else {
            holder = (HotCityViewHolder) view.getTag();
        }
        holder.name.setText(mCities.get(position));
        return view;
    }

    public static class HotCityViewHolder {
        TextView name;
    }
}
