/*
 * Sends the score query for the current project. It reads the saved token and project, writes the
 * project id into the caller's parameter bean, and sends the call tagged with reqId; with no saved
 * token or project, nothing is sent and nothing is called back.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;

/**
 * 积分查询：按标段、模块和日期范围查当前项目的得分。没有保存的 token 或项目时不发请求。
 */
public class ScoreLogic extends BaseLogic {

    public ScoreLogic(Object inView, Context context) {
        super(inView, context);
    }

    public void getQueryScoreData(QueryScoreParamBean paramBean, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // Overwrites any projectid the caller had set.
            paramBean.setProjectid(projectBean.getId());
            sendRequest(roadConstApi.getQueryScoreData(paramBean, tokenBean.getToken()), reqId);
        }
    }
}
