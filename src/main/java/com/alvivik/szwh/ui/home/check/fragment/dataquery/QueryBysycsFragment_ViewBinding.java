/*
 * Wires the fragment's annotated view fields to views found under the given root and sends taps on
 * the option text to the fragment's onClick. The constructor must finish before the fragment
 * touches those fields. unbind reverses both steps once; calling it again throws
 * IllegalStateException.
 */
package com.alvivik.szwh.ui.home.check.fragment.dataquery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QueryBysycsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private QueryBysycsFragment target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view7f090be8;

    public QueryBysycsFragment_ViewBinding(final QueryBysycsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has another type, naming the field in the
        // message.
        target.txtRecord = Utils.findRequiredViewAsType(source, R.id.text_yp_record, "field 'txtRecord'", TextView.class);
        target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_condition_one, "field 'layoutOne'", LinearLayout.class);
        target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_condition_two, "field 'layoutTwo'", LinearLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_query_view, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.rhdValue = Utils.findRequiredViewAsType(source, R.id.text_ruanhuadian_data, "field 'rhdValue'", TextView.class);
        target.textrhdl = Utils.findRequiredViewAsType(source, R.id.text_ruanhuadian_hgl, "field 'textrhdl'", TextView.class);
        target.zrdValue = Utils.findRequiredViewAsType(source, R.id.text_zhenrd_value, "field 'zrdValue'", TextView.class);
        target.textzrdl = Utils.findRequiredViewAsType(source, R.id.text_zrd_hgl, "field 'textzrdl'", TextView.class);
        target.ydValue = Utils.findRequiredViewAsType(source, R.id.text_yandu_value, "field 'ydValue'", TextView.class);
        target.textydl = Utils.findRequiredViewAsType(source, R.id.text_yd_hgl, "field 'textydl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_click_option, "method 'onClick'");
        view7f090be8 = view;
        // The debouncing listener ignores taps that follow too closely on an earlier one, so
        // onClick does not post twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QueryBysycsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its layout is gone.
        target.txtRecord = null;
        target.layoutOne = null;
        target.layoutTwo = null;
        target.superRecyclerView = null;
        target.rhdValue = null;
        target.textrhdl = null;
        target.zrdValue = null;
        target.textzrdl = null;
        target.ydValue = null;
        target.textydl = null;

        // Removing the listener drops the last link from the view back to the fragment.
        view7f090be8.setOnClickListener(null);
        view7f090be8 = null;
    }
}
