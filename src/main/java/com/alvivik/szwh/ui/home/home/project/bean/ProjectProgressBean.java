/*
 * Models project progress: overall totals at the top level plus two lists. One list holds
 * investment records with planned and actual figures, and the other holds image-based plan items,
 * each with a completion percentage.
 */
package com.alvivik.szwh.ui.home.home.project.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ProjectProgressBean extends BaseBean {

    public List<InvestmentAnalyzeListBean> investmentAnalyzeList;

    public List<ImagePlanAnalyzeBean> imagePlanAnalyzeList;

    public int projectTotalAmount;//总完成量
    public String projectProgressOf;//完成百分比
    public int cumulativeMeasure;//累计计量

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * Here projectTotalAmount, projectProgressOf and cumulativeMeasure are strings. The same names
     * at the top level are an int, a string and an int, so values need converting before they are
     * compared or combined.
     */
    public class InvestmentAnalyzeListBean{

            public Integer id;
            public Integer projectId;
            public String projectTotalAmount;
            public String projectProgressOf;
            public Integer plansInvest;
            public Integer actualInvestment;
            public String createTime;
            public String updateTime;
            public String cumulativeMeasure;
    }

    public class ImagePlanAnalyzeBean{
        public Integer id;
        public Integer projectId;
        public String projectImageName;
        public Integer percentageComplete;
        public Integer type;
    }

}
