/*
 * Holds one device's run-time chart data: an identifier, a display name, and a list of inner lists
 * of chart detail points. The detail activity turns each inner list into one chart row and takes
 * that row's date from the list's first point.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import java.util.List;

public class BicycleDetailChartBean extends BaseBean {

    /**
     * Each inner list is read by the activity with get(0), so an empty inner list throws there,
     * and a null outer list throws when the loop starts.
     */
    private List<List<MachineRunTimeChartView.DetailBean>> sevenList;


    private  String shebeiName;

    private String shebeiid;

    public List<List<MachineRunTimeChartView.DetailBean>> getSevenList() {
        return sevenList;
    }

    public void setSevenList(List<List<MachineRunTimeChartView.DetailBean>> sevenList) {
        this.sevenList = sevenList;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public void setShebeiName(String shebeiName) {
        this.shebeiName = shebeiName;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    @Override
    public String getObjectName() {
        // Returns null instead of a name; the chart bean needs no object name here.
        return null;
    }
}
