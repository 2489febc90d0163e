/*
 * Binds SurveyAreaActivity's views and clicks, ButterKnife style. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also routes clicks on the blue
 * top bar and the add button to target.onClick. unbind reverses this once, nulling the fields and
 * removing the two listeners. The one-argument constructor binds against the window decor view, so
 * the layout must already be set or the lookups throw.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * View binding of SurveyAreaActivity (its @BindView fields and @OnClick method).
 */
public class SurveyAreaActivity_ViewBinding implements Unbinder {
    private SurveyAreaActivity target;
    /**
     * Held here because the target fields are nulled before the listeners are removed in unbind.
     */
    private View linBlueTopView;
    private View btAddView;

    public SurveyAreaActivity_ViewBinding(SurveyAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type; the quoted text
     * names the field in that error.
     */
    public SurveyAreaActivity_ViewBinding(final SurveyAreaActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", SuperRecyclerView.class);
        // Looked up once, then cast, so one lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.lin_blue_top, "field 'linBlueTop' and method 'onClick'");
        target.linBlueTop = Utils.castView(view, R.id.lin_blue_top, "field 'linBlueTop'", LinearLayout.class);
        linBlueTopView = view;
        // DebouncingOnClickListener filters rapid repeat clicks. Both views call the same
        // target.onClick, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textvluestatus = Utils.findRequiredViewAsType(source, R.id.text_blue_status, "field 'textvluestatus'", TextView.class);
        target.imageBlueIcon = Utils.findRequiredViewAsType(source, R.id.image_blue_icon, "field 'imageBlueIcon'", ImageView.class);
        target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_steel_home, "field 'homeView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SurveyAreaActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeat call fails at the check above.
        this.target = null;

        target.smartRefreshLayout = null;
        target.superRecyclerView = null;
        target.linBlueTop = null;
        target.textvluestatus = null;
        target.imageBlueIcon = null;
        target.homeView = null;
        target.btAdd = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        linBlueTopView.setOnClickListener(null);
        linBlueTopView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
    }
}
