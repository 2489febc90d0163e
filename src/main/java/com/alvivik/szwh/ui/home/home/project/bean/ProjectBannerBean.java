/*
 * Holds one project introduction: its text content plus a list of image records. The description
 * screen uses content for the text and each record's projectUrl as a banner image.
 */
package com.alvivik.szwh.ui.home.home.project.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ProjectBannerBean extends BaseBean {
    public int id;
    public String projectCode;
    public String userId;
    public String companyId;
    public String content;
    public String createBy;
    public String createTime;
    public boolean delFlag;
    public String remark;
    public String updateBy;
    public String updateTime;
    public List<ProjectIntroduceUrlList> projectIntroduceUrlList;
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One image entry for the introduction banner; the description screen skips entries whose
     * projectUrl is empty.
     */
    public class ProjectIntroduceUrlList{

        public int id;
        public String projectIntroduceId;
        public String projectUrl;
        public String createBy;
        public String createTime;
        public boolean delFlag;
        public String remark;
        public String updateBy;
        public String updateTime;

    }
}
