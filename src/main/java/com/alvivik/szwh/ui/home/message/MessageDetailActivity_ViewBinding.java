/*
 * Connects the title card and the SuperRecyclerView of a MessageDetailActivity to its fields by
 * view id, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as the root, so it needs the content view to be set first. Both lookups are required.
 * unbind may run only once; a second call throws.
 */
package com.alvivik.szwh.ui.home.message;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_title_detail, "field 'cardView'", CardView.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.superRecyclerView = null;
  }
}
