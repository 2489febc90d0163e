/*
 * Links SectionDetailActivity's annotated view fields to the views with their ids and sends clicks
 * on the save view to its onClick. The constructor looks up each view under source, the window
 * decor view by default, and casts it to the field's type. The save view is kept in a field so
 * that unbind can remove its click listener. unbind clears every field and may run only once.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class SectionDetailActivity_ViewBinding implements Unbinder {
  private SectionDetailActivity target;

  /**
   * Holds the save view so that unbind can detach the listener set on it in the constructor.
   */
  private View view2131299651;

  public SectionDetailActivity_ViewBinding(SectionDetailActivity target) {
    // Searching the whole decor view means the activity's content must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public SectionDetailActivity_ViewBinding(final SectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, when the id is missing under source or
    // the view has another type.
    target.optionPileNo = Utils.findRequiredViewAsType(source, R.id.option_pile_no, "field 'optionPileNo'", TextView.class);
    target.optionZjNo = Utils.findRequiredViewAsType(source, R.id.option_zj_no, "field 'optionZjNo'", TextView.class);
    target.optionPileDiameter = Utils.findRequiredViewAsType(source, R.id.option_zj_long, "field 'optionPileDiameter'", TextView.class);
    target.optionAvgV = Utils.findRequiredViewAsType(source, R.id.option_actual_avgv, "field 'optionAvgV'", TextView.class);
    target.optionAvgA = Utils.findRequiredViewAsType(source, R.id.option_actual_avga, "field 'optionAvgA'", TextView.class);
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_zj_description, "field 'editDescription'", NoInterceptEventEditText.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.wave_line_chart, "field 'lineChart'", LineChart.class);
    target.textVavgv = Utils.findRequiredViewAsType(source, R.id.text_avg_v, "field 'textVavgv'", TextView.class);
    target.textVvc = Utils.findRequiredViewAsType(source, R.id.text_v_vc, "field 'textVvc'", TextView.class);
    target.textVsv = Utils.findRequiredViewAsType(source, R.id.text_v_sv, "field 'textVsv'", TextView.class);
    target.textVcvev = Utils.findRequiredViewAsType(source, R.id.text_v_cvev, "field 'textVcvev'", TextView.class);
    target.textAavga = Utils.findRequiredViewAsType(source, R.id.text_avg_a, "field 'textAavga'", TextView.class);
    target.textAac = Utils.findRequiredViewAsType(source, R.id.text_a_ac, "field 'textAac'", TextView.class);
    target.textAsa = Utils.findRequiredViewAsType(source, R.id.text_a_sa, "field 'textAsa'", TextView.class);
    target.textAcvea = Utils.findRequiredViewAsType(source, R.id.text_a_cvea, "field 'textAcvea'", TextView.class);
    // One lookup serves both the textSave field and the onClick handler, which is why the message
    // names both.
    view = Utils.findRequiredView(source, R.id.text_save_edit, "field 'textSave' and method 'onClick'");
    target.textSave = Utils.castView(view, R.id.text_save_edit, "field 'textSave'", TextView.class);
    view2131299651 = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in quick succession,
    // on top of the isFastClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SectionDetailActivity target = this.target;
    // target is set to null first, so a second call to unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionPileNo = null;
    target.optionZjNo = null;
    target.optionPileDiameter = null;
    target.optionAvgV = null;
    target.optionAvgA = null;
    target.editDescription = null;
    target.lineChart = null;
    target.textVavgv = null;
    target.textVvc = null;
    target.textVsv = null;
    target.textVcvev = null;
    target.textAavga = null;
    target.textAac = null;
    target.textAsa = null;
    target.textAcvea = null;
    target.textSave = null;

    // Removing the listener stops the save view from keeping a reference to the activity after
    // unbinding.
    view2131299651.setOnClickListener(null);
    view2131299651 = null;
  }
}
