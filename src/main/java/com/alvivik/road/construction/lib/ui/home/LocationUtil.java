/*
 * Measures the distance between two map points and decides whether it exceeds INTERVAL_AREA, which
 * is when a new point should be recorded.
 */
package com.alvivik.road.construction.lib.ui.home;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class LocationUtil {

    /**
     * 相邻的两个坐标点之间，距离只要超过多少米，就更新一个点
     */
    public final static int INTERVAL_AREA = 3;

    /**
     * 根据当前位置计算两个GPS定位点 间的距离
     */
    public static double calculateLineDistance(LatLng point, LatLng previousPoint) {
        // A missing point yields 0, which isNeedUploadPoint then rejects.
        if (point == null || previousPoint == null)
            return 0;
        return DistanceUtil.getDistance(point, previousPoint);
    }

    /**
     * 判断当前点与上一个上传点是否达到上传条件
     */
    public static boolean isNeedUploadPoint(double distance) {
        // The comparison is strictly greater, so exactly 3 m gives false and 3.1 m gives true.
        if (distance > INTERVAL_AREA) {
            return true;
        } else {
            return false;
        }
    }
}
