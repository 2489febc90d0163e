// Small stand-in for Android-PickerView's CustomListener, written for this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the inflated custom layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
