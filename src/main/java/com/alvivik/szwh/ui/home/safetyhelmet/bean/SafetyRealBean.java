/*
 * One helmet's reading: event time, IMEI, wear flag, online flag, and longitude and latitude, all
 * held as strings. SafetyHomeBean carries a list of these.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.bean;

import com.alvivik.baselib.base.BaseBean;

public class SafetyRealBean extends BaseBean {


  /**
   * 事件发生时间
   */
  private String EventTime;
 /**
  * 是否佩戴头盔
  */
  private String IsDress;
 /**
  * 头盔 IMEI
  */
  private String Imei;
 /**
  * 头盔经度
  */
  private String Lon;
  /**
   * 是否在线
   */
  private String IsOnLine;
  /**
   * 头盔纬度
   */
  private String Lat;

  public String getEventTime() {
    return EventTime;
  }

  public void setEventTime(String EventTime) {
    this.EventTime = EventTime;
  }

  public String getIsDress() {
    return IsDress;
  }

  public void setIsDress(String IsDress) {
    this.IsDress = IsDress;
  }

  public String getImei() {
    return Imei;
  }

  public void setImei(String Imei) {
    this.Imei = Imei;
  }

  /**
   * Coordinates are strings, so any map or distance use must parse them and handle null or
   * malformed values.
   */
  public String getLon() {
    return Lon;
  }

  public void setLon(String Lon) {
    this.Lon = Lon;
  }

  public String getIsOnLine() {
    return IsOnLine;
  }

  public void setIsOnLine(String isOnLine) {
    IsOnLine = isOnLine;
  }

  public String getLat() {
    return Lat;
  }

  public void setLat(String Lat) {
    this.Lat = Lat;
  }


  @Override
  public String getObjectName() {
    return null;
  }


}
