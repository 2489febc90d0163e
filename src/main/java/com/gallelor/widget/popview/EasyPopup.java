package com.gallelor.widget.popview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup the screens build: {@code EasyPopup.create().setContext(..).setContentView(..)
 * .setOnViewListener(..).apply()}, then {@code showAtAnchorView(..)} and {@code dismiss()}.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    /** Colour of the chosen entry in {@link #setTextColor(int)}; the others are black. */
    private static final int SELECTED_COLOR = 0xFF108EE9;

    private OnViewListener mOnViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
        return this;
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
        if (mOnViewListener != null) {
            mOnViewListener.initViews(view, popup);
        }
    }

    /**
     * Marks the chosen entry of a list popup: the selected-th text (1-based, in layout order) gets
     * the highlight colour and the others black; a number past the last entry marks the last.
     */
    public EasyPopup setTextColor(int selected) {
        View content = getContentView();
        if (content == null) {
            return this;
        }
        List<TextView> texts = new ArrayList<>();
        collectTexts(content, texts);
        if (texts.isEmpty()) {
            return this;
        }
        int index = Math.min(Math.max(selected, 1), texts.size()) - 1;
        for (int i = 0; i < texts.size(); i++) {
            texts.get(i).setTextColor(i == index ? SELECTED_COLOR : Color.BLACK);
        }
        return this;
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Binds the inflated content (listeners, texts) once, when the popup is applied. */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
