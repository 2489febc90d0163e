/*
 * Looks up the four id-bound views of PersonLocationActivity in a source view and stores them in
 * its fields, after the base map bindings are applied. The one-argument constructor uses the
 * activity's window decor view as the source. unbind clears these fields before delegating to the
 * base.
 */
package com.alvivik.szwh.ui.home.attendance;

import android.view.View;
import android.view.ViewStub;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity_ViewBinding;
import com.alvivik.szwh.ui.view.OptionLayout;

public class PersonLocationActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  private PersonLocationActivity target;

  public PersonLocationActivity_ViewBinding(PersonLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonLocationActivity_ViewBinding(PersonLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws, naming the field in the message.
    target.cardViewTop = Utils.findRequiredViewAsType(source, R.id.card_top_params, "field 'cardViewTop'", CardView.class);
    target.viewStubTop = Utils.findRequiredViewAsType(source, R.id.view_stub_top, "field 'viewStubTop'", ViewStub.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_refresh, "field 'viewStub'", ViewStub.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.option_tender_params, "field 'optionTender'", OptionLayout.class);
  }

  @Override
  public void unbind() {
    PersonLocationActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewTop = null;
    target.viewStubTop = null;
    target.viewStub = null;
    target.optionTender = null;

    // Its own fields are cleared first, then the base releases its bindings.
    super.unbind();
  }
}
