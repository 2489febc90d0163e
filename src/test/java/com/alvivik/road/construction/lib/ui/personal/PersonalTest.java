package com.alvivik.road.construction.lib.ui.personal;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.waitFor;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.personal.setting.FeedBackActivity;
import com.alvivik.road.construction.lib.ui.personal.setting.SettingActivity;
import com.alvivik.road.construction.lib.ui.personal.updatepwd.UpdatePwdActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import stubdevices.WeChatStandIn;

/**
 * The module's 我的 tab: department label, the menu rows, WeChat binding (through the WeChat stand-in)
 * and unbinding, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Holds this test's stub server: data() fixes the reply for an endpoint and requests() returns
     * the calls it recorded.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test begins from a logged-in session tied to this test's stub server.
        RoadScreenSupport.logIn(context, server);
        // the host app's login screen (any screen will do here)
        RoadModuleInit.init(context, WisdomMallActivity.class, "https://road.example", false, true);
    }

    /**
     * Runs any main-thread tasks still queued so work posted during a test is drained before the
     * next one.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stubs the department-type reply with the given label, hosts a new fragment, and blocks until
     * tv_user_wrok shows that label. Reads of other views therefore happen after the load has
     * finished. The label decides the layout: the monitoring-unit label keeps the settings row and
     * the construction-unit label hides it.
     */
    private PersonalFragment open(String label) {
        server.data(API + "admin/projectdeptrel/getUserDeptType", "{label:'" + label + "'}");
        PersonalFragment fragment = RoadScreenSupport.host(new PersonalFragment());
        // contentEquals is used because getText returns a CharSequence that need not be a String.
        waitFor("department", () -> label.contentEquals(((TextView) fragment.getView().findViewById(R.id.tv_user_wrok)).getText()));
        return fragment;
    }

    /**
     * Clicks a row, idles the main looper so navigation posted by the click has run, and returns
     * the class name of the intent that started() reports for the host activity.
     */
    private String open(PersonalFragment fragment, int row) {
        fragment.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(fragment.getActivity()).getComponent().getClassName();
    }

    @Test
    public void menuRowsOpenTheirScreensAndLogoutClearsTheSession() {
        // This label is the one that shows the system-settings row, so all five menu rows can be
        // checked here.
        PersonalFragment fragment = open("信息化监控单位");
        assertEquals("张三", ((TextView) fragment.getView().findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(fragment.getView().findViewById(R.id.rel_setting_sys).isShown());
        assertEquals(SettingActivity.class.getName(), open(fragment, R.id.rel_setting_sys));
        assertEquals(UpdatePwdActivity.class.getName(), open(fragment, R.id.lin_updatepwd));
        assertEquals(FeedBackActivity.class.getName(), open(fragment, R.id.lin_feedback));
        assertEquals(ProjectManagerActivity.class.getName(), open(fragment, R.id.lin_pro_manager));
        assertEquals(PrivateProtocolActivity.class.getName(), open(fragment, R.id.lin_user_private));

        // Kept before logout because the last assertion checks that this same host is finishing.
        Activity host = fragment.getActivity();
        // Logout starts the login screen registered in setUp, clears the stored token and
        // current-project keys, and finishes the host.
        assertEquals(WisdomMallActivity.class.getName(), open(fragment, R.id.btn_exit_login));
        assertNull(BaseInfoSP.getInstance().getValueByKey(context, "token_local"));
        assertNull(BaseInfoSP.getInstance().getValueByKey(context, "current_project"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void settingsAreOnlyForTheMonitoringUnit() {
        // Any other label hides the settings row outright (GONE, not just invisible).
        PersonalFragment fragment = open("施工单位");
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rel_setting_sys).getVisibility());
    }

    @Test
    public void weChatsAnswerBindsIt() throws Exception {
        WeChatStandIn.install();
        Path users = new File(server.dataDir(), "users.json").toPath();   // road unbound; his WeChat is 老张
        // Inserts a wxNickName entry right after the road user's token entry by plain text
        // replacement. If the stored token text ever differs, nothing is replaced and the wait for
        // the nickname times out.
        Files.write(users, new String(Files.readAllBytes(users), UTF_8).replace("\"token\":\"t-road\"", "\"token\":\"t-road\",\"wxNickName\":\"老张\"").getBytes(UTF_8));
        server.data(API + "app/userInfo", "{username:'张三'}");
        PersonalFragment fragment = open("施工单位");
        tap(fragment.getView(), fragment.getView().findViewById(R.id.layout_bind_wx));
        // Answers the started request with code wx-1; the nickname that then appears can only come
        // from the edited users.json.
        WeChatStandIn.answer(started(fragment.getActivity()), "wx-1");
        TextView nickName = fragment.getView().findViewById(R.id.tv_wx_nickname);
        // When bound, the nickname is shown in parentheses and the bind label switches to the
        // unbind text.
        waitFor("bound", () -> "(老张)".contentEquals(nickName.getText()));
        assertEquals("去解绑", ((TextView) fragment.getView().findViewById(R.id.tv_bind_label)).getText().toString());
    }

    @Test
    public void boundWeChatIsUnbound() {
        // A stored bean with a nickname makes the fragment open already bound, without any server
        // change.
        BaseInfoSP.getInstance().saveInfo(context, "user_info", new Gson().fromJson("{username:'张三', wxNickName:'老张'}", UserBean.class));
        PersonalFragment fragment = open("施工单位");
        TextView label = fragment.getView().findViewById(R.id.tv_bind_label);
        assertEquals("去解绑", label.getText().toString());
        fragment.getView().findViewById(R.id.layout_bind_wx).performClick();
        // Confirms the unbind dialog through its OK button.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("unbound", () -> "去绑定".contentEquals(label.getText()));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        UserBean saved = (UserBean) BaseInfoSP.getInstance().getValueByKey(context, "user_info");
        // Unbinding writes an empty nickname back into the stored bean rather than removing the
        // bean.
        assertEquals("", saved.getWxNickName());
    }
}
