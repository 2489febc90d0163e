/*
 * Holds one page of balance records from a paged query: total count, page size, current and total
 * page, and a list of detail entries with amount, time and read flag.
 */
package com.alvivik.szwh.ui.home.personal.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class BalanceBean extends BaseBean {

    public int totalCount;
    public int pageSize;
    public int currPage;
    public int totalPage;
    public List<BalanceDetailBean> list;


    /**
     * A non-static inner class, so each detail instance belongs to an enclosing BalanceBean
     * instance.
     */
    public class BalanceDetailBean {

        public int activityKey;
        public String balance;
        public String createTime;
        public String elementsKey;
        public String elementsName;
        public int id;
        public boolean isRead;
        public String loginName;
        public int moneyType;
        public double taskMoney;

    }

    @Override
    public String getObjectName() {
        return null;
    }
}
