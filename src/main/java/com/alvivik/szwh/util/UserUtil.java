/*
 * Reads the logged-in user and the selected project from the BaseInfoSP singleton, each under its
 * own constant key, and falls back to a new empty bean otherwise, so neither method returns null.
 */
package com.alvivik.szwh.util;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.UserBean;

public class UserUtil {
    public static UserBean getUser() {
        UserBean result = new UserBean();
        Object object = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_USER_INFO);
        // instanceof is false for null, so a missing entry or one of another type yields the blank
        // bean.
        if (object instanceof UserBean) {
            result = (UserBean) object;
        }
        return result;
    }

    public static ProjectBean getSproject(){
        ProjectBean result = new ProjectBean();
        Object object = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
        if (object instanceof ProjectBean) {
            result = (ProjectBean) object;
        }
        return result;
    }
}
