/*
 * Carries one person's helmet track. It has the same identity fields as the online list row (name,
 * phone, IMEI, avatar and team) plus CapList, the points of the track. Unlike OnlineBean, it has
 * no online flag and extends BaseBean.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ReturnTrajectoryDetailBean extends BaseBean {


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
   * Each entry is a TrajectoryPointBean with an event time and longitude and latitude strings; the
   * list stays null until it is set, so callers must check before iterating.
   */
  private List<TrajectoryPointBean> CapList;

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


  @Override
  public String getObjectName() {
    return null;
  }

  public List<TrajectoryPointBean> getCapList() {
    return CapList;
  }

  /**
   * Stores the list reference it is given, so later changes to that list show through getCapList.
   */
  public void setCapList(List<TrajectoryPointBean> capList) {
    CapList = capList;
  }
}
