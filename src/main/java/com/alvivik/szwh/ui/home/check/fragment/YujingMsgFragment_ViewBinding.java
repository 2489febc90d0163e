/*
 * Binds the three views of YujingMsgFragment by id and routes clicks on the option button to its
 * onClick through a DebouncingOnClickListener. The button view is kept in a field only so that
 * unbind can remove its listener. unbind also clears the target's view fields and throws if called
 * twice.
 */
package com.alvivik.szwh.ui.home.check.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class YujingMsgFragment_ViewBinding implements Unbinder {
  private YujingMsgFragment target;

  private View textClickOptionView;

  public YujingMsgFragment_ViewBinding(final YujingMsgFragment target, View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_yjmsg, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.textYjcount = Utils.findRequiredViewAsType(source, R.id.text_yj_count, "field 'textYjcount'", TextView.class);
    target.textHasCondition = Utils.findRequiredViewAsType(source, R.id.text_has_option, "field 'textHasCondition'", TextView.class);
    // The description names the method, so if the view is missing the error reports which handler
    // needed it.
    view = Utils.findRequiredView(source, R.id.text_click_option, "method 'onClick'");
    textClickOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YujingMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.textYjcount = null;
    target.textHasCondition = null;

    // Removing the listener drops the fragment reference that the anonymous listener holds.
    textClickOptionView.setOnClickListener(null);
    textClickOptionView = null;
  }
}
