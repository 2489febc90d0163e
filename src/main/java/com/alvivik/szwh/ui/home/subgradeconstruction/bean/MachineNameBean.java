/*
 * Describes one machine for pickers and multi-choice lists: the picker shows machineName,
 * getObjectName returns the same name, and getTarget returns terminalSn. Both bids are stored only
 * for callers to read.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.szwh.base.BaseMultChoiceBean;

public class MachineNameBean extends BaseMultChoiceBean implements IPickerViewData {

    /**
     * oldBid : 1
     * newBid : 2
     * machineName : 冷铣刨1
     */

    public String name;
    private String oldBid;
    private String newBid;
    private String machineName;
    private String terminalSn;

    @Override
    public String getObjectName() {
        return machineName;
    }

    /**
     * The target is the terminal serial rather than either bid, so it is null until setTerminalSn
     * is called.
     */
    @Override
    public String getTarget() {
        return terminalSn;
    }

    @Override
    public String getPickerViewText() {
        return this.machineName;
    }

    public String getNewBid() {
        return newBid;
    }

    public void setNewBid(String newBid) {
        this.newBid = newBid;
    }

    public String getTerminalSn() {
        return terminalSn;
    }

    public void setTerminalSn(String terminalSn) {
        this.terminalSn = terminalSn;
    }

    public String getOldBid() {
        return oldBid;
    }

    public void setOldBid(String oldBid) {
        this.oldBid = oldBid;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }
}
