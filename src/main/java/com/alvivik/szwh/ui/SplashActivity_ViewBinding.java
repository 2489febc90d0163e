/*
 * Binds SplashActivity's tv_jump_over view to its textJump field and forwards clicks on it to
 * onClick through a DebouncingOnClickListener. The one-argument constructor searches the window's
 * decor view. unbind clears the field and the listener, and throws IllegalStateException if it is
 * called a second time.
 */
package com.alvivik.szwh.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131300111;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'textJump' and method 'onClick'");
    target.textJump = Utils.castView(view, R.id.tv_jump_over, "field 'textJump'", TextView.class);
    view2131300111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textJump = null;

    view2131300111.setOnClickListener(null);
    view2131300111 = null;

  }
}
