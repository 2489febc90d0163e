package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Holds one to-do item: its title and content, read flags, type and sub-type, status and check
 * status, and project and tender fields.
 */
public class TodoBean extends BaseBean {

    /**
     * Every numeric field is a boxed Integer and may be null, so unboxing it directly can throw a
     * NullPointerException.
     */
    public Integer id;
    public String userName;
    /**
     * There are three separate read flags, plain, construction and supervision, and each is stored
     * on its own.
     */
    public Integer constructionReadUnread;
    public String title;
    public String content;
    public Integer readUnread;
    public Integer supervisionReadUnread;
    public String createTime;
    public String type;
    public String typeChild;
    public Integer num;
    public Integer projectId;
    public Integer status;
    public Integer checkStatus;
    public String date;
    public String notice;
    public String projectCode;
    public String typeName;
    public String checkProject;
    public String tenderName;

    @Override
    public String getObjectName() {
        return null;
    }
}
