/*
 * Binds ChoicePersonActivity's search layout and recycler view by id from a source view. unbind
 * nulls both fields and throws if it is called again.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ChoicePersonActivity_ViewBinding implements Unbinder {
  private ChoicePersonActivity target;

  public ChoicePersonActivity_ViewBinding(ChoicePersonActivity target) {
    // With no root view given, the activity window's decor view is searched, so the whole activity
    // layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ChoicePersonActivity_ViewBinding(ChoicePersonActivity target, View source) {
    this.target = target;

    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rel_search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_deal_man, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoicePersonActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.recyclerView = null;
  }
}
