/*
 * Event object that carries one module key string. The constants list the keys it can hold. The
 * constructor or the setter replaces the empty default in moduleStr.
 */
package com.alvivik.szwh.ui.home.message.event;

public class OnJumpModuleEvent {

    public static final String MODULE_ENVIRONMENT = "environmental";
    public static final String MODULE_TRANSPORT = "transport";
    public static final String MODULE_SAFETY_HELMET = "safetyhat";
    public static final String MODULE_LAB = "laboratory";
    public static final String MODULE_DEVICE = "equipment";
    public static final String MODULE_KQQD = "kqqd";
    public static final String MODULE_HZKQQD = "kqqdpz";

    public OnJumpModuleEvent(String str) {
        this.moduleStr = str;
    }
    private String moduleStr = "";

    public String getModuleStr() {
        return moduleStr;
    }

    public void setModuleStr(String moduleStr) {
        this.moduleStr = moduleStr;
    }
}
