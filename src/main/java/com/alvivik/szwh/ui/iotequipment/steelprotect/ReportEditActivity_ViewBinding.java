/*
 * Connects ReportEditActivity to its layout through ButterKnife. The constructor looks up ten
 * views by id and stores them in the activity's fields. It also attaches debounced click listeners
 * to five views, and all five forward to the activity's single onClick, which tells them apart by
 * view id. The text_create_recordid view is both a stored field and a click target. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ReportEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what marks the binding as already
   * released.
   */
  private ReportEditActivity target;

  /**
   * The click-target views are kept in these fields only so that unbind can detach their listeners
   * after the activity's own references are cleared.
   */
  private View viewCreateRecordid;

  private View viewOnsiteReset;

  private View viewOnsiteCache;

  private View viewOnsiteSubmit;

  private View viewCreateJlcode;

  /**
   * Binds against the window's decor view, so the ids are searched for across the whole activity
   * content hierarchy.
   */
  public ReportEditActivity_ViewBinding(ReportEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportEditActivity_ViewBinding(final ReportEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent from source or the view has a different
    // class. A layout edit that drops or retypes one of these views therefore fails at bind time,
    // not later through a null field.
    target.optionJudge = Utils.findRequiredViewAsType(source, R.id.option_report_judge, "field 'optionJudge'", OptionLayout.class);
    target.optionPurpose = Utils.findRequiredViewAsType(source, R.id.option_report_purpose, "field 'optionPurpose'", OptionLayout.class);
    target.optionDate = Utils.findRequiredViewAsType(source, R.id.option_report_date, "field 'optionDate'", OptionLayout.class);
    target.optionConclusion = Utils.findRequiredViewAsType(source, R.id.option_report_conclusion, "field 'optionConclusion'", NoInterceptEventEditText.class);
    target.optionRemark = Utils.findRequiredViewAsType(source, R.id.option_report_remark, "field 'optionRemark'", EditText.class);
    // This view is fetched once and used twice: it is cast into createNo and also given a click
    // listener, which is why the description string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.text_create_recordid, "field 'createNo' and method 'onClick'");
    target.createNo = Utils.castView(view, R.id.text_create_recordid, "field 'createNo'", TextView.class);
    viewCreateRecordid = view;
    // The listener is debounced, so rapid repeated taps reach onClick once. p0 is the tapped view,
    // which lets the shared handler switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.optReportCode = Utils.findRequiredViewAsType(source, R.id.think_option_record_code, "field 'optReportCode'", OptionLayout.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.think_option_record_tender, "field 'optionTender'", OptionLayout.class);
    target.optionRecordCode = Utils.findRequiredViewAsType(source, R.id.report_edit_record_code, "field 'optionRecordCode'", OptionLayout.class);
    target.optionSysCode = Utils.findRequiredViewAsType(source, R.id.report_option_record_sys_code, "field 'optionSysCode'", OptionLayout.class);
    // These buttons only forward clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    viewOnsiteReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_cache, "method 'onClick'");
    viewOnsiteCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_submit, "method 'onClick'");
    viewOnsiteSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_create_jlcode, "method 'onClick'");
    viewCreateJlcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportEditActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must release a binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionJudge = null;
    target.optionPurpose = null;
    target.optionDate = null;
    target.optionConclusion = null;
    target.optionRemark = null;
    target.createNo = null;
    target.optReportCode = null;
    target.optionTender = null;
    target.optionRecordCode = null;
    target.optionSysCode = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // activity.
    viewCreateRecordid.setOnClickListener(null);
    viewCreateRecordid = null;
    viewOnsiteReset.setOnClickListener(null);
    viewOnsiteReset = null;
    viewOnsiteCache.setOnClickListener(null);
    viewOnsiteCache = null;
    viewOnsiteSubmit.setOnClickListener(null);
    viewOnsiteSubmit = null;
    viewCreateJlcode.setOnClickListener(null);
    viewCreateJlcode = null;
  }
}
