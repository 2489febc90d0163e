/*
 * Connects CollarRegisterActivity's two input fields and seven text views to their layout views by
 * id, and routes clicks on the confirm button to its onClick. unbind clears all of these again and
 * detaches the click listener.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class CollarRegisterActivity_ViewBinding implements Unbinder {
  private CollarRegisterActivity target;

  /**
   * Holds the confirm button so that unbind can remove its listener.
   */
  private View view7f090b54;

  @UiThread
  public CollarRegisterActivity_ViewBinding(CollarRegisterActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollarRegisterActivity_ViewBinding(final CollarRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type.
    target.editCollarPerson = Utils.findRequiredViewAsType(source, R.id.edit_collar_person, "field 'editCollarPerson'", NoInterceptEventEditText.class);
    target.editTextNum = Utils.findRequiredViewAsType(source, R.id.edit_out_num, "field 'editTextNum'", NoInterceptEventEditText.class);
    target.textTender = Utils.findRequiredViewAsType(source, R.id.text_collar_tender, "field 'textTender'", TextView.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.text_collar_company, "field 'textCompany'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_collar_type, "field 'textType'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_collar_name, "field 'textName'", TextView.class);
    target.textSpecification = Utils.findRequiredViewAsType(source, R.id.text_collar_specifications, "field 'textSpecification'", TextView.class);
    target.textMeasure = Utils.findRequiredViewAsType(source, R.id.text_collar_measure, "field 'textMeasure'", TextView.class);
    target.textInventory = Utils.findRequiredViewAsType(source, R.id.text_collar_inventory, "field 'textInventory'", TextView.class);
    view7f090b54 = Utils.findRequiredView(source, R.id.sure_update_btn, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, which
    // stops a double tap from reaching onClick twice.
    view7f090b54.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollarRegisterActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCollarPerson = null;
    target.editTextNum = null;
    target.textTender = null;
    target.textCompany = null;
    target.textType = null;
    target.textName = null;
    target.textSpecification = null;
    target.textMeasure = null;
    target.textInventory = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    view7f090b54.setOnClickListener(null);
    view7f090b54 = null;
  }
}
