/*
 * Generated-style view binding that wires a DeteReplyActivity's layout into its fields and routes
 * taps on R.id.text_apply to the activity's onClick. The constructor looks up nine views under the
 * source view and stores them on the target, failing at bind time if any is missing. unbind
 * reverses this: it nulls those fields and detaches the click listener, and it may run only once
 * per binding.
 */
package com.alvivik.szwh.ui.home.processinspection.sycheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class DeteReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings were already cleared.
   */
  private DeteReplyActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View viewTextApply;

  /**
   * Binds against the activity window's decor view, so every id must be found anywhere in the
   * activity's content.
   */
  public DeteReplyActivity_ViewBinding(DeteReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeteReplyActivity_ViewBinding(final DeteReplyActivity target, View source) {
    this.target = target;

    View view;
    target.optionBwItem = Utils.findRequiredViewAsType(source, R.id.option_bw_item, "field 'optionBwItem'", OptionLayout.class);
    target.optionTypeItem = Utils.findRequiredViewAsType(source, R.id.option_type_item, "field 'optionTypeItem'", OptionLayout.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.lin_add_applicate_item, "field 'layoutAdd'", LinearLayout.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark_layout, "field 'layoutRemark'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input_remark, "field 'editText'", NoInterceptEventEditText.class);
    target.imageExamState = Utils.findRequiredViewAsType(source, R.id.image_examine_state, "field 'imageExamState'", ImageView.class);
    target.examinAddLayout = Utils.findRequiredViewAsType(source, R.id.lin_action_add_layout, "field 'examinAddLayout'", LinearLayout.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.lin_submit, "field 'submitLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_applicate, "field 'recyclerView'", RecyclerView.class);
    // The onClick target is looked up like the fields, so a layout without text_apply fails here
    // instead of at the first tap.
    view = Utils.findRequiredView(source, R.id.text_apply, "method 'onClick'");
    viewTextApply = view;
    // The debouncing base class filters rapid repeated taps before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeteReplyActivity target = this.target;
    // A second unbind call fails here instead of silently clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionBwItem = null;
    target.optionTypeItem = null;
    target.layoutAdd = null;
    target.layoutRemark = null;
    target.editText = null;
    target.imageExamState = null;
    target.examinAddLayout = null;
    target.submitLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the old activity held by the
    // view.
    viewTextApply.setOnClickListener(null);
    viewTextApply = null;
  }
}
