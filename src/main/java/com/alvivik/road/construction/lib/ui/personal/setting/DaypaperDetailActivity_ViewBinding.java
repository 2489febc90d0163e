/*
 * Binds ten views of DaypaperDetailActivity to its fields and wires one more view's clicks to its
 * onClick, undoing both on unbind. The constructor looks up each view by id under the given root
 * and assigns it to the matching field. The clickable view is kept in view2131427441, so unbind
 * can remove its listener after nulling every field.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.view.expandheader.PinnedHeaderRecyclerView;

public class DaypaperDetailActivity_ViewBinding implements Unbinder {
  private DaypaperDetailActivity target;

  private View view2131427441;

  public DaypaperDetailActivity_ViewBinding(DaypaperDetailActivity target) {
    // Uses the window's decor view as the root, which holds the content only after the activity
    // has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public DaypaperDetailActivity_ViewBinding(final DaypaperDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_day_title, "field 'layoutTitle'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_title_datpaper, "field 'textView'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_view_daypaper, "field 'expandableListView'", ExpandableListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_expand, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_product, "field 'drawerLayout'", DrawerLayout.class);
    // Looked up without a type check, so layoutRightFilter receives a plain View.
    target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_product, "field 'layoutRightFilter'");
    target.formBname = Utils.findRequiredViewAsType(source, R.id.form_bid_name, "field 'formBname'", FormActionLayout.class);
    target.formChoose = Utils.findRequiredViewAsType(source, R.id.form_choose_tender, "field 'formChoose'", FormActionLayout.class);
    target.formDate = Utils.findRequiredViewAsType(source, R.id.form_date_name, "field 'formDate'", FormActionLayout.class);
    // This view is not stored on the activity. It only gets a debouncing click listener that
    // forwards the clicked view to onClick.
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    view2131427441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DaypaperDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views while the activity object
    // itself lives on.
    target.layoutTitle = null;
    target.textView = null;
    target.expandableListView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.drawerLayout = null;
    target.layoutRightFilter = null;
    target.formBname = null;
    target.formChoose = null;
    target.formDate = null;

    // The listener is removed through the stored view, which is still held here even though the
    // activity's fields are now null.
    view2131427441.setOnClickListener(null);
    view2131427441 = null;
  }
}
