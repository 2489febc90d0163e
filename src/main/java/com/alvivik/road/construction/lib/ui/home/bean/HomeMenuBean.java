/*
 * Two MenuBean lists, liqings and shuiwens. Either getter returns null when its list was never
 * filled.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import java.io.Serializable;
import java.util.List;

public class HomeMenuBean implements Serializable {
    private List<MenuBean> liqings;
    private List<MenuBean> shuiwens;

    public List<MenuBean> getLiqings() {
        return liqings;
    }

    public List<MenuBean> getShuiwens() {
        return shuiwens;
    }

}
