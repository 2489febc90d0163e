/*
 * Shows a full-width list dialog at the bottom of the screen, built in code from the title and
 * items that newInstance stores in the fragment arguments. Rows are plain TextViews stacked
 * vertically: a grey title, one black row per item, then a cancel row. Tapping an item dismisses
 * the dialog first and then reports the item's index to the listener given to setListener. The
 * cancel row only dismisses.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 底部弹出的选项列表：标题、各选项和“取消”；点选项时把序号交给 OnClickListener 并关闭
 */
public class BottomDialogFragment extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_ITEMS = "items";

    /**
     * Kept in a field rather than in the arguments, so a recreated fragment has null here until
     * setListener is called again; with null, item taps only close the dialog.
     */
    private OnClickListener listener;

    /**
     * A null items array gives a dialog with only the title and cancel rows.
     */
    public static BottomDialogFragment newInstance(String title, String[] items) {
        BottomDialogFragment fragment = new BottomDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putStringArray(KEY_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Missing arguments fall back to an empty bundle, which gives an empty title row and no
        // item rows.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        root.addView(row(args.getString(KEY_TITLE), Color.GRAY, null));
        String[] items = args.getStringArray(KEY_ITEMS);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // Each anonymous listener captures its own copy of the index; position 0 is the
                // first item, not the title row.
                final int position = i;
                root.addView(row(items[i], Color.BLACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (listener != null) {
                            listener.click(position);
                        }
                    }
                }));
            }
        }
        root.addView(row("取消", Color.BLACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView row(String text, int color, View.OnClickListener onClickListener) {
        TextView textView = new TextView(requireContext());
        // 14 dp converted to pixels; at density 2.0 this is 28 px on every side.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setText(text);
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    public interface OnClickListener {
        void click(int position);
    }
}
