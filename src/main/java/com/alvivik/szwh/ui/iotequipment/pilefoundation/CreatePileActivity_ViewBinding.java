/*
 * Wires a pile-creation screen's views to fields of a CreatePileActivity and routes three buttons
 * to its onClick, then undoes all of it on unbind. The constructor looks up each view by resource
 * id in a source view, assigns it to the activity, and keeps the clickable views in its own
 * fields. unbind must come after construction and runs only once: it clears the activity's fields
 * and detaches the listeners.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

public class CreatePileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private CreatePileActivity target;

  /**
   * Held only so unbind can remove the listener from this view, since the activity has no field
   * for some clickable views.
   */
  private View view7f090c0a;

  private View view7f090cf1;

  private View view7f090cf2;

  public CreatePileActivity_ViewBinding(CreatePileActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePileActivity_ViewBinding(final CreatePileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.optionSysName = Utils.findRequiredViewAsType(source, R.id.pile_option_sysname, "field 'optionSysName'", OptionLayout.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.pile_option_tender, "field 'optionTender'", OptionLayout.class);
    target.optionSysCode = Utils.findRequiredViewAsType(source, R.id.pile_option_sys_code, "field 'optionSysCode'", OptionLayout.class);
    target.optionBrigeName = Utils.findRequiredViewAsType(source, R.id.pile_option_brigename, "field 'optionBrigeName'", OptionLayout.class);
    target.editTextZhKm = Utils.findRequiredViewAsType(source, R.id.option_zh_km, "field 'editTextZhKm'", NoInterceptEventEditText.class);
    target.editTextZhm = Utils.findRequiredViewAsType(source, R.id.option_zh_m, "field 'editTextZhm'", NoInterceptEventEditText.class);
    target.optionDesignBh = Utils.findRequiredViewAsType(source, R.id.pile_edit_designbh, "field 'optionDesignBh'", OptionLayout.class);
    target.optionDesignlong = Utils.findRequiredViewAsType(source, R.id.pile_edit_designlong, "field 'optionDesignlong'", OptionLayout.class);
    target.optionGzDate = Utils.findRequiredViewAsType(source, R.id.pile_option_gz_date, "field 'optionGzDate'", OptionLayout.class);
    target.optionCheckDate = Utils.findRequiredViewAsType(source, R.id.pile_check_date, "field 'optionCheckDate'", OptionLayout.class);
    target.optionPileType = Utils.findRequiredViewAsType(source, R.id.option_type, "field 'optionPileType'", OptionLayout.class);
    // Found once and cast separately because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.text_create_sysno, "field 'textCreateNo' and method 'onClick'");
    target.textCreateNo = Utils.castView(view, R.id.text_create_sysno, "field 'textCreateNo'", TextView.class);
    view7f090c0a = view;
    // The debouncing listener drops clicks that arrive in quick succession; all three buttons call
    // the same onClick, which must tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.lin_action_layout, "field 'actionLayout'", LinearLayout.class);
    // The reset button gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
    view7f090cf1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_onsite_submit, "method 'onClick'");
    view7f090cf2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.optionSysName = null;
    target.optionTender = null;
    target.optionSysCode = null;
    target.optionBrigeName = null;
    target.editTextZhKm = null;
    target.editTextZhm = null;
    target.optionDesignBh = null;
    target.optionDesignlong = null;
    target.optionGzDate = null;
    target.optionCheckDate = null;
    target.optionPileType = null;
    target.textCreateNo = null;
    target.actionLayout = null;

    // Detaching the listeners drops their references to the activity held by these views.
    view7f090c0a.setOnClickListener(null);
    view7f090c0a = null;
    view7f090cf1.setOnClickListener(null);
    view7f090cf1 = null;
    view7f090cf2.setOnClickListener(null);
    view7f090cf2 = null;
  }
}
