// Small stand-in for Android-PickerView's BasePickerView, written for this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A picker dialog: a bottom panel (the dialog container) holding the custom layout given to
 * setLayoutRes, with the wheels (NumberPickers) under it.
 */
public class BasePickerView {
    protected final PickerOptions options;
    protected final View customView;
    protected final LinearLayout wheels;
    private final FrameLayout container;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        FrameLayout root = new FrameLayout(context);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFFFFFFFF);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        container.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        customView = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, panel, false) : new LinearLayout(context);
        panel.addView(customView);
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (options.customListener != null) {
            options.customListener.customLayout(customView);
        }
        dialog = new Dialog(context, com.bigkoo.pickerview.R.style.custom_dialog2);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** A new wheel of the wheel row (values are set by the caller). */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text size from setContentTextSize applies only from API 29, where NumberPicker has
        // setTextSize; below that this stub keeps the default size, unlike the library, whose own
        // wheel views apply it on every version.
        if (options.textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(options.textSizeSp * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        // Always opens the dialog, unlike the library, which attaches the picker to the activity's
        // window instead when isDialog(false) was set.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The bottom panel; its parent is a FrameLayout. */
    public FrameLayout getDialogContainerLayout() {
        return container;
    }
}
