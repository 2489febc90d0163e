/*
 * Binds the views of an OptionDealManActivity to its fields and sends clicks on three of them to
 * the activity's single onClick method. unbind later clears all of it. The constructor looks up
 * each view by id under the given root view. The lookup fails at once if a required view is
 * missing or has the wrong type. The three clickable views are kept so that unbind can remove
 * their listeners. unbind may run only once; a second call throws.
 */
package com.alvivik.szwh.ui.home.processinspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OptionDealManActivity_ViewBinding implements Unbinder {
    private OptionDealManActivity target;

    /**
     * Kept here because unbind must remove their click listeners. The sure button has no field on
     * the activity, so this is its only reference.
     */
    private View viewSubmit;
    private View viewCloseMan;
    private View viewMutilpartSure;

    public OptionDealManActivity_ViewBinding(OptionDealManActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OptionDealManActivity_ViewBinding(final OptionDealManActivity target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input_dealman, "field 'editText'", NoInterceptEventEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_deal_man, "field 'recyclerView'", SuperRecyclerView.class);
        target.singleLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'singleLayout'", LinearLayout.class);
        target.mutilpartLayout = Utils.findRequiredViewAsType(source, R.id.lin_option_mutilpart, "field 'mutilpartLayout'", LinearLayout.class);
        target.mutilpartText = Utils.findRequiredViewAsType(source, R.id.text_mutilpart_item, "field 'mutilpartText'", TextView.class);
        // The description string only appears in the error raised when the view is missing.
        viewSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'textSubmit' and method 'onClick'");
        target.textSubmit = Utils.castView(viewSubmit, R.id.tv_submit, "field 'textSubmit'", TextView.class);
        // The debouncing listener drops a click that comes too soon after the previous one. All
        // three listeners call the same onClick, so that method must tell the views apart by the
        // clicked view.
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCloseMan = Utils.findRequiredView(source, R.id.image_close_man, "field 'imageClose' and method 'onClick'");
        target.imageClose = Utils.castView(viewCloseMan, R.id.image_close_man, "field 'imageClose'", ImageView.class);
        viewCloseMan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rel_search_layout, "field 'searchLayout'", RelativeLayout.class);
        // Only a listener is attached here; the activity gets no field for this view.
        viewMutilpartSure = Utils.findRequiredView(source, R.id.text_mutilpart_sure, "method 'onClick'");
        viewMutilpartSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OptionDealManActivity target = this.target;
        // Bindings are cleared at most once. A second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.recyclerView = null;
        target.singleLayout = null;
        target.mutilpartLayout = null;
        target.mutilpartText = null;
        target.textSubmit = null;
        target.imageClose = null;
        target.searchLayout = null;

        // Removing the listeners releases the anonymous listeners, which capture target, so the
        // views stop holding the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCloseMan.setOnClickListener(null);
        viewCloseMan = null;
        viewMutilpartSure.setOnClickListener(null);
        viewMutilpartSure = null;
    }
}
