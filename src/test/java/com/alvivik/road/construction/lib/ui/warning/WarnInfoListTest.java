/*
 * Drives the warning list WarnInfoListActivity from its first load through the high-level filter
 * to the deal screen WarnStateActivity. StubServerRule serves one level-3 warning for module m1
 * and a successful saveAlert. The test reads the recorded warnInfo requests to check the project
 * id and the level filter, then follows the intent the tapped row started into the deal screen. A
 * warning with hasProcess '0' is saved through saveAlert with the opinion's id and the handler's
 * name, and the test asserts addLog is never called for it.
 */
package com.alvivik.road.construction.lib.ui.warning;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Warning list (预警信息查询): the project's warnings filtered by level; a warning without the photo
 * step is dealt with through saveAlert.
 */
@RunWith(RobolectricTestRunner.class)
public class WarnInfoListTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        // Stores the home menu under home_menu_data, mapping module id m1 to the same name the
        // warning carries.
        SharedPrefsUtil.putValue(context, "home_menu_data", "[{id:'m1', name:'混合料拌和'}]");
        // hasProcess '0' selects the path without the photo step, which saves through saveAlert
        // rather than addLog; wlevel '3' is the level the high filter sends.
        server.data(API + "app/appWarn/warnInfo", "[{sysAlertId:'w1', moduleid:'m1', modulename:'混合料拌和', hasProcess:'0',"
                + " isprocessed:0, wlevel:'3', content:'级配超标', alerttime:'2024-05-02 09:00', tenderName:'二标'}]");
        // saveAlert answers with code 0 and success 'true', so the submission below is accepted.
        server.data(API + "app/appWarn/saveAlert", "{code:0, msg:'成功', data:true, success:'true'}");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void warningsAreListedFilteredAndDealtWith() {
        Activity list = Robolectric.buildActivity(WarnInfoListActivity.class).setup().get();
        waitFor("warning", () -> RoadScreenSupport.findText(list.getWindow().getDecorView(), "级配超标") != null);
        // The first load sends the logged-in project id p1 and an empty wlevel; the filter below
        // replaces it.
        JsonObject asked = server.requests("app/appWarn/warnInfo").get(0).getAsJsonObject("fields");
        assertEquals("p1", asked.get("projectId").getAsString());
        assertEquals("", asked.get("wlevel").getAsString());

        // Tapping the high-level tab reloads the list, giving a second warnInfo request whose
        // wlevel is 3.
        list.findViewById(R.id.lin_warn_high).performClick();
        waitFor("filtered", () -> server.requests("app/appWarn/warnInfo").size() == 2);
        assertEquals("3", server.requests("app/appWarn/warnInfo").get(1).getAsJsonObject("fields").get("wlevel").getAsString());

        clickText(list, "级配超标");
        // started hands back the intent the list launched for the tapped row; the deal screen is
        // built from exactly that intent.
        Intent intent = started(list);
        Activity warn = Robolectric.buildActivity(WarnStateActivity.class, intent).setup().get();
        // no photo step: an opinion is required, then it is saved with the logged-in handler
        warn.findViewById(R.id.btn_deal_with_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with no opinion yet is refused with this toast.
        assertEquals("处理建议不能为空", ShadowToast.getTextOfLatestToast());

        warn.findViewById(R.id.text_suggest_tip).performClick();
        // The opinion tip starts DealWithSuggestActivity for a result; rather than run that
        // screen, the test feeds back a SuggestBean as its RESULT_OK answer.
        Intent toSuggest = shadowOf(warn).getNextStartedActivityForResult().intent;
        SuggestBean suggest = new SuggestBean();
        suggest.setId("s9");
        suggest.setDetail("复检级配");
        shadowOf(warn).receiveResult(toSuggest, Activity.RESULT_OK, new Intent().putExtra("SUGGESTBEAN", suggest));
        warn.findViewById(R.id.btn_deal_with_submit).performClick();
        // Submission runs asynchronously, so the test waits until a saveAlert request has been
        // recorded before reading its fields.
        waitFor("saved", () -> !server.requests("app/appWarn/saveAlert").isEmpty());
        List<JsonObject> saved = server.requests("app/appWarn/saveAlert");
        JsonObject fields = saved.get(0).getAsJsonObject("fields");
        assertEquals("w1", fields.get("sysAlertId").getAsString());
        // chuzhiren carries the full name of the user set up by RoadScreenSupport.logIn.
        assertEquals("张三", fields.get("chuzhiren").getAsString());
        assertEquals("s9", fields.get("zhuanjiayijianid").getAsString());
        // This path must not touch addLog, which the photo-step flow uses.
        assertTrue(server.requests("app/warnProcess/addLog").isEmpty());
    }
}
