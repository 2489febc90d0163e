/*
 * Binds the track-and-replay screen's views into the activity's fields and wires five clickable
 * views to the activity's click handlers, on top of the base map view binding. The constructor
 * looks up each view by id in the source view and fails if any required view is missing. It keeps
 * the clickable views in private fields so that unbind can detach their listeners later. unbind
 * clears the activity fields and the listeners, then calls the base unbind, and it may run only
 * once per binding.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMapViewActivity_ViewBinding;

public class TrackAndReplayActivity_ViewBinding extends BaseMapViewActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private TrackAndReplayActivity target;

  private View imgTrackActionView;

  private View tvCustomDateView;

  private View tvPreOneDayView;

  private View tvPreThreeDayView;

  private View tvPreSevenDayView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public TrackAndReplayActivity_ViewBinding(TrackAndReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackAndReplayActivity_ViewBinding(final TrackAndReplayActivity target, View source) {
    // The base class binds its own views first, so the base class fields are ready before the
    // views of this screen are looked up.
    super(target, source);

    this.target = target;

    target.tvShowNoLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_no_location_info, "field 'tvShowNoLocationInfo'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvTrackState = Utils.findRequiredViewAsType(source, R.id.tv_track_state, "field 'tvTrackState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_progress_container, "field 'layoutContainer'", RelativeLayout.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    View view;
    // The description string only goes into the error message when the id is not found, naming
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.img_track_action, "field 'imgTrackAction' and method 'onViewClicked'");
    target.imgTrackAction = Utils.castView(view, R.id.img_track_action, "field 'imgTrackAction'", ImageView.class);
    imgTrackActionView = view;
    // The anonymous listener captures target, so the activity stays reachable for as long as the
    // listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This view calls the no-argument handler, while the four date views pass the clicked view
        // so the activity can tell them apart.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_date, "field 'tvCustomDate' and method 'onViewClicked'");
    target.tvCustomDate = Utils.castView(view, R.id.tv_custom_date, "field 'tvCustomDate'", TextView.class);
    tvCustomDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_one_day, "field 'tvPreOneDay' and method 'onViewClicked'");
    target.tvPreOneDay = Utils.castView(view, R.id.tv_pre_one_day, "field 'tvPreOneDay'", TextView.class);
    tvPreOneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_three_day, "field 'tvPreThreeDay' and method 'onViewClicked'");
    target.tvPreThreeDay = Utils.castView(view, R.id.tv_pre_three_day, "field 'tvPreThreeDay'", TextView.class);
    tvPreThreeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_seven_day, "field 'tvPreSevenDay' and method 'onViewClicked'");
    target.tvPreSevenDay = Utils.castView(view, R.id.tv_pre_seven_day, "field 'tvPreSevenDay'", TextView.class);
    tvPreSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrackAndReplayActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowNoLocationInfo = null;
    target.tvCarNum = null;
    target.tvTrackState = null;
    target.tvDate = null;
    target.tvPosition = null;
    target.layoutContainer = null;
    target.viewProgress = null;
    target.viewIndicator = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.imgTrackAction = null;
    target.tvCustomDate = null;
    target.tvPreOneDay = null;
    target.tvPreThreeDay = null;
    target.tvPreSevenDay = null;

    // Detaching the listeners drops their captured reference to the activity.
    imgTrackActionView.setOnClickListener(null);
    imgTrackActionView = null;
    tvCustomDateView.setOnClickListener(null);
    tvCustomDateView = null;
    tvPreOneDayView.setOnClickListener(null);
    tvPreOneDayView = null;
    tvPreThreeDayView.setOnClickListener(null);
    tvPreThreeDayView = null;
    tvPreSevenDayView.setOnClickListener(null);
    tvPreSevenDayView = null;

    // The base unbind runs last, after every field owned by this class has been cleared.
    super.unbind();
  }
}
