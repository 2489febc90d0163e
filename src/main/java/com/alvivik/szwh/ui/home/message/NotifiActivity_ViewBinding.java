/*
 * Looks up NotifiActivity's four bound views by id in a source view, which defaults to the
 * window's decor view, and nulls them again in unbind(). No listeners are attached, and unbind()
 * may be called only once.
 */
package com.alvivik.szwh.ui.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class NotifiActivity_ViewBinding implements Unbinder {
  private NotifiActivity target;

  @UiThread
  public NotifiActivity_ViewBinding(NotifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifiActivity_ViewBinding(NotifiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.textTpname = Utils.findRequiredViewAsType(source, R.id.text_show_notifi_tpname, "field 'textTpname'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_show_notifi_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_show_notifi_content, "field 'textContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.textTpname = null;
    target.textTime = null;
    target.textContent = null;
    target.recyclerView = null;
  }
}
