/*
 * Binds supervision task rows for a list that can show an empty page, and changes each row by the
 * selected tab and the task's status. The screen sets tabName to "负责", "分配" or "知会". convertData
 * resets the stars, picks the logo, the person label and the checkbox from the tab, then the state
 * text, colour and stars from status. Taps on the checkbox go to the registered CheckBoxListener
 * with the row position; the adapter never flips isCheck itself.
 */
package com.alvivik.szwh.ui.home.processsupervisie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SuperviseAdapter extends BaseWithEmptyPageAdapter<SuperviseListBean> {
    /**
     * Starts on "负责", so the checkbox and assigner label show until the screen picks another tab.
     */
    private String tabName = "负责";//选中的tab

    private CheckBoxListener checkBoxListener;

    public SuperviseAdapter(Context context, List<SuperviseListBean> list) {
        super(context, list);
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_supervise_list;
    }

    /**
     * Despite its name this registers the listener; it must be set before any checkbox tap, as the
     * click handler calls it directly.
     */
    public void getCkPosition(CheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    public interface CheckBoxListener {
        void getCkPosition(int checkPosition);
    }


    @Override
    public void convertData(BaseViewHolder baseViewHolder, Object item, int position) {
        // The bean comes from dataList by position rather than from item.
        SuperviseListBean bean = dataList.get(position);
        ImageView iv_check_box = (ImageView) baseViewHolder.getView(R.id.iv_check_box);
        ImageView iv_task_logo = (ImageView) baseViewHolder.getView(R.id.iv_task_logo);
        TextView tv_task_state = (TextView) baseViewHolder.getView(R.id.tv_task_state);
        ImageView iv_star_1 = (ImageView) baseViewHolder.getView(R.id.iv_star_1);
        ImageView iv_star_2 = (ImageView) baseViewHolder.getView(R.id.iv_star_2);
        ImageView iv_star_3 = (ImageView) baseViewHolder.getView(R.id.iv_star_3);
        ImageView iv_star_4 = (ImageView) baseViewHolder.getView(R.id.iv_star_4);
        ImageView iv_star_5 = (ImageView) baseViewHolder.getView(R.id.iv_star_5);
        List<ImageView> starList = new ArrayList<>();
        starList.add(iv_star_1);
        starList.add(iv_star_2);
        starList.add(iv_star_3);
        starList.add(iv_star_4);
        starList.add(iv_star_5);
        baseViewHolder.setText(R.id.tv_title, bean.taskTitle)
                .setText(R.id.tv_date, bean.createTime);
        // Hides the star row and all five stars first, so a row bound before keeps no stars from
        // its earlier task.
        baseViewHolder.getView(R.id.ll_star).setVisibility(View.GONE);
        iv_star_1.setVisibility(View.GONE);
        iv_star_2.setVisibility(View.GONE);
        iv_star_3.setVisibility(View.GONE);
        iv_star_4.setVisibility(View.GONE);
        iv_star_5.setVisibility(View.GONE);
        // An importTask of 0 gets the normal task icon; every other value gets the second icon.
        if (bean.importTask == 0) {
            iv_task_logo.setImageResource(R.mipmap.icon_supervise_task);
        } else {
            iv_task_logo.setImageResource(R.mipmap.icon_supervise_task2);
        }
        // "负责" shows the checkbox and the assigner name, "分配" and "知会" hide it and show the
        // responsible user; any other tab name leaves both as they were.
        switch (tabName) {
            case "负责":
                baseViewHolder.getView(R.id.iv_check_box).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_person, "分配人：" + bean.allotName);
                break;
            case "分配":
            case "知会":
                baseViewHolder.getView(R.id.iv_check_box).setVisibility(View.GONE);
                baseViewHolder.setText(R.id.tv_person, "责任人：" + bean.userName);
                break;
            default:
        }
        // Sets the state label and colour; a status outside 0 to 3 leaves the label as it was.
        switch (bean.status) {
            case 0://新建
                tv_task_state.setText("新建");
                tv_task_state.setTextColor(0xFFFF8B3D);

                break;
            case 1://接收
                tv_task_state.setText("接收");
                tv_task_state.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));

                break;
            case 2://未评价
                tv_task_state.setText("未评价");
                tv_task_state.setTextColor(0xFF47B131);

                break;
            case 3://已评价
                tv_task_state.setText("已评价");
                tv_task_state.setTextColor(mContext.getResources().getColor(R.color.color_A4A4A4));
                // taskScore is the number of stars to show, from the first: a score of 3 makes
                // stars 1 to 3 visible and the last two stay hidden; a score of 0 keeps the whole
                // star row hidden.
                if (bean.taskScore != 0) {
                    baseViewHolder.getView(R.id.ll_star).setVisibility(View.VISIBLE);
                    for (int i = 0; i < bean.taskScore; i++) {
                        starList.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
        }
        // Runs after the tab switch, so on "负责" only tasks with status 0 keep a visible checkbox.
        if (bean.status != 0) {
            baseViewHolder.getView(R.id.iv_check_box).setVisibility(View.GONE);
        }

        if (bean.isCheck) {
            iv_check_box.setImageResource(R.mipmap.icon_supervise_checked);
        } else {
            iv_check_box.setImageResource(R.mipmap.icon_supervise_uncheck);
        }
        // The position captured here is reported to the listener, which is expected to update
        // isCheck and refresh the list.
        iv_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBoxListener.getCkPosition(position);
            }
        });

    }

}
