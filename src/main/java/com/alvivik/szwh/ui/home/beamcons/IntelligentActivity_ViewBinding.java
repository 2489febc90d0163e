/*
 * Looks up the views IntelligentActivity needs inside a given root, assigns them to the activity's
 * fields, and sends clicks on five of those views to the activity's single onClick method through
 * debouncing listeners. unbind undoes this: it nulls every assigned field and removes each click
 * listener. The activity is held in target until unbind, and a second unbind throws, so a binding
 * can be released only once. Views that only receive clicks are kept just in the private fields
 * here, so their listeners can still be detached.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private IntelligentActivity target;

  /**
   * Each of the five View fields holds a clicked view, so unbind can remove its listener without
   * searching the layout again.
   */
  private View view2131298038;

  private View view2131299243;

  private View view2131302422;

  private View view2131302358;

  private View view2131297693;

  public IntelligentActivity_ViewBinding(IntelligentActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentActivity_ViewBinding(final IntelligentActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception thrown when the id is absent or the
    // view has another type, so a layout change fails here at bind time rather than later.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_detection_dynamic, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.linDynamic = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_total, "field 'linDynamic'", LinearLayout.class);
    target.textShowDyNumber = Utils.findRequiredViewAsType(source, R.id.text_show_numer, "field 'textShowDyNumber'", TextView.class);
    // The parameters area is both a field and a click target: it is found once, cast for the
    // field, and the same reference is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.params_rel_layout, "field 'relParamslayout' and method 'onClick'");
    target.relParamslayout = Utils.castView(view, R.id.params_rel_layout, "field 'relParamslayout'", RelativeLayout.class);
    view2131298038 = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paramName = Utils.findRequiredViewAsType(source, R.id.params_inteligent_name, "field 'paramName'", OptionLayout.class);
    target.timeTypeText = Utils.findRequiredViewAsType(source, R.id.text_type_zlyj, "field 'timeTypeText'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.params_start_date, "field 'startDate'", OptionLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.params_end_date, "field 'endDate'", OptionLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_sort_layout, "field 'sortLayout' and method 'onClick'");
    target.sortLayout = Utils.castView(view, R.id.rel_sort_layout, "field 'sortLayout'", RelativeLayout.class);
    view2131299243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_order_by_time, "field 'imageView'", ImageView.class);
    // Views bound only for their click handler are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.text_cache_sure, "method 'onClick'");
    view2131302422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cache_reset, "method 'onClick'");
    view2131302358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_dynamic, "method 'onClick'");
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntelligentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.linDynamic = null;
    target.textShowDyNumber = null;
    target.relParamslayout = null;
    target.paramName = null;
    target.timeTypeText = null;
    target.startDate = null;
    target.endDate = null;
    target.sortLayout = null;
    target.imageView = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which
    // would otherwise stay reachable from the views.
    view2131298038.setOnClickListener(null);
    view2131298038 = null;
    view2131299243.setOnClickListener(null);
    view2131299243 = null;
    view2131302422.setOnClickListener(null);
    view2131302422 = null;
    view2131302358.setOnClickListener(null);
    view2131302358 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
  }
}
