/*
 * Linear layout that inflates a title and content text pair into itself and fills them from the
 * titleName and content XML attributes. Attributes are read first, then the child layout is
 * inflated, and each value is applied only when non-empty, so otherwise the views keep their
 * layout text.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;

/**
 * @Desc 标题跟随内容
 */
public class TitleFollowedContentLinearLayout extends LinearLayout {
    private String titleName;
    private String content;

    private TextView tvTitle, tvContent;


    public TitleFollowedContentLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TitleFollowedContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleFollowedContentLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleFollowedContentLinearLayout, 0, 0);
        // With a null TypedArray the method returns before inflating, leaving the layout without
        // children.
        if (a == null) return;
        try {
            titleName = a.getString(R.styleable.TitleFollowedContentLinearLayout_titleName);
            content = a.getString(R.styleable.TitleFollowedContentLinearLayout_content);
        } catch (Exception e) {
            AppLog.e(e.toString());
        } finally {
            // Recycled in finally so the TypedArray is released even when reading an attribute
            // throws.
            a.recycle();
        }
        // Passing this as root attaches the inflated children here, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_followed_content, this);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        if (!AppUtil.isEmpty(titleName))
            tvTitle.setText(titleName);
        if (!AppUtil.isEmpty(content))
            tvContent.setText(content);
    }

}
