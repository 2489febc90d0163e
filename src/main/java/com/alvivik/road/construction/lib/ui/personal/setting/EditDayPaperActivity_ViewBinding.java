/*
 * Binds twenty views of EditDayPaperActivity to its fields and wires edit_btn_sure's clicks to
 * onClick, undoing both on unbind. The constructor finds each view by id under the given root: ten
 * form rows, three linear layouts, four edit boxes, a button and two text views. unbind clears the
 * stored activity, nulls every field and removes the button's listener through view2131427501.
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

public class EditDayPaperActivity_ViewBinding implements Unbinder {
  private EditDayPaperActivity target;

  /**
   * Holds the button view so that unbind can detach its listener after btnSure has been nulled.
   */
  private View view2131427501;

  public EditDayPaperActivity_ViewBinding(EditDayPaperActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditDayPaperActivity_ViewBinding(final EditDayPaperActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or if the view is not of the given class. The later
    // lookups in the constructor then do not run.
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
    // The four edit boxes are bound as plain EditText fields; nothing here reads or checks their
    // text.
    target.editStartKm = Utils.findRequiredViewAsType(source, R.id.edit_start_km, "field 'editStartKm'", EditText.class);
    target.editStartM = Utils.findRequiredViewAsType(source, R.id.edit_start_m, "field 'editStartM'", EditText.class);
    target.editEndKm = Utils.findRequiredViewAsType(source, R.id.edit_end_km, "field 'editEndKm'", EditText.class);
    target.editEndM = Utils.findRequiredViewAsType(source, R.id.edit_end_m, "field 'editEndM'", EditText.class);
    // The field is layoutAddForm, but a lookup failure names it 'layout' in the exception message.
    target.layoutAddForm = Utils.findRequiredViewAsType(source, R.id.lin_add_form, "field 'layout'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so its failure message names both.
    view = Utils.findRequiredView(source, R.id.edit_btn_sure, "field 'btnSure' and method 'onClick'");
    // castView only checks that the found view is a Button. It is the same object that receives
    // the listener below.
    target.btnSure = Utils.castView(view, R.id.edit_btn_sure, "field 'btnSure'", Button.class);
    view2131427501 = view;
    // The debouncing listener forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two bindings come after the button wiring. Each lookup is independent, so the order
    // does not change what gets bound.
    target.textEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_item_importent_end, "field 'textEndpoint'", TextView.class);
    target.textStartpoint = Utils.findRequiredViewAsType(source, R.id.tv_item_importent_start, "field 'textStartpoint'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDayPaperActivity target = this.target;
    // A second unbind throws here, because the first one clears the stored activity.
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

    // The listener has to be removed through view2131427501, because btnSure on the activity is
    // already null by this point.
    view2131427501.setOnClickListener(null);
    view2131427501 = null;
  }
}
