/*
 * Holds one carousel entry, with its type, the content name and url, a time window, a status with
 * its display name, and the activity it links to.
 */
package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

public class HomePartyBean extends BaseBean {

    public String createTime;
    public String updateTime;
    public String remark;
    public boolean delFlag;
    public int id;
    public String carouselType;
    public String carouselTypeName;
    public String carouselUrl;
    public String carouselContentName;
    public String startTime;
    public String endTime;
    /**
     * sort is an int here, so unset entries default to 0 and sort together.
     */
    public int sort;
    public String status;
    public String statusName;
    public int activityId;
    public String activityKey;
    public String contentUrl;
    /**
     * createBy and updateBy are ints here, while HomeBannerBean keeps them as Strings, so the two
     * types cannot share this field.
     */
    public int createBy;
    public int updateBy;

    @Override
    public String getObjectName() {
        return null;
    }
}
