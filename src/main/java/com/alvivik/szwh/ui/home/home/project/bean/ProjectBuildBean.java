/*
 * Carries one page of participating companies under rows, which the build fragment appends to its
 * list and shows through ProjectBuildAdapter.
 */
package com.alvivik.szwh.ui.home.home.project.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ProjectBuildBean extends BaseBean {

    public List<ParticipateBean> rows;
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * Each row's counts are shown in pairs as present/total, and trainNum is shown as a labelled
     * count.
     */
    public class ParticipateBean{
        public String companyName;
        public int companyId;
        public int tenderId;
        public String tenderName;
        public String contractCost;
        public String companyType;
        public int ryBePresentNum;
        public int ryWholeNum;
        public int equipmentNum;
        public int equipmentWholeNum;
        public int trainNum;
    }
}
