/*
 * Holds a city, a weather text and a temperature, all three as strings with no units or format
 * applied, so the temperature must be parsed before any numeric use.
 */
package com.alvivik.szwh.ui.home.home.bean;

import java.io.Serializable;

/**
 * 天气
 */
public class WeatherBean implements Serializable {

    private String city;
    private String weather;
    private String temperature;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
