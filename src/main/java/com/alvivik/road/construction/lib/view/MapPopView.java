/*
 * LinearLayout with no added behavior; the two-argument constructor lets it be inflated from XML
 * layout files.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 地图上标注点的弹出信息框（内容由布局给出）
 */
public class MapPopView extends LinearLayout {

    public MapPopView(Context context) {
        super(context);
    }

    public MapPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
