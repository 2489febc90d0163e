/*
 * Binds three views of DealWithSuggestActivity by id onto its fields and clears them again on
 * unbind. Each lookup fails at once if the view is missing or has another type, and the error
 * names the field.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DealWithSuggestActivity_ViewBinding implements Unbinder {
  private DealWithSuggestActivity target;

  @UiThread
  public DealWithSuggestActivity_ViewBinding(DealWithSuggestActivity target) {
    // The decor view spans the whole window, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealWithSuggestActivity_ViewBinding(final DealWithSuggestActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_suggest, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit_suggest, "field 'textSubmit'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.lin_submit_suggest, "field 'submit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealWithSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail at the check above.
    this.target = null;

    target.superRecyclerView = null;
    target.textSubmit = null;
    target.submit = null;
  }
}
