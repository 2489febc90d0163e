/*
 * Binds the activity's home LinearLayout and its RecyclerView on top of whatever
 * BaseSteelActivity_ViewBinding binds, and clears both on unbind. The one-argument constructor
 * searches the activity's window decor view.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class SteelProtectActivity_ViewBinding extends BaseSteelActivity_ViewBinding {
  private SteelProtectActivity target;

  public SteelProtectActivity_ViewBinding(SteelProtectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the base class's views are bound before these two. A missing id makes
   * findRequiredViewAsType throw.
   */
  public SteelProtectActivity_ViewBinding(SteelProtectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_steel_home, "field 'homeView'", LinearLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SteelProtectActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeView = null;
    target.superRecyclerView = null;

    super.unbind();
  }
}
