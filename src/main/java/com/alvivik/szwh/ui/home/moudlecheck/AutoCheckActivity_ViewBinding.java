/*
 * Connects an AutoCheckActivity to the views of its layout. The constructor finds each required
 * view in a source tree and casts it to the type of the matching activity field. For six of the
 * views it also attaches a debouncing click listener that calls the activity's onClick. unbind
 * reverses this by nulling the activity's fields and detaching those listeners. The two steps must
 * run in that order, and unbind can run only once, because it clears the stored target and throws
 * when it finds it already cleared.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AutoCheckActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields. It is null after unbind, which is how a
   * second unbind is detected.
   */
  private AutoCheckActivity target;

  /**
   * Each View field in this group keeps one view that was given a click listener, so unbind can
   * detach that listener without searching the tree again.
   */
  private View view2131755367;

  private View view2131755374;

  private View view2131755373;

  private View view2131755376;

  private View view2131755377;

  private View view2131755375;

  public AutoCheckActivity_ViewBinding(AutoCheckActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AutoCheckActivity_ViewBinding(final AutoCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the quoted text names the
    // field and method for that error. A view that is needed both as a field and for clicks is
    // found once and then cast, so both uses share one instance.
    view = Utils.findRequiredView(source, R.id.auto_check_query, "field 'optionLayout' and method 'onClick'");
    target.optionLayout = Utils.castView(view, R.id.auto_check_query, "field 'optionLayout'", RelativeLayout.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the activity has to tell the views apart
        // from the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and no stored View field here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_autocheck, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.text_bh_tab, "field 'textBhrtab' and method 'onClick'");
    target.textBhrtab = Utils.castView(view, R.id.text_bh_tab, "field 'textBhrtab'", TextView.class);
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sy_tab, "field 'textSytab' and method 'onClick'");
    target.textSytab = Utils.castView(view, R.id.text_sy_tab, "field 'textSytab'", TextView.class);
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editinpubh = Utils.findRequiredViewAsType(source, R.id.edit_input_bh, "field 'editinpubh'", NoInterceptEventEditText.class);
    target.tvYpname = Utils.findRequiredViewAsType(source, R.id.tv_check_yp_name, "field 'tvYpname'", TextView.class);
    target.layoutBh = Utils.findRequiredViewAsType(source, R.id.lin_input_bh, "field 'layoutBh'", LinearLayout.class);
    target.textCheckUtil = Utils.findRequiredViewAsType(source, R.id.tv_check_util, "field 'textCheckUtil'", TextView.class);
    target.superBname = Utils.findRequiredViewAsType(source, R.id.super_option_bname, "field 'superBname'", SuperRecyclerView.class);
    target.superCheckname = Utils.findRequiredViewAsType(source, R.id.super_option_checkpro, "field 'superCheckname'", SuperRecyclerView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.opti_start_date, "field 'startDate'", OptionLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.opti_end_date, "field 'endDate'", OptionLayout.class);
    target.optionCheckutil = Utils.findRequiredViewAsType(source, R.id.option_check_util, "field 'optionCheckutil'", OptionLayout.class);
    target.optionYpname = Utils.findRequiredViewAsType(source, R.id.option_ypname, "field 'optionYpname'", OptionLayout.class);
    // This view and the two after it are wired only for clicks; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.option_layout_reset, "method 'onClick'");
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_layout_sure, "method 'onClick'");
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_check_dowm, "method 'onClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a repeated unbind fails at the check above rather
    // than touching the activity again.
    this.target = null;

    target.optionLayout = null;
    target.viewPager = null;
    target.textBhrtab = null;
    target.textSytab = null;
    target.editinpubh = null;
    target.tvYpname = null;
    target.layoutBh = null;
    target.textCheckUtil = null;
    target.superBname = null;
    target.superCheckname = null;
    target.startDate = null;
    target.endDate = null;
    target.optionCheckutil = null;
    target.optionYpname = null;

    // Removing each listener drops the reference from the view back to the activity, which the
    // anonymous listener holds.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
