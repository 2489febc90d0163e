/*
 * Shows inspection application rows. Each row's labels, date and status badge depend on the item's
 * checkProject type and on the tab name set by the caller. convertData first resets margins, swipe
 * and visibility. It then fills the common text fields and picks two label and value pairs by
 * checkProject. Finally it uses tabName to choose which date to show and whether to show a status
 * badge. Badge text and colors come from a string array entry looked up by a status value. The
 * entry is split on commas into text, background color and text color. The three setters change
 * only how rows are bound after the call.
 */
package com.alvivik.szwh.ui.home.processinspection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class InspectApplicatAdapter extends BaseWithEmptyPageAdapter<InspectApplyBean> {
    /**
     * When false, the date view is INVISIBLE, so it keeps its space. When true, it is visible.
     */
    private boolean isShowTime = false;
    /**
     * Controls the checkbox on the left. When false, the checkbox is GONE, so it takes no space.
     */
    private boolean isShowState = true;
    /**
     * Chooses the date and the status array per tab. A null or empty value makes each row show a
     * badge from inspect_apply_status keyed by getStatus.
     */
    private String tabName;


    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setShowState(boolean showState) {
        isShowState = showState;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public InspectApplicatAdapter(Context context, List<InspectApplyBean> list) {
        super(context, list);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        // The cast assumes the row is laid out by a RecyclerView. Each row gets 10dp side margins
        // and no vertical margin, and swiping is turned off, which the next cast assumes the item
        // view supports.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int leftRightMargin = DisplayUtil.dpTopx(10);
        layoutParams.setMargins(leftRightMargin, 0, leftRightMargin, 0);
        holder.itemView.setLayoutParams(layoutParams);
        ((SuperSwipeMenuLayout) holder.itemView).setSwipeEnable(false);
        TextView time = holder.getView(R.id.text_wt_time);
//时间
        time.setVisibility(isShowTime ? View.VISIBLE : View.INVISIBLE);
        // The badge is reset to visible on every bind because later tab branches hide it. Without
        // the reset, a reused row would stay hidden.
        TextView replyState = holder.getView(R.id.text_reply_state);
//验收状态
        replyState.setVisibility(View.VISIBLE);
        ImageView checkState = holder.getView(R.id.image_check_state);
//左边选中框
        checkState.setVisibility(isShowState ? View.VISIBLE : View.GONE);

        TextView proName = holder.getView(R.id.text_item_proname);
        TextView proQw = holder.getView(R.id.text_item_pro_qw);
        TextView proCw = holder.getView(R.id.text_item_pro_cw);
        TextView reportFd = holder.getView(R.id.text_report_fd);
      //合同段
        TextView reportTender = holder.getView(R.id.text_report_tender);
        TextView reportQw = holder.getView(R.id.text_report_qw);
        TextView reportCw = holder.getView(R.id.text_report_cw);
        TextView reportZh = holder.getView(R.id.text_report_zh);
        TextView ldItem = holder.getView(R.id.text_ld_item);
        // A null entry skips all text setting below, so the row keeps the previous item's text.
        InspectApplyBean inspectApplyBean = dataList.get(position);
        if (inspectApplyBean != null) {
            proName.setText(inspectApplyBean.getCheckProjectName());
            reportFd.setText(TextUtils.isEmpty(inspectApplyBean.getAmplitudeName()) ? "" : inspectApplyBean.getAmplitudeName());
//标段
            reportTender.setText(TextUtils.isEmpty(inspectApplyBean.getTenderName()) ? "" : inspectApplyBean.getTenderName());

            reportZh.setText(TextUtils.isEmpty(inspectApplyBean.getStakeNo()) ? "" : inspectApplyBean.getStakeNo());
            ldItem.setText(TextUtils.isEmpty(inspectApplyBean.getRoadParagraph()) ? "" : inspectApplyBean.getRoadParagraph());
            if (inspectApplyBean.isChecked()) {
                checkState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_box_orange_checked));

            } else {
                checkState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_box_uncheck));
            }
            String content1 = "";
            String content2 = "";
            String hint1 = "";
            String hint2 = "";
            // Selects the two label and value pairs. Any checkProject value other than 1 to 4
            // leaves all four strings empty, which blanks those views.
            switch (inspectApplyBean.getCheckProject()) {
                //卸料平台
                case 1:
                    hint1 = "层位:";
                    hint2 = "区位:";
                    content1 = TextUtils.isEmpty(inspectApplyBean.getHorizon()) ? "" : inspectApplyBean.getHorizon();
                    content2 = TextUtils.isEmpty(inspectApplyBean.getLocationName()) ? "" : inspectApplyBean.getLocationName();

                    break;
                //悬挑
                case 2:
                    hint1 = "浇筑形式:";
                    hint2 = "名称:";
                    content1 = TextUtils.isEmpty(inspectApplyBean.getPouringFormName()) ? "" : inspectApplyBean.getPouringFormName();
                    content2 = TextUtils.isEmpty(inspectApplyBean.getCulvertName()) ? "" : inspectApplyBean.getCulvertName();

                    break;
                case 3:
                    // For type 3 the first pair shows the construction process when it is
                    // non-empty. Otherwise it falls back to the build number.
                    if (TextUtils.isEmpty(inspectApplyBean.getConstructionProcess())) {
                        hint1 = "构件编号:";
                        content1 = TextUtils.isEmpty(inspectApplyBean.getBuildNumber()) ? "" : inspectApplyBean.getBuildNumber();
                    } else {
                        hint1 = "施工工序:";
                        content1 = TextUtils.isEmpty(inspectApplyBean.getConstructionProcess()) ? "" : inspectApplyBean.getConstructionProcess();
                    }
                    hint2 = "部位:";
                    content2 = TextUtils.isEmpty(inspectApplyBean.getPositionName()) ? "" : inspectApplyBean.getPositionName();
                    break;
                case 4:
                    hint1 = "材料类型:";
                    hint2 = "部位:";
                    content1 =TextUtils.isEmpty(inspectApplyBean.getMaterialTypeName()) ? "" : inspectApplyBean.getMaterialTypeName();
                    content2 = TextUtils.isEmpty(inspectApplyBean.getPlaceName()) ? "" : inspectApplyBean.getPlaceName();
                    break;
            }
            // Pair 2 goes into the Qw views and pair 1 into the Cw views. For example, type 1 puts
            // "层位:" and the horizon into proCw and reportCw, and "区位:" and the location name into
            // proQw and reportQw.
            proQw.setText(hint2);
            proCw.setText(hint1);
            reportQw.setText(content2);
            reportCw.setText(content1);


