/*
 * Drives the full city list with a first-letter index. The constructor inserts a location entry at
 * position 0 and records the row where each first-letter group starts, which getLetterPosition
 * hands back so a caller can jump to a letter. getView draws row 0 as the current-location cell
 * and every other row as a city, with a letter header on the first row of each group.
 * updateLocateState switches the location cell between locating, success and failure, and taps are
 * reported to an OnCityClickListener.
 */
package com.sytero.user.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytero.user.R;
import com.sytero.user.home.bean.CityBean;
import com.sytero.user.util.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部城市listView适配器
 */
public class CityListAdapter extends BaseAdapter {

    /**
     * 定位状态
     */
    private int locateState = LOCATING;
    /**
     * locateState above starts at LOCATING and changes only through updateLocateState; these codes
     * are matched in getView's switch and in the location cell's click handler.
     */
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 所有城市集合，外部传入
     */
    private List<CityBean.DataBean> mCities;

    private LayoutInflater inflater;

    /**
     * locatedCity and id hold the values from the last updateLocateState call and are reported
     * when the location cell is tapped in the SUCCESS state.
     */
    private String locatedCity;

    /**
     * 首字母对应的索引map
     */
    private HashMap<String, Integer> letterIndexes;

    /**
     * sections has one slot per row; only the rows that start a new letter group get their letter,
     * and the other slots stay null.
     */
    private String[] sections;
    private String id;

    /**
     * Two view types, 0 for the location cell at position 0 and 1 for every city row; this must
     * agree with getItemViewType.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context mContext, List<CityBean.DataBean> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        inflater = LayoutInflater.from(mContext);

        // 标识定位与其他的城市
        if (mCities == null) {
            // A null list is replaced by a new one so the location entry can still be inserted.
            this.mCities = mCities = new ArrayList<>();
        }
        // The location entry is added at index 0 of the list that was passed in, so the caller's
        // own list gains this row and every real city moves down one position.
        CityBean.DataBean cityBean = new CityBean.DataBean();
        cityBean.setTitle("定位");
        cityBean.setId("0");
        cityBean.setShort_name("0");
        mCities.add(0, cityBean);


        // 遍历 mCities 将字母对应的索引,放入Map
        int length = mCities.size();
        letterIndexes = new HashMap<String, Integer>();
        sections = new String[length];
        // For example, if rows 1 to 3 have the letters A, A and B, the map gets A→1 and B→3, with
        // sections[1]="A" and sections[3]="B"; a letter that comes back after a different one
        // overwrites its earlier start index.
        for (int index = 0; index < length; index++) {
            //当前汉语拼音首字母
            String currentLetter = PinyinUtils.getFirstLetter(mCities.get(index).getShort_name());

            //上个汉语拼音首字母, 第一项时为""
            String previousLetter = index >= 1 ? PinyinUtils.getFirstLetter(mCities.get(index - 1).getShort_name()) : "";
            // At index 0 the previous letter is the empty string, so the header row's letter is
            // compared against that.
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, index);
                sections[index] = currentLetter;
            }
        }
    }

    /**
     * 更新定位状态, 以及定位城市
     *
     * @param state 定位状态
     * @param city  定位城市
     */
    public void updateLocateState(int state, String city,String id) {
        // Stores the new state and city, and notifyDataSetChanged makes getView redraw row 0 with
        // the matching text.
        locateState = state;
        locatedCity = city;
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * 获取letter首字母的位置
     *
     * @param letter 当前选中的字母
     *
     * @return 所在首字母集合中的位置，－1，未找到
     */
    public int getLetterPosition(String letter) {
        // A letter with no group returns -1, so callers must check for it before scrolling.
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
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
    public int getItemViewType(int position) {
        // Position 0 maps to type 0 and every other position maps to type 1.
        return position < 1 ? position : 1;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            ViewGroup layoutLocate = null;
            TextView tvLocatedCity = null;
            View v = null;
            // 复用已有的根布局
            if (view == null) {
                v = inflater.inflate(R.layout.item_city_location, parent, false);
            } else {
                v = view;
            }
            tvLocatedCity = v.findViewById(R.id.tv_located_city);
            // If locateState holds none of the three codes, the text is left as it was.
            switch (locateState) {
                case LOCATING:
                    if (tvLocatedCity == null) {
                        tvLocatedCity = v.findViewById(R.id.tv_located_city);
                    }
                    tvLocatedCity.setText("正在定位...");
                    break;
                case SUCCESS:
                    if (tvLocatedCity == null) {
                        tvLocatedCity = v.findViewById(R.id.tv_located_city);
                    }
                    tvLocatedCity.setText(locatedCity);
                    break;
                case FAILED:
                    if (tvLocatedCity == null) {
                        tvLocatedCity = v.findViewById(R.id.tv_located_city);
                    }
                    tvLocatedCity.setText("定位失败");
                    break;
            }
            if (layoutLocate == null) {
                layoutLocate = v.findViewById(R.id.layout_locate);
            }

            // A tap in FAILED calls onLocateClick, a tap in SUCCESS reports the located city and
            // its id like a normal city choice, and a tap while LOCATING does nothing.
            layoutLocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locateState == FAILED) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onLocateClick();
                        }
                    } else if (locateState == SUCCESS) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(locatedCity, id);
                        }
                    }
                }
            });

            return v;
        } else if (type == 1) {
            CityViewHolder cityHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_city_list, parent, false);
                cityHolder = new CityViewHolder();
                cityHolder.letter = view.findViewById(R.id.tv_item_city_listview_letter);
                cityHolder.name = view.findViewById(R.id.tv_item_city_listview_name);
                view.setTag(cityHolder);
            } else {
                cityHolder = (CityViewHolder) view.getTag();
            }
            if (position < 1) {
                return view;
            }

            String city = mCities.get(position).getTitle();
            String code = mCities.get(position).getId();

            cityHolder.name.setText(city);
            String currentLetter = PinyinUtils.getFirstLetter(mCities.get(position).getShort_name());
            // For position 1 the previous row is the location entry, so the first real city is
            // compared against that entry's letter.
            String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getShort_name()) : "";
            // The header is shown only on the first row of each letter group; both branches are
            // needed because a recycled row may still show an old header.
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                cityHolder.letter.setVisibility(View.VISIBLE);
                cityHolder.letter.setText(currentLetter);
            } else {
                cityHolder.letter.setVisibility(View.GONE);
            }


            // The listener is rebuilt on each bind and captures this row's title and id, so a
            // recycled view reports the city it currently shows.
            cityHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCityClickListener != null) {
                        onCityClickListener.onCityClick(city, code);
                    }
                }
            });
        }

        return view;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    public interface OnCityClickListener {
        void onLocateClick();

        /**
         * The name and id come either from a city row or from the located city in the SUCCESS
         * state.
         */
        void onCityClick(String name, String id);
    }
}
