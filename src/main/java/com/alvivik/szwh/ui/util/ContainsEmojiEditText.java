/*
 * Edit text that drops emoji as text is typed or pasted, by appending one extra input filter after
 * the filters already set. The filter walks the incoming text by code point, and isEmoji decides
 * which code points to drop.
 */
package com.alvivik.szwh.ui.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不能输入表情符号的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Filters set earlier, such as a length limit from XML, are kept, and this filter is added
        // last.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                // Steps by code point, so a surrogate pair is tested as one character.
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    int len = Character.charCount(cp);
                    if (isEmoji(cp)) {
                        // The builder is made only at the first emoji and starts with the text
                        // before it. For example, input "a", then an emoji, then "b" gives "a" at
                        // the emoji and "ab" at the end.
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(cp);
                    }
                    i += len;
                }
                // Null tells the framework to keep the source unchanged. Input made only of emoji
                // returns an empty builder, so nothing is inserted.
                return kept;
            }
        };
        setFilters(filters);
    }

    /**
     * 表情：补充平面的字符、杂项符号与装饰符号、变体选择符
     */
    static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
