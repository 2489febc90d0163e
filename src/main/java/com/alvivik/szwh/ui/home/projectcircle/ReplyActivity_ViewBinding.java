/*
 * Binds the reply screen's input field, hint text and media grid into ReplyActivity's fields by
 * resource id. The one-argument form searches the window's decor view, so the layout must already
 * be set. unbind nulls the three fields once, and a second call throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(ReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.editTextPub = Utils.findRequiredViewAsType(source, R.id.edit_input_publish, "field 'editTextPub'", NoInterceptEventEditText.class);
    target.textLeft = Utils.findRequiredViewAsType(source, R.id.tv_left_edit, "field 'textLeft'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPub = null;
    target.textLeft = null;
    target.mRecyclerView = null;
  }
}
