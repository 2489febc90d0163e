/*
 * Connects CheckActivity's bound fields to the views under a root view, looking each one up by id
 * and checking its type. Clicks on the finish layout go through a debouncing listener to onClick.
 * The single-argument constructor uses the activity window's decor view as the root. unbind clears
 * every field and the click listener, and a second call throws IllegalStateException.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private CheckActivity target;

  /**
   * Kept so that unbind can remove the click listener from the finish layout.
   */
  private View view7f090699;

  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_data_check, "field 'textView'", TextView.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycler_point, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.optionGjname = Utils.findRequiredViewAsType(source, R.id.option_gj_name, "field 'optionGjname'", OptionLayout.class);
    target.optionRecordNo = Utils.findRequiredViewAsType(source, R.id.option_record_no, "field 'optionRecordNo'", OptionLayout.class);
    target.optionJcmname = Utils.findRequiredViewAsType(source, R.id.option_jcm_name, "field 'optionJcmname'", OptionLayout.class);
    target.optionCqcode = Utils.findRequiredViewAsType(source, R.id.option_cq_code, "field 'optionCqcode'", OptionLayout.class);
    // The same view is bound to layoutFinish and given the click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.lin_check_finish, "field 'layoutFinish' and method 'onClick'");
    target.layoutFinish = Utils.castView(view, R.id.lin_check_finish, "field 'layoutFinish'", LinearLayout.class);
    view7f090699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.lin_blue_top, "field 'topLayout'", LinearLayout.class);
    target.textBluestaus = Utils.findRequiredViewAsType(source, R.id.text_blue_status, "field 'textBluestaus'", TextView.class);
    target.imageBlueIcon = Utils.findRequiredViewAsType(source, R.id.image_blue_icon, "field 'imageBlueIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.superRecyclerView = null;
    target.optionGjname = null;
    target.optionRecordNo = null;
    target.optionJcmname = null;
    target.optionCqcode = null;
    target.layoutFinish = null;
    target.topLayout = null;
    target.textBluestaus = null;
    target.imageBlueIcon = null;

    // Removing the listener stops later clicks from reaching the released activity.
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
  }
}
