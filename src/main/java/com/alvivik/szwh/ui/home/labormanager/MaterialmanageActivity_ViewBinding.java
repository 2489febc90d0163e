/*
 * Connects MaterialmanageActivity's list, filter panel, two pickers and name field to the views
 * with their ids under a root view. It also routes taps on the panel, reset and confirm views to
 * the activity's single onClick, which tells them apart by view id. The one-argument constructor
 * uses the window's decor view as the root. A missing or wrongly typed view makes binding fail,
 * with the field or method named in the message.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MaterialmanageActivity_ViewBinding implements Unbinder {
  private MaterialmanageActivity target;

  /**
   * These keep the clickable views so that unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View relPreviewClickView;
  private View resetClickView;
  private View sureClickView;

  public MaterialmanageActivity_ViewBinding(MaterialmanageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialmanageActivity_ViewBinding(final MaterialmanageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_material, "field 'recyclerView'", SuperRecyclerView.class);
    View view;
    // The panel is both a bound field and a click target, so it is looked up once and then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.rel_option_preview, "field 'relPreview' and method 'onClick'");
    target.relPreview = Utils.castView(view, R.id.rel_option_preview, "field 'relPreview'", RelativeLayout.class);
    relPreviewClickView = view;
    // All three click targets use DebouncingOnClickListener, so a rapid repeat tap is dropped
    // instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.option_tender, "field 'optionTender'", OptionLayout.class);
    target.optionMoneyflow = Utils.findRequiredViewAsType(source, R.id.option_money_flow, "field 'optionMoneyflow'", OptionLayout.class);
    target.editMaterial = Utils.findRequiredViewAsType(source, R.id.edit_material_name, "field 'editMaterial'", NoInterceptEventEditText.class);
    // Reset and confirm are only click targets with no field, so they are looked up without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.text_cache_reset, "method 'onClick'");
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cache_sure, "method 'onClick'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialmanageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relPreview = null;
    target.optionTender = null;
    target.optionMoneyflow = null;
    target.editMaterial = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    relPreviewClickView.setOnClickListener(null);
    relPreviewClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
