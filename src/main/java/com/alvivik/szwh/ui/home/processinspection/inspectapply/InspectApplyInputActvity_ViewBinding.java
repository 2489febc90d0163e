/*
 * Binds the input form of InspectApplyInputActvity. It looks up 18 views by id and writes them
 * into the activity's fields, and it sends clicks on the submit and reset text views to the
 * activity's single onClick. unbind undoes all of this: it nulls the fields, detaches both
 * listeners and drops its own references. Because every lookup uses findRequiredView, the layout
 * must contain each id with the expected view type, or binding throws.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapply;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class InspectApplyInputActvity_ViewBinding implements Unbinder {
  private InspectApplyInputActvity target;

  /**
   * Holds the submit view so that unbind can detach its listener later.
   */
  private View view7f090ba2;

  /**
   * Holds the reset view for the same reason.
   */
  private View view7f090ba1;

  public InspectApplyInputActvity_ViewBinding(InspectApplyInputActvity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public InspectApplyInputActvity_ViewBinding(final InspectApplyInputActvity target, View source) {
    this.target = target;

    target.optionTender = Utils.findRequiredViewAsType(source, R.id.option_add_apply_tender, "field 'optionTender'", OptionLayout.class);
    target.optApplyItem = Utils.findRequiredViewAsType(source, R.id.option_apply_item, "field 'optApplyItem'", OptionLayout.class);
    target.optIemQw = Utils.findRequiredViewAsType(source, R.id.option_item_qw, "field 'optIemQw'", OptionLayout.class);
    target.optItemGx = Utils.findRequiredViewAsType(source, R.id.option_item_gx, "field 'optItemGx'", OptionLayout.class);
    target.optBuilderNumber = Utils.findRequiredViewAsType(source, R.id.option_item_build, "field 'optBuilderNumber'", OptionLayout.class);
    target.optBridge = Utils.findRequiredViewAsType(source, R.id.option_bridge_name, "field 'optBridge'", OptionLayout.class);
    // Despite the opt prefix, this field and editEndZh are edit texts, not OptionLayouts.
    target.optZhname = Utils.findRequiredViewAsType(source, R.id.option_zh_name, "field 'optZhname'", NoInterceptEventEditText.class);
    target.editEndZh = Utils.findRequiredViewAsType(source, R.id.option_zh_end, "field 'editEndZh'", NoInterceptEventEditText.class);
    target.optItemFd = Utils.findRequiredViewAsType(source, R.id.option_item_fd, "field 'optItemFd'", OptionLayout.class);
    target.optItemLd = Utils.findRequiredViewAsType(source, R.id.option_item_ld, "field 'optItemLd'", OptionLayout.class);
    target.linGxlayout = Utils.findRequiredViewAsType(source, R.id.lin_item_gx, "field 'linGxlayout'", LinearLayout.class);
    target.linBuild = Utils.findRequiredViewAsType(source, R.id.lin_item_build, "field 'linBuild'", LinearLayout.class);
    target.showZhlayout = Utils.findRequiredViewAsType(source, R.id.lin_show_zh, "field 'showZhlayout'", LinearLayout.class);
    target.bridgelayout = Utils.findRequiredViewAsType(source, R.id.lin_bridge_zh, "field 'bridgelayout'", LinearLayout.class);
    // The start and end chainage are each split into a kilometre field and a metre field, which
    // makes four edit texts in all.
    target.editTextStartKm = Utils.findRequiredViewAsType(source, R.id.edit_start_zh_km, "field 'editTextStartKm'", NoInterceptEventEditText.class);
    target.editTextStartm = Utils.findRequiredViewAsType(source, R.id.edit_start_zh_m, "field 'editTextStartm'", NoInterceptEventEditText.class);
    target.editTextEndKm = Utils.findRequiredViewAsType(source, R.id.edit_end_zh_km, "field 'editTextEndKm'", NoInterceptEventEditText.class);
    target.editTextEndm = Utils.findRequiredViewAsType(source, R.id.edit_end_zh_m, "field 'editTextEndm'", NoInterceptEventEditText.class);
    view7f090ba2 = Utils.findRequiredView(source, R.id.text_apply_submit, "method 'onClick'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, which guards against a double submit.
    view7f090ba2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit and reset both call the same onClick, so the activity has to tell them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    view7f090ba1 = Utils.findRequiredView(source, R.id.text_apply_reset, "method 'onClick'");
    view7f090ba1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectApplyInputActvity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTender = null;
    target.optApplyItem = null;
    target.optIemQw = null;
    target.optItemGx = null;
    target.optBuilderNumber = null;
    target.optBridge = null;
    target.optZhname = null;
    target.editEndZh = null;
    target.optItemFd = null;
    target.optItemLd = null;
    target.linGxlayout = null;
    target.linBuild = null;
    target.showZhlayout = null;
    target.bridgelayout = null;
    target.editTextStartKm = null;
    target.editTextStartm = null;
    target.editTextEndKm = null;
    target.editTextEndm = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    view7f090ba2.setOnClickListener(null);
    view7f090ba2 = null;
    view7f090ba1.setOnClickListener(null);
    view7f090ba1 = null;
  }
}
