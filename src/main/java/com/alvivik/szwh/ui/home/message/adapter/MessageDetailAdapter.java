/*
 * Binds warning-message details into one shared item layout, choosing which fields to fill from
 * the type string. For "laboratory" it reads the bean's YujingDetailBean into the sample and test
 * fields. For "environmental" it hides the check-detail section, shows the environment section and
 * reads the EnvDetailBean. For any other type, only the time row's background is cleared. The
 * row's bean is taken from dataList by position, and the data argument is not used.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.message.bean.MsgDeatiBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 消息详情
 */

public class MessageDetailAdapter extends BaseWithEmptyPageAdapter<MsgDeatiBean> {
    /**
     * Has no default value and is compared with equals on every bind, so it has to be set before
     * the list binds any row.
     */
    private String type;

    public MessageDetailAdapter(Context context, List<MsgDeatiBean> dataList) {
        super(context, dataList);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        LinearLayout lin_check_warn_detail = holder.getView(R.id.lin_check_warn_detail);
        LinearLayout lin_env_warn_detail = holder.getView(R.id.lin_env_warn_detail);
        // The row's bean comes from dataList by position, so dataList and the bound positions must
        // stay in step.
        MsgDeatiBean messageBean = dataList.get(position);
        if (messageBean != null) {
            // The time row's background is removed for every row, whatever the type.
            holder.getView(R.id.lin_yj_time).setBackground(null);
            CardTitleLayout card_text_sample = holder.getView(R.id.card_text_sample);
            TextView text_yj_content = holder.getView(R.id.text_yj_content);
            TextView text_yj_time = holder.getView(R.id.text_yj_time);
            LinearLayout layout_expand_content = holder.getView(R.id.layout_expand_content);//展开内容
            // Both branches use views from the same layout. The type only chooses which fields are
            // written and, for environmental messages, which section is shown.
            if (type.equals("laboratory")) {
                MsgDeatiBean.YujingDetailBean yujingDetailBean = messageBean.getYujingDetail();
                TextView text_yj_pname = holder.getView(R.id.text_yj_pname);
                TextView text_yj_bname = holder.getView(R.id.text_yj_bname);
                TextView text_yj_ypname = holder.getView(R.id.text_yj_ypname);
                TextView text_yj_ypxh = holder.getView(R.id.text_yj_ypxh);
                TextView text_yj_ypgg = holder.getView(R.id.text_yj_ypgg);
                TextView text_yj_ypgys = holder.getView(R.id.text_yj_ypgys);
                TextView text_yj_check_time = holder.getView(R.id.text_yj_check_time);
                TextView text_yj_check_item = holder.getView(R.id.text_yj_check_item);
                TextView text_yj_check_util = holder.getView(R.id.text_yj_check_util);
                TextView text_yj_check_resu = holder.getView(R.id.text_yj_check_resu);
                TextView text_yj_requirement = holder.getView(R.id.text_yj_requirement);
                // With no detail bean, the time and every field are cleared.
                if (yujingDetailBean != null) {
                    text_yj_time.setText(TextUtils.isEmpty(yujingDetailBean.getShowTime()) ? "" : yujingDetailBean.getShowTime());
                    card_text_sample.setTitleName(yujingDetailBean.getSampleId());
                    text_yj_content.setText(yujingDetailBean.getWarningContent());
                    text_yj_pname.setText(yujingDetailBean.getProjectName());
                    text_yj_bname.setText(yujingDetailBean.getTenderName());
                    text_yj_ypname.setText(yujingDetailBean.getAsphaltType());
                    text_yj_ypxh.setText(yujingDetailBean.getAsphaltNo());
                    text_yj_ypgg.setText(yujingDetailBean.getAsphaltStandard());
                    text_yj_ypgys.setText(yujingDetailBean.getSupercompanyName());
                    text_yj_check_time.setText(yujingDetailBean.getUpTime());
                    text_yj_check_item.setText(yujingDetailBean.getTestProjectName());
                    text_yj_check_util.setText(yujingDetailBean.getCompanyName());
                    text_yj_check_resu.setText(TextUtils.isEmpty(yujingDetailBean.getData()) ? "" : yujingDetailBean.getData());
                    text_yj_requirement.setText(yujingDetailBean.getDesignRequirement());
                    // The expandable block is made visible only when laboratory detail exists. In
                    // the cleared case its visibility is not changed.
                    layout_expand_content.setVisibility(View.VISIBLE);
                } else {
                    text_yj_time.setText("");
                    card_text_sample.setTitleName("");
                    text_yj_content.setText("");
                    text_yj_pname.setText("");
                    text_yj_bname.setText("");
                    text_yj_ypname.setText("");
                    text_yj_ypxh.setText("");
                    text_yj_ypgg.setText("");
                    text_yj_ypgys.setText("");
                    text_yj_check_time.setText("");
                    text_yj_check_item.setText("");
                    text_yj_check_util.setText("");
                    text_yj_check_resu.setText("");
                    text_yj_requirement.setText("");
                }
            } else if (type.equals("environmental")) {
                // The environmental layout is chosen by hiding the check-warning section and
                // showing the environment one, and this happens before any data check.
                lin_check_warn_detail.setVisibility(View.GONE);
                lin_env_warn_detail.setVisibility(View.VISIBLE);
                MsgDeatiBean.EnvDetailBean environmentData = messageBean.getEnvironmentData();
                TextView text_env_type_name = holder.getView(R.id.text_env_type_name);
                TextView text_tender_name = holder.getView(R.id.text_tender_name);
                TextView text_env_name = holder.getView(R.id.text_env_name);
                TextView text_time_duan = holder.getView(R.id.text_time_duan);
                TextView text_env_pm = holder.getView(R.id.text_env_pm);
                TextView text_range_national = holder.getView(R.id.text_range_national);
                // With no environment data, the time and every field are cleared.
                if (environmentData != null) {
                    text_yj_time.setText(TextUtils.isEmpty(environmentData.getShowTime()) ? "" : environmentData.getShowTime());
                    // The label is fixed text and is set only when data exists. In the cleared
                    // case it keeps whatever text the view already holds.
                    text_env_type_name.setText("预警内容:");
                    card_text_sample.setTitleName(environmentData.getTypeName());
                    text_tender_name.setText(environmentData.getTenderName());
                    text_env_name.setText(environmentData.getMonitorAdrName());
                    text_time_duan.setText(environmentData.getPeriodTime());
                    text_env_pm.setText(environmentData.getData());
                    text_range_national.setText(environmentData.getStandardRange());
                } else {
                    text_yj_time.setText("");
                    card_text_sample.setTitleName("");
                    text_tender_name.setText("");
                    text_env_name.setText("");
                    text_time_duan.setText("");
                    text_env_pm.setText("");
                    text_range_national.setText("");
                }
            }
        }
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.layout_yjmsg_detail_item;
    }


}
