/*
 * Binds the views and click handlers of SuperviseSelectActivity's layout to the activity's fields
 * and its onClick method, then releases them in unbind. The constructor looks up each required
 * view under the given root, casts it, stores it in the activity, and attaches debouncing click
 * listeners to the close image and the confirm text. The two view fields keep those clickable
 * views so unbind can detach their listeners. unbind must be called once, after binding; a second
 * call throws.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SuperviseSelectActivity_ViewBinding implements Unbinder {
    private SuperviseSelectActivity target;

    /**
     * Each field holds a view that got a click listener, kept only so unbind can clear that
     * listener; the confirm view has no activity field of its own.
     */
    private View view2131230916;
    private View view2131231566;

    /**
     * Uses the window's decor view as the root, so every bound view must be somewhere in the
     * activity's content.
     */
    public SuperviseSelectActivity_ViewBinding(SuperviseSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuperviseSelectActivity_ViewBinding(final SuperviseSelectActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.image_close_man, "field 'imageClose' and method 'onClick'");
        target.imageClose = Utils.castView(view, R.id.image_close_man, "field 'imageClose'", ImageView.class);
        view2131230916 = view;
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // been handled, then forwards to the activity's single onClick, which must tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input_dealman, "field 'editText'", NoInterceptEventEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_deal_man, "field 'recyclerView'", SuperRecyclerView.class);
        target.singleLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'singleLayout'", LinearLayout.class);
        target.multiPartLayout = Utils.findRequiredViewAsType(source, R.id.lin_option_mutilpart, "field 'multiPartLayout'", LinearLayout.class);
        target.multiPartText = Utils.findRequiredViewAsType(source, R.id.text_mutilpart_item, "field 'multiPartText'", TextView.class);
        // This view is looked up only to attach the listener, so nothing is stored in the activity
        // for it.
        view = Utils.findRequiredView(source, R.id.text_mutilpart_sure, "method 'onClick'");
        view2131231566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuperviseSelectActivity target = this.target;
        // The null target marks an already-cleared binding, which is why target is nulled before
        // the fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.editText = null;
        target.recyclerView = null;
        target.singleLayout = null;
        target.multiPartLayout = null;
        target.multiPartText = null;

        view2131230916.setOnClickListener(null);
        view2131230916 = null;
        view2131231566.setOnClickListener(null);
        view2131231566 = null;
    }
}
