package com.alvivik.road.construction.lib.base;

import java.io.Serializable;

/**
 * 百度天气接口（telematics/v3/weather）返回的外层结构
 */
public class BaseWeatherResult implements Serializable {
}
