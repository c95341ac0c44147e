/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a small replacement with the members this app calls. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows, in order: one header row (if any header view was added), then either the items or the
 * empty view (when the data is empty and an empty view is set), then the load-more footer.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000222;
    private static final int TYPE_EMPTY = 0x10000555;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_END = 3;

    protected Context mContext;
    private final int layoutResId;
    private List<T> mData;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean endGone;
    private int loadMoreStatus = STATUS_DEFAULT;
    private int preLoadNumber = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** No layout: each item is an empty row (convert can still fill it). */
    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Unlike the 2.x library, which also sets load-more back on here whenever a load-more listener
     * is set, this stub leaves an earlier setEnableLoadMore(false) in force, so a new list after
     * disabling shows no footer until it is enabled again.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        endGone = false;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderCount() + oldSize, newData.size());
        }
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        emptyLayout.addView(emptyView, lp != null ? new FrameLayout.LayoutParams(lp)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        notifyDataSetChanged();
    }

    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        boolean hadFooter = getLoadMoreCount() == 1;
        loadMoreListener = listener;
        loadMoreEnable = true;
        loading = false;
        endGone = false;
        loadMoreStatus = STATUS_DEFAULT;
        if (recyclerView != null && recyclerView != this.recyclerView) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    checkLastVisible(rv);
                }

                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    checkLastVisible(rv);
                }
            });
        }
        if (!hadFooter && getLoadMoreCount() == 1) {
            notifyItemInserted(getFooterPosition());
        }
    }

    /** Ask for the next page this many rows before the end (the footer counts as one row). */
    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = Math.max(1, preLoadNumber);
    }

    public void setEnableLoadMore(boolean enable) {
        int old = getLoadMoreCount();
        loadMoreEnable = enable;
        int now = getLoadMoreCount();
        if (old == 1 && now == 0) {
            notifyItemRemoved(getFooterPosition());
        } else if (old == 0 && now == 1) {
            loadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getFooterPosition());
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        loading = false;
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getFooterPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** gone: hide the footer instead of showing "没有更多数据". */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreCount() == 0) {
            return;
        }
        int footer = getFooterPosition();
        loading = false;
        loadMoreStatus = STATUS_END;
        endGone = gone;
        if (gone) {
            notifyItemRemoved(footer);
        } else {
            notifyItemChanged(footer);
        }
    }

    private int getLoadMoreCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return loadMoreStatus == STATUS_END && endGone ? 0 : 1;
    }

    private int getFooterPosition() {
        return getHeaderCount() + mData.size();
    }

    private void checkLastVisible(RecyclerView rv) {
        int count = rv.getChildCount();
        if (count > 0) {
            autoLoadMore(rv.getChildAdapterPosition(rv.getChildAt(count - 1)));
        }
    }

    /** Starts one load when a row this close to the end is bound or scrolled into view. */
    private void autoLoadMore(int position) {
        if (getLoadMoreCount() == 0 || position < getItemCount() - preLoadNumber
                || loadMoreStatus != STATUS_DEFAULT || loading) {
            return;
        }
        loadMoreStatus = STATUS_LOADING;
        loading = true;
        // Posted: the callback usually changes the adapter, which is not allowed mid-layout.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    // ---- RecyclerView.Adapter ----

    private int getHeaderCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isEmptyShowing() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // The header row stays above the empty view here; in the 2.x library the empty view shows
        // on its own by default and the header joins it only after setHeaderAndEmpty(true).
        return getHeaderCount() + (isEmptyShowing() ? 1 : mData.size()) + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int pos = position - getHeaderCount();
        if (pos < 0) {
            return TYPE_HEADER;
        }
        if (isEmptyShowing()) {
            return TYPE_EMPTY;
        }
        return pos < mData.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            view = detach(headerLayout);
        } else if (viewType == TYPE_EMPTY) {
            view = detach(emptyLayout);
        } else if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setTextSize(13);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else if (layoutResId != 0) {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        } else {
            view = new FrameLayout(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Always a plain BaseViewHolder, whatever K is; the 2.x library creates an instance of the
        // adapter's own holder subclass by reflection, so an adapter typed with a subclass of
        // BaseViewHolder gets the wrong holder type from this stub.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, pos - getHeaderCount());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            convert(holder, mData.get(position - getHeaderCount()));
        } else if (type == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(loadMoreStatus == STATUS_END ? "没有更多数据" : "加载中...");
        }
        autoLoadMore(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            // Header, empty view and footer take a whole grid row.
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? old.getSpanSize(position) : grid.getSpanCount();
                }
            });
        }
    }

    void dispatchChildClick(BaseViewHolder holder, View v) {
        int pos = holder.getAdapterPosition();
        if (itemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
            itemChildClickListener.onItemChildClick(this, v, pos - getHeaderCount());
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
