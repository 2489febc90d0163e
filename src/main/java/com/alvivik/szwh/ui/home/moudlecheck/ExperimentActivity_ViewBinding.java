/*
 * Binds the layout's views to the fields of ExperimentActivity and routes clicks on six views to
 * its onTabClick method; unbind undoes both. Each view is looked up by id under a source view,
 * cast to the field's type, and stored on the activity. The six click targets are also kept here,
 * so unbind can detach their listeners. The one-argument constructor uses the window's decor view
 * as the source, so it only finds views once the activity's content layout has been set.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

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
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ExperimentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a second call.
   */
  private ExperimentActivity target;

  /**
   * Each view* field holds a view that has a click listener, so unbind can remove it.
   */
  private View viewOptionQueryDataCache;

  private View viewLayoutExperHomepage;

  private View viewLayoutExperMessage;

  private View viewLayoutAnalysis;

  private View viewTextCacheReset;

  private View viewTextCacheSure;

  public ExperimentActivity_ViewBinding(ExperimentActivity target) {
    // Searching from the decor view covers the whole window, including the content layout set by
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ExperimentActivity_ViewBinding(final ExperimentActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has the wrong class, ButterKnife throws, and the quoted text
    // names the field in the error.
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_experiment_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_exper_homepage, "field 'imgHomepage'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_exper_message, "field 'imgMessage'", ImageView.class);
    target.imgAnalyse = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'imgAnalyse'", ImageView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_exper_homepage, "field 'tvHomepage'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_exper_message, "field 'tvMessage'", TextView.class);
    target.tvAnalyse = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalyse'", TextView.class);
    // This view backs a field and also takes clicks, so it is found once as a plain View and then
    // cast, and the same instance feeds both.
    view = Utils.findRequiredView(source, R.id.option_query_data_cache, "field 'relOptionLayout' and method 'onTabClick'");
    target.relOptionLayout = Utils.castView(view, R.id.option_query_data_cache, "field 'relOptionLayout'", RelativeLayout.class);
    viewOptionQueryDataCache = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click goes to the same onTabClick, so that method has to tell views apart by
        // the clicked view, for example by its id.
        target.onTabClick(clicked);
      }
    });
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.lin_aspl_option, "field 'optionLayout'", LinearLayout.class);
    target.superBname = Utils.findRequiredViewAsType(source, R.id.exper_option_bname, "field 'superBname'", SuperRecyclerView.class);
    target.optionCheckutil = Utils.findRequiredViewAsType(source, R.id.option_check_util_exper, "field 'optionCheckutil'", OptionLayout.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.option_aspl_start_date, "field 'startDate'", OptionLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.option_aspl_end_date, "field 'endDate'", OptionLayout.class);
    target.checkDynamic = Utils.findRequiredViewAsType(source, R.id.lin_check_dynamic, "field 'checkDynamic'", LinearLayout.class);
    target.tenderOption = Utils.findRequiredViewAsType(source, R.id.option_check_dyna_bname, "field 'tenderOption'", OptionLayout.class);
    target.startDateOption = Utils.findRequiredViewAsType(source, R.id.option_dyna_start_date, "field 'startDateOption'", OptionLayout.class);
    target.endDateOption = Utils.findRequiredViewAsType(source, R.id.option_dyna_end_date, "field 'endDateOption'", OptionLayout.class);
    // The last five click targets have no activity field and are bound only for their listener.
    view = Utils.findRequiredView(source, R.id.layout_exper_homepage, "method 'onTabClick'");
    viewLayoutExperHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exper_message, "method 'onTabClick'");
    viewLayoutExperMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_analysis, "method 'onTabClick'");
    viewLayoutAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cache_reset, "method 'onTabClick'");
    viewTextCacheReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cache_sure, "method 'onTabClick'");
    viewTextCacheSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExperimentActivity target = this.target;
    // A second unbind fails here instead of reaching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a later call hits the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy.
    target.dispatchViewPager = null;
    target.imgHomepage = null;
    target.imgMessage = null;
    target.imgAnalyse = null;
    target.tvHomepage = null;
    target.tvMessage = null;
    target.tvAnalyse = null;
    target.relOptionLayout = null;
    target.optionLayout = null;
    target.superBname = null;
    target.optionCheckutil = null;
    target.startDate = null;
    target.endDate = null;
    target.checkDynamic = null;
    target.tenderOption = null;
    target.startDateOption = null;
    target.endDateOption = null;

    // Removing the listeners drops the anonymous classes, which hold the captured activity.
    viewOptionQueryDataCache.setOnClickListener(null);
    viewOptionQueryDataCache = null;
    viewLayoutExperHomepage.setOnClickListener(null);
    viewLayoutExperHomepage = null;
    viewLayoutExperMessage.setOnClickListener(null);
    viewLayoutExperMessage = null;
    viewLayoutAnalysis.setOnClickListener(null);
    viewLayoutAnalysis = null;
    viewTextCacheReset.setOnClickListener(null);
    viewTextCacheReset = null;
    viewTextCacheSure.setOnClickListener(null);
    viewTextCacheSure = null;
  }
}
