/*
 * Checks how push payloads become screens. Tests deliver a message through PushAgent and follow
 * the started intents, building each activity from the intent its predecessor started:
 * HuaWeiPushActivity, LoginActivity, HomeFragmentActivity, then the target screen. A running home
 * is instead handed each new intent through newIntent. eachTypeOpensItsScreen calls
 * PushHelper.handlePush directly on a table of payloads. The year-report test goes on into the web
 * page and calls its JavaScript bridge from a second thread.
 */
package com.alvivik.szwh.push;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.push.umeng.HuaWeiPushActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceActivity;
import com.alvivik.szwh.ui.home.home.daily.DailyDetailActivity;
import com.alvivik.szwh.ui.home.message.MessageFragment;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectionReportActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DetectionCheckActivity;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseActivity;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.web.CommonWebActivity;
import com.alvivik.szwh.ui.web.JavaScriptInstance;
import com.alvivik.szwh.util.dialoghelper.ShareDialog;
import com.alvivik.testing.StubServerRule;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Push messages: one delivered by the push service while the app is closed goes through login and
 * home to its screen, one delivered while it runs through home to its screen; each type is routed
 * to its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // Every test starts logged in, so in the offline path LoginActivity can pass straight to
        // home without typing.
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // These Constants fields are static and would keep one test's value in the next; the
        // payload-less test checks UMENG_OFF_LINE still holds this empty value.
        Constants.UMENG_OFF_LINE = "";
        Constants.UMENG_EXTRA = "";
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Returns the class name of the next started activity, or null when none; each call consumes
     * one start.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aDeliveredPushOpensItsScreenAfterLoginAndHome() {
        // Home loads the project list; the payload names P001, which this answer contains.
        server.data("szwh/app/project/getProjectsByUserId", "{code:0, msg:'成功', data:[{id:'1', projectCode:'P001', projectName:'一号工程'}]}");
        // The extra field is itself a JSON string inside the JSON message, hence the double
        // escaping: it carries type daily, projectCode P001 and a date.
        PushAgent.getInstance(RuntimeEnvironment.getApplication())
                .deliverMessage("{\"extra\":\"{\\\"type\\\":\\\"daily\\\",\\\"projectCode\\\":\\\"P001\\\",\\\"date\\\":\\\"2024-05-06\\\"}\"}");
        // The push's tap starts an activity from the application context, so the intent is read
        // from the application's shadow.
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HuaWeiPushActivity.class.getName(), tap.getComponent().getClassName());
        HuaWeiPushActivity offline = Robolectric.buildActivity(HuaWeiPushActivity.class, tap).setup().get();
        Intent toLogin = shadowOf(offline).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Because setUp already logged in, LoginActivity starts home during setup and the intent
        // is read at once without waiting.
        Intent toHome = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeFragmentActivity.class.getName(), toHome.getComponent().getClassName());
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, toHome).setup().get();
        // Home opens the push's screen asynchronously, hence the wait.
        Intent daily = waitForStarted(home);
        assertEquals(DailyDetailActivity.class.getName(), daily.getComponent().getClassName());
        // The payload's date is handed on through the static Constants.UMENG_SGRB_DATE, so
        // checking it shows the payload outlived the login and home hops.
        assertEquals("2024-05-06", Constants.UMENG_SGRB_DATE);
    }

    @Test
    public void aDeliveredPushWithoutPayloadStillOpensLogin() {
        // A message with a title and no extra: the offline activity still leads to login.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliverMessage("{\"title\":\"通知\"}");
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HuaWeiPushActivity offline = Robolectric.buildActivity(HuaWeiPushActivity.class, tap).setup().get();
        assertEquals(LoginActivity.class.getName(), started(offline));
        assertEquals("", Constants.UMENG_OFF_LINE);
    }

    /** Taps a push while the app runs; the singleTask home that runs takes the intent the push starts */
    private void tap(ActivityController<HomeFragmentActivity> running, String extra) throws Exception {
        // extra is inserted as it is, so callers pass a JSON object literal here rather than an
        // escaped string.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliverMessage("{\"extra\":" + extra + "}");
        // The running home must start a home intent marked TYPE UMENG; the launchMode assert
        // checks the manifest declares home singleTask, so such an intent goes to the running
        // instance.
        Intent toHome = waitForStarted(running.get());
        assertEquals("UMENG", toHome.getStringExtra("TYPE"));
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(toHome.getComponent(), 0).launchMode);
        // Hands the intent to the running controller, which delivers it to the same activity
        // through onNewIntent, as a singleTask launch would.
        running.newIntent(toHome);
    }

    @Test
    public void pushesTappedWhileTheAppRunsOpenTheirScreenOnceThroughTheRunningHome() throws Exception {
        server.data("szwh/app/project/getProjectsByUserId", "{code:0, msg:'成功', data:[{id:'1', projectCode:'P001', projectName:'一号工程'}]}");
        ActivityController<HomeFragmentActivity> running = Robolectric.buildActivity(HomeFragmentActivity.class).setup();
        server.awaitCalls(); // the home page loads first: a project list answered after a tap opens the push's screen itself
        tap(running, "{\"type\":\"daily\",\"projectCode\":\"P001\",\"date\":\"2024-05-07\"}");
        // Reading the start consumes it, so the later null check shows the third tap started
        // nothing and no earlier start was left over.
        assertEquals(DailyDetailActivity.class.getName(), waitForStarted(running.get()).getComponent().getClassName());
        assertEquals("2024-05-07", Constants.UMENG_SGRB_DATE);
        tap(running, "{\"type\":\"3\",\"type_child\":\"2\",\"projectCode\":\"P001\"}");
        assertEquals(InspectApplicatActivity.class.getName(), waitForStarted(running.get()).getComponent().getClassName());
        // A YU_JING push opens no activity; home switches to pager index 1 and the message
        // fragment shows its warning tab.
        tap(running, "{\"type\":\"YU_JING\",\"projectCode\":\"P001\"}");
        idle();
        assertEquals(null, started(running.get()));
        ViewPager pager = running.get().findViewById(R.id.layout_content_fragment);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(MessageFragment.TAB_WARNING, ((MessageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).getCurrentTab());
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // A plain Activity hosts the calls so every start seen comes from handlePush alone.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Payloads are lenient single-quoted JSON; each row pairs a payload with the activity it
        // must start, and type 3 is split by type_child.
        String[][] routes = {
                {"{type:'2'}", AttendanceActivity.class.getName()},
                {"{type:'3', type_child:'1'}", InspectApplyActivity.class.getName()},
                {"{type:'3', type_child:'2'}", InspectApplicatActivity.class.getName()},
                {"{type:'3', type_child:'3'}", DetectionCheckActivity.class.getName()},
                {"{type:'3', type_child:'4'}", InspectionReportActivity.class.getName()},
                {"{type:'4'}", SuperviseActivity.class.getName()},
                {"{type:'daily', projectCode:'P001', date:'2024-05-06'}", DailyDetailActivity.class.getName()},
                {"{type:'yearReport'}", CommonWebActivity.class.getName()},
        };
        for (String[] route : routes) {
            PushHelper.handlePush(host, route[0]);
            // route[0] is the assertion message, so a failure names the payload that went wrong;
            // started() consumes each intent, so each row sees only its own start.
            assertEquals(route[0], route[1], started(host));
        }
        // An unknown type_child under type 3 starts nothing.
        PushHelper.handlePush(host, "{type:'3', type_child:'9'}");
        assertEquals(null, started(host));
    }

    @Test
    public void theYearReportPageOpensTheShareDialogFromItsScriptThread() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PushHelper.handlePush(host, "{type:'yearReport'}");
        Activity web = Robolectric.buildActivity(CommonWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        WebView page = findWebView(web.getWindow().getDecorView());
        // The bridge is the object the page registered under the name android, taken from the
        // WebView's shadow.
        final JavaScriptInstance bridge = (JavaScriptInstance) shadowOf(page).getJavascriptInterface("android");
        // the page calls the bridge on the WebView's script thread, not the main thread
        Thread script = new Thread(() -> bridge.wechatShare("{title:'年报', message:'2024', url:'http://127.0.0.1/r'}", "shared"));
        script.start();
        // join waits for the bridge call to return; idle then runs any work it posted to the main
        // looper before the dialog is checked.
        script.join();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met, or null when there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
