/*
 * Binds HisplaybackActivity's view fields to views looked up by id under a root view. It routes
 * clicks on five of those views to target.onClick through debouncing listeners. The constructor
 * must run before the activity uses the fields. unbind reverses it, nulling the fields and
 * detaching the listeners, and may be called only once.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

import uk.co.senab.photoview.PhotoView;

public class HisplaybackActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that unbind can clear the fields; it being null marks bindings already
     * cleared.
     */
    private HisplaybackActivity target;

    /**
     * The clickable views are kept separately from the target's fields so unbind can remove their
     * listeners after those fields are nulled.
     */
    private View imgPlayBackView;
    private View photoPlayBackView;
    private View dateLayoutShowView;
    private View imgCalLeftView;
    private View imgCalRightView;


    public HisplaybackActivity_ViewBinding(HisplaybackActivity target) {
        // Binding against the window's decor view means every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public HisplaybackActivity_ViewBinding(final HisplaybackActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception naming the field if the id is missing from
        // the layout or the view has a different type.
        target.layoutPlayController = Utils.findRequiredViewAsType(source, R.id.rel_play_controller, "field 'layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_play_back, "field 'playBackImg' and method 'onClick'");
        target.playBackImg = Utils.castView(view, R.id.img_play_back, "field 'playBackImg'", ImageView.class);
        imgPlayBackView = view;
        // DebouncingOnClickListener passes on one click and drops clicks that arrive in quick
        // succession, so a double tap cannot open the photo viewer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_play_back, "field 'photoView' and method 'onClick'");
        target.photoView = Utils.castView(view, R.id.photo_play_back, "field 'photoView'", PhotoView.class);
        photoPlayBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imageViewBst = Utils.findRequiredViewAsType(source, R.id.imageview_bst, "field 'imageViewBst'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.date_layout_show, "field 'relLayoutDate' and method 'onClick'");
        target.relLayoutDate = Utils.castView(view, R.id.date_layout_show, "field 'relLayoutDate'", RelativeLayout.class);
        dateLayoutShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.randio_group_tp, "field 'radioGroup'", RadioGroup.class);
        target.textToday = Utils.findRequiredViewAsType(source, R.id.tv_show_date, "field 'textToday'", TextView.class);
        target.monthViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'monthViewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.webViewHis = Utils.findRequiredViewAsType(source, R.id.web_view_hisplay, "field 'webViewHis'", WebView.class);
        // The calendar arrows get only a click listener, with no field in the activity, so they
        // are reachable only through imgCalLeftView and imgCalRightView here.
        view= Utils.findRequiredView(source, R.id.img_cal_left, "method 'onClick'");
        imgCalLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cal_right, "method 'onClick'");
        imgCalRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        HisplaybackActivity temp = target;
        // A second unbind throws instead of failing silently, because every field has already been
        // nulled.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        temp.layoutPlayController = null;
        temp.playBackImg = null;
        temp.photoView = null;
        temp.imageViewBst = null;
        temp.relLayoutDate = null;
        temp.radioGroup = null;
        temp.textToday = null;
        temp.monthViewPager = null;
        temp.progressBar = null;
        temp.webViewHis = null;

        // Detaching listeners after the fields are cleared stops a late click from calling onClick
        // on an activity whose views are null.
        imgPlayBackView.setOnClickListener(null);
        imgPlayBackView = null;
        photoPlayBackView.setOnClickListener(null);
        photoPlayBackView = null;
        dateLayoutShowView.setOnClickListener(null);
        dateLayoutShowView = null;
        imgCalLeftView.setOnClickListener(null);
        imgCalLeftView = null;
        imgCalRightView.setOnClickListener(null);
        imgCalRightView = null;

    }
}
