/*
 * Shows the read-only details of one inspection application, which arrives as a Serializable
 * InspectApplyBean under Constants.DATA_INTENT. init chooses a label array and a value array from
 * the bean's checkProject, then builds one OptionLayout row per label inside layoutAdd, with thin
 * dividers between the rows. layoutAdd is bound from the R.layout.activity_apply_detail layout
 * that getLayoutID supplies. Without the extra, no rows are built.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapply;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.List;

/**
 *@description:报验申请
 */
public class InspectApplyDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.lin_add_detail_layout)
    LinearLayout layoutAdd;
    private InspectApplyBean reportBean;
    private String[] items;
    private String[] values;

    @Override
    public void init() {
        // When there is no intent or no bean, it returns early and the detail container stays
        // empty.
        if (getIntent() == null || getIntent().getSerializableExtra(Constants.DATA_INTENT) == null) {
            return;
        }
        reportBean = (InspectApplyBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
        // items and values are matched by index, so each label array and its value array must have
        // the same length and order; case 1 gives 7 rows, case 2 gives 9, case 3 gives 9 or 8, and
        // case 4 gives 7.
        switch (reportBean.getCheckProject()) {
            case 1://路基号
                items = new String[]{"标段","检测项目", "幅段", "路段", "桩号", "区位", "层位"};
                values=new String[]{reportBean.getTenderName(),reportBean.getCheckProjectName(),reportBean.getAmplitudeName(),reportBean.getRoadParagraph(),reportBean.getStakeNo(),reportBean.getLocationName(),reportBean.getHorizon()};
                break;
            case 2: //涵洞
                items = new String[]{"标段","检测项目", "名称", "桩号", "浇筑类型", "路段", "部位", "施工工序", "构件编号"};
                values=new String[]{reportBean.getTenderName(),reportBean.getCheckProjectName(),reportBean.getCulvertName(),reportBean.getStakeNo(),reportBean.getPouringFormName(),reportBean.getRoadParagraph(),reportBean.getCulvertPosition(),reportBean.getConstructionProcess(),reportBean.getBuildNumber()};
                break;
            case 3: //桥梁梁板
                // When there is no construction process, the "施工工序" row is dropped, so a bridge
                // record shows 8 rows instead of 9.
                if (!TextUtils.isEmpty(reportBean.getConstructionProcess())) {
                    items = new String[]{"标段","检测项目", "桥名", "桩号", "幅段", "路段", "部位", "施工工序", "构件编号"};
                    values=new String[]{reportBean.getTenderName(),reportBean.getCheckProjectName(),reportBean.getBridgeName(),reportBean.getStakeNo(),reportBean.getAmplitudeName(),reportBean.getRoadParagraph(),reportBean.getPositionName(),reportBean.getConstructionProcess(),reportBean.getBuildNumber()};
                }else {
                    items = new String[]{"标段","检测项目","桥名", "桩号", "幅段", "路段", "部位","构件编号"};
                    values=new String[]{reportBean.getTenderName(),reportBean.getCheckProjectName(),reportBean.getBridgeName(),reportBean.getStakeNo(),reportBean.getAmplitudeName(),reportBean.getRoadParagraph(),reportBean.getPositionName(),reportBean.getBuildNumber()};
                }

                break;
            case 4:
                items = new String[]{"标段","检测项目", "幅段", "路段", "桩号", "部位", "材料类型"};
                values=new String[]{reportBean.getTenderName(),reportBean.getCheckProjectName(),reportBean.getAmplitudeName(),reportBean.getRoadParagraph(),reportBean.getStakeNo(),reportBean.getPlaceName(),reportBean.getMaterialTypeName()};
                break;
        }

        // Rows are added in array order, so the order of the labels above is the order on screen.
        for (int i = 0; i < items.length; i++) {
            OptionLayout itemOption = new OptionLayout<String>(mContext, 1, 0, false, true,
                    true, 14, 14, mContext.getResources().getColor(R.color.text_color_9b9b9b), mContext.getResources().getColor(R.color.color_4A4A4A));
            itemOption.setTitleText(items[i]);
            // A null or empty value is shown as a single space rather than an empty field.
            itemOption.setEditText(TextUtils.isEmpty(values[i]) ? " " : values[i]);
            layoutAdd.addView(itemOption);
            // A divider goes only between rows, so n rows get n-1 dividers; the 7 rows of case 1
            // get 6.
            if (i != items.length - 1) {
                View view = new View(mContext);
                // Full width and 2 pixels high, since LinearLayout.LayoutParams sizes are in
                // pixels.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        2));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.underline_color));
                layoutAdd.addView(view);
            }
        }

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("报验申请")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> failType) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply_detail;
    }
}
