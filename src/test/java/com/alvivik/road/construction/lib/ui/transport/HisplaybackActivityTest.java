/*
 * Opens the playback screen with a machine bean, tender B1 and serviceType 0. It checks that the
 * web view loads the URL returned by the stubbed history-URL endpoint. One test passes a
 * compaction bean with no title, and the other passes a paving bean with a title. The URL arrives
 * asynchronously, so both tests wait on the web view's last loaded URL.
 */
package com.alvivik.road.construction.lib.ui.transport;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Work history of a roller or paver: the history page the server names for the machine's tender,
 * material, layer and last work time, shown in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class HisplaybackActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // The endpoint's data is a JSON string holding the page URL that the web view should load.
        server.data(API + "historicalPlayback/getHistoyWorkURL", "'https://road.example/playback/index.html?id=42'");
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Title is added only when given; with null the screen shows 当前作业, as the roller test checks.
     */
    private Activity open(java.io.Serializable bean, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisplaybackActivity.class);
        intent.putExtra("BEAN", bean);
        intent.putExtra("biaoduanid", "B1");
        intent.putExtra("serviceType", "0");
        if (title != null) {
            intent.putExtra("Title", title);
        }
        return Robolectric.buildActivity(HisplaybackActivity.class, intent).setup().get();
    }

    @Test
    public void rollerHistoryPageIsLoaded() {
        // The compaction bean names its tender with bid, while the paving bean below uses
        // biaoduanid.
        Activity activity = open(new Gson().fromJson("{bid:'B1', cailiaoleixing:'AC-13', jiegouceng:'上面层',"
                + " lasttime:'2024-05-01 10:20:00', shebeiname:'钢轮1号'}", CompactionDataBean.class), null);
        WebView web = activity.findViewById(R.id.web_view_hisplay);

        // Compares the exact URL inside the wait, since the page loads only after the request
        // returns.
        waitFor("the history page", () -> "https://road.example/playback/index.html?id=42".equals(shadowOf(web).getLastLoadedUrl()));
        // JavaScript is enabled on the web view.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(showsText(activity.getWindow().getDecorView(), "当前作业"));
    }

    @Test
    public void paverHistoryPageIsLoadedUnderTheGivenTitle() {
        Activity activity = open(new Gson().fromJson("{biaoduanid:'B1', cailiaoleixing:'AC-20', jiegouceng:'中面层',"
                + " lasttime:'2024-05-02 08:00:00'}", TanpuBean.class), "摊铺历史");
        WebView web = activity.findViewById(R.id.web_view_hisplay);

        waitFor("the history page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The same URL is expected for both bean types, since the stub returns one value whatever
        // fields are sent.
        assertEquals("https://road.example/playback/index.html?id=42", shadowOf(web).getLastLoadedUrl());
        assertTrue(showsText(activity.getWindow().getDecorView(), "摊铺历史"));
    }
}
