/*
 * Passes its listener and context to BaseLogic and adds no request methods of its own.
 */
package com.alvivik.road.construction.lib.ui.home.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;

/**
 * 天气请求（项目天气现由 HomeLogic.getWeather 取得）
 */
public class WeatherLogic extends BaseLogic {

    public WeatherLogic(Object listener, Context context) {
        super(listener, context);
    }
}
