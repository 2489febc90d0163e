/*
 * Reuses SingleFilterAdapter's row layout and binding as they are, adding only a constructor that
 * passes the context and list through.
 */
package com.alvivik.road.construction.lib.ui.view.popup.adapter;

import android.content.Context;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

import java.util.List;

/**
 * PopupViewLayout 弹出列表的选项（与单列筛选的样式相同）
 */
public class CustomPopupViewAdapter extends SingleFilterAdapter {

    public CustomPopupViewAdapter(Context context, List<PopupItemBean> dataList) {
        super(context, dataList);
    }
}
