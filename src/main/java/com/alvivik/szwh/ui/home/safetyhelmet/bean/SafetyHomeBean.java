/*
 * Summary for the safety-helmet home screen. It holds the project's online-time percentage, online
 * and registered head counts, drop-alert and no-helmet counts, and a list of per-helmet
 * SafetyRealBean records.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SafetyHomeBean extends BaseBean {


  /**
   * 项目上线时间百分比
   */
  private String onLineTime;

  /**
   * 在线人员数量
   */
  private int onLineCount;

  /**
   * 在册人员数量
   */
  private int zaiCeCount;

  private List<SafetyRealBean> dataList;

  /**
   * 掉落预警个数
   */
  private int dropFallCount;

  /**
   * 未佩戴帽子个数
   */
  private int isWearingHatCount;

  /**
   * The percentage is held as text, so callers format or parse it themselves.
   */
  public String getOnLineTime() {
    return onLineTime;
  }

  public void setOnLineTime(String onLineTime) {
    this.onLineTime = onLineTime;
  }

  public int getOnLineCount() {
    return onLineCount;
  }

  public void setOnLineCount(int onLineCount) {
    this.onLineCount = onLineCount;
  }

  public int getZaiCeCount() {
    return zaiCeCount;
  }

  public void setZaiCeCount(int zaiCeCount) {
    this.zaiCeCount = zaiCeCount;
  }

  /**
   * Null until set, so callers must check before iterating.
   */
  public List<SafetyRealBean> getDataList() {
    return dataList;
  }

  public void setDataList(List<SafetyRealBean> dataList) {
    this.dataList = dataList;
  }

  /**
   * The counts are ints that read 0 when never set, so a real zero cannot be told apart from a
   * missing value.
   */
  public int getDropFallCount() {
    return dropFallCount;
  }

  public void setDropFallCount(int dropFallCount) {
    this.dropFallCount = dropFallCount;
  }

  public int getIsWearingHatCount() {
    return isWearingHatCount;
  }

  public void setIsWearingHatCount(int isWearingHatCount) {
    this.isWearingHatCount = isWearingHatCount;
  }


  @Override
  public String getObjectName() {
    return null;
  }



}
