/*
 * Binds the required et_content EditText into the fragment's etContent field on construction, and
 * nulls that field on unbind. The stored target is cleared on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.processsupervisie.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

/**
 * ButterKnife binding of the base supervise list fragment: its search field.
 */
public class SuperviseBaseLazyFragment_ViewBinding implements Unbinder {
  private SuperviseBaseLazyFragment target;

  public SuperviseBaseLazyFragment_ViewBinding(SuperviseBaseLazyFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no et_content view, or if that view is not an
    // EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SuperviseBaseLazyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
