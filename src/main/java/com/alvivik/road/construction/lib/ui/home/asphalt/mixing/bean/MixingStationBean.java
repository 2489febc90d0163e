/*
 * Holds one mixing station as returned by the server. The activity copies its id, name,
 * coordinates, section name and work flag into map markers. It also works as a picker entry,
 * showing the station name.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class MixingStationBean extends BaseBean implements IPickerViewData {

    private String shebeiid;
    private String shebeiname;
    /**
     * Coordinates are kept as Strings and copied as they are into MarkerBean.
     */
    private String lng;
    private String lat;
    private String biaoduanname;
    /**
     * Read through getIsWork and copied to MarkerBean.isWork.
     */
    private boolean isWork;

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public boolean getIsWork() {
        return isWork;
    }

    public void setIsWork(boolean work) {
        isWork = work;
    }

    @Override
    public String getPickerViewText() {
        return shebeiname;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
