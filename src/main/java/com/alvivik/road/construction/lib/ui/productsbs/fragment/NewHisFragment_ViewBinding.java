/*
 * Butter Knife binding that copies views from the inflated layout into NewHisFragment's fields:
 * layouts, the recycler, three line charts, two bar charts, header texts, a back-to-top image and
 * a radio group. Each lookup fails with an exception naming the field if the id is missing or the
 * view has the wrong type. The back-to-top image also gets a click listener that forwards to
 * target.onClick. unbind nulls every field and detaches that listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class NewHisFragment_ViewBinding implements Unbinder {
  private NewHisFragment target;

  /**
   * Kept so unbind can remove the click listener from this exact view even after
   * target.imageViewTop has been nulled.
   */
  private View imageViewTopView;

  public NewHisFragment_ViewBinding(final NewHisFragment target, View source) {
    this.target = target;

    View view;
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_view_radio, "field 'horizontalScrollView'", LinearLayout.class);
    target.layoutControl = Utils.findRequiredViewAsType(source, R.id.lin_his_item_control, "field 'layoutControl'", LinearLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.lin_list_super, "field 'listLayout'", LinearLayout.class);
    target.headTptemp = Utils.findRequiredViewAsType(source, R.id.lin_head_tp_temp, "field 'headTptemp'", LinearLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_histroy_all, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.mp_chart, "field 'lineChart'", LineChart.class);
    target.lineChartSpeedT = Utils.findRequiredViewAsType(source, R.id.linechart_speed_time, "field 'lineChartSpeedT'", LineChart.class);
    target.lineChartSpeedZ = Utils.findRequiredViewAsType(source, R.id.linechart_speed_zhuang, "field 'lineChartSpeedZ'", LineChart.class);
    target.barChartTemp = Utils.findRequiredViewAsType(source, R.id.tp_temp_bar, "field 'barChartTemp'", BarChart.class);
    target.barChartZhuang = Utils.findRequiredViewAsType(source, R.id.tp_zhuang_bar, "field 'barChartZhuang'", BarChart.class);
    target.linZhuzh = Utils.findRequiredViewAsType(source, R.id.lin_zhu_zh, "field 'linZhuzh'", LinearLayout.class);
    target.linZhurbar = Utils.findRequiredViewAsType(source, R.id.lin_zhur_bar, "field 'linZhurbar'", LinearLayout.class);
    target.textBartemp = Utils.findRequiredViewAsType(source, R.id.text_bar_temp_head, "field 'textBartemp'", TextView.class);
    target.textBarZh = Utils.findRequiredViewAsType(source, R.id.text_bar_zh_head, "field 'textBarZh'", TextView.class);
    target.textLineSp = Utils.findRequiredViewAsType(source, R.id.text_line_sp_head, "field 'textLineSp'", TextView.class);
    target.textLineSpzh = Utils.findRequiredViewAsType(source, R.id.text_line_sp_zh_head, "field 'textLineSpzh'", TextView.class);
    target.textLineHead = Utils.findRequiredViewAsType(source, R.id.text_chart_head, "field 'textLineHead'", TextView.class);
    // Found first as a plain View because it serves both a field and a click method. castView then
    // checks its type. The description string names both, and it appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'imageViewTop' and method 'onClick'");
    target.imageViewTop = Utils.castView(view, R.id.iv_back_top, "field 'imageViewTop'", ImageView.class);
    imageViewTopView = view;
    // The debouncing wrapper filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.gadiogroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NewHisFragment target = this.target;
    // The null check makes a second unbind fail loudly instead of doing nothing. The local copy
    // lets the field be cleared before the fragment's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalScrollView = null;
    target.layoutControl = null;
    target.listLayout = null;
    target.headTptemp = null;
    target.superRecyclerView = null;
    target.lineChart = null;
    target.lineChartSpeedT = null;
    target.lineChartSpeedZ = null;
    target.barChartTemp = null;
    target.barChartZhuang = null;
    target.linZhuzh = null;
    target.linZhurbar = null;
    target.textBartemp = null;
    target.textBarZh = null;
    target.textLineSp = null;
    target.textLineSpzh = null;
    target.textLineHead = null;
    target.imageViewTop = null;
    target.radioGroup = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds on to the fragment.
    imageViewTopView.setOnClickListener(null);
    imageViewTopView = null;
  }
}
