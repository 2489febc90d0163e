/*
 * Base for the app's request classes. The constructor builds szwhApi through the inherited
 * create(), and getBaseUrl() is overridden to return ServerIP's base URL. The other methods read
 * stored login state from BaseInfoSP with the application context. Each one checks the type of the
 * stored object and falls back to null or to a new empty bean when the value is missing or of
 * another type.
 */
package com.alvivik.szwh.base;

import android.content.Context;

import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.api.SZWHApi;
import com.alvivik.szwh.api.ServerIP;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;

/**
 * 智慧工地各模块请求类的基类：szwhApi 按 getBaseUrl()（默认 ServerIP）发请求，
 * 并读取本地保存的 token、当前项目和用户。
 */
public class BaseLogic extends OKHttpLogic {

    protected Context context;
    protected SZWHApi szwhApi;

    public BaseLogic(Object handler, Context context) {
        super(handler);
        this.context = context;
        // Runs after super(handler), so szwhApi is ready before any subclass code calls through
        // it.
        szwhApi = create(SZWHApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return ServerIP.getBaseUrl();
    }

    /**
     * 登录保存的 token，没有登录时为 null
     */
    public TokenResponse getSPToken() {
        Object value = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_TOKEN_INFO);
        // instanceof is false for null, so a missing key and a value stored as another type both
        // give null here; callers must check for null.
        return value instanceof TokenResponse ? (TokenResponse) value : null;
    }

    /**
     * 登录时服务端给的完整 token 信息（含 refresh_token、scope），没有时为 null
     */
    public TokenInfoBean getSPTokenNew() {
        Object value = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_TOKEN_INFO);
        return value instanceof TokenInfoBean ? (TokenInfoBean) value : null;
    }

    // 当前的项目
    public ProjectBean getSProject() {
        // Gives the same result as getProject(), so it is never null.
        return getProject();
    }

    /**
     * 当前选中的项目，没有时为空的 ProjectBean（不为 null）
     */
    public ProjectBean getProject() {
        Object o = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
        // A fresh empty ProjectBean is built on each miss, so callers need no null check; changes
        // made to that fallback object are not saved.
        return o instanceof ProjectBean ? (ProjectBean) o : new ProjectBean();
    }

    public UserBean getUserData() {
        return getUser();
    }

    /**
     * 登录的用户，没有时为空的 UserBean（不为 null）
     */
    public UserBean getUser() {
        Object o = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_USER_INFO);
        // Same fallback rule as getProject(): when no UserBean is stored, a new empty one is
        // returned rather than null.
        return o instanceof UserBean ? (UserBean) o : new UserBean();
    }
}
