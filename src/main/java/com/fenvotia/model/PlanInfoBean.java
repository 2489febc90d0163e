/*
 * Serializable plan entry naming a device, a test type and a test method.
 */
package com.fenvotia.model;

import java.io.Serializable;

public class PlanInfoBean implements Serializable {
    public String deviceID;
    public String testType;
    public String testMethod;
}
