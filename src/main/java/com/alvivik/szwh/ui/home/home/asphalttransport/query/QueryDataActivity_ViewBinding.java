/*
 * Connects QueryDataActivity's annotated view fields to the views in its layout and releases them
 * on unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QueryDataActivity_ViewBinding implements Unbinder {
  private QueryDataActivity target;

  public QueryDataActivity_ViewBinding(QueryDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryDataActivity_ViewBinding(QueryDataActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all five views.
    target.tvDLSYLQValue = Utils.findRequiredViewAsType(source, R.id.tv_dlsylq_value, "field 'tvDLSYLQValue'", TextView.class);
    target.tvGXLQValue = Utils.findRequiredViewAsType(source, R.id.tv_gxlq_value, "field 'tvGXLQValue'", TextView.class);
    target.tvReportsSum = Utils.findRequiredViewAsType(source, R.id.tv_reports_sum, "field 'tvReportsSum'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryDataActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDLSYLQValue = null;
    target.tvGXLQValue = null;
    target.tvReportsSum = null;
    target.tvFilter = null;
    target.recyclerView = null;
  }
}
