/*
 * Base network logic for the device screens. It uses ServerIP's base URL and builds a SteelApi
 * proxy at construction. It also reads the login token, selected project and login user from
 * BaseInfoSP. The token getter returns null when nothing valid is stored, while the project and
 * user getters return new empty beans instead.
 */
package com.alvivik.szwh.ui.iotequipment;

import android.content.Context;

import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.api.ServerIP;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;

public class IotequipBaseLogic  extends OKHttpLogic {

    protected Context context;
    protected SteelApi szwhApi;

    public IotequipBaseLogic(Object handler, Context context) {
        super(handler);
        this.context = context;
        // Built once per instance, so subclasses can use szwhApi right after super returns.
        szwhApi = create(SteelApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return ServerIP.getBaseUrl();
    }

    public TokenResponse getSPToken() {
        return getTokenValue();
    }

    /**
     * Returns null unless the stored value is a TokenResponse.
     */
    private TokenResponse getTokenValue() {
        TokenResponse o = null;
        Object value = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_TOKEN_INFO);
        if (value instanceof TokenResponse) {
            o = (TokenResponse) value;
        }
        return o;
    }

    // 当前的项目
    public ProjectBean getSProject(){
        return getProject();
    }
    /**
     * Never null; it falls back to a blank ProjectBean.
     */
    public ProjectBean getProject(){
        ProjectBean user = new ProjectBean();
        Object o = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
        if (o instanceof ProjectBean) {
            user = (ProjectBean) o;
        }
        return user;
    }
    public UserBean getUserData(){return getUser();}
    public UserBean getUser(){
        UserBean user = new UserBean();
        Object o = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_USER_INFO);
        if (o instanceof UserBean) {
            user = (UserBean) o;
        }
        return user;
    }

}
