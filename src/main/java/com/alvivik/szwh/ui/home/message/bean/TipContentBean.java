/*
 * Public-field model for one tip message, read by TipContentAdapter. firstCode picks the category
 * logo, secondCode picks the sub-case, and the nested spareList supplies extra fields for some
 * sub-cases.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class TipContentBean extends BaseWithEmptyPageBean {
    public String id;
    public Integer createBy;
    public String createTime;
    public boolean delFlag;
    public Integer updateBy;
    public String updateTime;
    public String remark;
    public String title;
    public String content;
    public String firstCode;
    public String secondCode;
    public String firstCodeName;
    public String secondCodeName;
    public String tenderCode;
    public Integer unitId;
    public String projectCode;
    public String tenderName;
    public String projectName;
    /**
     * TipContentAdapter reads locationName from this object for sb_out_range and groupName for
     * sb_off_line.
     */
    public SpareList spareList;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing TipContentBean
     * instance.
     */
    public class SpareList extends BaseWithEmptyBean {
        public String picurl;
        public String videoName;

        public String locationName;
        public String groupName;
        public String inwarehsTime;

        @Override
        public String getObjectName() {
            return null;
        }
    }

    public class SpareBean extends BaseWithEmptyBean {
        public String picurl;
        public String videoName;
        @Override
        public String getObjectName() {
            return null;
        }
    }
}
