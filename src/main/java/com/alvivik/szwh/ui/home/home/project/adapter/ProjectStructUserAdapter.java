/*
 * Binds one project staff member per row into item_home_project_user, showing a circular avatar
 * plus department, department type, name and phone text. Like the build adapter, it starts empty
 * and receives its rows from its owner.
 */
package com.alvivik.szwh.ui.home.home.project.adapter;

import android.text.TextUtils;

import com.allen.library.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectStructUserBean;
import com.squareup.picasso.Picasso;

public class ProjectStructUserAdapter extends BaseQuickAdapter<ProjectStructUserBean.ProjectStructUserBeanList, BaseViewHolder> {

    public ProjectStructUserAdapter() {
        super(R.layout.item_home_project_user, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectStructUserBean.ProjectStructUserBeanList item) {
        CircleImageView civPic = helper.getView(R.id.cv_head);
        // An empty headImage sets the bundled default avatar explicitly, so a recycled view does
        // not keep another person's photo. Otherwise Picasso loads the URL into the circle view.
        if(TextUtils.isEmpty(item.headImage)){
            civPic.setImageResource(R.mipmap.icon_head_default);
        }else{
            Picasso.with(mContext).load(item.headImage).into(civPic);
        }

        helper.setText(R.id.tv_dept, TextUtils.isEmpty(item.departmentName) ? "" : item.departmentName)
                .setText(R.id.tv_project, TextUtils.isEmpty(item.departmentType) ? "" : item.departmentType)
                .setText(R.id.tv_name, TextUtils.isEmpty(item.userName) ? "" : item.userName)
                .setText(R.id.tv_phone, TextUtils.isEmpty(item.mobile) ? "" : "联系方式：" + item.mobile)
        ;
    }
}
