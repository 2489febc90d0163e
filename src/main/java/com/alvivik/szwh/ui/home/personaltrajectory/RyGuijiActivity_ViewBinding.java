/*
 * Binds RyGuijiActivity's annotated view fields and its header click handler, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each view by id, fails if a view is missing, and routes taps on
 * text_cache_show_params to target.onClick through a debouncing listener. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.alvivik.szwh.ui.home.personaltrajectory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class RyGuijiActivity_ViewBinding implements Unbinder {
    private RyGuijiActivity target;

    private View viewTextCacheShowParams;

    public RyGuijiActivity_ViewBinding(RyGuijiActivity target) {
        // The layout must already be set on the window, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public RyGuijiActivity_ViewBinding(final RyGuijiActivity target, View source) {
        this.target = target;

        target.linDialog = Utils.findRequiredViewAsType(source, R.id.lin_head_show_record, "field 'linDialog'", LinearLayout.class);
        target.rcGuiji = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcGuiji'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Kept in a field so unbind can detach its click listener.
        viewTextCacheShowParams = Utils.findRequiredView(source, R.id.text_cache_show_params, "method 'onClick'");
        viewTextCacheShowParams.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RyGuijiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linDialog = null;
        target.rcGuiji = null;
        target.refreshLayout = null;

        viewTextCacheShowParams.setOnClickListener(null);
        viewTextCacheShowParams = null;
    }
}
