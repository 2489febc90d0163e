/*
 * Binds the two views of SectionListActivity by id after the base binding and clears them again on
 * unbind; a missing view or wrong type fails the lookup, naming the field.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.BaseSteelActivity_ViewBinding;

public class SectionListActivity_ViewBinding extends BaseSteelActivity_ViewBinding {
  private SectionListActivity target;

  public SectionListActivity_ViewBinding(SectionListActivity target) {
    // Without an explicit view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SectionListActivity_ViewBinding(SectionListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_steel_home, "field 'homeView'", LinearLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionListActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeView = null;
    target.superRecyclerView = null;

    super.unbind();
  }
}
