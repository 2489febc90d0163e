/*
 * ButterKnife binding that finds super_recycle_wisdom as a SuperRecyclerView and stores it in
 * target.superRecyclerView. unbind clears the field and the held target, and throws if it is
 * called twice.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WisdomMallActivity_ViewBinding implements Unbinder {
  private WisdomMallActivity target;

  @UiThread
  public WisdomMallActivity_ViewBinding(WisdomMallActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomMallActivity_ViewBinding(final WisdomMallActivity target, View source) {
    this.target = target;

    // Throws, naming field 'superRecyclerView', if the view is absent or is not a
    // SuperRecyclerView.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_wisdom, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
