/*
 * Binds the five views that InspectDetailActivity marks with BindView into its fields by id, and
 * unbind clears them again. The one-argument constructor looks them up under the activity window's
 * decor view.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class InspectDetailActivity_ViewBinding implements Unbinder {
  private InspectDetailActivity target;

  public InspectDetailActivity_ViewBinding(InspectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectDetailActivity_ViewBinding(InspectDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all five views.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.lin_dete_head, "field 'layoutHead'", LinearLayout.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark_layout, "field 'layoutRemark'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input_remark, "field 'editText'", NoInterceptEventEditText.class);
    target.textTitleRemark = Utils.findRequiredViewAsType(source, R.id.text_title_remark, "field 'textTitleRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_inspect_report, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectDetailActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHead = null;
    target.layoutRemark = null;
    target.editText = null;
    target.textTitleRemark = null;
    target.recyclerView = null;
  }
}
