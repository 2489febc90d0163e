/*
 * Connects FeedBackActivity to its layout: the constructor stores the edit box and hint view in
 * the activity's fields and sends clicks on btn_feedback_submit to the activity's onClick, and
 * unbind undoes both.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnFeedbackSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view, so each required id must be present in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: Utils throws if the id is missing or the view is not an EditText, naming
    // the quoted field in the message.
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    target.tvShowInput = Utils.findRequiredViewAsType(source, R.id.tv_show_input, "field 'tvShowInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onClick'");
    btnFeedbackSubmitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing a
    // click on to the activity.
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
    FeedBackActivity target = this.target;
    // The target is read and nulled before the fields are cleared, so a second unbind ends in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFeedback = null;
    target.tvShowInput = null;

    btnFeedbackSubmitView.setOnClickListener(null);
    btnFeedbackSubmitView = null;
  }
}
