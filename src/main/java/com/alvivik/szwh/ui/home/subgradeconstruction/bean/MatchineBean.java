/*
 * One roller in the daily rolling report, with its name and ready-to-show speed, working-hours and
 * VCV text, plus a checked flag marking the selected tab. Getters and setters only, with no
 * validation.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import java.io.Serializable;

/**
 * 碾压日报中的一台压路机：名称、速度、作业时长和 VCV 值（显示文字），以及是否为选中的页签。
 */
public class MatchineBean implements Serializable {

    private String machineName;
    /**
     * The three labels are display text; nothing here parses, formats or adds units to them.
     */
    private String speedLabel;
    private String hoursLabel;
    private String vcvLabel;
    /**
     * Defaults to false. Nothing here keeps at most one roller checked, so code that switches tabs
     * has to clear the others itself.
     */
    private boolean checked;

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getSpeedLabel() {
        return speedLabel;
    }

    public void setSpeedLabel(String speedLabel) {
        this.speedLabel = speedLabel;
    }

    public String getHoursLabel() {
        return hoursLabel;
    }

    public void setHoursLabel(String hoursLabel) {
        this.hoursLabel = hoursLabel;
    }

    public String getVcvLabel() {
        return vcvLabel;
    }

    public void setVcvLabel(String vcvLabel) {
        this.vcvLabel = vcvLabel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
