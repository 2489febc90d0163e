/*
 * Holds one person's row for the online list: name, phone, helmet IMEI, avatar URL, team name and
 * an online flag, all as strings. It extends the empty-page bean type used with the empty-page
 * list adapter.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class OnlineBean extends BaseWithEmptyPageBean{


  /**
  * 用户名称
  */
  private String Username;
 /**
 * 手机号
 */
  private String Phone;
 /**
 * 头盔imei号
 */
  private String Imei;
 /**
 * 头盔头像
 */
  private String HeadImageUrl;
 /**
 * 班组名称
 */
  private String TeamName;
  /**
   * 是否在线
   */
  private String IsOnLine;

  public String getUsername() {
    return Username;
  }

  public void setUsername(String Username) {
    this.Username = Username;
  }

  public String getPhone() {
    return Phone;
  }

  public void setPhone(String Phone) {
    this.Phone = Phone;
  }

  public String getImei() {
    return Imei;
  }

  public void setImei(String Imei) {
    this.Imei = Imei;
  }

  public String getHeadImageUrl() {
    return HeadImageUrl;
  }

  public void setHeadImageUrl(String HeadImageUrl) {
    this.HeadImageUrl = HeadImageUrl;
  }

  public String getTeamName() {
    return TeamName;
  }

  public void setTeamName(String TeamName) {
    this.TeamName = TeamName;
  }

  /**
   * OnlineAdapter treats only "0" as offline, so null or any other value is shown as online.
   */
  public String getIsOnLine() {
    return IsOnLine;
  }

  public void setIsOnLine(String isOnLine) {
    IsOnLine = isOnLine;
  }

  /**
   * Returns null, so code that reads the object name gets no value for this bean.
   */
  @Override
  public String getObjectName() {
    return null;
  }

}
