/*
 * Summary row for one supervision task in a list, a shorter form of the detail bean. It adds a
 * local isCheck flag that starts false for marking rows.
 */
package com.alvivik.szwh.ui.home.processsupervisie.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class SuperviseListBean extends BaseWithEmptyPageBean {

    public int id;
    public String taskTitle;
    public int importTask;

    public int taskScore;
    public int status;
    public String allotName;
    public String createBy;
    public String userName;
    public String createTime;
    public boolean isCheck = false;


    @Override
    public String getObjectName() {
        return null;
    }
}
