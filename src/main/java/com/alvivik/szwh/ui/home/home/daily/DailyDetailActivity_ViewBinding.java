/*
 * Connects DailyDetailActivity to its layout: the constructor looks up each view by id under a
 * root view and stores it in the activity's fields. Three click areas are wired, through
 * debouncing listeners, to the activity's single onClick method. unbind then clears every field
 * and removes the listeners, and it may run only once per binder. The constructor must run only
 * after the activity's content view is in place, because every lookup is required.
 */
package com.alvivik.szwh.ui.home.home.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.CircularProgressView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class DailyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings are
   * already cleared.
   */
  private DailyDetailActivity target;

  /**
   * The click views are kept only so that unbind can detach their listeners later.
   */
  private View linRyglClick;
  private View linSbglClick;
  private View linClglClick;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * window.
   */
  public DailyDetailActivity_ViewBinding(DailyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyDetailActivity_ViewBinding(final DailyDetailActivity target, View source) {
    this.target = target;

    // Reused for each click view while its listener is attached.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name is there only for that error message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.homeLoading, "field 'loadingLayout'", LoadingLayout.class);
    target.linAllHide = Utils.findRequiredViewAsType(source, R.id.lin_all_hide, "field 'linAllHide'", LinearLayout.class);
    target.linRyglHide = Utils.findRequiredViewAsType(source, R.id.lin_rygl_hide, "field 'linRyglHide'", LinearLayout.class);
    target.linSbglHide = Utils.findRequiredViewAsType(source, R.id.lin_sbgl_hide, "field 'linSbglHide'", LinearLayout.class);
    target.linClglHide = Utils.findRequiredViewAsType(source, R.id.lin_clgl_hide, "field 'linClglHide'", LinearLayout.class);
    target.linNullHide = Utils.findRequiredViewAsType(source, R.id.lin_null_hide, "field 'linNullHide'", LinearLayout.class);
    target.linRygl = Utils.findRequiredViewAsType(source, R.id.lin_rygl_layout, "field 'linRygl'", LinearLayout.class);
    target.linSbgl = Utils.findRequiredViewAsType(source, R.id.lin_sbgl_layout, "field 'linSbgl'", LinearLayout.class);
    target.linClgl = Utils.findRequiredViewAsType(source, R.id.lin_clgl_layout, "field 'linClgl'", LinearLayout.class);
    target.ivRygl = Utils.findRequiredViewAsType(source, R.id.iv_rygl_click, "field 'ivRygl'", ImageView.class);
    target.ivSbgl = Utils.findRequiredViewAsType(source, R.id.iv_sbgl_click, "field 'ivSbgl'", ImageView.class);
    target.ivClgl = Utils.findRequiredViewAsType(source, R.id.iv_clgl_click, "field 'ivClgl'", ImageView.class);
    // Several ids differ from their field names, e.g. rc_rygl_yiqian is bound to rcRyglSign, so a
    // layout id change has to be matched on the line that looks it up.
    target.rcRyglTab = Utils.findRequiredViewAsType(source, R.id.rc_rygl_tab, "field 'rcRyglTab'", SuperRecyclerView.class);
    target.rcRyglSign = Utils.findRequiredViewAsType(source, R.id.rc_rygl_yiqian, "field 'rcRyglSign'", SuperRecyclerView.class);
    target.rcRyglUnSign = Utils.findRequiredViewAsType(source, R.id.rc_rygl_weiqian, "field 'rcRyglUnSign'", SuperRecyclerView.class);
    target.rcRyglUnSignWeek = Utils.findRequiredViewAsType(source, R.id.rc_rygl_guanli, "field 'rcRyglUnSignWeek'", SuperRecyclerView.class);
    target.tvRyglKaoqin_1 = Utils.findRequiredViewAsType(source, R.id.tv_rygl_kaoqin_1, "field 'tvRyglKaoqin_1'", TextView.class);
    // The id tv_rygl_kaoqin_1_gress must point to a CircularProgressView in the layout, or the
    // typed lookup throws.
    target.circularProgressView1 = Utils.findRequiredViewAsType(source, R.id.tv_rygl_kaoqin_1_gress, "field 'circularProgressView1'", CircularProgressView.class);
    target.tvRyglKaoqin_1_Num = Utils.findRequiredViewAsType(source, R.id.tv_rygl_kaoqin_1_num, "field 'tvRyglKaoqin_1_Num'", TextView.class);
    target.tvRyglKaoqin_2 = Utils.findRequiredViewAsType(source, R.id.tv_rygl_kaoqin_2, "field 'tvRyglKaoqin_2'", TextView.class);
    target.circularProgressView2 = Utils.findRequiredViewAsType(source, R.id.tv_rygl_kaoqin_2_gress, "field 'circularProgressView2'", CircularProgressView.class);
    target.tvRyglKaoqin_2_Num = Utils.findRequiredViewAsType(source, R.id.tv_rygl_kaoqin_2_num, "field 'tvRyglKaoqin_2_Num'", TextView.class);
    target.tvStatistics_1 = Utils.findRequiredViewAsType(source, R.id.tv_statistics_1, "field 'tvStatistics_1'", TextView.class);
    target.tvStatistics_2 = Utils.findRequiredViewAsType(source, R.id.tv_statistics_2, "field 'tvStatistics_2'", TextView.class);
    // These three are bound as plain RecyclerView, while the other lists are SuperRecyclerView;
    // the class passed here has to match the layout's widget.
    target.rcSbglTitle = Utils.findRequiredViewAsType(source, R.id.rc_tab_title, "field 'rcSbglTitle'", RecyclerView.class);
    target.rcSbglContent = Utils.findRequiredViewAsType(source, R.id.rc_tab_content, "field 'rcSbglContent'", RecyclerView.class);
    target.rcSbglContent2 = Utils.findRequiredViewAsType(source, R.id.rc_tab_content2, "field 'rcSbglContent2'", RecyclerView.class);
    target.tvZcsbNum = Utils.findRequiredViewAsType(source, R.id.tv_zcsb_num, "field 'tvZcsbNum'", TextView.class);
    target.tvDrsgNum = Utils.findRequiredViewAsType(source, R.id.tv_drsg_num, "field 'tvDrsgNum'", TextView.class);
    target.rcClglTitle = Utils.findRequiredViewAsType(source, R.id.rc_clgl_title, "field 'rcClglTitle'", SuperRecyclerView.class);
    target.rcClglBasic = Utils.findRequiredViewAsType(source, R.id.rc_clgl_basic, "field 'rcClglBasic'", SuperRecyclerView.class);
    target.rcClglLx_1 = Utils.findRequiredViewAsType(source, R.id.rc_clgl_today_1, "field 'rcClglLx_1'", SuperRecyclerView.class);
    target.rcClglLx_2 = Utils.findRequiredViewAsType(source, R.id.rc_clgl_today_2, "field 'rcClglLx_2'", SuperRecyclerView.class);
    target.tvClglTodayName1 = Utils.findRequiredViewAsType(source, R.id.clgl_today_1_name, "field 'tvClglTodayName1'", TextView.class);
    target.tvClglTodayName2 = Utils.findRequiredViewAsType(source, R.id.clgl_today_2_name, "field 'tvClglTodayName2'", TextView.class);
    // findRequiredView checks only that the view exists, and the "method 'onClick'" text is used
    // only in its error message.
    view = Utils.findRequiredView(source, R.id.lin_rygl_click, "method 'onClick'");
    linRyglClick = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one and
    // passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three click areas go to the same onClick, so the activity has to tell them apart by
        // the clicked view, e.g. by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sbgl_click, "method 'onClick'");
    linSbglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the sbgl click area to the same shared handler.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clgl_click, "method 'onClick'");
    linClglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clgl click area to the same shared handler.
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clearing the view fields lets the activity stop holding views that belong to a layout that is
   * going away.
   */
  @Override
  public void unbind() {
    DailyDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that comes back in during the clearing is
    // already treated as cleared.
    this.target = null;

    // Each bound field is set back to null in the same order it was bound, so any later use of one
    // in the activity has to check for null.
    target.loadingLayout = null;
    target.linAllHide = null;
    target.linRyglHide = null;
    target.linSbglHide = null;
    target.linClglHide = null;
    target.linNullHide = null;
    target.linRygl = null;
    target.linSbgl = null;
    target.linClgl = null;
    target.ivRygl = null;
    target.ivSbgl = null;
    target.ivClgl = null;
    target.rcRyglTab = null;
    target.rcRyglSign = null;
    target.rcRyglUnSign = null;
    target.rcRyglUnSignWeek = null;
    target.tvRyglKaoqin_1 = null;
    target.circularProgressView1 = null;
    target.tvRyglKaoqin_1_Num = null;
    target.tvRyglKaoqin_2 = null;
    target.circularProgressView2 = null;
    target.tvRyglKaoqin_2_Num = null;
    target.tvStatistics_1 = null;
    target.tvStatistics_2 = null;
    target.rcSbglTitle = null;
    target.rcSbglContent = null;
    target.rcSbglContent2 = null;
    target.tvZcsbNum = null;
    target.tvDrsgNum = null;
    target.rcClglTitle = null;
    target.rcClglBasic = null;
    target.rcClglLx_1 = null;
    target.rcClglLx_2 = null;
    target.tvClglTodayName1 = null;
    target.tvClglTodayName2 = null;

    // The anonymous listeners hold the activity through the captured target, so they are removed
    // from the views before the references are dropped.
    linRyglClick.setOnClickListener(null);
    linRyglClick = null;
    linSbglClick.setOnClickListener(null);
    linSbglClick = null;
    linClglClick.setOnClickListener(null);
    linClglClick = null;
  }
}
