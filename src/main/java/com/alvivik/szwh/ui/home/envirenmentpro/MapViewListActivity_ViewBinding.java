/*
 * Binds MapViewListActivity's three @BindView fields to views found under a root view, and nulls
 * them again on unbind. The first constructor searches the activity's whole window. unbind can
 * succeed only once because it clears the stored target.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MapViewListActivity_ViewBinding implements Unbinder {
  private MapViewListActivity target;

  public MapViewListActivity_ViewBinding(MapViewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its id is missing under source or the view has another
   * type.
   */
  public MapViewListActivity_ViewBinding(MapViewListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_map_list, "field 'recyclerView'", SuperRecyclerView.class);
    target.eventEditText = Utils.findRequiredViewAsType(source, R.id.edit_js_content, "field 'eventEditText'", NoInterceptEventEditText.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.tv_check_js, "field 'textHead'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the stored target before nulling the fields, so a second call throws "Bindings
    // already cleared."
    MapViewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.eventEditText = null;
    target.textHead = null;
  }
}
