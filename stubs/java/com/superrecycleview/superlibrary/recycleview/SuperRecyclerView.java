// Small stand-in for SuperRecycleView's SuperRecyclerView, written for this app's calls.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

/**
 * A RecyclerView with a refresh row before the adapter's items and a load-more row after them.
 * The refresh row is always there (empty while not refreshing), so rows of the adapter sit one
 * place down. setRefreshing(true) or a pull down at the top (when refresh is enabled) shows
 * "正在刷新…" and calls onRefresh; scrolling to the end (when load-more is enabled, not refreshing,
 * not loading and not setNoMore(true)) shows "正在加载…" and calls onLoadMore. completeRefresh and
 * completeLoadMore end those states; setNoMore(true) shows "没有更多了" until the next refresh.
 */
public class SuperRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private Adapter<?> userAdapter;
    private final StateRowAdapter headerRow = new StateRowAdapter(true);
    private final StateRowAdapter footerRow = new StateRowAdapter(false);
    private float downY = -1;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
            footerRow.update();
        }
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /** true starts a refresh (and calls onRefresh at once); false ends it. */
    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            completeRefresh();
            return;
        }
        if (refreshing) {
            return;
        }
        refreshing = true;
        noMore = false;
        headerRow.update();
        footerRow.update();
        scrollToPosition(0);
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void completeRefresh() {
        refreshing = false;
        headerRow.update();
    }

    public void completeLoadMore() {
        loadingMore = false;
        footerRow.update();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        footerRow.update();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        userAdapter = adapter;
        super.setAdapter(adapter == null ? null : new ConcatAdapter(headerRow, adapter, footerRow));
        spanFullRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFullRows();
    }

    /** In a grid the refresh row, the load-more row and the adapter's header/footer views take a whole line. */
    private void spanFullRows() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Adapter<?> all = getAdapter();
                boolean full = all != null && (position == 0 || position == all.getItemCount() - 1);
                if (!full && userAdapter instanceof SuperBaseAdapter) {
                    full = ((SuperBaseAdapter<?>) userAdapter).isHeaderOrFooter(position - 1);
                }
                return full ? grid.getSpanCount() : 1;
            }
        });
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || refreshing || loadingMore || noMore || loadingListener == null
                || userAdapter == null || userAdapter.getItemCount() == 0) {
            return;
        }
        if (atEnd()) {
            loadingMore = true;
            footerRow.update();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : e.getY() - downY;
                downY = -1;
                if (refreshEnabled && !refreshing && atTop()
                        && pulled > 60 * getResources().getDisplayMetrics().density) {
                    setRefreshing(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Whether the refresh row (the first) lies at the list's top edge. Not canScrollVertically(-1): the row is
     * 0 px high while empty, the layout manager's scroll offset doesn't see a 0 px row at the edge and counts
     * it as a whole row above the first one shown, so that answers true at the top.
     */
    private boolean atTop() {
        ViewHolder refreshRow = findViewHolderForAdapterPosition(0);
        return refreshRow != null && refreshRow.itemView.getTop() >= getPaddingTop();
    }

    /**
     * Whether the load-more row (the last) lies at the list's end edge, the mirror of atTop: not
     * canScrollVertically(1), which counts the 0 px row as a whole row below the last one shown.
     */
    private boolean atEnd() {
        ViewHolder loadMoreRow = findViewHolderForAdapterPosition(getAdapter().getItemCount() - 1);
        if (loadMoreRow == null) {
            return false;
        }
        View row = loadMoreRow.itemView;
        return getLayoutManager().canScrollHorizontally() ? row.getRight() <= getWidth() - getPaddingRight()
                : row.getBottom() <= getHeight() - getPaddingBottom();
    }

    /** One row showing the refresh state (header) or the load-more state (footer). */
    private class StateRowAdapter extends Adapter<ViewHolder> {
        private final boolean header;

        StateRowAdapter(boolean header) {
            this.header = header;
        }

        void update() {
            notifyItemChanged(0);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // the text sits in a wrap-content frame (across the list, as wide as its text in a
            // horizontal one), so the row takes no room while the text is gone
            FrameLayout row = new FrameLayout(parent.getContext());
            boolean across = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
            row.setLayoutParams(new LayoutParams(across ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF666666);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView text = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
            String state = null;
            if (header) {
                state = refreshing ? "正在刷新…" : null;
            } else if (loadingMore) {
                state = "正在加载…";
            } else if (noMore && loadMoreEnabled) {
                state = "没有更多了";
            }
            text.setText(state);
            text.setVisibility(state == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
