/*
 * Serializable plan header with code, id, project and scheme names, plus its list of PlanInfoBean
 * entries.
 */
package com.fenvotia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PlansBean implements Serializable {

    public String planCode;
    public String planID;
    public String projectName;
    public String SchemeName;
    public ArrayList<PlanInfoBean> planInfoList;
}
