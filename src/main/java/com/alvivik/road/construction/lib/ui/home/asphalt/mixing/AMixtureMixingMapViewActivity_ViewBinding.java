/*
 * Connects AMixtureMixingMapViewActivity's view fields to views in its layout and routes five tap
 * targets to the activity's onClick or onViewClicked. The constructor looks each view up by id,
 * assigns it, and keeps the clickable views. unbind then clears the activity fields and listeners
 * before handing off to the base unbind, and it can run only once per binding.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity_ViewBinding;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;

public class AMixtureMixingMapViewActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    private AMixtureMixingMapViewActivity target;

    private View viewFabRel;
    private View viewCurrentDayAnalyse;
    private View viewHistoryAnalyse;
    private View viewBackIcon;
    private View viewCurPosition;

    public AMixtureMixingMapViewActivity_ViewBinding(AMixtureMixingMapViewActivity target) {
        // Without an explicit root view, views are looked up from the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public AMixtureMixingMapViewActivity_ViewBinding(final AMixtureMixingMapViewActivity target, View source) {
        // The base class binds the map activity's own fields before this class binds its fields.
        super(target, source);

        this.target = target;

        // The findRequired calls throw when an id is missing from the layout or has the wrong
        // type. The quoted text names the field in that error.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.text_current_status, "field 'tvCurrentStatus'", TextView.class);
        target.verTextScrollTextView = Utils.findRequiredViewAsType(source, R.id.text_show_info, "field 'verTextScrollTextView'", VerTextScrollTextView.class);
        target.relBootsheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'relBootsheet'", RelativeLayout.class);
        target.layoutPreBottom = Utils.findRequiredViewAsType(source, R.id.layout_pre_bottom, "field 'layoutPreBottom'", LinearLayout.class);
        target.layoutAfterBottom = Utils.findRequiredViewAsType(source, R.id.layout_after_bottom, "field 'layoutAfterBottom'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'layoutEmpty'", RelativeLayout.class);
        // R.id.layout is bound to layoutProduceList. The error text names it 'layout'.
        target.layoutProduceList = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);

        target.tvTender = Utils.findRequiredViewAsType(source, R.id.tv_tender, "field 'tvTender'", TextView.class);
        target.tvIsProduce = Utils.findRequiredViewAsType(source, R.id.tv_is_produce, "field 'tvIsProduce'", TextView.class);
        target.recyclerView_boot = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView_boot'", RecyclerView.class);
        // A single lookup serves both the relFab field and the click listener, and the view is
        // kept so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.fab_rel, "field 'relFab' and method 'onClick'");
        target.relFab = Utils.castView(view, R.id.fab_rel, "field 'relFab'", RelativeLayout.class);
        viewFabRel = view;
        // DebouncingOnClickListener drops taps that follow a handled tap too quickly, so a fast
        // double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'layoutTopTitle'", LinearLayout.class);
        target.layoutMixingTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_mixing_top_title, "field 'layoutMixingTopTitle'", LinearLayout.class);

        // These three views have no field on the activity and are kept here only so unbind can
        // detach their listeners.
        viewCurrentDayAnalyse = Utils.findRequiredView(source, R.id.tv_current_day_analyse, "method 'onClick'");
        viewCurrentDayAnalyse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewHistoryAnalyse = Utils.findRequiredView(source, R.id.tv_history_analyse, "method 'onClick'");
        viewHistoryAnalyse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewBackIcon = Utils.findRequiredView(source, R.id.img_back_icon, "method 'onClick'");
        viewBackIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The current-position card calls onViewClicked, which zooms the map to fit every station
        // marker.
        viewCurPosition = Utils.findRequiredView(source, R.id.card_cur_position, "method 'onViewClicked'");
        viewCurPosition.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AMixtureMixingMapViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a second unbind hits the check above and
        // throws.
        this.target = null;

        target.cardView = null;
        target.tvCurrentStatus = null;
        target.verTextScrollTextView = null;
        target.relBootsheet = null;
        target.layoutPreBottom = null;
        target.layoutAfterBottom = null;
        target.layoutEmpty = null;
        target.layoutProduceList = null;

        target.tvTender = null;
        target.tvIsProduce = null;
        target.recyclerView_boot = null;
        target.relFab = null;
        target.layoutFilter = null;
        target.recyclerView = null;
        target.layoutTopTitle = null;
        target.layoutMixingTopTitle = null;

        // The listeners are anonymous classes that capture target, so removing them stops the
        // views from holding the activity.
        viewFabRel.setOnClickListener(null);
        viewFabRel = null;
        viewCurrentDayAnalyse.setOnClickListener(null);
        viewCurrentDayAnalyse = null;
        viewHistoryAnalyse.setOnClickListener(null);
        viewHistoryAnalyse = null;
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewCurPosition.setOnClickListener(null);
        viewCurPosition = null;

        // The base bindings are released last, after this class's fields and listeners.
        super.unbind();
    }
}
