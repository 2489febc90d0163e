/*
 * Connects a ComponentNewActivity to the views in its layout. The constructor looks up each view
 * by resource id and stores it in the matching activity field. It also gives three views debounced
 * click listeners that forward to the activity's single onClick method. unbind reverses this: it
 * clears the stored target, nulls every view field, and detaches those three listeners. unbind may
 * run only once per binding.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.util.ContainsEmojiEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ComponentNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means this binding has already been
   * released, which is how unbind detects a second call.
   */
  private ComponentNewActivity target;

  /**
   * view7f090c09, view7f090f5e and view7f090f69 keep the three clickable views so unbind can
   * remove the listeners it installed on them.
   */
  private View view7f090c09;

  private View view7f090f5e;

  private View view7f090f69;

  /**
   * Uses the window's decor view as the search root, so ids are resolved anywhere in the
   * activity's content.
   */
  public ComponentNewActivity_ViewBinding(ComponentNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComponentNewActivity_ViewBinding(final ComponentNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has a different
    // type. The quoted description is used in that error message.
    target.optionSysName = Utils.findRequiredViewAsType(source, R.id.com_option_checkname, "field 'optionSysName'", OptionLayout.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.com_option_tender, "field 'optionTender'", OptionLayout.class);
    target.optionEditRecordcode = Utils.findRequiredViewAsType(source, R.id.com_option_record_code, "field 'optionEditRecordcode'", OptionLayout.class);
    target.optionSgdw = Utils.findRequiredViewAsType(source, R.id.com_option_sgdw, "field 'optionSgdw'", OptionLayout.class);
    target.optionJcyj = Utils.findRequiredViewAsType(source, R.id.com_option_jcyj, "field 'optionJcyj'", OptionLayout.class);
    target.optionJldw = Utils.findRequiredViewAsType(source, R.id.com_option_jldw, "field 'optionJldw'", OptionLayout.class);
    target.etProjectLocation = Utils.findRequiredViewAsType(source, R.id.com_option_propos, "field 'etProjectLocation'", OptionLayout.class);
    target.optionEditJgwzh = Utils.findRequiredViewAsType(source, R.id.com_option_jgwzh, "field 'optionEditJgwzh'", OptionLayout.class);
    target.optionEditGjNo = Utils.findRequiredViewAsType(source, R.id.com_option_gjnameno, "field 'optionEditGjNo'", OptionLayout.class);
    target.optionCheckDate = Utils.findRequiredViewAsType(source, R.id.com_option_checkdate, "field 'optionCheckDate'", OptionLayout.class);
    target.optionSideStatus = Utils.findRequiredViewAsType(source, R.id.com_option_sidestatus, "field 'optionSideStatus'", OptionLayout.class);
    target.optionbeng = Utils.findRequiredViewAsType(source, R.id.com_option_beng, "field 'optionbeng'", OptionLayout.class);
    target.optionCheckAngle = Utils.findRequiredViewAsType(source, R.id.com_option_checkangle, "field 'optionCheckAngle'", OptionLayout.class);
    target.optionEditjc = Utils.findRequiredViewAsType(source, R.id.com_option_edit_jctj, "field 'optionEditjc'", OptionLayout.class);
    target.optionCondition = Utils.findRequiredViewAsType(source, R.id.com_option_jctj, "field 'optionCondition'", OptionLayout.class);
    target.optionPurDate = Utils.findRequiredViewAsType(source, R.id.com_option_purdate, "field 'optionPurDate'", OptionLayout.class);
    target.optionAgeCycle = Utils.findRequiredViewAsType(source, R.id.com_option_agecycle, "field 'optionAgeCycle'", OptionLayout.class);
    target.optionDevice = Utils.findRequiredViewAsType(source, R.id.com_option_device, "field 'optionDevice'", OptionLayout.class);
    target.optionStrLevel = Utils.findRequiredViewAsType(source, R.id.com_option_strength_level, "field 'optionStrLevel'", OptionLayout.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", ContainsEmojiEditText.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.lin_action_layout, "field 'actionLayout'", LinearLayout.class);
    // text_create_recordid is looked up once and serves two roles. It is cast to a TextView for
    // the textCreateNo field, and the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.text_create_recordid, "field 'textCreateNo' and method 'onClick'");
    target.textCreateNo = Utils.castView(view, R.id.text_create_recordid, "field 'textCreateNo'", TextView.class);
    view7f090c09 = view;
    // The debouncing listener drops a click that arrives right after another one. doClick hands
    // the view to the activity's onClick, which must tell the three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_rebound_component and tv_reset are only click targets, so no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_rebound_component, "method 'onClick'");
    view7f090f5e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f090f69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComponentNewActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a failure partway through still leaves
    // the binding marked as released.
    this.target = null;

    target.optionSysName = null;
    target.optionTender = null;
    target.optionEditRecordcode = null;
    target.optionSgdw = null;
    target.optionJcyj = null;
    target.optionJldw = null;
    target.etProjectLocation = null;
    target.optionEditJgwzh = null;
    target.optionEditGjNo = null;
    target.optionCheckDate = null;
    target.optionSideStatus = null;
    target.optionbeng = null;
    target.optionCheckAngle = null;
    target.optionEditjc = null;
    target.optionCondition = null;
    target.optionPurDate = null;
    target.optionAgeCycle = null;
    target.optionDevice = null;
    target.optionStrLevel = null;
    target.etDetail = null;
    target.actionLayout = null;
    target.textCreateNo = null;

    // Each anonymous listener captures the activity, so removing it means the views no longer keep
    // the activity reachable.
    view7f090c09.setOnClickListener(null);
    view7f090c09 = null;
    view7f090f5e.setOnClickListener(null);
    view7f090f5e = null;
    view7f090f69.setOnClickListener(null);
    view7f090f69 = null;
  }
}
