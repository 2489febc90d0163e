/*
 * Text watcher that keeps an edit field's numeric input to at most digits decimal places (2 by
 * default), turns a lone dot into "0." and cuts a leading zero followed by another digit. Each
 * rewrite calls setText on the field, which re-enters onTextChanged when this watcher is
 * registered there, and the rewritten text then passes the checks.
 */
package com.alvivik.szwh.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class EditTextWatcher implements TextWatcher {

    private NoInterceptEventEditText editText;
    private int digits = 2;
    private float maxV = 100;

    public EditTextWatcher(NoInterceptEventEditText editText) {
        this.editText = editText;
    }

    public EditTextWatcher(NoInterceptEventEditText editText, int digits){
        this.editText = editText;
        this.digits = digits;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public EditTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(s.toString())) {
            if (s.toString().contains(".")) {
                // Example with digits 2: "3.145" has three decimals, so it is cut at index 1+2+1
                // to "3.14" and the cursor moves to the end. s is reassigned, so the later checks
                // see the cut text.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) { // 只允许digits位小数
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits+1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }

            // After trimming, an input of just "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // Keeps "0." but rewrites "05" to "0", with the cursor after it.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
