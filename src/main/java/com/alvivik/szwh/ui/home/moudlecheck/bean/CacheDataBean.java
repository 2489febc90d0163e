/*
 * Mixes two kinds of state on one object: record fields filled from the server, and list-screen
 * fields (resuList, curPos, selectPos, mStatus) that the screen sets itself. Type and status codes
 * are kept as strings and compared as text, while the positions and mode are ints that default to
 * 0. A new bean therefore starts with curPos 0, not the collapsed value -1, until the list sets
 * it.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.util.List;

/**
 * 现场检测记录（暂存、已提交或已上传）：记录 id、检测类型（"1" 压实度 … "7" 钢筋保护层厚度）和名称、
 * 样品编号、更新时间、记录状态（"0" 暂存，"1" 已提交，"2" 已上传）、施工单位与分项编号、检测方法。列表页另记计算结果（resuList）、展开的组（selectPos，
 * curPos 为 -1 时收起）和打开详情时的操作状态 mStatus（1 编辑，2 只读）。
 */
public class CacheDataBean extends BaseWithEmptyPageBean {

    private String id;
    /**
     * Type code as text, so a switch or equals check must use strings; "01" would not match "1".
     */
    private String type;
    private String typename;
    private String sampleCode;
    private String updateTime;
    /**
     * Compared as text; a null status matches none of "0", "1" or "2".
     */
    private String status;
    private String companyId;
    private String fzxbh;
    private String cmDfDicKey;
    /**
     * Stays null until set; nothing here gives it an empty-list default.
     */
    private List<CompactResuBean> resuList;
    /**
     * The default 0 is a real index, not the collapsed -1, so a list has to set it explicitly to
     * start collapsed.
     */
    private int curPos;
    private int selectPos;
    /**
     * Its accessors are getmStatus and setmStatus; it is an int separate from the String status
     * above, and its default 0 is neither 1 nor 2.
     */
    private int mStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFzxbh() {
        return fzxbh;
    }

    public void setFzxbh(String fzxbh) {
        this.fzxbh = fzxbh;
    }

    public String getCmDfDicKey() {
        return cmDfDicKey;
    }

    public void setCmDfDicKey(String cmDfDicKey) {
        this.cmDfDicKey = cmDfDicKey;
    }

    public List<CompactResuBean> getResuList() {
        return resuList;
    }

    public void setResuList(List<CompactResuBean> resuList) {
        this.resuList = resuList;
    }

    public int getCurPos() {
        return curPos;
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
