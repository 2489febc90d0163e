/*
 * Plain stand-in for the Baidu map SDK (not served here: it needs native code and Baidu's map servers),
 * written for this app's calls only. MapView and BaiduMap keep what they are given (overlays, info
 * window, status, listeners) and call the listeners when the app or a test acts on the map; nothing is
 * drawn. No setting feeds it.
 */
package com.baidu.mapapi.map;

/** A change of the map status, applied to the status the map has when it runs. */
public final class MapStatusUpdate {

    interface Change {
        MapStatus apply(MapStatus current);
    }

    private final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return change.apply(current);
    }
}
