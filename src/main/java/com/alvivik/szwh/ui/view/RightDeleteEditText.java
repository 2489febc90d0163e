/*
 * Text input that shows a clear icon as its right compound drawable while it holds text, and
 * clears the text when that icon is tapped. A text watcher adds or removes the icon on every edit,
 * and a focus listener repeats that check when focus changes, also hiding the icon when focus is
 * lost. A touch listener clears the text when a finger lifts over the icon. Clearing goes back
 * through the watcher, which then removes the icon, so the listeners share only the compound
 * drawable as state.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;

/**
 * @description EditText右侧自带删除按钮
 */
public  class RightDeleteEditText extends AppCompatEditText {

    public RightDeleteEditText(Context context) {
        super(context);
        initView();
    }

    public RightDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RightDeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this after super, so every creation path gets the same three
     * listeners.
     */
    private void initView() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 is the right drawable in left, top, right, bottom order; it is null
                // whenever the icon was removed, so taps then do nothing.
                Drawable drawable = getCompoundDrawables()[2];

                if (null == drawable) {
                    return false;
                }

                //isActionUpEvent: 手指是否抬起
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test example: width 600, right padding 20 and icon width 48 give textRight
                // 580, so any x above 532 clears the text.
                float x = event.getX();
                //去掉右侧padding后的文字右边界
                int textRight = getWidth() - getPaddingRight();
                //x轴坐标是否落在右侧删除图标上
                boolean onClearIcon = x > textRight - drawable.getIntrinsicWidth();
                if (onClearIcon) {
                    setText("");
                }

                // Returning false lets the EditText still handle the touch itself, so cursor
                // placement and focus keep working.
                return false;
            }
        });

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!AppUtil.isEmpty(editable.toString())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_close);
                    // 一定别忘了定义这个Bounds ,否则不会显示图片的
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
                    setCompoundDrawables(null, null, drawable, null);
                } else {
                    setCompoundDrawables(null, null, null, null);
                }
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Here the icon needs both text and focus, while the watcher shows it for any
                // non-empty text.
                if (!TextUtils.isEmpty(((EditText) v).getText()) && hasFocus) {

                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_close);
                    // 一定别忘了定义这个Bounds ,否则不会显示图片的
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
                    setCompoundDrawables(null, null, drawable, null);
                } else {
                    setCompoundDrawables(null, null, null, null);
                }
            }
        });
    }
}
