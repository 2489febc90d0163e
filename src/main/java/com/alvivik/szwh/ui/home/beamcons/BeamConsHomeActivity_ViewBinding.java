/*
 * Wires BeamConsHomeActivity to its layout. It fills the six view fields and attaches click
 * listeners to the two tab layouts, which forward to onTabClick. On unbind it nulls those fields
 * and detaches the listeners. The tab layouts are kept in view7f090609 and view7f0905e1 so that
 * unbind can reach them again.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class BeamConsHomeActivity_ViewBinding implements Unbinder {
    private BeamConsHomeActivity target;

    /**
     * The home tab layout, held so that unbind can detach its click listener.
     */
    private View view7f090609;

    /**
     * The statistics tab layout, held for the same reason.
     */
    private View view7f0905e1;

    @UiThread
    public BeamConsHomeActivity_ViewBinding(BeamConsHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeamConsHomeActivity_ViewBinding(final BeamConsHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is missing or the view has a
        // different type.
        target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_experiment_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        target.relExperMsg = Utils.findRequiredViewAsType(source, R.id.layout_exper_message, "field 'relExperMsg'", RelativeLayout.class);
        target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_exper_homepage, "field 'imgHomepage'", ImageView.class);
        target.imgAnalyse = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'imgAnalyse'", ImageView.class);
        target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_exper_homepage, "field 'tvHomepage'", TextView.class);
        target.tvAnalyse = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalyse'", TextView.class);
        // The click targets use the same lookup, with the method name in the failure message; both
        // tab layouts route to one onTabClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.layout_exper_homepage, "method 'onTabClick'");
        view7f090609 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_analysis, "method 'onTabClick'");
        view7f0905e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BeamConsHomeActivity target = this.target;
        // Calling unbind twice fails here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dispatchViewPager = null;
        target.relExperMsg = null;
        target.imgHomepage = null;
        target.imgAnalyse = null;
        target.tvHomepage = null;
        target.tvAnalyse = null;

        // Listeners are removed before the references are dropped, so the tab views stop holding
        // the activity through the anonymous listener classes.
        view7f090609.setOnClickListener(null);
        view7f090609 = null;
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
    }
}
