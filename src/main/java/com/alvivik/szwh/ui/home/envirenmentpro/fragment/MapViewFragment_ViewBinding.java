/*
 * Connects the top menu icon in MapViewFragment's view to its onClick method, on top of the
 * bindings the base map fragment class sets up, and removes that wiring again on unbind.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapViewFragment_ViewBinding;

public class MapViewFragment_ViewBinding extends BaseMapViewFragment_ViewBinding {
  private MapViewFragment target;

  private View ivMenuTopView;

  public MapViewFragment_ViewBinding(final MapViewFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_menu_top, "method 'onClick'");
    ivMenuTopView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; the own listener is cleared before the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivMenuTopView.setOnClickListener(null);
    ivMenuTopView = null;

    super.unbind();
  }
}
