/*
 * Binds ReportInputFragment's views and clicks in the usual ButterKnife way. The constructor finds
 * each required view in `source` and stores it in the fragment's matching field. It also connects
 * two clickable views to the fragment's single onClick, which must switch on the view id. unbind()
 * must run once after the views are gone; it clears those fields, removes the click listeners and
 * drops the fragment reference.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ReportInputFragment_ViewBinding implements Unbinder {
  /**
   * The fragment becomes null after unbind(), and unbind() uses that to reject a second call.
   */
  private ReportInputFragment target;

  /**
   * Both clickable views are kept only so unbind() can remove their listeners.
   */
  private View linNewaddCheckView;

  private View submitFollowcarView;

  public ReportInputFragment_ViewBinding(final ReportInputFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout and fields must stay in step.
    target.cardTitleLayout = Utils.findRequiredViewAsType(source, R.id.card_title_car, "field 'cardTitleLayout'", CardTitleLayout.class);
    target.mOptionpname = Utils.findRequiredViewAsType(source, R.id.re_option_pname, "field 'mOptionpname'", OptionLayout.class);
    target.mOptionbname = Utils.findRequiredViewAsType(source, R.id.re_option_bname, "field 'mOptionbname'", OptionLayout.class);
    target.mOptioncarid = Utils.findRequiredViewAsType(source, R.id.re_option_carid, "field 'mOptioncarid'", OptionLayout.class);
    target.mOptionysDate = Utils.findRequiredViewAsType(source, R.id.re_option_ys_date, "field 'mOptionysDate'", OptionLayout.class);
    target.mOptiondeparture = Utils.findRequiredViewAsType(source, R.id.re_option_departure, "field 'mOptiondeparture'", OptionLayout.class);
    target.mOptionarrival = Utils.findRequiredViewAsType(source, R.id.re_option_arrival, "field 'mOptionarrival'", OptionLayout.class);
    target.mOptionlqtype = Utils.findRequiredViewAsType(source, R.id.re_option_lq_type, "field 'mOptionlqtype'", OptionLayout.class);
    target.mOptionlqxh = Utils.findRequiredViewAsType(source, R.id.re_option_lq_xh, "field 'mOptionlqxh'", OptionLayout.class);
    target.mOptionlqge = Utils.findRequiredViewAsType(source, R.id.re_option_lq_ge, "field 'mOptionlqge'", OptionLayout.class);
    target.mOptionweight = Utils.findRequiredViewAsType(source, R.id.re_option_weight, "field 'mOptionweight'", OptionLayout.class);
    target.optionUname = Utils.findRequiredViewAsType(source, R.id.followcar_input_uname, "field 'optionUname'", OptionLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_item, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_newadd_check, "method 'onClick'");
    linNewaddCheckView = view;
    // DebouncingOnClickListener ignores quick repeat taps. Both views call the same
    // target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_followcar, "method 'onClick'");
    submitFollowcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportInputFragment target = this.target;
    // A second unbind() call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTitleLayout = null;
    target.mOptionpname = null;
    target.mOptionbname = null;
    target.mOptioncarid = null;
    target.mOptionysDate = null;
    target.mOptiondeparture = null;
    target.mOptionarrival = null;
    target.mOptionlqtype = null;
    target.mOptionlqxh = null;
    target.mOptionlqge = null;
    target.mOptionweight = null;
    target.optionUname = null;
    target.recyclerView = null;

    // Removing the listeners keeps these views from still holding the fragment through their
    // anonymous click handlers.
    linNewaddCheckView.setOnClickListener(null);
    linNewaddCheckView = null;
    submitFollowcarView.setOnClickListener(null);
    submitFollowcarView = null;
  }
}
