/*
 * Connects a CacheCheckActivity to its layout views. The constructor finds each required view
 * under source and stores nine of them in activity fields. It gives five of them a debouncing
 * click listener that calls the activity's onClick. unbind nulls those fields and removes the
 * listeners. unbind works only once and throws on a second call, because the target has already
 * been cleared.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CacheCheckActivity_ViewBinding implements Unbinder {
  private CacheCheckActivity target;

  /**
   * These five fields keep the clicked views so unbind can detach their listeners; unbind then
   * sets each one to null.
   */
  private View view2131755384;

  private View view2131755381;

  private View view2131755379;

  private View view2131755380;

  private View view2131755383;

  public CacheCheckActivity_ViewBinding(CacheCheckActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CacheCheckActivity_ViewBinding(final CacheCheckActivity target, View source) {
    this.target = target;

    View view;
    target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_home_view, "field 'homeView'", RelativeLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_query_view, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.textShowRecord = Utils.findRequiredViewAsType(source, R.id.text_cache_show_record, "field 'textShowRecord'", TextView.class);
    // paramsLayout is both a field and a click target, so it is looked up once and cast, and that
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rel_cache_params, "field 'paramsLayout' and method 'onClick'");
    target.paramsLayout = Utils.castView(view, R.id.rel_cache_params, "field 'paramsLayout'", RelativeLayout.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to one onClick, which must branch on the view it receives.
        target.onClick(p0);
      }
    });
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.lin_cache_options, "field 'layoutOptions'", LinearLayout.class);
    // Uses the same id, edit_input_bh, as the input field in AutoCheckActivity_ViewBinding, but
    // here it is stored in editInputSample.
    target.editInputSample = Utils.findRequiredViewAsType(source, R.id.edit_input_bh, "field 'editInputSample'", NoInterceptEventEditText.class);
    target.optionCacheParams = Utils.findRequiredViewAsType(source, R.id.option_cache_params, "field 'optionCacheParams'", OptionLayout.class);
    target.optionStartDate = Utils.findRequiredViewAsType(source, R.id.option_cache_start_date, "field 'optionStartDate'", OptionLayout.class);
    target.optionEndDate = Utils.findRequiredViewAsType(source, R.id.option_cache_end_date, "field 'optionEndDate'", OptionLayout.class);
    // The four views from here on receive clicks only and have no activity field.
    view = Utils.findRequiredView(source, R.id.text_cache_show_params, "method 'onClick'");
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_check_dowm, "method 'onClick'");
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cache_reset, "method 'onClick'");
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cache_sure, "method 'onClick'");
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the null check instead of writing to
    // the activity again.
    this.target = null;

    target.homeView = null;
    target.superRecyclerView = null;
    target.textShowRecord = null;
    target.paramsLayout = null;
    target.layoutOptions = null;
    target.editInputSample = null;
    target.optionCacheParams = null;
    target.optionStartDate = null;
    target.optionEndDate = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listener objects.
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;
  }
}
