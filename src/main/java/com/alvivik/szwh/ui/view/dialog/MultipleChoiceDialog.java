/*
 * Multi-select dialog over a list of beans. Tapping a row flips its selected flag, and the confirm
 * button closes the dialog and hands the selected beans, in list order, to a listener. The list is
 * created in the constructor and filled by notifyDataSetChanged, which may run before or after
 * create. create builds the dialog only once and must run before showDialog, which otherwise does
 * nothing. neednotifyDataSetChanged clears all selections.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceDialog {

    /**
     * Passed to the adapter in create. Its contents are replaced in place and the field is never
     * reassigned.
     */
    private List<BaseMultChoiceBean> list;
    private Dialog mDialog;
    /**
     * Reused on every confirm: it is cleared and refilled, so the listener gets the same list
     * object each time, and its contents change on the next confirm.
     */
    private List<BaseMultChoiceBean> checkedList;
    private MultipleChoiceAdapter multipleChoiceAdapter;
    private OptionLayout.MultipleChoiceListener onMultipleListener;

    public MultipleChoiceDialog() {
        list = new ArrayList<>();
        checkedList = new ArrayList<>();
    }

    /**
     * The context is used only on the first call; later calls, whatever context they pass, do
     * nothing.
     */
    public void create(Context context) {
        if (mDialog == null) {
            View view = View.inflate(context, R.layout.layout_multi_select, null);
            mDialog = new Dialog(context, R.style.MyDialogStyle);
            if (view != null) {
                mDialog.setCancelable(true);
                mDialog.setContentView(view);
                SuperRecyclerView recyclerView = view.findViewById(R.id.multiple_srecycleview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                multipleChoiceAdapter = new MultipleChoiceAdapter(context, list);
                recyclerView.setAdapter(multipleChoiceAdapter);
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
                multipleChoiceAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The adapter position is taken as one more than the list index, so
                        // tapping position 1 flips the bean at index 0.
                        list.get(position - 1).setSelected(!list.get(position - 1).isSelected());
                        multipleChoiceAdapter.notifyDataSetChanged();
                    }
                });
                TextView sure_tv = view.findViewById(R.id.tv_dialog_sure);
                sure_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection flags are not reset here, so reopening the dialog shows the
                        // previous choices until neednotifyDataSetChanged runs.
                        mDialog.dismiss();
                        checkedList.clear();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isSelected()) {
                                    checkedList.add(list.get(i));
                                }
                            }
                        }


                        if (onMultipleListener != null) {
                            // Called even when nothing is selected, in which case the list is
                            // empty.
                            onMultipleListener.onSingleSelect(checkedList);
                        }
                    }
                });
            }
        }


    }

    public OptionLayout.MultipleChoiceListener getOnMultipleListener() {
        return onMultipleListener;
    }

    public void setMultipleChoiceListener(OptionLayout.MultipleChoiceListener listener) {
        this.onMultipleListener = listener;
    }

    public boolean isEmptyList() {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Contents are replaced in place so that the list given to the adapter in create stays the
     * same object. A null argument throws from addAll after the old rows have already been
     * cleared. Selection flags are taken from the new beans as given.
     */
    public void notifyDataSetChanged(List<BaseMultChoiceBean> baseMultChoiceBeans) {
        list.clear();
        list.addAll(baseMultChoiceBeans);
        if (multipleChoiceAdapter != null) {
            multipleChoiceAdapter.notifyDataSetChanged();
        }
    }

    public void showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 清除所有选中状态
     */

    public void neednotifyDataSetChanged() {
        // Does nothing on an empty list. checkedList is left as it was until the next confirm.
        if (!isEmptyList()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            if (multipleChoiceAdapter != null) {
                multipleChoiceAdapter.notifyDataSetChanged();
            }
        }
    }
}
