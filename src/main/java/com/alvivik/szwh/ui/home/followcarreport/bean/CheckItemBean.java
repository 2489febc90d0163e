/*
 * Holds one check entry: three chosen AsphaltTypeBean values (type, pname, env), each beside a
 * list of options (typeList, proList, envList), plus a free-text value and a confirm flag. Nothing
 * here ties a chosen value to its list, so the caller must keep them consistent.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class CheckItemBean extends BaseBean {
    /**
     * checkType, checkPname and checkEnv pair with typeList, proList and envList in that order,
     * and each is null until set.
     */
    private AsphaltTypeBean checkType;
    private AsphaltTypeBean checkPname;
    private AsphaltTypeBean checkEnv;
    private String checkValue;
    /**
     * The flag is read with isConfirm() and written with setConfirm(); it is false until set.
     */
    private boolean isConfirm;
    /**
     * The lists are kept as the references passed in, not copies.
     */
    private List<AsphaltTypeBean> typeList;
    private List<AsphaltTypeBean> proList;
    private List<AsphaltTypeBean> envList;

    public AsphaltTypeBean getCheckType() {
        return checkType;
    }

    public void setCheckType(AsphaltTypeBean checkType) {
        this.checkType = checkType;
    }

    public AsphaltTypeBean getCheckPname() {
        return checkPname;
    }

    public void setCheckPname(AsphaltTypeBean checkPname) {
        this.checkPname = checkPname;
    }

    public AsphaltTypeBean getCheckEnv() {
        return checkEnv;
    }

    public void setCheckEnv(AsphaltTypeBean checkEnv) {
        this.checkEnv = checkEnv;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    public List<AsphaltTypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<AsphaltTypeBean> typeList) {
        this.typeList = typeList;
    }

    public List<AsphaltTypeBean> getProList() {
        return proList;
    }

    public void setProList(List<AsphaltTypeBean> proList) {
        this.proList = proList;
    }

    public List<AsphaltTypeBean> getEnvList() {
        return envList;
    }

    public void setEnvList(List<AsphaltTypeBean> envList) {
        this.envList = envList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
