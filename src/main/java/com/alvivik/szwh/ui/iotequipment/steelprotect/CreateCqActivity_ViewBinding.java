/*
 * Connects CreateCqActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view by id inside the source view, assigns the three fields,
 * and attaches debouncing listeners to four views, all of which call target.onClick. unbind undoes
 * all of this and may run only once.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class CreateCqActivity_ViewBinding implements Unbinder {
  private CreateCqActivity target;

  /**
   * Views that received listeners are kept so unbind can detach those listeners.
   */
  private View textCreateRecordidView;

  private View textOnsiteCancelView;

  private View textOnsiteResetView;

  private View textOnsiteSubmitView;

  public CreateCqActivity_ViewBinding(CreateCqActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCqActivity_ViewBinding(final CreateCqActivity target, View source) {
    this.target = target;

    View view;
    target.optionCheckname = Utils.findRequiredViewAsType(source, R.id.think_option_checkname, "field 'optionCheckname'", OptionLayout.class);
    target.optionRecordCode = Utils.findRequiredViewAsType(source, R.id.think_option_record_code, "field 'optionRecordCode'", OptionLayout.class);
    // This one view both fills textCreateCode and receives a click listener, so the same object is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.text_create_recordid, "field 'textCreateCode' and method 'onClick'");
    target.textCreateCode = Utils.castView(view, R.id.text_create_recordid, "field 'textCreateCode'", TextView.class);
    textCreateRecordidView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_cancel, "method 'onClick'");
    textOnsiteCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    textOnsiteResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_submit, "method 'onClick'");
    textOnsiteSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCqActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.optionCheckname = null;
    target.optionRecordCode = null;
    target.textCreateCode = null;

    // Each listener is removed so the views stop holding anonymous listeners that reference
    // target.
    textCreateRecordidView.setOnClickListener(null);
    textCreateRecordidView = null;
    textOnsiteCancelView.setOnClickListener(null);
    textOnsiteCancelView = null;
    textOnsiteResetView.setOnClickListener(null);
    textOnsiteResetView = null;
    textOnsiteSubmitView.setOnClickListener(null);
    textOnsiteSubmitView = null;
  }
}
