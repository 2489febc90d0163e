/*
 * Binds each participating-company row from a ProjectBuildBean page into the
 * item_project_participate layout. The adapter starts with no data, and its owner supplies rows
 * later through setNewData.
 */
package com.alvivik.szwh.ui.home.home.project.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectBuildBean;

public class ProjectBuildAdapter extends BaseQuickAdapter<ProjectBuildBean.ParticipateBean, BaseViewHolder> {

    public ProjectBuildAdapter() {
        super(R.layout.item_project_participate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBuildBean.ParticipateBean item) {
        // Text fields fall back to an empty string when their value is null or empty.
        helper.setText(R.id.tv_company, TextUtils.isEmpty(item.companyName) ? "" : item.companyName)//所属乙方
                .setText(R.id.tv_tender, TextUtils.isEmpty(item.tenderName) ? "" : item.tenderName)
                .setText(R.id.tv_dept, TextUtils.isEmpty(item.companyType) ? "" : item.companyType)
                .setText(R.id.tv_dept_money, TextUtils.isEmpty(item.contractCost) ? "" : item.contractCost)
                .setText(R.id.tv_user_num, item.ryBePresentNum + "/" + item.ryWholeNum)
                .setText(R.id.tv_device_num, item.equipmentNum + "/" + item.equipmentWholeNum)
                .setText(R.id.tv_train_num, "培训交底：" + item.trainNum)

        ;
    }
}
