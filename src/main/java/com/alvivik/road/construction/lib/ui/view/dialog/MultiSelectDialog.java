/*
 * Shows a bottom dialog with a done button above a scrolling list of checkboxes, one per
 * MultiSelectBean. create must run first to build the dialog and its container.
 * notifyDataSetChanged then takes the caller's list and builds the rows, and each checkbox writes
 * its state straight into its bean. The done button closes the dialog and calls onFinishSelect
 * with no arguments, so the caller reads the selection from the list it passed in.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部的多选列表：勾选改各项的 select，点“完成”关闭并调用 OnMultiSelectDialogListener.onFinishSelect
 * （调用方从自己交来的列表里读选中项）
 */
public class MultiSelectDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout itemContainer;
    /**
     * Starts empty, so isEmptyList works before any list is given.
     */
    private List<MultiSelectBean> dataList = new ArrayList<>();
    private FormActionLayout.OnMultiSelectDialogListener onMultiSelectDialogListener;

    public void create(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView finish = new TextView(context);
        finish.setText("完成");
        finish.setTextSize(15);
        finish.setTextColor(Color.parseColor("#1E88E5"));
        finish.setGravity(Gravity.END);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        finish.setPadding(padding, padding, padding, padding);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener runs with the dialog
                // closed and every bean already holding its final state.
                dialog.dismiss();
                if (onMultiSelectDialogListener != null) {
                    onMultiSelectDialogListener.onFinishSelect();
                }
            }
        });
        root.addView(finish);
        ScrollView scrollView = new ScrollView(context);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemContainer);
        root.addView(scrollView);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrap-content height keeps the dialog along the
            // bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 换成调用方的列表（勾选直接改其中各项）
     */
    public void notifyDataSetChanged(List<MultiSelectBean> list) {
        // Null becomes an empty list. Unlike SingleSelectDialog, the list is stored as given, so
        // ticks change the caller's own beans.
        dataList = list == null ? new ArrayList<MultiSelectBean>() : list;
        neednotifyDataSetChanged();
    }

    /**
     * 按列表当前的选中状态刷新
     */
    public void neednotifyDataSetChanged() {
        // Before create there is no container, so the list is stored but no rows are built. create
        // does not build rows itself, so notifyDataSetChanged must follow create.
        if (itemContainer == null) {
            return;
        }
        // Every row is rebuilt on each call, so calling this after select flags change elsewhere
        // brings the checkboxes back in line.
        itemContainer.removeAllViews();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final MultiSelectBean bean : dataList) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(bean.getName());
            checkBox.setTextSize(15);
            checkBox.setPadding(padding, padding, padding, padding);
            // setChecked runs before the listener is attached, so loading the state does not write
            // back into the bean.
            checkBox.setChecked(bean.isSelect());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    bean.setSelect(isChecked);
                }
            });
            itemContainer.addView(checkBox);
        }
    }

    /**
     * Reports on the stored list, even before create.
     */
    public boolean isEmptyList() {
        return dataList.isEmpty();
    }

    public void showDialog() {
        if (dialog != null) {
            // Nothing is shown if create has not run.
            dialog.show();
        }
    }

    public FormActionLayout.OnMultiSelectDialogListener getOnMultiSelectDialogListener() {
        return onMultiSelectDialogListener;
    }

    public void setOnMultiSelectDialogListener(FormActionLayout.OnMultiSelectDialogListener onMultiSelectDialogListener) {
        this.onMultiSelectDialogListener = onMultiSelectDialogListener;
    }
}
