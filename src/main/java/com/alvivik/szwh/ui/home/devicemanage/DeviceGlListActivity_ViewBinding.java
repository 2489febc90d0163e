/*
 * Binds the list activity's views and its one click handler, and undoes all of it in unbind. The
 * constructor finds the RelativeLayout, RecyclerView and SmartRefreshLayout by resource id under a
 * root view and stores them in the activity's fields. It also keeps the clickable view so that
 * unbind can detach its listener. unbind may succeed only once, because it nulls target first and
 * a second call then throws.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class DeviceGlListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields get filled; unbind sets it to null, so a null value means
     * the bindings are already cleared.
     */
    private DeviceGlListActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View textCacheShowParamsView;

    public DeviceGlListActivity_ViewBinding(DeviceGlListActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceGlListActivity_ViewBinding(final DeviceGlListActivity target, View source) {
        this.target = target;

        View view;
        target.rlLine = Utils.findRequiredViewAsType(source, R.id.rl_line, "field 'rlLine'", RelativeLayout.class);
        target.rcDevice = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcDevice'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // findRequiredView throws if the id is absent; the string names the bound method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.text_cache_show_params, "method 'onClick'");
        textCacheShowParamsView = view;
        // Debouncing drops a rapid repeat click, so target.onClick is not delivered twice for one
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceGlListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLine = null;
        target.rcDevice = null;
        target.refreshLayout = null;

        // Clearing the listener drops the anonymous class, which still holds a reference to the
        // activity.
        textCacheShowParamsView.setOnClickListener(null);
        textCacheShowParamsView = null;
    }
}
