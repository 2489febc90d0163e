/*
 * Two public String fields, temp and type, read and written directly with no accessors.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class WeatherLastBean implements Serializable {
    public String temp;
    public String type;
}
