/*
 * Assigns ScoreQueryActivity's two filter layouts, its average-score text and its list to views
 * found by id in the given root, and clears them again in unbind. No click handlers are attached
 * here.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ScoreQueryActivity_ViewBinding implements Unbinder {
  private ScoreQueryActivity target;

  @UiThread
  public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target) {
    // Searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreQueryActivity_ViewBinding(final ScoreQueryActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field.
    target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
    target.filterLayoutType = Utils.findRequiredViewAsType(source, R.id.filter_layout_type, "field 'filterLayoutType'", PopupViewFilterLayout.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreQueryActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLayoutTender = null;
    target.filterLayoutType = null;
    target.tvAvgScore = null;
    target.recyclerView = null;
  }
}
