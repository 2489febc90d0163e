package com.alvivik.szwh.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.testing.StubServerRule;

import java.util.concurrent.Callable;

/**
 * Test helpers of the grid A modules: a logged-in user (the token the stand-in hands out for the
 * user it is given, kept as the login screen keeps it) and waiting for answers from the stand-in.
 */
public final class GridASession {

    public static final String TOKEN = "t-grid-a";
    public static final String PHONE = "13800000001";
    public static final String PROJECT_CODE = "P001";

    private GridASession() {
    }

    /** Registers the user with the stand-in and stores token, user and project as after a login. */
    public static void login(StubServerRule server) {
        server.addUser("{account:'zhangsan', phone:'" + PHONE + "', password:'123456', token:'" + TOKEN + "'}");
        TokenResponse token = new TokenResponse();
        token.setToken(TOKEN);
        UserBean user = new UserBean();
        user.setMobile(PHONE);
        user.setFullname("张三");
        ProjectBean project = new ProjectBean();
        project.setId("12");
        project.setProjectCode(PROJECT_CODE);
        project.setProjectName("测试项目");
        project.setLatitude("30.57");
        project.setLongitude("104.06");
        BaseInfoSP sp = BaseInfoSP.getInstance();
        sp.saveInfo(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_TOKEN_INFO, token);
        sp.saveInfo(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_USER_INFO, user);
        sp.saveInfo(SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT, project);
    }

    /** Idles the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue("timed out waiting", false);
    }

    /** Idles the main looper for a short while, for answers that change nothing to wait on. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
