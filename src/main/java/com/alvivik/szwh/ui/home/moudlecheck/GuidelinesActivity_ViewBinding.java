/*
 * Binds GuidelinesActivity's two list fields to their views by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it needs the content layout to be
 * set first.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class GuidelinesActivity_ViewBinding implements Unbinder {
  private GuidelinesActivity target;

  public GuidelinesActivity_ViewBinding(GuidelinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidelinesActivity_ViewBinding(GuidelinesActivity target, View source) {
    this.target = target;

    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_guidence_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerGuidence = Utils.findRequiredViewAsType(source, R.id.recycler_guidence, "field 'recyclerGuidence'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    GuidelinesActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
    target.recyclerGuidence = null;
  }
}
