/*
 * Describes one person as RyGuijiAdapter shows them in a list row. It includes the head image URL,
 * name, company and day count, plus attendance and op start/end times.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.alvivik.baselib.base.BaseBean;

public class RyGuijiPersonalBean extends BaseBean {

    /**
     * An empty or null value makes RyGuijiAdapter show the default user icon.
     */
    public String headImage;

    /**
     * A plain String here, unlike the List in RyGuijiAccountBean.
     */
    public String list;

    public String attendanceType;

    public String startTime;

    public String projectId;

    public String opEndtime;

    public String endTime;

    public String safetyHatId;

    public String personCode;

    public String post;

    public String name;

    public Integer id;

    public String workHours;

    public String opStartTime;

    public String companyName;

    /**
     * Boxed Integer; RyGuijiAdapter turns it into row text by string concatenation.
     */
    public Integer days;

    @Override
    public String getObjectName() {
        return null;
    }

}
