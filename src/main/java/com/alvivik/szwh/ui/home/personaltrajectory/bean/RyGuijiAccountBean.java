/*
 * Holds one person's attendance summary (times, project, post, company, hours, days) plus a list
 * of AccountList time spans. RyGuijiDetailAdapter renders those spans one per row.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class RyGuijiAccountBean extends BaseBean {

    public String attendanceType;

    public String startTime;

    public Integer signType;

    public String projectId;

    public String endTime;

    public String safetyHatId;

    public String personCode;

    public String post;

    public String name;

    public Integer id;

    public String workHours;

    public String companyName;

    public Integer type;

    public Integer days;

    /**
     * Each element is one span; its isSelect flag decides which row RyGuijiDetailAdapter
     * highlights.
     */
    public List<AccountList> list;

    @Override
    public String getObjectName() {
        return null;
    }


    /**
     * A non-static inner class, so every AccountList instance is tied to an enclosing
     * RyGuijiAccountBean instance.
     */
    public class AccountList extends BaseBean {

        public String startTime;

        public String endTime;

        public String workHours;

        /**
         * Starts false, so no row is highlighted until code sets it.
         */
        public boolean isSelect = false;

        @Override
        public String getObjectName() {
            return null;
        }
    }


}
