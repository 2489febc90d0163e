/*
 * Binds NotifyActivity's five annotated view fields to views found by id under a source view, and
 * sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws with the
 * quoted field name if the id is missing or the view has a different type.
 */
package com.alvivik.szwh.ui.home.message.notify;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // Without an explicit source, the window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    target.textTpname = Utils.findRequiredViewAsType(source, R.id.text_show_notifi_tpname, "field 'textTpname'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_show_notifi_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_show_notifi_content, "field 'textContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotifyActivity target = this.target;
    // Unbinding is allowed once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTpname = null;
    target.textTime = null;
    target.textContent = null;
    target.webView = null;
    target.recyclerView = null;
  }
}
