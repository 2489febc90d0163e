/*
 * Holds the state of a dynamic-test search. It combines the ids sent as filters with the objects
 * the user picked to produce them. Unlike DataSearchVO, asphaltTypeid, companyId and testProid are
 * single Strings here, and only tenderId is a list of integers. Selection objects are stored next
 * to those ids: two kinds of bid list, the checked items, the testing unit and two kinds of
 * company bean. Every setter just stores its argument, so nothing keeps an id, its display name
 * and its source object in step. A caller that changes one must update the others itself.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.moudlecheck.beans.BidNewBean;
import com.alvivik.szwh.ui.home.moudlecheck.beans.CompanyNewBean;

import java.util.List;

/**
 * 动态检测对象
 */

public class DynamicSearchVO extends BaseBean {

    /**
     * Single id as a String, shown as asphaltTypename. Setting one does not change the other.
     */
    private String asphaltTypeid;
    private int companyType;
    private String endTime;
    /**
     * Primitive int, so it reads 0 when never set, the same as companyType, while the String
     * fields read null.
     */
    private int projectId;
    private String sampleId;
    private String startTime;
    private String testParamid;
    private String testProid;
    private String zbTypeid;
    private String companyId;
    /**
     * The only multi-value id filter in this class, e.g. [12, 15] for two tenders.
     */
    private List<Integer> tenderId;
    /**
     * bidBeans and bidNewBeans are two separate lists of different bean types. Nothing here links
     * them, so filling one leaves the other as it was.
     */
    private List<BidBean> bidBeans;
    private List<BidNewBean> bidNewBeans;
    private String companyName;
    private String asphaltTypename;
    /**
     * checkItems and checkUtil reuse AsphaltTypeBean as their element and value type instead of
     * dedicated types.
     */
    private List<AsphaltTypeBean> checkItems;//检测项目对象数组
    private AsphaltTypeBean checkUtil;//检测单位对象
    /**
     * companyBean and companyNewBean are independent slots of different types. Either, both or
     * neither may be set, and neither is derived from companyId or companyName.
     */
    private CompanyBean companyBean;
    private CompanyNewBean companyNewBean;

    public String getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(String asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTestParamid() {
        return testParamid;
    }

    public void setTestParamid(String testParamid) {
        this.testParamid = testParamid;
    }

    public String getTestProid() {
        return testProid;
    }

    public void setTestProid(String testProid) {
        this.testProid = testProid;
    }

    public String getZbTypeid() {
        return zbTypeid;
    }

    public void setZbTypeid(String zbTypeid) {
        this.zbTypeid = zbTypeid;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<Integer> getTenderId() {
        return tenderId;
    }

    public void setTenderId(List<Integer> tenderId) {
        this.tenderId = tenderId;
    }

    public List<BidBean> getBidBeans() {
        return bidBeans;
    }

    public void setBidBeans(List<BidBean> bidBeans) {
        this.bidBeans = bidBeans;
    }

    public List<BidNewBean> getBidNewBeans() {
        return bidNewBeans;
    }

    public void setBidNewBeans(List<BidNewBean> bidNewBeans) {
        this.bidNewBeans = bidNewBeans;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAsphaltTypename() {
        return asphaltTypename;
    }

    public void setAsphaltTypename(String asphaltTypename) {
        this.asphaltTypename = asphaltTypename;
    }

    public List<AsphaltTypeBean> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(List<AsphaltTypeBean> checkItems) {
        this.checkItems = checkItems;
    }

    public AsphaltTypeBean getCheckUtil() {
        return checkUtil;
    }

    public void setCheckUtil(AsphaltTypeBean checkUtil) {
        this.checkUtil = checkUtil;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public CompanyNewBean getCompanyNewBean() {
        return companyNewBean;
    }

    public void setCompanyNewBean(CompanyNewBean companyNewBean) {
        this.companyNewBean = companyNewBean;
    }

    /**
     * Returns null, so this search object exposes no object name through the BaseBean contract.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
