/*
 * Opens the score query screen with only the second module flag set and no saved tender, then
 * checks the request it sends and what it renders. The screen loads the tender list and queries
 * scores for the first tender. It then shows the average score and one row per day. Any wait
 * relies on the score text, because the request finishes asynchronously.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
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

/**
 * Score query: with no saved tender the first tender is queried for the module the project has,
 * and the month's average and daily scores are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreQueryTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        // Under this flag setup the score request carries module 1, as asserted below.
        BaseInfoSP.getInstance().saveInfo(context, "is_asphalt", false);
        BaseInfoSP.getInstance().saveInfo(context, "is_shuiwen", true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scoresOfTheFirstTenderAreShown() {
        // No option_bid is saved, so the query falls to the first listed tender, b7.
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[{id:'b7', pickerViewText:'七标'}, {id:'b8', pickerViewText:'八标'}]");
        server.data(API + "QueryScore/queryScoreByParam", "{avgScore:'91.5', scoreList:[{date:'2024-05-02', biaoduanname:'七标', module:'水稳', score:'93'}]}");
        Activity activity = Robolectric.buildActivity(ScoreQueryActivity.class).setup().get();
        // Daily scores render with a 分 suffix, so the wait looks for "93分" rather than the raw
        // score.
        waitFor("scores", () -> RoadScreenSupport.findText(activity.getWindow().getDecorView(), "93分") != null);
        // The average is shown with the label prefix 平均分：, followed by the server's avgScore
        // string unchanged.
        assertEquals("平均分：91.5", ((TextView) activity.findViewById(R.id.tv_avg_score)).getText().toString());
        JsonObject query = server.requests("QueryScore/queryScoreByParam").get(0).getAsJsonObject("fields");
        assertEquals("b7", query.get("biaoduanid").getAsString());
        assertEquals("1", query.get("module").getAsString());
        // The project id p1 is not set anywhere in this file.
        assertEquals("p1", query.get("projectid").getAsString());
    }
}
