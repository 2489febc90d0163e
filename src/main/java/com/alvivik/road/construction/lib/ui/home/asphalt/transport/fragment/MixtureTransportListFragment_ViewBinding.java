/*
 * Binds MixtureTransportListFragment's recycler view and back-to-top image from the given root
 * view and sends debounced clicks on the image to the fragment's onClick. The click view is kept
 * in its own field so that unbind can remove the listener after it has cleared the fragment's view
 * fields. Each binding serves one unbind: the target reference is cleared at the start of unbind,
 * and a second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MixtureTransportListFragment_ViewBinding implements Unbinder {
  private MixtureTransportListFragment target;

  private View ivBackTopView;

  @UiThread
  public MixtureTransportListFragment_ViewBinding(final MixtureTransportListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewMixtureTransport = Utils.findRequiredViewAsType(source, R.id.recycler_view_mixture_transport, "field 'recyclerViewMixtureTransport'", SuperRecyclerView.class);
    // One lookup serves both the imageViewTop field and the click handler, so a missing view fails
    // binding with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'imageViewTop' and method 'onClick'");
    target.imageViewTop = Utils.castView(view, R.id.iv_back_top, "field 'imageViewTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MixtureTransportListFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMixtureTransport = null;
    target.imageViewTop = null;

    // The listener is removed because it holds the fragment through target.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
