/*
 * Connects a ProjectStructFragment to its views: the constructor looks up four required views by
 * id under the given root and assigns them to the fragment's fields, and unbind clears them.
 */
package com.alvivik.szwh.ui.home.home.project.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class ProjectStructFragment_ViewBinding implements Unbinder {
  private ProjectStructFragment target;

  @UiThread
  public ProjectStructFragment_ViewBinding(ProjectStructFragment target, View source) {
    this.target = target;

    target.opProject = Utils.findRequiredViewAsType(source, R.id.option_project, "field 'opProject'", OptionLayout.class);
    target.opDepartment = Utils.findRequiredViewAsType(source, R.id.option_department, "field 'opDepartment'", OptionLayout.class);
    target.rcUser = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcUser'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectStructFragment target = this.target;
    // A second unbind call throws; target is cleared before the fields so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opProject = null;
    target.opDepartment = null;
    target.rcUser = null;
    target.refreshLayout = null;
  }
}
