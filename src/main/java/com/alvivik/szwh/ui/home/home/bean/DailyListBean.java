/*
 * Holds one page of entries, with the page position, the page size and the totals alongside the
 * list of DailyBean rows for that page.
 */
package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DailyListBean extends BaseBean {

    /**
     * Every paging value is a boxed Integer, so a caller must check for null before comparing
     * pages or unboxing.
     */
    public Integer currPage;
    public Integer pageSize;
    public Integer totalCount;
    public Integer totalPage;
    public List<DailyBean> list;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One row of the page, with its id, title, time and codes all stored as values.
     */
    public class DailyBean extends BaseBean{

        public Integer userId;
        public String title;
        public String projectCode;
        public String phoneNumber;
        /**
         * The time is kept as a String and is never parsed here.
         */
        public String dailyTime;
        public String moduleCode;
        public Integer id;

        @Override
        public String getObjectName() {
            return null;
        }
    }
}
