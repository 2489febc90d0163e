package com.alvivik.szwh.ui.home.attendance.checkin;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * assets/city.json 的一个省份：name 为省名，city_list 为它的城市
 */
public class CityBean extends BaseBean implements IPickerViewData {

    private String name;
    private List<String> city_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<String> city_list) {
        this.city_list = city_list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
