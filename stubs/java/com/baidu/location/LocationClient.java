/*
 * Plain stand-in for the Baidu location SDK (not served here: it needs native code, the device's
 * radios and Baidu's servers), written for this app's calls only.
 * Setting: system property szwh.location = "lat,lng[,address[,province[,city[,district]]]]" (BD-09
 * coordinates, e.g. "30.5728,104.0668,四川省成都市武侯区天府大道,四川省,成都市,武侯区"). When the client
 * starts it hands its listeners that location (type 161, network); unset, a location of type 62 (none).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands its listeners, on the main looper, the location of the setting when started, and again
 * every scan span (1000 ms or more) until stopped.
 */
public class LocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = BDLocation.fromSetting();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(fix);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    public String getVersion() {
        return "stand-in";
    }
}
