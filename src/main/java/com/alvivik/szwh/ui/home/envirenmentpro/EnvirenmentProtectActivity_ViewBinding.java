/*
 * Connects an EnvirenmentProtectActivity's view fields and click handling to views found under a
 * root view, and later undoes that wiring. The constructor looks up each id under the root, checks
 * the view's type and stores it in the matching activity field. Seven clickable views get a
 * DebouncingOnClickListener that forwards to target.onTabClick, and each is kept in a private
 * field so unbind can detach it. The target reference is the shared state: the constructor sets it
 * and unbind clears it, so a second unbind throws.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.widget.SwitchView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class EnvirenmentProtectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private EnvirenmentProtectActivity target;

  /**
   * Holds the layout_monitor view so unbind can remove its listener; the six View fields below do
   * the same for the other clickable views.
   */
  private View view7f090627;

  private View view7f090623;

  private View view7f090665;

  private View view7f0905e1;

  private View view7f0908ac;

  private View view7f0908ae;

  private View view7f090bc6;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole window.
   */
  public EnvirenmentProtectActivity_ViewBinding(EnvirenmentProtectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups search only the subtree of source, and any required id that is missing or has the
   * wrong type makes construction fail with an exception.
   */
  public EnvirenmentProtectActivity_ViewBinding(final EnvirenmentProtectActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; the view's identity is kept in its own field before
    // the variable is overwritten.
    View view;
    // The quoted field names appear only in the error message raised when a lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_envirenment_fragment, "field 'viewPager'", DispatchViewPager.class);
    target.tvMonitor = Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'tvMonitor'", TextView.class);
    target.tvMapView = Utils.findRequiredViewAsType(source, R.id.tv_mapview, "field 'tvMapView'", TextView.class);
    target.tvYjmsg = Utils.findRequiredViewAsType(source, R.id.tv_yjmsg, "field 'tvYjmsg'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.ivMonitor = Utils.findRequiredViewAsType(source, R.id.img_monitor, "field 'ivMonitor'", ImageView.class);
    target.ivMapView = Utils.findRequiredViewAsType(source, R.id.img_mapview, "field 'ivMapView'", ImageView.class);
    target.ivYjmsg = Utils.findRequiredViewAsType(source, R.id.iv_yjmsg, "field 'ivYjmsg'", ImageView.class);
    target.ivAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_analysis, "field 'ivAnalysis'", ImageView.class);
    // The view with id option_query_data is bound as a RelativeLayout, while the other option
    // views in this block are bound as OptionLayout.
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_query_data, "field 'optionLayout'", RelativeLayout.class);
    target.editinpubh = Utils.findRequiredViewAsType(source, R.id.edit_input_bh, "field 'editinpubh'", NoInterceptEventEditText.class);
    target.linWaring = Utils.findRequiredViewAsType(source, R.id.lin_warning_layout, "field 'linWaring'", LinearLayout.class);
    target.tvBname = Utils.findRequiredViewAsType(source, R.id.tv_bname_option, "field 'tvBname'", TextView.class);
    target.tvYpname = Utils.findRequiredViewAsType(source, R.id.tv_check_yp_name, "field 'tvYpname'", TextView.class);
    target.tvCheckPname = Utils.findRequiredViewAsType(source, R.id.tv_check_pro_name, "field 'tvCheckPname'", TextView.class);
    target.textCheckUtil = Utils.findRequiredViewAsType(source, R.id.tv_check_util, "field 'textCheckUtil'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvTime'", TextView.class);
    target.yjDate = Utils.findRequiredViewAsType(source, R.id.opti_warn_date, "field 'yjDate'", OptionLayout.class);
    target.startEndtime = Utils.findRequiredViewAsType(source, R.id.lin_start_end_time, "field 'startEndtime'", LinearLayout.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.opti_start_date, "field 'startDate'", OptionLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.opti_end_date, "field 'endDate'", OptionLayout.class);
    target.optionYpname = Utils.findRequiredViewAsType(source, R.id.option_ypname, "field 'optionYpname'", OptionLayout.class);
    target.optionLayoutUtil = Utils.findRequiredViewAsType(source, R.id.option_check_util, "field 'optionLayoutUtil'", OptionLayout.class);
    target.superType = Utils.findRequiredViewAsType(source, R.id.super_warn_type, "field 'superType'", SuperRecyclerView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_with_text, "field 'switchView'", SwitchView.class);
    target.superCheckname = Utils.findRequiredViewAsType(source, R.id.super_option_checkpro, "field 'superCheckname'", SuperRecyclerView.class);
    target.superBname = Utils.findRequiredViewAsType(source, R.id.super_option_bname, "field 'superBname'", SuperRecyclerView.class);
    // Click bindings start here; the quoted method name only feeds the error message if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.layout_monitor, "method 'onTabClick'");
    view7f090627 = view;
    // ButterKnife's debouncing listener ignores clicks while an earlier debounced click is still
    // pending, and it shares that state across all such listeners. A fast double tap therefore
    // reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven views call the same handler with the clicked view, so the activity has to tell
        // them apart by the view itself, for example by its id.
        target.onTabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mapview, "method 'onTabClick'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yjmsg, "method 'onTabClick'");
    view7f090665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_analysis, "method 'onTabClick'");
    view7f0905e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    // The reset, sure and check views go to onTabClick as well, so that handler covers more than
    // the four tab layouts.
    view = Utils.findRequiredView(source, R.id.option_layout_reset, "method 'onTabClick'");
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_layout_sure, "method 'onTabClick'");
    view7f0908ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_check_dowm, "method 'onTabClick'");
    view7f090bc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before any other work, so a repeated call
    // hits the null check and throws instead of clearing twice.
    EnvirenmentProtectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbind. Code that reads these
    // fields afterwards will see null.
    target.viewPager = null;
    target.tvMonitor = null;
    target.tvMapView = null;
    target.tvYjmsg = null;
    target.tvAnalysis = null;
    target.ivMonitor = null;
    target.ivMapView = null;
    target.ivYjmsg = null;
    target.ivAnalysis = null;
    target.optionLayout = null;
    target.editinpubh = null;
    target.linWaring = null;
    target.tvBname = null;
    target.tvYpname = null;
    target.tvCheckPname = null;
    target.textCheckUtil = null;
    target.tvTime = null;
    target.yjDate = null;
    target.startEndtime = null;
    target.startDate = null;
    target.endDate = null;
    target.optionYpname = null;
    target.optionLayoutUtil = null;
    target.superType = null;
    target.switchView = null;
    target.superCheckname = null;
    target.superBname = null;

    // Each anonymous listener captures target. Removing the listeners breaks the link from the
    // views back to the activity, and nulling the fields releases the views held here.
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090665.setOnClickListener(null);
    view7f090665 = null;
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f0908ae.setOnClickListener(null);
    view7f0908ae = null;
    view7f090bc6.setOnClickListener(null);
    view7f090bc6 = null;
  }
}
