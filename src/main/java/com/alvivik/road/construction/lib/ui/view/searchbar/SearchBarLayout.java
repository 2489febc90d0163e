/*
 * Builds a search bar by inflating a layout into this LinearLayout: an input field plus a cancel
 * label. Tapping cancel first clears any typed text and then notifies the registered
 * OnCancelSearchLayout, if one was set. Callers read or watch the input through getEditor().
 */
package com.alvivik.road.construction.lib.ui.view.searchbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * 搜索框：输入框加“取消”（清空输入并调用 OnCancelSearchLayout）
 */
public class SearchBarLayout extends LinearLayout {

    private final EditText editor;
    private OnCancelSearchLayout onCancelSearchLayout;

    public SearchBarLayout(Context context) {
        this(context, null);
    }

    public SearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes this view the parent, so the findViewById calls below resolve;
        // they must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.road_layout_search_bar, this, true);
        editor = findViewById(R.id.et_search_bar_input);
        TextView cancel = findViewById(R.id.tv_search_bar_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips setText when the field is already empty, so no text-change callback fires
                // for it.
                if (!TextUtils.isEmpty(editor.getText())) {
                    editor.setText("");
                }
                // The listener is optional; without one, cancel only clears the field.
                if (onCancelSearchLayout != null) {
                    onCancelSearchLayout.OnCancel();
                }
            }
        });
    }

    public EditText getEditor() {
        return editor;
    }

    public void setCancelSearchLayout(OnCancelSearchLayout onCancelSearchLayout) {
        this.onCancelSearchLayout = onCancelSearchLayout;
    }

    public interface OnCancelSearchLayout {
        void OnCancel();
    }
}
