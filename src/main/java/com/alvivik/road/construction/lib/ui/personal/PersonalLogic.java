/*
 * Builds the requests for the personal area on top of BaseLogic. Each method reads the saved
 * token, and where needed the saved project, through getSPToken and getSProject. It then fills a
 * map or bean and hands the roadConstApi call to sendRequest under the caller's reqId, so the
 * caller can match the reply by that id. When the needed token or project is missing, the method
 * returns without sending anything, so a caller that showed progress first gets no reply from that
 * path.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的：修改密码、项目日报开关与日报、结构层材料设置。没有保存的 token（或项目）时不发请求。
 */
public class PersonalLogic extends BaseLogic {

    public PersonalLogic(Object inView, Context context) {
        super(inView, context);
    }

    /**
     * @param oldPwd 原密码（MD5）
     * @param newPwd 新密码（MD5）
     */
    public void modifyPassword(String oldPwd, String newPwd, int reqId) {
        // Needs only the token, not a project.
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("password", oldPwd);
            map.put("newPassword", newPwd);
            sendRequest(roadConstApi.modifyPassword(map, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 当前项目的日报开关，返回 "1" 为开
     */
    public void getProjectDailyState(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getProjectDailyState(projectBean.getId(), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 打开或关闭当前项目的日报
     */
    public void setProjectDaily(boolean open, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", projectBean.getId());
            // open chooses between openProjectDaily and closeProjectDaily; both receive the same
            // one-entry map holding projectid.
            sendRequest(open ? roadConstApi.openProjectDaily(map, tokenBean.getToken())
                    : roadConstApi.closeProjectDaily(map, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 某日的项目日报
     */
    public void getProjectDailyByDate(String tenderId, String date, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectid", projectBean.getId());
            // tenderId and date are put in as given, null included; DaypaperDetailActivity passes
            // null for tenderid.
            map.put("tenderid", tenderId);
            map.put("date", date);
            sendRequest(roadConstApi.getProjectDailyByDate(map, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 新增或修改日报设置
     */
    public void saveDayPaper(NewDayBean bean, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // Overwrites the bean's projectid with the saved project's id, changing the caller's
            // bean in place, so callers need not set it themselves.
            bean.setProjectid(projectBean.getId());
            sendRequest(roadConstApi.addOrUpdate(bean, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 新增或修改结构层材料
     */
    public void saveJiegoucailiao(JiegoucBean bean, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // Unlike saveDayPaper, no project is required and none is set on the bean.
            sendRequest(roadConstApi.addOrUpdateJiegoucailiao(bean, tokenBean.getToken()), reqId);
        }
    }
}
