/*
 * Plain stand-in for the Baidu map SDK (not served here: it needs native code and Baidu's map servers),
 * written for this app's calls only. MapView and BaiduMap keep what they are given (overlays, info
 * window, status, listeners) and call the listeners when the app or a test acts on the map; nothing is
 * drawn. No setting feeds it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The map's view: a plain surface (child 0) and the logo (child 1), plus any view the app adds.
 * The map counts as loaded when the view is first attached to a window.
 */
public class MapView extends FrameLayout {

    private static boolean customEnabled;
    private static String customStylePath;

    private final BaiduMap map = new BaiduMap();
    private boolean showScaleControl = true;
    private boolean showZoomControls = true;
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView logo = new ImageView(context);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onLoaded);
    }

    public static void setMapCustomEnable(boolean enable) {
        customEnabled = enable;
    }

    public static boolean isMapCustomEnable() {
        return customEnabled;
    }

    public static void setCustomMapStylePath(String path) {
        customStylePath = path;
    }

    public static String getCustomMapStylePath() {
        return customStylePath;
    }

    public void showScaleControl(boolean show) {
        showScaleControl = show;
    }

    public void showZoomControls(boolean show) {
        showZoomControls = show;
    }

    public boolean isShowScaleControl() {
        return showScaleControl;
    }

    public boolean isShowZoomControls() {
        return showZoomControls;
    }

    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }

    public LogoPosition getLogoPosition() {
        return logoPosition;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
