package com.alvivik.szwh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.testing.StubServerRule;

import org.robolectric.RuntimeEnvironment;

/**
 * The account part's test user and waiting: the stand-in server knows user zhangsan (token TOKEN),
 * and logIn stores the session the way the login screen does.
 */
public final class AccountTestSupport {

    public static final String TOKEN = "t-zhangsan";

    private AccountTestSupport() {
    }

    /** zhangsan / 123456, phone 13800000000 (SMS code 1234), and his user info */
    public static void addUser(StubServerRule server) {
        server.addUser("{account:'zhangsan', phone:'13800000000', password:'123456', smsCode:'1234',"
                + " wxCode:'wx-1', face:'face_1.png', token:'" + TOKEN + "'}");
        server.data("szwh/app/sys/user/info", "{userId:'7', username:'zhangsan', fullname:'张三', mobile:'13800000000'}");
    }

    /** Stores token, user and project 1 as the login and home screens do; the agreement is accepted. */
    public static void logIn(Context context) {
        TokenResponse token = new TokenResponse();
        token.setToken(TOKEN);
        token.setAccess_token(TOKEN);
        UserBean user = new UserBean();
        user.setUserId(7);
        user.setUsername("zhangsan");
        user.setFullname("张三");
        user.setMobile("13800000000");
        ProjectBean project = new ProjectBean();
        project.setId("1");
        project.setProjectCode("P001");
        project.setProjectName("一号工程");
        BaseInfoSP.getInstance().saveInfo(context, Constants.SP_KEY_LOGIN_TOKEN_INFO, token);
        BaseInfoSP.getInstance().saveInfo(context, Constants.SP_KEY_LOGIN_USER_INFO, user);
        BaseInfoSP.getInstance().saveInfo(context, Constants.SP_KEY_SELECTED_PROJECT, project);
        SharedPrefsUtil.putValue(context, Constants.IS_READ_USRE_PRIVATE, true);
    }

    /**
     * The user has allowed location, camera and storage (the permission screen is the system's).
     * Also clears the app's static page state that outlives a test: the "already sent to login"
     * flags and the last accepted click (its time is the test clock, which restarts each test).
     */
    public static void grantPermissions() {
        com.alvivik.baselib.base.BaseActivity.isGoLogin = false;
        com.alvivik.baselib.base.BaseFragment.isGoLogin = false;
        try {
            java.lang.reflect.Field last = com.alvivik.szwh.ui.util.ClickEffectUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
