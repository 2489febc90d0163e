/*
 * Inflates a title layout into itself and keeps the title TextView so setTitle can change the
 * text.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * 图表上方的标题栏
 */
public class ChartTitleLayout extends LinearLayout {

    private final TextView tvTitle;

    public ChartTitleLayout(Context context) {
        this(context, null);
    }

    public ChartTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated views become children of this LinearLayout; the
        // layout needs a view with id tv_chart_title, or setTitle throws NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.road_layout_chart_title, this, true);
        tvTitle = findViewById(R.id.tv_chart_title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
