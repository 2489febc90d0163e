/*
 * Base for the module's request classes. It passes the result handler up to OKHttpLogic, keeps a
 * context for reading local storage, and creates the RoadConstApi instance in the constructor.
 * Subclasses read the saved token and the current project through the helper methods.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Context;

import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.api.RoadConstApi;
import com.alvivik.road.construction.lib.api.ServerIP;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

/**
 * 路面施工模块请求类的基类：roadConstApi 的调用发往 {@link ServerIP#getBaseUrl()}，
 * 结果交给构造时传入的页面（见 OKHttpLogic）。登录时保存的 token（"token_local"）与当前项目（"current_project"）从本地读取。
 */
public class BaseLogic extends OKHttpLogic {

    protected Context mContext;
    protected RoadConstApi roadConstApi;

    public BaseLogic(Object handler, Context context) {
        super(handler);
        this.mContext = context;
        // Created after super has run, so every subclass method can use roadConstApi.
        this.roadConstApi = create(RoadConstApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return ServerIP.getBaseUrl();
    }

    /**
     * 登录时保存的 token，没有时为 null
     */
    public TokenBean getSPToken() {
        Object object = BaseInfoSP.getInstance().getValueByKey(mContext, "token_local");
        // The instanceof check returns null both for a missing key and for a value of another
        // type, instead of throwing ClassCastException.
        return object instanceof TokenBean ? (TokenBean) object : null;
    }

    /**
     * 当前选中的项目，没有时为 null
     */
    public ProjectBean getSProject() {
        Object object = BaseInfoSP.getInstance().getValueByKey(mContext, "current_project");
        return object instanceof ProjectBean ? (ProjectBean) object : null;
    }

    public ProjectBean getProject() {
        return getSProject();
    }

    /**
     * 保存的 token 字符串，没有登录时为 null
     */
    protected String token() {
        TokenBean tokenBean = getSPToken();
        return tokenBean == null ? null : tokenBean.getToken();
    }

    /**
     * 当前项目的 id，没有时为空串
     */
    protected String projectId() {
        ProjectBean projectBean = getSProject();
        // Gives an empty string rather than null, unlike token(), which gives null when there is
        // no token.
        return projectBean == null ? "" : projectBean.getId();
    }
}
