/*
 * Full detail of one supervision task, with its title, description, score, status, dates,
 * department and people, plus two lists of attached files that reuse the file bean.
 */
package com.alvivik.szwh.ui.home.processsupervisie.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SuperviseDetailBean extends BaseBean {

    public int id;

    public int currentLogonUser;
    public int importTask;
    public String acceptUserId;
    public String submitUserId;
    public String aqglUserId;
    public String taskTitle;
    public String taskDescribe;
    public String concentDescribe;
    public int resultThings;
    public int taskScore;
    public int status;
    public String finishDate;
    public String deptName;
    public int deptId;
    public String userName;
    public String acceptTaskTime;
    public String taskSubmitTime;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String searchValue;
    public String remark;

    public String[] dutyUser;
    public String[] notifyUser;


    /**
     * Task files and proof files share the same file bean type. Either list stays null if it is
     * never filled in.
     */
    public List<SuperviseFileBean> taskFileList;

    public List<SuperviseFileBean> proofList;

    @Override
    public String getObjectName() {
        // Returns null, as the other beans here do.
        return null;
    }
}
