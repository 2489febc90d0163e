/*
 * Wires AsphalTransActivity's view fields and click handlers to its layout. The constructor first
 * lets the base map binding bind its own views, then looks up each id in the source view, casts it
 * to the field's type and stores it on the activity. Five clickable views get debouncing listeners
 * that all call the activity's single onClick, and the binding keeps those views so it can detach
 * the listeners later. unbind reverses this: it nulls the activity's fields, removes the
 * listeners, then lets the base class clear its part, and a second call throws.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity_ViewBinding;
import com.alvivik.road.construction.lib.view.RoadOptionLayout;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;

public class AsphalTransActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks the bindings as already
   * cleared.
   */
  private AsphalTransActivity target;

  /**
   * These five views are held only so unbind can remove their click listeners, since they carry
   * listeners that point back to the activity.
   */
  private View textdayAnalyseView;
  private View currWorkingView;
  private View backIconView;
  private View relFabView;
  private View historyAnalyseView;

  /**
   * Searches from the window's decor view, so any id anywhere in the activity's window can be
   * found.
   */
  public AsphalTransActivity_ViewBinding(AsphalTransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AsphalTransActivity_ViewBinding(final AsphalTransActivity target, View source) {
    // The superclass binds its own fields first, so the base map views are ready before these
    // fields are set.
    super(target, source);

    this.target = target;

    // ButterKnife's required lookups throw an IllegalStateException when the id is not in the
    // layout or the view has another type, and the quoted text names the field in that message.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.cardViewPosition = Utils.findRequiredViewAsType(source, R.id.card_cur_position, "field 'cardViewPosition'", CardView.class);
    target.imageViewMap = Utils.findRequiredViewAsType(source, R.id.iv_base_map, "field 'imageViewMap'", ImageView.class);
    // One local is reused for each clickable view, holding it between the lookup, the cast and the
    // listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_current_day_analyse, "field 'textdayAnalyse' and method 'onClick'");
    target.textdayAnalyse = Utils.castView(view, R.id.tv_current_day_analyse, "field 'textdayAnalyse'", TextView.class);
    textdayAnalyseView = view;
    // ButterKnife's debouncing listener ignores further clicks that come in quick succession,
    // which guards against double taps starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its click to the same onClick, which has to tell them apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_current_working, "field 'currWorking' and method 'onClick'");
    target.currWorking = Utils.castView(view, R.id.tv_current_current_working, "field 'currWorking'", TextView.class);
    currWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound both as the field imageView and as a click source.
    view = Utils.findRequiredView(source, R.id.img_back_icon, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.img_back_icon, "field 'imageView'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.text_current_status, "field 'status'", TextView.class);
    target.verTextScrollTextView = Utils.findRequiredViewAsType(source, R.id.text_show_info, "field 'verTextScrollTextView'", VerTextScrollTextView.class);
    target.textTiptext = Utils.findRequiredViewAsType(source, R.id.map_tip_text, "field 'textTiptext'", TextView.class);
    target.relBootsheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'relBootsheet'", RelativeLayout.class);
    target.gxLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'gxLayout'", LinearLayout.class);
    target.recyclerView_boot = Utils.findRequiredViewAsType(source, R.id.recyclerview_boot, "field 'recyclerView_boot'", RecyclerView.class);
    // The floating button container is a RelativeLayout that takes clicks itself, so both the
    // field and the listener refer to the container.
    view = Utils.findRequiredView(source, R.id.fab_rel, "field 'relFab' and method 'onClick'");
    target.relFab = Utils.castView(view, R.id.fab_rel, "field 'relFab'", RelativeLayout.class);
    relFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutVerTextScroll = Utils.findRequiredViewAsType(source, R.id.lin_vertextscrollview, "field 'layout'", LinearLayout.class);
    target.tpLayout = Utils.findRequiredViewAsType(source, R.id.layout_tp_info, "field 'tpLayout'", LinearLayout.class);
    target.textSgcl = Utils.findRequiredViewAsType(source, R.id.text_sg_cl, "field 'textSgcl'", TextView.class);
    target.textZhuang = Utils.findRequiredViewAsType(source, R.id.text_tp_zhuang, "field 'textZhuang'", TextView.class);
    target.texttpTemp = Utils.findRequiredViewAsType(source, R.id.text_tp_temp, "field 'texttpTemp'", TextView.class);
    target.texttpSpeed = Utils.findRequiredViewAsType(source, R.id.text_tp_speed, "field 'texttpSpeed'", TextView.class);
    target.textYspeed = Utils.findRequiredViewAsType(source, R.id.text_ys_speed, "field 'textYspeed'", TextView.class);
    target.textInittemp = Utils.findRequiredViewAsType(source, R.id.text_init_temp, "field 'textInittemp'", TextView.class);
    target.textMaxSpeed = Utils.findRequiredViewAsType(source, R.id.text_max_speed, "field 'textMaxSpeed'", TextView.class);
    target.textMinSpeed = Utils.findRequiredViewAsType(source, R.id.text_min_speed, "field 'textMinSpeed'", TextView.class);
    target.textMaxTemp = Utils.findRequiredViewAsType(source, R.id.text_max_temp, "field 'textMaxTemp'", TextView.class);
    target.textMinTemp = Utils.findRequiredViewAsType(source, R.id.text_min_temp, "field 'textMinTemp'", TextView.class);
    target.textMapMenuname = Utils.findRequiredViewAsType(source, R.id.text_menu_name, "field 'textMapMenuname'", TextView.class);
    target.aplsInfolayout = Utils.findRequiredViewAsType(source, R.id.lin_asplt_layout, "field 'aplsInfolayout'", LinearLayout.class);
    target.swSpeedlayout = Utils.findRequiredViewAsType(source, R.id.lin_sw_tpspeed, "field 'swSpeedlayout'", LinearLayout.class);
    target.layinitemp = Utils.findRequiredViewAsType(source, R.id.layout_init_temp, "field 'layinitemp'", LinearLayout.class);
    target.mapBnameLayout = Utils.findRequiredViewAsType(source, R.id.map_bname_options, "field 'mapBnameLayout'", RoadOptionLayout.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'bottomText'", TextView.class);
    target.layoutPreBottom = Utils.findRequiredViewAsType(source, R.id.layout_pre_bottom, "field 'layoutPreBottom'", LinearLayout.class);
    target.layoutAfterBottom = Utils.findRequiredViewAsType(source, R.id.layout_after_bottom, "field 'layoutAfterBottom'", LinearLayout.class);
    // This view is bound only for its click, so the activity gets no field for it, and
    // historyAnalyseView is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_history_analyse, "method 'onClick'");
    historyAnalyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AsphalTransActivity target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means any later call fails the guard above.
    this.target = null;

    // Nulling each field lets the views be collected with the layout even if the activity object
    // lives on.
    target.layoutContainer = null;
    target.cardView = null;
    target.cardViewPosition = null;
    target.imageViewMap = null;
    target.textdayAnalyse = null;
    target.currWorking = null;
    target.imageView = null;
    target.status = null;
    target.verTextScrollTextView = null;
    target.textTiptext = null;
    target.relBootsheet = null;
    target.gxLayout = null;
    target.recyclerView_boot = null;
    target.relFab = null;
    target.layoutVerTextScroll = null;
    target.tpLayout = null;
    target.textSgcl = null;
    target.textZhuang = null;
    target.texttpTemp = null;
    target.texttpSpeed = null;
    target.textYspeed = null;
    target.textInittemp = null;
    target.textMaxSpeed = null;
    target.textMinSpeed = null;
    target.textMaxTemp = null;
    target.textMinTemp = null;
    target.textMapMenuname = null;
    target.aplsInfolayout = null;
    target.swSpeedlayout = null;
    target.layinitemp = null;
    target.mapBnameLayout = null;
    target.bottomText = null;
    target.layoutPreBottom = null;
    target.layoutAfterBottom = null;

    // Each listener holds the activity through target, so detaching it stops the view from keeping
    // the activity alive.
    textdayAnalyseView.setOnClickListener(null);
    textdayAnalyseView = null;
    currWorkingView.setOnClickListener(null);
    currWorkingView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    relFabView.setOnClickListener(null);
    relFabView = null;
    historyAnalyseView.setOnClickListener(null);
    historyAnalyseView = null;

    // The superclass clears its own fields last, the reverse of the order in the constructor.
    super.unbind();
  }
}
