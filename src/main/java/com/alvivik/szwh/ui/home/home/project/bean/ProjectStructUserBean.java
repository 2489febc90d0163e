/*
 * Carries one page of project staff in list, together with paging counters; each entry is what
 * ProjectStructUserAdapter renders.
 */
package com.alvivik.szwh.ui.home.home.project.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ProjectStructUserBean extends BaseBean {

    /**
     * Paging state for list: the current page, the page size, and the overall entry and page
     * counts.
     */
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<ProjectStructUserBeanList> list;
    @Override
    public String getObjectName() {
        return null;
    }

    public class ProjectStructUserBeanList{
        public String createBy;
        public String createTime;
        /**
         * Here delFlag is a string, unlike the boolean delFlag in the other beans, and remark is a
         * boolean.
         */
        public String delFlag;
        public int departmentId;
        public String departmentName;
        public String departmentType;
        public String headImage;
        public int id;
        public String mobile;
        public boolean remark;
        public String updateBy;
        public String updateTime;
        public String userName;
    }
}
