/*
 * Shows a bottom sheet that lists projects in a vertical list. Tapping a row marks that project as
 * the only selected one, closes the sheet, redraws the list and reports the position to an
 * optional listener. The constructor builds the dialog at once, so showDialog can be called right
 * after construction. The list passed in is handed to the adapter and is also read and updated by
 * the click handler.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.adapter.ProjectAdapter;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.List;

public class DialogManager {
    private Dialog dialog;
    private Context context;
    private OnDialogItemClickListener onDialogItemClickListener;
    private ProjectAdapter adapter;
    private List<ProjectBean> projectBeanList;

    public DialogManager(Context ctx, List<ProjectBean> projectList) {
        this.context = ctx;
        this.projectBeanList = projectList;
        initDialog();
    }

    /**
     * Called only from the constructor, so the dialog, adapter and click handlers are set up once
     * per instance.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context,
                    R.style.custom_dialog2);
        }
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_main_list, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SuperRecyclerView recycleList = view.findViewById(R.id.recycle_project_list);
        recycleList.setLayoutManager(linearLayoutManager);
        adapter = new ProjectAdapter(context, projectBeanList);
        recycleList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Pull-to-refresh and load-more are turned off, so the list only shows the rows it was
        // given.
        recycleList.setLoadMoreEnabled(false);
        recycleList.setRefreshEnabled(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setGravity(Gravity.BOTTOM);
        }
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();
                // Exactly one project ends up selected. The code treats the adapter position as
                // one more than the list index, so position 3 selects index 2 and clears all the
                // others. A position of 0, or one beyond the list size, leaves none selected.
                for (int i = 0; i < projectBeanList.size(); i++) {
                    ProjectBean projectBean = projectBeanList.get(i);
                    if (i == (position - 1)) {
                        projectBean.setSelected(true);
                    } else {
                        projectBean.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (onDialogItemClickListener != null) {
                    // The listener gets the raw adapter position, not the list index: 3 for the
                    // item at index 2.
                    onDialogItemClickListener.onItemClick(position);
                }
            }
        });
        TextView text_list_finish = view.findViewById(R.id.text_list_finish);
        text_list_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button only closes the sheet and leaves the selection as it is.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

    }

    /**
     * Redraws the rows after the caller has changed the list it passed to the constructor.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the dialog only if it isn't already showing, so repeated calls have no extra effect.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The listener is read when a row is tapped, so it can be set or replaced at any time before
     * that.
     */
    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.onDialogItemClickListener = listener;

    }


    public interface OnDialogItemClickListener {
        public void onItemClick(int position);
    }
}
