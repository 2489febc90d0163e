/*
 * One row of the safety-inspection list. It holds a numeric id, a display number, the inspection
 * type, the creator, the creation time, the handler and a raw status code. It extends
 * BaseWithEmptyPageBean and gives no object name.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 安全检查列表的一条：编号、检查类型、发起人、时间、整改负责人和状态（1 待整改 2 待审批 3 已驳回 4 已通过）
 */
public class DailyListBean extends BaseWithEmptyPageBean {

    /**
     * Numeric key of the record, separate from the display number held in num.
     */
    private int id;
    private String num;
    private String inspectClassName;
    private String createName;
    /**
     * Kept as the server's text; nothing here parses or formats it.
     */
    private String createTime;
    private String handlerName;
    /**
     * Stored as a plain int, so a value outside 1 to 4 is kept as it is. It is 0 until set.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getInspectClassName() {
        return inspectClassName;
    }

    public void setInspectClassName(String inspectClassName) {
        this.inspectClassName = inspectClassName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null, so this row gives the base class no name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
