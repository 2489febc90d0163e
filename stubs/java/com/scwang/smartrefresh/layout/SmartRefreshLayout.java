// Small stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout, written for this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (its child in the layout). autoRefresh() or a pull down while the content
 * is at its top shows "正在刷新…" and calls onRefresh; a pull up while the content is at its end
 * (when load-more is enabled) shows "正在加载…" and calls onLoadMore. finishRefresh and
 * finishLoadMore hide those rows again.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final TextView header;
    private final TextView footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = stateRow(context, "正在刷新…");
        footer = stateRow(context, "正在加载…");
        addView(header, 0);
        addView(footer);
    }

    private static TextView stateRow(Context context, String text) {
        TextView row = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(0xFF666666);
        row.setText(text);
        row.setVisibility(GONE);
        return row;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the rows from the layout sit between the refresh and load-more rows; the content fills the rest
        removeView(footer);
        addView(footer);
        View content = content();
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
    }

    private View content() {
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Shows the refreshing row and calls onRefresh on the next turn of the main loop. */
    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private void startLoadMore() {
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : ev.getY() - downY;
                float min = 60 * getResources().getDisplayMetrics().density;
                View content = content();
                downY = -1;
                if (content == null || refreshing || loadingMore) {
                    break;
                }
                if (pulled > min && !content.canScrollVertically(-1)) {
                    autoRefresh();
                } else if (-pulled > min && enableLoadMore && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
