/*
 * Connects SuperviseDetailActivity's fields to views in its layout and routes clicks on seven
 * views to the activity's single onClick(View) method. The constructor looks up each view in
 * source and assigns it to the matching field. When only the activity is given, source is the
 * window's decor view. A required view that is missing or of the wrong type makes the lookup fail
 * instead of leaving the field null. The views that get click listeners are also kept in this
 * object's own fields, so unbind() can detach them later. unbind() may run once, and it sets the
 * activity's view fields back to null.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Holds the activity as target from construction until unbind(). A null target marks the bindings
 * as already cleared.
 */
public class SuperviseDetailActivity_ViewBinding implements Unbinder {
  private SuperviseDetailActivity target;

  /**
   * Views with a click listener are held here only so unbind() can call setOnClickListener(null)
   * on each one. Views that only fill a field get no such reference, because nothing is attached
   * to them.
   */
  private View view7f090e52;

  private View view7f0905b8;

  private View view7f0905b9;

  private View view7f0905ba;

  private View view7f0905bb;

  private View view7f0905bc;

  private View view7f090fb1;

  /**
   * Looks views up anywhere in the window, so call it only after the activity has set its layout,
   * or the required lookups fail.
   */
  public SuperviseDetailActivity_ViewBinding(SuperviseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener is registered right after its view is cast. Every listener captures the final
   * target, so the activity stays reachable from its views until unbind() removes them.
   */
  public SuperviseDetailActivity_ViewBinding(final SuperviseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when the id is absent or the view has
    // another type, which is why it names the field.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.superviseDetailLoading, "field 'loadingLayout'", LoadingLayout.class);
    target.opTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'opTitle'", OptionLayout.class);
    target.opDate = Utils.findRequiredViewAsType(source, R.id.option_finish_date, "field 'opDate'", OptionLayout.class);
    target.opDistribute = Utils.findRequiredViewAsType(source, R.id.option_distribute_person, "field 'opDistribute'", OptionLayout.class);
    target.opDepartment = Utils.findRequiredViewAsType(source, R.id.option_department, "field 'opDepartment'", OptionLayout.class);
    target.opCharge = Utils.findRequiredViewAsType(source, R.id.option_charge_person, "field 'opCharge'", OptionLayout.class);
    target.opInformer = Utils.findRequiredViewAsType(source, R.id.option_informer, "field 'opInformer'", OptionLayout.class);
    target.opResult = Utils.findRequiredViewAsType(source, R.id.option_result, "field 'opResult'", OptionLayout.class);
    target.tvImportantType = Utils.findRequiredViewAsType(source, R.id.tv_important_type, "field 'tvImportantType'", TextView.class);
    target.rcTaskFile = Utils.findRequiredViewAsType(source, R.id.rc_add_task_file, "field 'rcTaskFile'", RecyclerView.class);
    target.etTaskDesc = Utils.findRequiredViewAsType(source, R.id.et_task_desc, "field 'etTaskDesc'", NoInterceptEventEditText.class);
    target.linSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'linSure'", LinearLayout.class);
    target.rcChargeFile = Utils.findRequiredViewAsType(source, R.id.rc_add_charge_file, "field 'rcChargeFile'", RecyclerView.class);
    target.etFinishContent = Utils.findRequiredViewAsType(source, R.id.et_finish_content, "field 'etFinishContent'", NoInterceptEventEditText.class);
    // Views with a listener use findRequiredView and then castView instead of one call. The same
    // raw View is needed both for the activity's field and for this object's listener reference.
    view = Utils.findRequiredView(source, R.id.tv_add_charge_file, "field 'tvAddChargeFile' and method 'onClick'");
    target.tvAddChargeFile = Utils.castView(view, R.id.tv_add_charge_file, "field 'tvAddChargeFile'", TextView.class);
    view7f090e52 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables, so a rapid double tap
    // reaches onClick only once. All seven listeners call the same method, so the activity has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_1, "field 'ivStar1' and method 'onClick'");
    target.ivStar1 = Utils.castView(view, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_2, "field 'ivStar2' and method 'onClick'");
    target.ivStar2 = Utils.castView(view, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    view7f0905b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_3, "field 'ivStar3' and method 'onClick'");
    target.ivStar3 = Utils.castView(view, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_4, "field 'ivStar4' and method 'onClick'");
    target.ivStar4 = Utils.castView(view, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_5, "field 'ivStar5' and method 'onClick'");
    target.ivStar5 = Utils.castView(view, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", NoInterceptEventEditText.class);
    target.linCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'linCharge'", LinearLayout.class);
    target.linDistribute = Utils.findRequiredViewAsType(source, R.id.ll_distribute, "field 'linDistribute'", LinearLayout.class);
    // The activity has no field for tv_sure, only the click handler, so the view is not cast and
    // is kept only in view7f090fb1.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f090fb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperviseDetailActivity target = this.target;
    // A second unbind() fails here instead of reaching the view fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call stops at the check above.
    this.target = null;

    target.loadingLayout = null;
    target.opTitle = null;
    target.opDate = null;
    target.opDistribute = null;
    target.opDepartment = null;
    target.opCharge = null;
    target.opInformer = null;
    target.opResult = null;
    target.tvImportantType = null;
    target.rcTaskFile = null;
    target.etTaskDesc = null;
    target.linSure = null;
    target.rcChargeFile = null;
    target.etFinishContent = null;
    target.tvAddChargeFile = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.etExplain = null;
    target.linCharge = null;
    target.linDistribute = null;

    // Detaching each listener releases the anonymous listener that holds the activity, in case a
    // view outlives it.
    view7f090e52.setOnClickListener(null);
    view7f090e52 = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f0905b9.setOnClickListener(null);
    view7f0905b9 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f090fb1.setOnClickListener(null);
    view7f090fb1 = null;
  }
}
