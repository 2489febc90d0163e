/*
 * Binds twenty views of EditJgcSettingActivity to its fields and connects edit_btn_sure's clicks
 * to onClick. unbind reverses both. The constructor resolves ten form rows, three linear layouts,
 * four edit boxes, a button and two text views by id under the given root. unbind clears the
 * stored activity, nulls each field and detaches the button's listener through view2131427501.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class EditJgcSettingActivity_ViewBinding implements Unbinder {
  private EditJgcSettingActivity target;

  /**
   * Keeps the button view so that its listener can still be detached after the activity's btnSure
   * field is nulled.
   */
  private View view2131427501;

  public EditJgcSettingActivity_ViewBinding(EditJgcSettingActivity target) {
    // Uses the window's decor view as the search root, so this constructor needs the activity's
    // layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditJgcSettingActivity_ViewBinding(final EditJgcSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, and no later bindings in
    // the constructor run.
    target.formEditJgc = Utils.findRequiredViewAsType(source, R.id.form_edit_jgc, "field 'formEditJgc'", FormActionLayout.class);
    target.formEditCltype = Utils.findRequiredViewAsType(source, R.id.form_edit_cltype, "field 'formEditCltype'", FormActionLayout.class);
    target.formEditType = Utils.findRequiredViewAsType(source, R.id.form_edit_type, "field 'formEditType'", FormActionLayout.class);
    target.formEditBname = Utils.findRequiredViewAsType(source, R.id.form_edit_bname, "field 'formEditBname'", FormActionLayout.class);
    target.formEditbhzname = Utils.findRequiredViewAsType(source, R.id.form_edit_bhzname, "field 'formEditbhzname'", FormActionLayout.class);
    target.formEdityljType = Utils.findRequiredViewAsType(source, R.id.form_edit_yljtype, "field 'formEdityljType'", FormActionLayout.class);
    target.formEditFu = Utils.findRequiredViewAsType(source, R.id.form_edit_fu, "field 'formEditFu'", FormActionLayout.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.lin_layout_start, "field 'layoutStart'", LinearLayout.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.lin_layout_end, "field 'layoutEnd'", LinearLayout.class);
    target.formendDate = Utils.findRequiredViewAsType(source, R.id.form_edit_enddate, "field 'formendDate'", FormActionLayout.class);
    target.formstartDate = Utils.findRequiredViewAsType(source, R.id.form_edit_startdate, "field 'formstartDate'", FormActionLayout.class);
    target.formEditme = Utils.findRequiredViewAsType(source, R.id.form_edit_time, "field 'formEditme'", FormActionLayout.class);
    // The four EditText boxes are only bound here; none of their text is read or checked.
    target.editStartKm = Utils.findRequiredViewAsType(source, R.id.edit_start_km, "field 'editStartKm'", EditText.class);
    target.editStartM = Utils.findRequiredViewAsType(source, R.id.edit_start_m, "field 'editStartM'", EditText.class);
    target.editEndKm = Utils.findRequiredViewAsType(source, R.id.edit_end_km, "field 'editEndKm'", EditText.class);
    target.editEndM = Utils.findRequiredViewAsType(source, R.id.edit_end_m, "field 'editEndM'", EditText.class);
    // The field is layoutAddForm, but the failure message names it 'layout'.
    target.layoutAddForm = Utils.findRequiredViewAsType(source, R.id.lin_add_form, "field 'layout'", LinearLayout.class);
    // A single lookup feeds both the btnSure field and the click wiring, so its failure message
    // mentions both.
    view = Utils.findRequiredView(source, R.id.edit_btn_sure, "field 'btnSure' and method 'onClick'");
    // castView verifies that this same view is a Button before it is assigned to btnSure.
    target.btnSure = Utils.castView(view, R.id.edit_btn_sure, "field 'btnSure'", Button.class);
    view2131427501 = view;
    // Clicks pass through the debouncing listener, which hands the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These bindings follow the button wiring. The lookups do not depend on one another, so their
    // order changes nothing.
    target.textEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_item_importent_end, "field 'textEndpoint'", TextView.class);
    target.textStartpoint = Utils.findRequiredViewAsType(source, R.id.tv_item_importent_start, "field 'textStartpoint'", TextView.class);
  }

  @Override
  public void unbind() {
    EditJgcSettingActivity target = this.target;
    // Calling unbind again throws here, because the first call clears the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formEditJgc = null;
    target.formEditCltype = null;
    target.formEditType = null;
    target.formEditBname = null;
    target.formEditbhzname = null;
    target.formEdityljType = null;
    target.formEditFu = null;
    target.layoutStart = null;
    target.layoutEnd = null;
    target.formendDate = null;
    target.formstartDate = null;
    target.formEditme = null;
    target.editStartKm = null;
    target.editStartM = null;
    target.editEndKm = null;
    target.editEndM = null;
    target.layoutAddForm = null;
    target.btnSure = null;
    target.textEndpoint = null;
    target.textStartpoint = null;

    // The stored view is used for this because the activity's btnSure field was nulled just above.
    view2131427501.setOnClickListener(null);
    view2131427501 = null;
  }
}
