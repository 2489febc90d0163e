/*
 * Butter Knife binding for `BeamDataFragment`. The constructor finds the `recycler_equipment` view
 * in `source` and assigns it to the fragment's `superRecyclerView` field. `unbind` clears that
 * field and the stored fragment.
 */
package com.alvivik.szwh.ui.home.beamcons.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class BeamDataFragment_ViewBinding implements Unbinder {
  private BeamDataFragment target;

  public BeamDataFragment_ViewBinding(BeamDataFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_equipment, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BeamDataFragment target = this.target;
    // Calling `unbind` twice throws, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