//状态+时间
            if (!TextUtils.isEmpty(tabName)) {
                if (tabName.contains("待审核")) {
                    time.setText("创建日期: " + (TextUtils.isEmpty(inspectApplyBean.getCreateTime()) ? "" : inspectApplyBean.getCreateTime()));
                    replyState.setVisibility(View.GONE);
                } else if (tabName.contains("已审核")) {
                    time.setText("审核日期: " + (TextUtils.isEmpty(inspectApplyBean.getVerifyDate()) ? "" : inspectApplyBean.getVerifyDate()));
//审核/验收状态
                    String reply = StringUtil.getApplyStatus(mContext, R.array.inspect_applicate_status, String.valueOf(inspectApplyBean.getCheckStatus()));
                    if (!TextUtils.isEmpty(reply)) {
                        replyState.setVisibility(View.VISIBLE);
                        String[] rep = reply.split(",");
                        replyState.setText(rep[0]);
                        replyState.setBackgroundColor(Color.parseColor(rep[1]));
                        replyState.setTextColor(Color.parseColor(rep[2]));
                    } else {
                        replyState.setVisibility(View.GONE);
                    }
                } else if (tabName.contains("已完成")) {
                    time.setText("审核完成日期: " + (TextUtils.isEmpty(inspectApplyBean.getVerifyFinishDate()) ? "" : inspectApplyBean.getVerifyFinishDate()));
//审核/验收状态
                    String reply = StringUtil.getApplyStatus(mContext, R.array.inspect_finish_status, String.valueOf(inspectApplyBean.getIvStatus()));
                    if (!TextUtils.isEmpty(reply)) {
                        replyState.setVisibility(View.VISIBLE);
                        String[] rep = reply.split(",");
                        replyState.setText(rep[0]);
                        replyState.setBackgroundColor(Color.parseColor(rep[1]));
                        replyState.setTextColor(Color.parseColor(rep[2]));
                    } else {
                        replyState.setVisibility(View.GONE);
                    }
                } else if (tabName.contains("未检测")) {
                    time.setText("委托日期: " + (TextUtils.isEmpty(inspectApplyBean.getEntrustDate()) ? "" : inspectApplyBean.getEntrustDate()));
                    replyState.setVisibility(View.GONE);
                } else if (tabName.contains("已检测")) {
                    time.setText("完成日期: " + (TextUtils.isEmpty(inspectApplyBean.getSubmitDate()) ? "" : inspectApplyBean.getSubmitDate()));
                    // Unlike the other tabs, the badge here is INVISIBLE rather than GONE, so it
                    // keeps its space in the row.
                    replyState.setVisibility(View.INVISIBLE);
                } else if (tabName.contains("报验查看")) {
                    // This tab hides the checkbox even when isShowState is true, and hides the
                    // date even when isShowTime is true.
                    checkState.setVisibility(View.GONE);
                    replyState.setVisibility(View.GONE);
                    time.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no tab name, the badge comes from inspect_apply_status keyed by getStatus.
                // An empty lookup result hides the badge.
                String reply = StringUtil.getApplyStatus(mContext, R.array.inspect_apply_status, String.valueOf(inspectApplyBean.getStatus()));
                if (!TextUtils.isEmpty(reply)) {
                    replyState.setVisibility(View.VISIBLE);
                    String[] rep = reply.split(",");
                    replyState.setText(rep[0]);
                    replyState.setBackgroundColor(Color.parseColor(rep[1]));
                    replyState.setTextColor(Color.parseColor(rep[2]));
                } else {
                    replyState.setVisibility(View.GONE);
                }
            }


        }
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        // Every row uses this one layout, whatever its position or item.
        return R.layout.item_inspect_apply;
    }

}
