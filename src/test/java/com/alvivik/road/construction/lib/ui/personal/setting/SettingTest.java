package com.alvivik.road.construction.lib.ui.personal.setting;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.road.construction.lib.RoadScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Switch;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * System settings: the project daily switch follows the server and is sent when changed; a
 * refused change is undone. 日报设置 opens the day paper list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        server.data(API + "PersonSetting/getProjectDailyState", "'1'");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailySwitchFollowsTheServer() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch daily = activity.findViewById(R.id.switch_project_daily);
        waitFor("state", daily::isChecked);
        assertEquals(0, server.requests("PersonSetting/").size());

        daily.setChecked(false);
        waitFor("closed", () -> server.requests("PersonSetting/closeProjectDaily").size() == 1);
        assertEquals("p1", server.requests("PersonSetting/closeProjectDaily").get(0).getAsJsonObject("fields").get("projectid").getAsString());

        server.data(API + "PersonSetting/openProjectDaily", "{code:1, msg:'无权限'}");
        daily.setChecked(true);
        waitFor("refused", () -> "无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(daily.isChecked());

        activity.findViewById(R.id.rel_daypaper).performClick();
        assertEquals(DaypaperActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsText() {
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.btn_feedback_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
