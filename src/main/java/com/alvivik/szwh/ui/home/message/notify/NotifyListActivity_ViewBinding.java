/*
 * Binds NotifyListActivity's RecyclerView and SmartRefreshLayout fields by id under a source view,
 * and clears them on unbind. findRequiredViewAsType throws, naming the field, if either view is
 * missing or has the wrong type.
 */
package com.alvivik.szwh.ui.home.message.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class NotifyListActivity_ViewBinding implements Unbinder {
  private NotifyListActivity target;

  public NotifyListActivity_ViewBinding(NotifyListActivity target) {
    // Uses the window's decor view as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
    this.target = target;

    target.rcNotify = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcNotify'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotifyListActivity target = this.target;
    // Unbinding is allowed once; the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcNotify = null;
    target.refreshLayout = null;
  }
}
