/*
 * Connects ReboundReportEditActivity to its layout. The constructor looks up each required view by
 * id and stores twelve of them in the activity's fields. It also attaches a debouncing click
 * listener to five views, and every one of those listeners forwards to the activity's single
 * onClick. The five clickable views are also kept here so unbind can detach their listeners later.
 * A second unbind call throws.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.util.ContainsEmojiEditText;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ReboundReportEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private ReboundReportEditActivity target;

  /**
   * These five fields are kept only so unbind can remove the listeners; the first view is also
   * stored in target.tvGetReportCode.
   */
  private View tvGetReportCodeView;

  private View getReportRecordCodeView;

  private View cancelView;

  private View resetView;

  private View submitView;

  @UiThread
  public ReboundReportEditActivity_ViewBinding(ReboundReportEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReboundReportEditActivity_ViewBinding(final ReboundReportEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_get_report_code, "field 'tvGetReportCode' and method 'onClick'");
    target.tvGetReportCode = Utils.castView(view, R.id.tv_get_report_code, "field 'tvGetReportCode'", TextView.class);
    tvGetReportCodeView = view;
    // A tap that arrives before an earlier debounced tap's re-enable has run is ignored, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the tapped view, so the activity has to
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", ContainsEmojiEditText.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.rebound_option_tender, "field 'optionTender'", OptionLayout.class);
    target.optionHammerCode = Utils.findRequiredViewAsType(source, R.id.rebound_option_sysno, "field 'optionHammerCode'", OptionLayout.class);
    target.optionReportNo = Utils.findRequiredViewAsType(source, R.id.option_report_no, "field 'optionReportNo'", OptionLayout.class);
    target.optionRecordNo = Utils.findRequiredViewAsType(source, R.id.option_record_no, "field 'optionRecordNo'", OptionLayout.class);
    target.optionDate = Utils.findRequiredViewAsType(source, R.id.option_report_date, "field 'optionDate'", OptionLayout.class);
    target.optionBuildNumber = Utils.findRequiredViewAsType(source, R.id.option_edit_hammer_code, "field 'optionBuildNumber'", OptionLayout.class);
    target.optionProUse = Utils.findRequiredViewAsType(source, R.id.option_edit_propos_use, "field 'optionProUse'", OptionLayout.class);
    target.optionJudeBasis = Utils.findRequiredViewAsType(source, R.id.option_report_judge_basis, "field 'optionJudeBasis'", OptionLayout.class);
    target.optionDeviceValue = Utils.findRequiredViewAsType(source, R.id.option_edit_device_value, "field 'optionDeviceValue'", OptionLayout.class);
    target.etTestResult = Utils.findRequiredViewAsType(source, R.id.option_report_conclusion, "field 'etTestResult'", NoInterceptEventEditText.class);
    // This view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_get_report_record_code, "method 'onClick'");
    getReportRecordCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReboundReportEditActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot: a second call fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetReportCode = null;
    target.tvRemarks = null;
    target.optionTender = null;
    target.optionHammerCode = null;
    target.optionReportNo = null;
    target.optionRecordNo = null;
    target.optionDate = null;
    target.optionBuildNumber = null;
    target.optionProUse = null;
    target.optionJudeBasis = null;
    target.optionDeviceValue = null;
    target.etTestResult = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    tvGetReportCodeView.setOnClickListener(null);
    tvGetReportCodeView = null;
    getReportRecordCodeView.setOnClickListener(null);
    getReportRecordCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
