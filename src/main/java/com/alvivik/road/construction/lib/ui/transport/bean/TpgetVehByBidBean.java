/*
 * Read-only response holder with eleven string fields and the nianyaxinxi list of NianyaxinxiBean
 * points. Every field has a getter and none has a setter. All the numbers, including the min/max
 * Str pairs, stay strings, so any comparison or chart use must parse them first.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;
import java.util.List;

public class TpgetVehByBidBean implements Serializable {
    private String ganglunshuliang;
    private String jiaolunshuliang;
    /**
     * The max and min values come in pairs of strings; nothing here checks that a min is not above
     * its max.
     */
    private String nianyasudumaxStr;
    private String nianyasuduminStr;
    private String nianyawendumaxStr;
    private String nianyawenduminStr;
    /**
     * Null when nothing was filled in; each entry holds a lat and a lng as strings.
     */
    private List<NianyaxinxiBean> nianyaxinxi;
    private String shigongcailiao;
    private String tanpujinum;
    private String tanpusudu;
    private String tanpuwendu;
    private String zhuanghao;

    public String getGanglunshuliang() {
        return ganglunshuliang;
    }

    public String getJiaolunshuliang() {
        return jiaolunshuliang;
    }

    public String getNianyasudumaxStr() {
        return nianyasudumaxStr;
    }

    public String getNianyasuduminStr() {
        return nianyasuduminStr;
    }

    public String getNianyawendumaxStr() {
        return nianyawendumaxStr;
    }

    public String getNianyawenduminStr() {
        return nianyawenduminStr;
    }

    public List<NianyaxinxiBean> getNianyaxinxi() {
        return nianyaxinxi;
    }

    public String getShigongcailiao() {
        return shigongcailiao;
    }

    public String getTanpujinum() {
        return tanpujinum;
    }

    public String getTanpusudu() {
        return tanpusudu;
    }

    public String getTanpuwendu() {
        return tanpuwendu;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public static class NianyaxinxiBean implements Serializable {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
