/*
 * Multi-select dialog for device beans that reports the choice as two comma-joined strings, one of
 * machine names and one of ids. Tapping a row flips its select flag. Confirm closes the dialog,
 * walks the list in order and passes both strings to the listener, names first. create builds the
 * dialog once and must run before showDialog. notifyDataSetChanged replaces the list contents in
 * place.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallelor.bean.DeviceHttpBean;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceNewDialog {

    private List<DeviceHttpBean> list;
    private Dialog mDialog;
    private MultipleChoiceNewAdapter multipleChoiceAdapter;
    private MultipleChoiceListener onMultipleListener;

    public MultipleChoiceNewDialog() {
        list = new ArrayList<>();
    }

    public Dialog getmDialog() {
        return mDialog;
    }

    /**
     * A dialog set here before create makes create skip all its setup, so the list, adapter and
     * confirm button are never wired to it.
     */
    public void setmDialog(Dialog mDialog) {
        this.mDialog = mDialog;
    }

    public void create(Context context) {
        if (mDialog == null) {
            View view = View.inflate(context, R.layout.layout_multi_select, null);
            mDialog = new Dialog(context, R.style.MyDialogStyle);
            // Both tapping outside and the back button cancel the dialog; the listener is not
            // told.
            mDialog.setCanceledOnTouchOutside(true);
            if (view != null) {
                mDialog.setCancelable(true);
                mDialog.setContentView(view);
                SuperRecyclerView recyclerView = view.findViewById(R.id.multiple_srecycleview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                multipleChoiceAdapter = new MultipleChoiceNewAdapter(context, list);
                recyclerView.setAdapter(multipleChoiceAdapter);
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
                multipleChoiceAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is taken as one more than the list index, so tapping
                        // position 1 flips the bean at index 0.
                        list.get(position - 1).setSelect(!list.get(position - 1).isSelect());
                        multipleChoiceAdapter.notifyDataSetChanged();
                    }
                });
                TextView sure_tv = view.findViewById(R.id.tv_dialog_sure);
                sure_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        StringBuilder sb = new StringBuilder();
                        StringBuilder sbId = new StringBuilder();

                        // Unselected rows append nothing. Whether to add a comma is decided from
                        // the names string alone and applied to both builders. With A (id 1)
                        // unselected and B (id 2) and C (id 3) selected, the names become "B,C"
                        // and the ids "2,3". If the first selected name is empty, the names string
                        // stays empty, so the next selected row also gets no leading comma in
                        // either string.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.isEmpty(sb.toString())) {
                                    sb.append(list.get(i).isSelect() ? list.get(i).getMachineName() : "");
                                    sbId.append(list.get(i).isSelect() ? list.get(i).getId() : "");
                                } else {
                                    sb.append(list.get(i).isSelect() ? "," + list.get(i).getMachineName() : "");
                                    sbId.append(list.get(i).isSelect() ? "," + list.get(i).getId() : "");
                                }

                            }
                        }


                        // Both callbacks run even when nothing is selected, each then getting an
                        // empty string; names are reported before ids.
                        if (onMultipleListener != null) {
                            onMultipleListener.onSingleSelect(sb.toString());
                            onMultipleListener.onSingLeSelectId(sbId.toString());
                        }
                    }
                });
            }
        }
    }

    public MultipleChoiceListener getOnMultipleListener() {
        return onMultipleListener;
    }

    public void setMultipleChoiceListener(MultipleChoiceListener listener) {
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
     * cleared.
     */
    public void notifyDataSetChanged(List<DeviceHttpBean> baseMultChoiceBeans) {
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
        // Does nothing on an empty list; the strings already reported are not affected.
        if (!isEmptyList()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            if (multipleChoiceAdapter != null) {
                multipleChoiceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * onSingleSelect gets the comma-joined machine names and onSingLeSelectId the ids, in the same
     * list order.
     */
    public interface MultipleChoiceListener {
        void onSingleSelect(String msg);

        void onSingLeSelectId(String msg);
    }
}
