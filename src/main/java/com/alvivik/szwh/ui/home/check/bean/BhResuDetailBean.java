/*
 * Serializable row of a test result holding the item name, measured value, requirement and
 * verdict, all set and read without checks.
 */
package com.alvivik.szwh.ui.home.check.bean;

import java.io.Serializable;

/**
 * 检测结果的一项
 */
public class BhResuDetailBean implements Serializable {

    private String testProValue;
    /**
     * Typed as Object rather than String, so a reader must check its runtime type before
     * formatting it. The other three fields are plain strings.
     */
    private Object data;
    private String tecRequirement;
    private String judgementResult;

    public String getTestProValue() {
        return testProValue;
    }

    public void setTestProValue(String testProValue) {
        this.testProValue = testProValue;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTecRequirement() {
        return tecRequirement;
    }

    public void setTecRequirement(String tecRequirement) {
        this.tecRequirement = tecRequirement;
    }

    public String getJudgementResult() {
        return judgementResult;
    }

    public void setJudgementResult(String judgementResult) {
        this.judgementResult = judgementResult;
    }
}
