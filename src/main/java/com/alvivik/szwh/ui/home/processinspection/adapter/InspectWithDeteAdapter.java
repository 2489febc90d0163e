/*
 * Binds inspection-apply records to swipeable cards in a list. For each row, convertData first
 * resets the margins, the swipe state and view visibility, and then fills in the project, date,
 * tender, stake and road text from the bean. It then chooses two label and content pairs by the
 * bean's check project code. Finally it sets or hides the status badge according to the current
 * tab name. The tab name, swipe flag and time flag are read on every bind, so a change to them
 * shows only after the rows are bound again.
 */
package com.alvivik.szwh.ui.home.processinspection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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

public class InspectWithDeteAdapter extends BaseWithEmptyPageAdapter<InspectApplyBean>  {
    /**
     * When false, the creation-date line is made INVISIBLE rather than GONE, so rows keep the same
     * height whether or not the date shows.
     */
    private boolean isShowTime=false;
    /**
     * Passed to each row's swipe layout on every bind; false stops the delete menu from being
     * swiped open.
     */
    private boolean isCanSwip=false;
    /**
     * Matched as a substring in convertData: any tab name containing "已驳回" hides the status badge,
     * and any other name shows the badge built from the status code.
     */
    private String tabName="已提交";
    public InspectWithDeteAdapter(Context mContext, List<InspectApplyBean> list) {
        super(mContext, list);
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isCanSwip() {
        return isCanSwip;
    }

    public void setCanSwip(boolean canSwip) {
        isCanSwip = canSwip;
    }

    public void setShowTime(boolean showTime){
        isShowTime=showTime;
    }

    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {
        // The item's layout params must be RecyclerView.LayoutParams for this cast; 10 dp side
        // margins and zero top and bottom margins are applied again on every bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.setMargins(DisplayUtil.dpTopx(10),0,DisplayUtil.dpTopx(10),0);
        helper.itemView.setLayoutParams(layoutParams);
        // The edit action in the shared item layout is always hidden in this list.
        helper.getView(R.id.tv_group_edit).setVisibility(View.GONE);
        ((SuperSwipeMenuLayout)helper.itemView).setSwipeEnable(isCanSwip);
        // A delete tap is reported through the adapter's child-click mechanism, so the host hears
        // of it along with the row position.
        helper.setOnClickListener(R.id.tv_group_delete,new OnItemChildClickListener());
        TextView text_wt_time = ((TextView) helper.getView(R.id.text_wt_time));
        text_wt_time.setVisibility(isShowTime? View.VISIBLE:View.INVISIBLE);
        TextView text_reply_state = ((TextView) helper.getView(R.id.text_reply_state));
        // Rows are recycled, so a badge hidden for an earlier item is made visible again before
        // the tab and status checks decide.
        text_reply_state.setVisibility(View.VISIBLE);
        TextView text_item_proname = ((TextView) helper.getView(R.id.text_item_proname));
        TextView text_item_pro_qw = ((TextView) helper.getView(R.id.text_item_pro_qw));
        TextView text_item_pro_cw = ((TextView) helper.getView(R.id.text_item_pro_cw));
        TextView text_report_fd = ((TextView) helper.getView(R.id.text_report_fd));
        TextView text_report_tender= ((TextView) helper.getView(R.id.text_report_tender));
        TextView text_report_qw = ((TextView) helper.getView(R.id.text_report_qw));
        TextView text_report_cw = ((TextView) helper.getView(R.id.text_report_cw));
        TextView text_report_zh = ((TextView) helper.getView(R.id.text_report_zh));
        TextView text_ld_item = ((TextView) helper.getView(R.id.text_ld_item));
        // The bean is read from dataList by position; the item argument is not used.
        InspectApplyBean applyBean = dataList.get(position);
        if (applyBean!=null) {
            text_item_proname.setText(applyBean.getCheckProjectName());
            // A null or empty creation time leaves only the prefix showing.
            text_wt_time.setText("创建日期: "+(TextUtils.isEmpty(applyBean.getCreateTime())?"":applyBean.getCreateTime()));
            text_report_fd.setText(TextUtils.isEmpty(applyBean.getAmplitudeName())?"":applyBean.getAmplitudeName());
            text_report_tender.setText(TextUtils.isEmpty(applyBean.getTenderName())?"":applyBean.getTenderName());
            text_report_zh.setText(TextUtils.isEmpty(applyBean.getStakeNo())?"":applyBean.getStakeNo());
            text_ld_item.setText(TextUtils.isEmpty(applyBean.getRoadParagraph())?"":applyBean.getRoadParagraph());
            // These defaults serve check project 1; codes 2 to 4 replace both labels, and any
            // other code blanks them.
            String q="区位:";
            String c="层位:";
            String q_content="";
            String c_content="";
            //按检查项目类型设置两行标签和内容
            switch (applyBean.getCheckProject()){
                case 1:
                    q_content=TextUtils.isEmpty(applyBean.getLocationName())?"":applyBean.getLocationName();
                    c_content = TextUtils.isEmpty(applyBean.getHorizon())?"": applyBean.getHorizon();
                    break;
                case 2:
                    c="浇筑形式:";
                    q="名称:";
                    q_content=TextUtils.isEmpty(applyBean.getCulvertName())?"":applyBean.getCulvertName();
                    c_content = TextUtils.isEmpty(applyBean.getPouringFormName())?"": applyBean.getPouringFormName();
                    break;
                case 3:
                    q="部位:";
                    c="构件";
                    q_content = TextUtils.isEmpty(applyBean.getPositionName())?"": applyBean.getPositionName();
                    if (TextUtils.isEmpty(applyBean.getConstructionProcess())){
                        c+="编号:";
                        c_content = TextUtils.isEmpty(applyBean.getBuildNumber())?"": applyBean.getBuildNumber();
                    }else {
                        c+="工序:";
                        c_content = TextUtils.isEmpty(applyBean.getConstructionProcess())?"": applyBean.getConstructionProcess();
                    }
                    break;
                case 4:
                    q="部位:";
                    c="材料类型:";
                    q_content =TextUtils.isEmpty(applyBean.getPlaceName())?"": applyBean.getPlaceName();
                    c_content = TextUtils.isEmpty(applyBean.getMaterialTypeName())?"": applyBean.getMaterialTypeName();
                    break;
                default:
                    q="";
                    c="";
                    break;
            }
            text_item_pro_qw.setText(q);
            text_item_pro_cw.setText(c);
            text_report_qw.setText(q_content);
            text_report_cw.setText(c_content);
            // Only contains is checked, so any tab name that includes this text hides the badge.
            if (tabName.contains("已驳回")){
                ((TextView)helper.getView(R.id.text_reply_state)).setVisibility(View.GONE);
            }else {
                // The status string for this status code is split on commas: part 0 is the label,
                // part 1 the background colour and part 2 the text colour, both in a form
                // Color.parseColor accepts. An empty result hides the badge.
                String statusText = StringUtil.getApplyStatus(mContext,R.array.inspect_apply_status, String.valueOf(applyBean.getStatus()));
                if (!TextUtils.isEmpty(statusText)){
                    // The status string must hold at least three comma-separated parts, because
                    // indexes 1 and 2 are read without a check.
                    String[] split = statusText.split(",");
                    ((TextView)helper.getView(R.id.text_reply_state)).setText(split[0]);
                    ((TextView)helper.getView(R.id.text_reply_state)).setBackgroundColor(Color.parseColor(split[1]));
                    ((TextView)helper.getView(R.id.text_reply_state)).setTextColor(Color.parseColor(split[2]));
                }else {
                    ((TextView)helper.getView(R.id.text_reply_state)).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getDataItemViewLayoutId(int row, Object item) {
        // One layout serves every data row, whatever the row or item.
        return R.layout.item_inspect_apply;
    }
}
