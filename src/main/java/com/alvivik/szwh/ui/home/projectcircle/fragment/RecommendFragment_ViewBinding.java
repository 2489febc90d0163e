/*
 * Binds RecommendFragment's recyclerView field to the required SuperRecyclerView with id
 * recycler_my_camera, the same id CircleFragment uses, and nulls it on unbind. A second unbind
 * throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.projectcircle.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;


  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks that id or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_camera, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

  }
}
