/*
 * Connects SteelCalcuResuActivity's annotated fields to the views in its layout and routes clicks
 * on the cache, submit and reset buttons to the activity's onClick. The constructor looks up every
 * view by id and installs debouncing listeners. unbind later clears the fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class SteelCalcuResuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this as its already-unbound check.
   */
  private SteelCalcuResuActivity target;

  /**
   * Kept so unbind can remove the click listener again.
   */
  private View view2131299566;

  private View view2131299570;

  private View view2131299569;

  public SteelCalcuResuActivity_ViewBinding(SteelCalcuResuActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SteelCalcuResuActivity_ViewBinding(final SteelCalcuResuActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws. The description string names the field in
    // that error.
    target.optiongjname = Utils.findRequiredViewAsType(source, R.id.option_report_gjname, "field 'optiongjname'", OptionLayout.class);
    target.optionGjname = Utils.findRequiredViewAsType(source, R.id.option_gj_name, "field 'optionGjname'", OptionLayout.class);
    target.optionrecordNo = Utils.findRequiredViewAsType(source, R.id.option_report_recordno, "field 'optionrecordNo'", OptionLayout.class);
    target.optionpoint = Utils.findRequiredViewAsType(source, R.id.option_report_point, "field 'optionpoint'", OptionLayout.class);
    target.optionjcmname = Utils.findRequiredViewAsType(source, R.id.option_report_jcmname, "field 'optionjcmname'", OptionLayout.class);
    target.optionAllow = Utils.findRequiredViewAsType(source, R.id.option_report_allow, "field 'optionAllow'", OptionLayout.class);
    target.optionRate = Utils.findRequiredViewAsType(source, R.id.option_report_rate, "field 'optionRate'", OptionLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'actionLayout'", LinearLayout.class);
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats before calling the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.text_onsite_cache, "method 'onClick'");
    view2131299566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_submit, "method 'onClick'");
    view2131299570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    view2131299569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SteelCalcuResuActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding the layout's views after unbinding.
    target.optiongjname = null;
    target.optionGjname = null;
    target.optionrecordNo = null;
    target.optionpoint = null;
    target.optionjcmname = null;
    target.optionAllow = null;
    target.optionRate = null;
    target.actionLayout = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131299566.setOnClickListener(null);
    view2131299566 = null;
    view2131299570.setOnClickListener(null);
    view2131299570 = null;
    view2131299569.setOnClickListener(null);
    view2131299569 = null;
  }
}
