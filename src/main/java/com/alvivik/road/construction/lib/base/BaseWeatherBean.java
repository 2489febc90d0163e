package com.alvivik.road.construction.lib.base;

import java.io.Serializable;

/**
 * 天气接口（open/api/weather/v1/info）返回的数据
 */
public class BaseWeatherBean implements Serializable {
}
