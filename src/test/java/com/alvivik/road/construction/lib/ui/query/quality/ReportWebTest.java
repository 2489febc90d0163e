/*
 * Drives the daily and weekly report screens against a stub server, then checks the request fields
 * they send and the intents they start. setUp logs in, turns on both module flags and saves the
 * tender b1, and every test relies on that state. Each test stubs its endpoints before it builds
 * an activity, because the screens make those calls while they are set up. Pushes go through
 * ReportHelper.handlePush into WebViewActivity. That page is then built from the captured intent
 * to check the loaded URL and the token header.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.personal.ProjectManagerActivity;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Daily reports of the latest work month and week reports (list paged 10 a page, each opens its web page) and report pushes opening the daily or
 * weekly report page, which is loaded with the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportWebTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        // With both flags true, the report queries below carry module value 2, as the assertions
        // expect.
        BaseInfoSP.getInstance().saveInfo(context, "is_asphalt", true);
        BaseInfoSP.getInstance().saveInfo(context, "is_shuiwen", true);
        // The saved option_bid is the tender the daily query sends as biaoduanId.
        SharedPrefsUtil.putValue(context, "option_bid", "b1");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailyReportsOfTheLatestWorkMonthOpenTheirPages() {
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[{id:'b1', pickerViewText:'一标'}]");
        server.data(API + "app/ShuiwenRibao/getWorkMonth", "'2024-05'");
        server.data(API + "app/ShuiwenRibao/getWorkTime", "['2024-05-02']");
        // One report row whose score text 88 is what the test clicks to open it.
        server.data(API + "app/ShuiwenRibao/getRibaoList", "[{module:'沥青', date:'2024-05-02', biaoduanId:'b1', biaoduanname:'一标',"
                + " zhuanghao:'K1+000', jiegouceng:'上面层', score:'88', work:true}]");
        Activity activity = Robolectric.buildActivity(ProjectQualityActivity.class).setup().get();
        clickText(activity, "88");
        // The list request spans the whole stubbed work month: that month's first and last days
        // become startTime and endTime.
        JsonObject query = server.requests("app/ShuiwenRibao/getRibaoList").get(0).getAsJsonObject("fields");
        assertEquals("b1", query.get("biaoduanId").getAsString());
        assertEquals("2024-05-01", query.get("startTime").getAsString());
        assertEquals("2024-05-31", query.get("endTime").getAsString());
        assertEquals("2", query.get("moduleType").getAsString());
        // The report URL joins the row's date, tender id and module, in that parameter order.
        Intent web = started(activity);
        assertEquals("https://road.example/alvivik-api/app/page/toDailyReport?date=2024-05-02&biaoduanid=b1&module=沥青",
                web.getStringExtra(WebViewActivity.REPORT_URL));

        // The cloud-map link goes to the playback screen with serviceType 0 and the row's tender.
        clickText(activity, "查看施工云图");
        Intent cloud = started(activity);
        assertEquals(HisplaybackActivity.class.getName(), cloud.getComponent().getClassName());
        assertEquals("0", cloud.getStringExtra("serviceType"));
        assertEquals("b1", cloud.getStringExtra("biaoduanid"));
    }

    @Test
    public void aDayPickedAgainIsUnselectedAndTheNextPickStartsTheRange() {
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[{id:'b1', pickerViewText:'一标'}]");
        server.data(API + "app/ShuiwenRibao/getWorkMonth", "'2024-05'");
        server.data(API + "app/ShuiwenRibao/getWorkTime", "['2024-05-02', '2024-05-06']");
        Activity activity = Robolectric.buildActivity(ProjectQualityActivity.class).setup().get();
        // Waits for the startup calls, so the first report-list request is recorded before the
        // calendar is used.
        server.awaitCalls();
        activity.findViewById(R.id.tv_select_date).performClick();
        View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A day gets a click listener only after the days with reports have been applied. Waiting
        // on day 6 avoids clicking too early.
        waitFor("days with reports", () -> {
            View day = RoadScreenSupport.findText(calendar, "6");
            return day != null && day.hasOnClickListeners();
        });
        // Tapping 2 twice selects it and then clears it, so the tap on 6 starts a new range. Since
        // no end is picked, confirming queries day 6 as both start and end.
        clickText(calendar, "2");
        clickText(calendar, "2");
        clickText(calendar, "6");
        clickText(calendar, "确定");
        // The request at index 1 is the one sent after confirming; index 0 was sent at startup.
        waitFor("report list", () -> server.requests("app/ShuiwenRibao/getRibaoList").size() == 2);
        JsonObject query = server.requests("app/ShuiwenRibao/getRibaoList").get(1).getAsJsonObject("fields");
        assertEquals("2024-05-06", query.get("startTime").getAsString());
        assertEquals("2024-05-06", query.get("endTime").getAsString());
    }

    @Test
    public void weekReportsArePagedAndOpenTheirPage() {
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[{id:'b1', pickerViewText:'一标'}, {id:'b2', pickerViewText:'二标'}]");
        server.data(API + "app/projectWeekScore/getMonthHasData", "{startDate:'2024-04-01', endDate:'2024-04-28'}");
        // total is 2 while one record is returned, which leaves room for a second page to be
        // requested.
        server.data(API + "app/projectWeekScore/getWeekReportList", "{records:[{biaoduanid:'b1', biaoduanname:'一标',"
                + " starttime:'2024-04-01', endtime:'2024-04-07', module:'沥青', score:'95'}], total:2}");
        ProjectWeekReportActivity activity = Robolectric.buildActivity(ProjectWeekReportActivity.class).setup().get();
        waitFor("week list", () -> server.requests("app/projectWeekScore/getWeekReportList").size() == 1);
        assertEquals("b1", server.requests("app/projectWeekScore/getWeekReportList").get(0).getAsJsonObject("fields").get("biaoduanId").getAsString());
        assertEquals("2024-04-01", server.requests("app/projectWeekScore/getWeekReportList").get(0).getAsJsonObject("fields").get("startDate").getAsString());
        // startDate comes from the stubbed month data, and module is 2 as in the daily query.
        assertEquals("2", server.requests("app/projectWeekScore/getWeekReportList").get(0).getAsJsonObject("fields").get("module").getAsString());

        // The test calls onLoadMore directly instead of scrolling; the next request asks for
        // current page 2.
        activity.onLoadMore();
        waitFor("page 2", () -> server.requests("app/projectWeekScore/getWeekReportList").size() == 2);
        assertEquals("2", server.requests("app/projectWeekScore/getWeekReportList").get(1).getAsJsonObject("fields").get("current").getAsString());

        clickText(activity, "95");
        Intent web = started(activity);
        // The week page URL uses the record's own start and end times, not the month range.
        assertEquals("https://road.example/alvivik-api/app/page/toWeekReport?biaoduanid=b1&startDate=2024-04-01&endDate=2024-04-07&module=沥青",
                web.getStringExtra(WebViewActivity.REPORT_URL));
    }

    @Test
    public void dailyReportPushOpensThePageWithTheToken() {
        // Any built activity can host a push; the report page is started from it.
        Activity host = Robolectric.buildActivity(ProjectManagerActivity.class).setup().get();
        // The tender id has a space and non-ASCII text. In the expected URL it is percent-encoded,
        // with the space as %20, while module stays unencoded.
        ReportHelper.handlePush(host, "{type:'report_daily', date:'2024-05-01', biaoduanId:'一 标', module:'沥青'}");
        Intent web = started(host);
        assertEquals("日报详情", web.getStringExtra(WebViewActivity.REPORT_TITLE));
        String url = "https://road.example/alvivik-api/app/page/toDailyReport?date=2024-05-01&biaoduanid=%E4%B8%80%20%E6%A0%87&module=沥青";
        assertEquals(url, web.getStringExtra(WebViewActivity.REPORT_URL));

        // Building the page from the captured intent loads that URL and sends the stored login
        // token as the token header.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(RoadScreenSupport.TOKEN, shadowOf(webView).getLastAdditionalHttpHeaders().get("token"));

        // A push of any other type starts nothing.
        ReportHelper.handlePush(host, "{type:'notify_other'}");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void reportPageWithoutTokenCloses() {
        // Without token_local, the page finishes during setup and shows a toast instead of
        // loading.
        BaseInfoSP.getInstance().removeInfo(context, "token_local");
        Intent web = new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.REPORT_URL, "https://road.example/x");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(page.isFinishing());
        assertEquals("登录信息失效", ShadowToast.getTextOfLatestToast());
    }
}
