/*
 * Wires ThinknessActivity's form to its layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in an activity field, and attaches debounced click listeners to
 * the submit, create-record-id and reset views. All three listeners forward to the activity's
 * single onClick(View). unbind undoes this once, nulling the fields and detaching the listeners.
 * The layout must already be inflated, because every lookup is required.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ThinknessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ThinknessActivity target;

  /**
   * The three clickable views are kept here, not only on the activity, so unbind can remove their
   * listeners. The reset view has no activity field at all.
   */
  private View viewTextOnsiteSubmit;

  private View viewTextCreateRecordid;

  private View viewTextOnsiteReset;

  /**
   * The window's decor view is the search root, so views anywhere in the activity's content
   * hierarchy are found.
   */
  public ThinknessActivity_ViewBinding(ThinknessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ThinknessActivity_ViewBinding(final ThinknessActivity target, View source) {
    this.target = target;

    View view;
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.lin_head_thinkness_layout, "field 'headLayout'", LinearLayout.class);
    // findRequiredView is used here because the same View serves both as a typed field and as the
    // listener host. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.text_onsite_submit, "field 'textSave' and method 'onClick'");
    target.textSave = Utils.castView(view, R.id.text_onsite_submit, "field 'textSave'", TextView.class);
    viewTextOnsiteSubmit = view;
    // ButterKnife's debouncing listener ignores clicks that follow an already dispatched one until
    // it re-enables on the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.optionSysname = Utils.findRequiredViewAsType(source, R.id.think_option_checkname, "field 'optionSysname'", OptionLayout.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.think_option_tender, "field 'optionTender'", OptionLayout.class);
    target.optionEditRecordcode = Utils.findRequiredViewAsType(source, R.id.think_option_record_code, "field 'optionEditRecordcode'", OptionLayout.class);
    target.optionSgdw = Utils.findRequiredViewAsType(source, R.id.think_option_sgdw, "field 'optionSgdw'", OptionLayout.class);
    target.optionJcyj = Utils.findRequiredViewAsType(source, R.id.think_option_jcyj, "field 'optionJcyj'", OptionLayout.class);
    target.optionJldw = Utils.findRequiredViewAsType(source, R.id.think_option_jlutil, "field 'optionJldw'", OptionLayout.class);
    target.optionEditgjname = Utils.findRequiredViewAsType(source, R.id.think_option_gjname, "field 'optionEditgjname'", OptionLayout.class);
    target.optionEditgjtype = Utils.findRequiredViewAsType(source, R.id.think_option_gjtype, "field 'optionEditgjtype'", OptionLayout.class);
    target.optionGjNo = Utils.findRequiredViewAsType(source, R.id.think_option_gjrecord, "field 'optionGjNo'", OptionLayout.class);
    target.optionDate = Utils.findRequiredViewAsType(source, R.id.think_option_check_date, "field 'optionDate'", OptionLayout.class);
    target.optionMatchine = Utils.findRequiredViewAsType(source, R.id.think_option_matchine, "field 'optionMatchine'", OptionLayout.class);
    target.optionEdittj = Utils.findRequiredViewAsType(source, R.id.think_option_edit_jctj, "field 'optionEdittj'", OptionLayout.class);
    target.optionCheckpart = Utils.findRequiredViewAsType(source, R.id.think_option_check_part, "field 'optionCheckpart'", OptionLayout.class);
    // These four inputs are NoInterceptEventEditText rather than OptionLayout; a view of another
    // type under the id makes the lookup throw.
    target.optionGjzj = Utils.findRequiredViewAsType(source, R.id.option_gjgj_input, "field 'optionGjzj'", NoInterceptEventEditText.class);
    target.optionBhczj = Utils.findRequiredViewAsType(source, R.id.option_bhc_input, "field 'optionBhczj'", NoInterceptEventEditText.class);
    target.optionHntValue = Utils.findRequiredViewAsType(source, R.id.option_hnt_input, "field 'optionHntValue'", NoInterceptEventEditText.class);
    target.optionTkValue = Utils.findRequiredViewAsType(source, R.id.option_tkvalue_input, "field 'optionTkValue'", NoInterceptEventEditText.class);
    target.optionYxpc = Utils.findRequiredViewAsType(source, R.id.think_option_yxpc, "field 'optionYxpc'", OptionLayout.class);
    target.optionRemark = Utils.findRequiredViewAsType(source, R.id.option_remark_input, "field 'optionRemark'", OptionLayout.class);
    target.optionCondition = Utils.findRequiredViewAsType(source, R.id.think_option_condition, "field 'optionCondition'", OptionLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.lin_action_layout, "field 'actionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_create_recordid, "field 'textCreateNo' and method 'onClick'");
    target.textCreateNo = Utils.castView(view, R.id.text_create_recordid, "field 'textCreateNo'", TextView.class);
    viewTextCreateRecordid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound here; the view reaches the activity solely as onClick's argument.
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    viewTextOnsiteReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThinknessActivity target = this.target;
    // Guards against double unbinding; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.textSave = null;
    target.optionSysname = null;
    target.optionTender = null;
    target.optionEditRecordcode = null;
    target.optionSgdw = null;
    target.optionJcyj = null;
    target.optionJldw = null;
    target.optionEditgjname = null;
    target.optionEditgjtype = null;
    target.optionGjNo = null;
    target.optionDate = null;
    target.optionMatchine = null;
    target.optionEdittj = null;
    target.optionCheckpart = null;
    target.optionGjzj = null;
    target.optionBhczj = null;
    target.optionHntValue = null;
    target.optionTkValue = null;
    target.optionYxpc = null;
    target.optionRemark = null;
    target.optionCondition = null;
    target.actionLayout = null;
    target.textCreateNo = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    viewTextOnsiteSubmit.setOnClickListener(null);
    viewTextOnsiteSubmit = null;
    viewTextCreateRecordid.setOnClickListener(null);
    viewTextCreateRecordid = null;
    viewTextOnsiteReset.setOnClickListener(null);
    viewTextOnsiteReset = null;
  }
}
