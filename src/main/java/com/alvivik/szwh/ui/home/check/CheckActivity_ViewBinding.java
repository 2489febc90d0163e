/*
 * Connects CheckActivity's layout to its view fields and click handling. The second constructor
 * finds each required view under the given root, casts it to the field's type and stores it on the
 * target. It then puts a DebouncingOnClickListener on seven views, and every one of them calls
 * target.onTabClick with the clicked view, so that method has to tell the views apart by the view
 * it receives. Each clickable view is also kept in a field of this object so that unbind can
 * detach its listener. unbind may run only once after construction, and a second call throws
 * IllegalStateException.
 */
package com.alvivik.szwh.ui.home.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.widget.CustomBallView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CheckActivity_ViewBinding implements Unbinder {
    private CheckActivity target;

    private View view7f0908bb;
    private View view7f0905fe;
    private View view7f090605;
    private View view7f090665;
    private View view7f0908ac;
    private View view7f0908ae;
    private View view7f090bc6;

    /**
     * Uses the activity window's decor view as the search root, so it only works after the
     * activity's content view is set; before that the required lookups find nothing and throw.
     */
    public CheckActivity_ViewBinding(CheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description passed with each lookup only feeds the exception message when a view
     * is missing or has the wrong type; it does not affect which view is found.
     */
    public CheckActivity_ViewBinding(final CheckActivity target, View source) {
        this.target = target;

        View view;
        target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_check_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        // option_query_data is both a field and a click target, so it is found once as a plain
        // View and then cast for optionLayout. That same instance receives the listener and is
        // kept in view7f0908bb.
        view = Utils.findRequiredView(source, R.id.option_query_data, "field 'optionLayout' and method 'onTabClick'");
        target.optionLayout = Utils.castView(view, R.id.option_query_data, "field 'optionLayout'", RelativeLayout.class);
        view7f0908bb = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has run its re-enable step, so a quick double tap reaches onTabClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_data_query, "field 'tvHome'", TextView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.tvYjmsg = Utils.findRequiredViewAsType(source, R.id.tv_yjmsg, "field 'tvYjmsg'", TextView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.img_data_query, "field 'ivHome'", ImageView.class);
        target.ivAnalysis = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'ivAnalysis'", ImageView.class);
        target.ivYjmsg = Utils.findRequiredViewAsType(source, R.id.iv_yimsg, "field 'ivYjmsg'", ImageView.class);
        target.editinpubh = Utils.findRequiredViewAsType(source, R.id.edit_input_bh, "field 'editinpubh'", NoInterceptEventEditText.class);
        target.tvYpname = Utils.findRequiredViewAsType(source, R.id.tv_check_yp_name, "field 'tvYpname'", TextView.class);
        target.layoutBh = Utils.findRequiredViewAsType(source, R.id.lin_input_bh, "field 'layoutBh'", LinearLayout.class);
        target.textCheckUtil = Utils.findRequiredViewAsType(source, R.id.tv_check_util, "field 'textCheckUtil'", TextView.class);
        target.superBname = Utils.findRequiredViewAsType(source, R.id.super_option_bname, "field 'superBname'", SuperRecyclerView.class);
        target.superCheckname = Utils.findRequiredViewAsType(source, R.id.super_option_checkpro, "field 'superCheckname'", SuperRecyclerView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.opti_start_date, "field 'startDate'", OptionLayout.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.opti_end_date, "field 'endDate'", OptionLayout.class);
        target.optionCheckutil = Utils.findRequiredViewAsType(source, R.id.option_check_util, "field 'optionCheckutil'", OptionLayout.class);
        target.optionYpname = Utils.findRequiredViewAsType(source, R.id.option_ypname, "field 'optionYpname'", OptionLayout.class);
        target.customBallView = Utils.findRequiredViewAsType(source, R.id.custom_ball_view, "field 'customBallView'", CustomBallView.class);
        // This view and the five after it are bound only for clicks and are not assigned to any
        // target field here, so the field kept in this object is their only reference for unbind.
        view = Utils.findRequiredView(source, R.id.layout_data_query, "method 'onTabClick'");
        view7f0905fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dynamic, "method 'onTabClick'");
        view7f090605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yjmsg, "method 'onTabClick'");
        view7f090665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_layout_reset, "method 'onTabClick'");
        view7f0908ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_layout_sure, "method 'onTabClick'");
        view7f0908ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_check_dowm, "method 'onTabClick'");
        view7f090bc6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckActivity target = this.target;
        // this.target is read and cleared before anything else, so a repeated unbind fails at once
        // with IllegalStateException instead of calling setOnClickListener on fields already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dispatchViewPager = null;
        target.optionLayout = null;
        target.tvHome = null;
        target.tvAnalysis = null;
        target.tvYjmsg = null;
        target.ivHome = null;
        target.ivAnalysis = null;
        target.ivYjmsg = null;
        target.editinpubh = null;
        target.tvYpname = null;
        target.layoutBh = null;
        target.textCheckUtil = null;
        target.superBname = null;
        target.superCheckname = null;
        target.startDate = null;
        target.endDate = null;
        target.optionCheckutil = null;
        target.optionYpname = null;
        target.customBallView = null;

        // The stored view references are used here because the target's own fields were just
        // nulled. Each anonymous listener captures target, so removing it stops a view that
        // outlives the activity from keeping the activity reachable.
        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
        view7f0905fe.setOnClickListener(null);
        view7f0905fe = null;
        view7f090605.setOnClickListener(null);
        view7f090605 = null;
        view7f090665.setOnClickListener(null);
        view7f090665 = null;
        view7f0908ac.setOnClickListener(null);
        view7f0908ac = null;
        view7f0908ae.setOnClickListener(null);
        view7f0908ae = null;
        view7f090bc6.setOnClickListener(null);
        view7f090bc6 = null;
    }
}
