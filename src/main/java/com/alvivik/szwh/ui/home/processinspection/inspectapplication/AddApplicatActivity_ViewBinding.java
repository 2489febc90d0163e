/*
 * Links views in a layout to fields of an AddApplicatActivity and routes clicks on three rows to
 * its onClick method. The constructors look up each view by id and fail if one is missing or has
 * the wrong type. unbind later clears every field and listener so the activity and its views can
 * be released. Construction must come first, and unbind may run only once, because a second call
 * throws.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class AddApplicatActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. unbind sets it to null, which is also how
   * a repeat call is detected.
   */
  private AddApplicatActivity target;

  /**
   * Clickable views saved only so that unbind can remove their listeners.
   */
  private View view7f090a16;

  private View view7f090a2b;

  private View view7f090a30;

  public AddApplicatActivity_ViewBinding(AddApplicatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddApplicatActivity_ViewBinding(final AddApplicatActivity target, View source) {
    this.target = target;

    View view;
    target.optionBwItem = Utils.findRequiredViewAsType(source, R.id.option_bw_item, "field 'optionBwItem'", OptionLayout.class);
    target.optionTypeItem = Utils.findRequiredViewAsType(source, R.id.option_type_item, "field 'optionTypeItem'", OptionLayout.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.lin_add_applicate_item, "field 'layoutAdd'", LinearLayout.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark_layout, "field 'layoutRemark'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input_remark, "field 'editText'", NoInterceptEventEditText.class);
    target.imageExamState = Utils.findRequiredViewAsType(source, R.id.image_examine_state, "field 'imageExamState'", ImageView.class);
    target.examinAddLayout = Utils.findRequiredViewAsType(source, R.id.lin_action_add_layout, "field 'examinAddLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_applicate, "field 'recyclerView'", RecyclerView.class);
    target.textWtCache = Utils.findRequiredViewAsType(source, R.id.text_wt_cache, "field 'textWtCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_cache_item, "method 'onClick'");
    view7f090a16 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled, so
    // rapid taps reach onClick once. All three rows share the same onClick, which must tell them
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pass_item, "method 'onClick'");
    view7f090a2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_reject_item, "method 'onClick'");
    view7f090a30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddApplicatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionBwItem = null;
    target.optionTypeItem = null;
    target.layoutAdd = null;
    target.layoutRemark = null;
    target.editText = null;
    target.imageExamState = null;
    target.examinAddLayout = null;
    target.recyclerView = null;
    target.textWtCache = null;

    // Removing the listeners drops their hold on the activity, which each one reaches through
    // target.
    view7f090a16.setOnClickListener(null);
    view7f090a16 = null;
    view7f090a2b.setOnClickListener(null);
    view7f090a2b = null;
    view7f090a30.setOnClickListener(null);
    view7f090a30 = null;
  }
}
