/*
 * Shows a bottom dialog that lists MultiSelectBean names as centered rows, with the selected row
 * in blue. A tap clears every flag and marks the tapped bean. It then rebuilds the rows, closes
 * the dialog and passes the index and view to OnSingleDialogListener.onItemSelect. create must run
 * before notifyDataSetChanged for rows to be built.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部的单选列表：点一项时把它标为选中、关闭对话框，并把下标交给 OnSingleDialogListener
 */
public class SingleSelectDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout itemContainer;
    /**
     * Holds a copy of the caller's list, so items later added to or removed from that list are not
     * seen until the next notifyDataSetChanged. The beans themselves are shared, so select changes
     * reach the caller.
     */
    private final List<MultiSelectBean> dataList = new ArrayList<>();
    private FormActionLayout.OnSingleDialogListener onSingleDialogListener;

    public void create(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemContainer);
        dialog.setContentView(scrollView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void notifyDataSetChanged(List<MultiSelectBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Rows are built only if create already ran; otherwise the copy is kept and nothing shows
        // until another notifyDataSetChanged.
        refresh();
    }

    private void refresh() {
        if (itemContainer == null) {
            return;
        }
        itemContainer.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < dataList.size(); i++) {
            // Captured per row, so a click reports the index in the copied list, which follows the
            // caller's order at the time of the last notifyDataSetChanged.
            final int position = i;
            final MultiSelectBean bean = dataList.get(i);
            TextView item = new TextView(context);
            item.setText(bean.getName());
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            item.setTextColor(bean.isSelect() ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one bean selected. For example,
                    // tapping row 2 after row 0 was chosen leaves only row 2 set.
                    for (MultiSelectBean b : dataList) {
                        b.setSelect(false);
                    }
                    bean.setSelect(true);
                    // The rebuild makes the next showing color the new choice blue.
                    refresh();
                    dialog.dismiss();
                    // The listener runs after dismiss, with the flags already updated.
                    if (onSingleDialogListener != null) {
                        onSingleDialogListener.onItemSelect(position, v);
                    }
                }
            });
            itemContainer.addView(item);
        }
    }

    public boolean isEmptyList() {
        return dataList.isEmpty();
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setOnSingleDialogListener(FormActionLayout.OnSingleDialogListener onSingleDialogListener) {
        this.onSingleDialogListener = onSingleDialogListener;
    }
}
