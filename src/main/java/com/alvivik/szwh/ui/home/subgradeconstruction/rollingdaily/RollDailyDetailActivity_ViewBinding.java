/*
 * Wires RollDailyDetailActivity's view fields and its back-button click to views found under a
 * root view, and undoes that wiring on unbind. The one-argument constructor searches the activity
 * window's decor view, so it must run after the content view is set. The two-argument form accepts
 * any root. Every lookup is required, so a missing id or a view of the wrong type fails here at
 * construction instead of leaving a null field. unbind may run only once: it clears every bound
 * field and detaches the click listener, and a second call throws.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.OptionLayout;

public class RollDailyDetailActivity_ViewBinding implements Unbinder {
  private RollDailyDetailActivity target;

  /**
   * Keeps the back-button view so unbind can remove the listener set on it.
   */
  private View view7f09058c;

  public RollDailyDetailActivity_ViewBinding(RollDailyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollDailyDetailActivity_ViewBinding(final RollDailyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutInnerTitle = Utils.findRequiredViewAsType(source, R.id.layout_inner_title, "field 'layoutInnerTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_matchine_item, "field 'recyclerView'", RecyclerView.class);
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_rolling_daily, "field 'barChart'", BarChart.class);
    target.textDailValue = Utils.findRequiredViewAsType(source, R.id.text_daily_value, "field 'textDailValue'", TextView.class);
    target.optProname = Utils.findRequiredViewAsType(source, R.id.opt_pro_name, "field 'optProname'", OptionLayout.class);
    target.optProArea = Utils.findRequiredViewAsType(source, R.id.opt_pro_area, "field 'optProArea'", OptionLayout.class);
    target.optPrstart = Utils.findRequiredViewAsType(source, R.id.opt_pro_start, "field 'optPrstart'", OptionLayout.class);
    target.optProend = Utils.findRequiredViewAsType(source, R.id.opt_pro_end, "field 'optProend'", OptionLayout.class);
    target.optProceil = Utils.findRequiredViewAsType(source, R.id.opt_pro_ceil, "field 'optProceil'", OptionLayout.class);
    target.optProsgmj = Utils.findRequiredViewAsType(source, R.id.opt_pro_sgmj, "field 'optProsgmj'", OptionLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09058c = view;
    // The debouncing listener collapses rapid repeated taps before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RollDailyDetailActivity target = this.target;
    // The target field doubles as the still-bound flag. It is nulled on the first unbind, so a
    // second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.layoutTitle = null;
    target.layoutInnerTitle = null;
    target.recyclerView = null;
    target.dispatchViewPager = null;
    target.barChart = null;
    target.textDailValue = null;
    target.optProname = null;
    target.optProArea = null;
    target.optPrstart = null;
    target.optProend = null;
    target.optProceil = null;
    target.optProsgmj = null;

    // Removing the listener drops the back view's reference to the anonymous listener, which holds
    // the activity.
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
  }
}
