/*
 * Drives the app's start through Robolectric activities. Each test builds the splash and follows
 * the intent it starts to LoginActivity. It then accepts the agreement dialog, types credentials
 * and taps login. The StubServerRule keeps the account and the answers set in setUp, and records
 * each request so a test can check what was sent. Success is judged by the intent login starts,
 * the stored login user and the home pager's tabs. Failure is judged by the latest toast and by no
 * activity being started.
 */
package com.alvivik.szwh;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.SplashActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.home.HomeFragment;
import com.alvivik.szwh.ui.home.message.MessageFragment;
import com.alvivik.szwh.ui.home.personal.PersonalFragment;
import com.alvivik.szwh.ui.home.projectcircle.fragment.ProjectCircleFragment;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: splash, the agreement, account login against the stand-in server, user info,
 * then the home shell with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Registers the account and grants permissions before any activity is built, and answers the
     * latest-version request so that call gets a reply during the test.
     */
    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        server.data("szwh/sys/versionupdate/getlatestinfo/1", "{code:'1', name:'1.0', description:'', force:0}");
    }

    @After
    public void tearDown() {
        // Runs the shared idle step after every test so work queued by its screens is done before
        // the next test starts.
        idle();
    }

    /**
     * Shared by all three tests. The splash's skip view is clicked instead of waiting, and the
     * intent it starts is checked and then reused to build LoginActivity, so login sees the same
     * extras. The assert shows that accepting the agreement writes its flag to shared preferences.
     */
    private LoginActivity openLoginFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_jump_over).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // return a later start or null.
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Relies on the agreement being the latest dialog shown while LoginActivity is set up.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.getWindow().findViewById(R.id.agree_yes).performClick();
        assertTrue(SharedPrefsUtil.getValue(login, Constants.IS_READ_USRE_PRIVATE, false));
        return login;
    }

    /**
     * Fills both fields and taps login without waiting, so each caller chooses to wait for a
     * started activity, wait for a toast, or check right away.
     */
    private void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edit_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_login_pwd)).setText(password);
        login.findViewById(R.id.text_login).performClick();
    }

    @Test
    public void splashAgreementAndAccountLoginOpenTheHomeTabs() {
        LoginActivity login = openLoginFromSplash();
        logIn(login, "zhangsan", "123456");
        // Login talks to the server off the main thread, so this waits for a start instead of
        // reading the queue once.
        Intent toHome = waitForStarted(login);
        assertEquals(HomeFragmentActivity.class.getName(), toHome.getComponent().getClassName());
        // Reading the stored login user back shows the account's data was saved before home was
        // started.
        UserBean user = (UserBean) BaseInfoSP.getInstance().getValueByKey(login, Constants.SP_KEY_LOGIN_USER_INFO);
        assertEquals("张三", user.getFullname());
        assertTrue(login.isFinishing());

        // Home is built from the very intent login started, and is idled so its pager and adapter
        // are filled.
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, toHome).setup().get();
        idle();
        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        // Each tab tap is followed by idle so the pager change is applied before getCurrentItem is
        // read; message is index 1, application 2 and me 3.
        home.findViewById(R.id.layout_message).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MessageFragment);
        home.findViewById(R.id.layout_application).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof ProjectCircleFragment);
        // Forces a new layout pass so the circle fragment's views get real sizes before the view
        // pager's height is checked.
        home.getWindow().getDecorView().requestLayout();
        idle();
        assertTrue("the circle's filter bar leaves room for its posts", home.findViewById(R.id.view_pager_pro).getHeight() > 0);
        home.findViewById(R.id.layout_me).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof PersonalFragment);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = openLoginFromSplash();
        logIn(login, "zhangsan", "wrong");
        // The wrong-password reply arrives asynchronously, so the toast is polled for the server's
        // text.
        waitFor("the server's message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyAccountIsAskedForWithoutCallingTheServer() {
        LoginActivity login = openLoginFromSplash();
        logIn(login, "", "123456");
        // The toast is read at once with no wait, which shows the empty-account check runs on the
        // click itself; idle then lets any queued call reach the recorder before the request list
        // is checked.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(server.requests("app/login").isEmpty());
    }
}
