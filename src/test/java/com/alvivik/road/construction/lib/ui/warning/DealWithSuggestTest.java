/*
 * Checks the expert-opinion picker DealWithSuggestActivity under Robolectric, with the opinion
 * list served by StubServerRule after a RoadScreenSupport login. The open helper starts the screen
 * with a ScheduleBean and a saved opinion id, then blocks until the served list is drawn, and
 * result reads the SuggestBean handed back with RESULT_OK. One test covers the own-text choice,
 * which refuses an empty text with a toast and finishes only once text is entered. The other
 * checks that a saved id comes back when submit is pressed without any click.
 */
package com.alvivik.road.construction.lib.ui.warning;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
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

/**
 * Expert opinions: the server's list plus "其他" (own text), the saved choice preselected.
 */
@RunWith(RobolectricTestRunner.class)
public class DealWithSuggestTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, so every screen opened below starts logged in.
        RoadScreenSupport.logIn(context, server);
        // Two opinions, s1 and s2; open waits for the second one's text, so this list must contain
        // '调整级配' or open times out.
        server.data(API + "app/appWarn/getZhuanjiayijian", "[{id:'s1', detail:'降低出料温度'}, {id:'s2', detail:'调整级配'}]");
    }

    @After
    public void tearDown() {
        // Drains main-looper tasks still queued after the assertions, so none of them runs once
        // the test is over.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty id means no saved choice; "s2" makes the screen preselect the second served
     * opinion, as savedChoiceIsPreselected checks.
     */
    private Activity open(String zhuanjiayijianid) {
        ScheduleBean bean = new ScheduleBean();
        bean.setModulename("混合料拌和");
        bean.setType("温度");
        Intent intent = new Intent(context, DealWithSuggestActivity.class)
                .putExtra("ScheduleBean", bean).putExtra("zhuanjiayijianid", zhuanjiayijianid).putExtra("note", "");
        // setup() takes the activity through create, start and resume, so the opinion request is
        // under way when it returns.
        Activity activity = Robolectric.buildActivity(DealWithSuggestActivity.class, intent).setup().get();
        // Waiting on the last opinion's text makes sure the whole list is shown before a test
        // clicks in it.
        waitFor("opinions", () -> RoadScreenSupport.findText(activity.getWindow().getDecorView(), "调整级配") != null);
        return activity;
    }

    private SuggestBean result(Activity activity) {
        // Fails unless the screen set RESULT_OK before finishing; the chosen opinion travels as
        // the serializable extra SUGGESTBEAN.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (SuggestBean) shadowOf(activity).getResultIntent().getSerializableExtra("SUGGESTBEAN");
    }

    @Test
    public void otherOpinionNeedsOwnText() {
        Activity activity = open("");
        // The request's form fields must carry the module name and type taken from the
        // ScheduleBean passed in open.
        JsonObject asked = server.requests("app/appWarn/getZhuanjiayijian").get(0).getAsJsonObject("fields");
        assertEquals("混合料拌和", asked.get("modulename").getAsString());
        assertEquals("温度", asked.get("type").getAsString());

        // Choosing 其他 with the text box still empty: submit must show the toast and leave the
        // screen open.
        clickText(activity, "其他");
        activity.findViewById(R.id.text_submit_suggest).performClick();
        // The toast is shown through the main looper, so it is idled before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入自定义的专家意见", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_feedback)).setText("停机检查");
        // With text entered, the same button returns a SuggestBean flagged as other, whose detail
        // is the typed text.
        activity.findViewById(R.id.text_submit_suggest).performClick();
        SuggestBean chosen = result(activity);
        assertTrue(chosen.isOther());
        assertEquals("停机检查", chosen.getDetail());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedChoiceIsPreselected() {
        Activity activity = open("s2");
        // No opinion is clicked, so only the preselected s2 can come back, and not as the own-text
        // choice.
        activity.findViewById(R.id.text_submit_suggest).performClick();
        SuggestBean chosen = result(activity);
        assertEquals("s2", chosen.getId());
        assertFalse(chosen.isOther());
    }
}
