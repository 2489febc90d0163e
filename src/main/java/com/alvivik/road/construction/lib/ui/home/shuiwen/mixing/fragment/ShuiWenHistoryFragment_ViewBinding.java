/*
 * Wires tv_detail_info to ShuiWenHistoryFragment.onClick through a debouncing listener, on top of
 * the bindings made by AHistoryFragment_ViewBinding. unbind removes this listener and reference
 * before calling the parent's unbind.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.AHistoryFragment_ViewBinding;

public class ShuiWenHistoryFragment_ViewBinding extends AHistoryFragment_ViewBinding {
  private ShuiWenHistoryFragment target;

  private View tvDetailInfoView;

  public ShuiWenHistoryFragment_ViewBinding(final ShuiWenHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_detail_info, "method 'onClick'");
    tvDetailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDetailInfoView.setOnClickListener(null);
    tvDetailInfoView = null;

    super.unbind();
  }
}
