/*
 * Connects ProductionSbsActivity's fields to views in its layout by ID, and sends clicks on three
 * of those views to the activity's single onClick(View). The three clickable views are also kept
 * in this object's own fields, because unbind must detach their listeners after it has already
 * nulled the activity's fields. Each clickable view is looked up, cast to its field type, stored
 * and then given a listener. A missing ID or a wrong type stops binding with an exception. unbind
 * undoes all of this and may run only once.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class ProductionSbsActivity_ViewBinding implements Unbinder {
  private ProductionSbsActivity target;

  /**
   * These untyped references to the clickable views are kept only so that unbind can remove their
   * listeners.
   */
  private View viewLayoutCurrent;
  private View viewLayoutHistroy;
  private View viewSureBtn;

  @UiThread
  public ProductionSbsActivity_ViewBinding(ProductionSbsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionSbsActivity_ViewBinding(final ProductionSbsActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done as separate steps so the same View can be stored typed in the
    // activity field and untyped here for unbind. The message names both the field and the method
    // so a failure shows what required the view.
    view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
    target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    viewLayoutCurrent = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has dealt with the
    // current one. It then passes the clicked view to onClick, so the activity can tell the three
    // sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistroy' and method 'onClick'");
    target.layoutHistroy = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistroy'", LinearLayout.class);
    viewLayoutHistroy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are typed bindings with no listener, so unbind only has to null them.
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_anaylise_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_product, "field 'drawerLayout'", DrawerLayout.class);
    // This is bound as a plain View, so the layout may use any view type for this ID.
    target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_product, "field 'layoutRightFilter'");
    target.formGys = Utils.findRequiredViewAsType(source, R.id.form_gys_name, "field 'formGys'", FormActionLayout.class);
    target.formDevice = Utils.findRequiredViewAsType(source, R.id.form_device_name, "field 'formDevice'", FormActionLayout.class);
    target.formDate = Utils.findRequiredViewAsType(source, R.id.form_date_name, "field 'formDate'", FormActionLayout.class);
    target.formStart = Utils.findRequiredViewAsType(source, R.id.form_date_start, "field 'formStart'", FormActionLayout.class);
    target.formEnd = Utils.findRequiredViewAsType(source, R.id.form_date_end, "field 'formEnd'", FormActionLayout.class);
    target.textDangqian = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'textDangqian'", TextView.class);
    target.textListTab = Utils.findRequiredViewAsType(source, R.id.text_show_list_tab, "field 'textListTab'", TextView.class);
    target.textHistoryTab = Utils.findRequiredViewAsType(source, R.id.text_show_history_tab, "field 'textHistoryTab'", TextView.class);
    target.formBidname = Utils.findRequiredViewAsType(source, R.id.form_bid_name, "field 'formBidname'", FormActionLayout.class);
    target.formJgc = Utils.findRequiredViewAsType(source, R.id.form_jgc_name, "field 'formJgc'", FormActionLayout.class);
    target.formCailiao = Utils.findRequiredViewAsType(source, R.id.form_cailiao_name, "field 'formCailiao'", FormActionLayout.class);
    // The confirm button is the third view that sends its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.choose_btn_sure, "field 'sureBtn'", Button.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.lin_option_filter, "field 'filterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionSbsActivity target = this.target;
    // Without this guard, a second call would reach the listener removal below on references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCurrent = null;
    target.layoutHistroy = null;
    target.dispatchViewPager = null;
    target.drawerLayout = null;
    target.layoutRightFilter = null;
    target.formGys = null;
    target.formDevice = null;
    target.formDate = null;
    target.formStart = null;
    target.formEnd = null;
    target.textDangqian = null;
    target.textListTab = null;
    target.textHistoryTab = null;
    target.formBidname = null;
    target.formJgc = null;
    target.formCailiao = null;
    target.sureBtn = null;
    target.filterLayout = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from these views after unbinding.
    viewLayoutCurrent.setOnClickListener(null);
    viewLayoutCurrent = null;
    viewLayoutHistroy.setOnClickListener(null);
    viewLayoutHistroy = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
