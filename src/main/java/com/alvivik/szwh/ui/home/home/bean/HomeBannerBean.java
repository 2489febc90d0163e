package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Holds one banner record: audit fields, a time window, an activity link, a sort key, and picture
 * and content urls.
 */
public class HomeBannerBean extends BaseBean {

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String remark;
    /**
     * delFlag, id and activityId are primitives, so an unset value reads as false or 0 rather than
     * null.
     */
    public boolean delFlag;
    public int id;
    public String startTime;
    public String endTime;
    public int activityId;
    public String activityKey;
    public String status;
    /**
     * The sort key is a String here, so ordering by it compares text instead of numbers.
     */
    public String sort;
    public String pictureUrl;
    public String contentUrl;
    public String headContent;

    @Override
    public String getObjectName() {
        return null;
    }

}
