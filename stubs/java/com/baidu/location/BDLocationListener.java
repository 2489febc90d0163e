/*
 * Plain stand-in for the Baidu location SDK (not served here: it needs native code, the device's
 * radios and Baidu's servers), written for this app's calls only.
 * Setting: system property szwh.location = "lat,lng[,address[,province[,city[,district]]]]" (BD-09
 * coordinates, e.g. "30.5728,104.0668,四川省成都市武侯区天府大道,四川省,成都市,武侯区"). When the client
 * starts it hands its listeners that location (type 161, network); unset, a location of type 62 (none).
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
