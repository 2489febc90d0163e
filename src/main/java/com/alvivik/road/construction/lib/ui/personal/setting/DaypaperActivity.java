package com.alvivik.road.construction.lib.ui.personal.setting;

import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.setting.adapter.DayPaperAdapter;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayPaperBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Day paper list screen. Tapping a row or its update child opens DaypaperDetailActivity, and the
 * delete child removes the row after confirmation.
 */
public class DaypaperActivity extends BaseRoadConstructionActivity {
    @BindView(R2.id.super_recycle_daypaper)
    SuperRecyclerView superRecyclerView;
    @BindView(R2.id.expand_view_daypaper)
    ExpandableListView expandableListView;

    private List<DayPaperBean> dayPaperBeanList = new ArrayList<>();
    private DayPaperAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_daypaper;
    }

    @Override
    public void init() {
        // Fills 15 rows with random scores. (int)(Math.random() * 80 + 10) lies in 10..89; a
        // random value of 0.5 gives "50".
        for (int i = 0; i < 15; i++) {
            DayPaperBean dayPaperBean = new DayPaperBean();
            dayPaperBean.setScore(String.valueOf((int) (Math.random() * 80 + 10)));
            dayPaperBeanList.add(dayPaperBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the recycler list is shown. The expandable list stays hidden.
        expandableListView.setVisibility(View.GONE);
        superRecyclerView.setVisibility(View.VISIBLE);
        superRecyclerView.setLayoutManager(layoutManager);
        // Refresh and load-more are off, so the list holds only the rows built above.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        adapter = new DayPaperAdapter(mContext, dayPaperBeanList);
        superRecyclerView.setAdapter(adapter);
        //列表点击
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(mContext, DaypaperDetailActivity.class));
            }
        });
        //列表里子view的点击
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_paper_update) {
                    startActivity(new Intent(mContext, DaypaperDetailActivity.class));
                } else if (id == R.id.item_paper_delete) {
                    // The list index used is position minus one. A child click reported at
                    // position 3 removes entry 2.
                    deleteDialog(position-1);
                }
            }
        });
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_title_daypaper)
                .setShowRightAction(true)
                .build();
    }
    /**
     * Nothing is removed until the yes button is tapped. pos must be a valid index of
     * dayPaperBeanList, otherwise remove throws IndexOutOfBoundsException.
     */
    private void deleteDialog(final int pos){
        View dialogView = View.inflate(mContext, R.layout.road_layout_save_dialog, null);
        final Dialog mDialog = new Dialog(mContext, com.bigkoo.pickerview.R.style.custom_dialog2);
        if (dialogView != null) {
            mDialog.setCancelable(true);
            mDialog.setContentView(dialogView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_scale_anim);
                window.setGravity(Gravity.CENTER);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The dialog takes 20% of the display height and 72% of its width, truncated. On a
                // 1080 x 1920 display that is 777 x 384.
                layoutParams.height = (int) (display.getHeight() * 0.2);
                layoutParams.width = (int) (display.getWidth() * 0.72);
                window.setAttributes(layoutParams);
            }
        }
        LinearLayout linDialog = dialogView.findViewById(R.id.lin_dialog_pop);
        // The dialog layout must have at least three children. The first is hidden and the third
        // is shown.
        linDialog.getChildAt(0).setVisibility(View.GONE);
        linDialog.getChildAt(2).setVisibility(View.VISIBLE);

        dialogView.findViewById(R.id.tv_option_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        TextView tvYes = dialogView.findViewById(R.id.tv_option_yes);
        tvYes.setText(getResources().getString(R.string.text_sure));
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The whole list is redrawn after the removal, so the row positions shown match
                // the list again.
                dayPaperBeanList.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        mDialog.show();
    }
    @Override
    protected void afterReloginAction(List<Integer> reloginIds) {

    }
}
