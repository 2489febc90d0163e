package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import java.util.List;

/**
 * 考勤统计报表的一页，rows 为签到记录
 */
public class StatisticsBean extends BaseBean {

    private List<PersonSignBean> rows;

    public List<PersonSignBean> getRows() {
        return rows;
    }

    public void setRows(List<PersonSignBean> rows) {
        this.rows = rows;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
