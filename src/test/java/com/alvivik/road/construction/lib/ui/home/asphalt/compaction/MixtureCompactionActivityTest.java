/*
 * Tests MixtureCompactionActivity, which open starts with the 混合料压实 menu and an itemTab extra that
 * selects the day view or the history view. setUp logs in with project 1 and tender B1 and
 * registers three routes: vehicles on site, counts by date and counts by stake. The tests check
 * the roller rows and the intents they start, the chart contents and the fields the count call
 * sent, and that the start date and tender picked and the layer and material typed in the filter
 * drawer reach a later count call.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.video.VideoSgActivity;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.github.mikephil.charting.charts.Chart;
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
 * Asphalt compaction: the rollers on site (each opening its work history and videos) and the
 * history charts of the home tender, filtered by the dates and tender picked and the layer typed.
 */
@RunWith(RobolectricTestRunner.class)
public class MixtureCompactionActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        server.data(API + "app/LiqingHunheliao/getYsNowVehicleStateBypid", "[{bid:'B1', biaoduanname:'一标段', shebeiname:'钢轮1号',"
                + " zhuanghao:'K12+460', cailiaoleixing:'AC-13', jiegouceng:'上面层', lasttime:'2024-05-01 10:20:00'}]");
        server.data(API + "app/LiqingHunheliao/showBianshuByDate", "[{xname:'05-01', count:'6'}, {xname:'05-02', count:'7'}]");
        server.data(API + "app/LiqingHunheliao/showBianShuByZH", "[{xname:'K12+400', count:'5'}]");
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Each call builds a fresh activity from its own intent, so tests share nothing but the routes
     * from setUp.
     */
    private Activity open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureCompactionActivity.class);
        // menu gives the entry id m1, which the video intent later carries as home_menu_ids.
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu("混合料压实"));
        intent.putExtra("itemTab", tab);
        return Robolectric.buildActivity(MixtureCompactionActivity.class, intent).setup().get();
    }

    @Test
    public void rollersOnSiteOpenTheirHistoryAndVideos() {
        Activity activity = open("day");
        View root = activity.getWindow().getDecorView();
        // The screen composes the row texts from the route's fields: shebeiname, two spaces, then
        // 标段： and biaoduanname; and 施工桩号： with zhuanghao, two spaces, cailiaoleixing, a space and
        // jiegouceng.
        waitFor("the roller", () -> showsText(root, "钢轮1号  标段：一标段") && showsText(root, "施工桩号：K12+460  AC-13 上面层"));

        // clickText climbs from the stake text to the nearest parent with a click listener, which
        // is the roller's row.
        RoadScreenSupport.clickText(activity, "施工桩号：K12+460  AC-13 上面层");
        Intent history = Waits.waitForStarted(activity);
        assertEquals(HisplaybackActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("0", history.getStringExtra("serviceType"));
        assertEquals("B1", history.getStringExtra("biaoduanid"));
        // The whole row bean travels as the BEAN extra, so its shebeiname matches the route's
        // 钢轮1号.
        assertEquals("钢轮1号", ((CompactionDataBean) history.getSerializableExtra("BEAN")).getShebeiname());

        RoadScreenSupport.clickText(activity, "查看视频");
        Intent videos = Waits.waitForStarted(activity);
        assertEquals(VideoSgActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("m1", videos.getStringExtra("home_menu_ids"));
    }

    @Test
    public void historyChartsTheRollingCountsOfTheHomeTender() {
        Activity activity = open("histroy");
        Chart<?> byDate = activity.findViewById(R.id.line_chart_counts);
        Chart<?> byStake = activity.findViewById(R.id.bar_chart_counts);

        // Separate calls fill the two charts, so the test waits for both before reading any entry.
        waitFor("both count charts", () -> byDate.getData() != null && byStake.getData() != null);
        assertEquals(2, byDate.getData().getEntryCount());
        // Index 1 of the by-date data set is the second point. Its count string '7' from the route
        // becomes the y value 7.
        assertEquals(7f, byDate.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        // One stake entry, matching the single K12+400 item.
        assertEquals(1, byStake.getData().getEntryCount());
        // The first recorded count call carries the stored tender B1 and project id 1 in its
        // fields, so the history defaults to the session's tender and project.
        JsonObject call = server.requests("app/LiqingHunheliao/showBianshuByDate").get(0);
        assertEquals("B1", call.getAsJsonObject("fields").get("bid").getAsString());
        assertEquals("1", call.getAsJsonObject("fields").get("projectId").getAsString());
    }

    /** Types into a filter row's edit box after a finger's tap on it */
    private static void type(View root, int row, String text) {
        // Both rows typed into use the same edit id, edit_item_content, so the lookup is scoped to
        // the row first.
        EditText box = root.findViewById(row).findViewById(R.id.edit_item_content);
        // The tap comes before setText, so the box is touched the way a user's finger would touch
        // it.
        GridScreens.tap(root, box);
        box.setText(text);
    }

    @Test
    public void thePickedStartDateAndTenderAndTheTypedLayerFilterTheHistory() {
        Activity activity = open("histroy");
        View root = activity.getWindow().getDecorView();
        // The 筛选 view found by text goes to openFilter, which taps it and steps the drawer until
        // it is open at the end edge.
        RoadTestSupport.openFilter(activity, RoadScreenSupport.findText(root, "筛选"));
        FormActionLayout<?> start = activity.findViewById(R.id.form_date_start);
        // The month wheel takes 1-based values: month 5 reads back as 05 in the field.
        RoadTestSupport.pickDate(start, 2024, 5, 3);
        assertEquals("2024-05-03", start.getEditTextContent());
        FormActionLayout<?> tender = activity.findViewById(R.id.form_choose_tender);
        GridScreens.tap(root, tender.findViewById(R.id.layout_content));
        // Index 1 of the tender picker is the second stored tender from home_bid_data, B2 named
        // 二标段.
        RoadTestSupport.pick(1);
        assertEquals("二标段", tender.getEditTextContent());
        type(root, R.id.form_choose_structural_layer, "上面层");
        type(root, R.id.form_choose_material_type, "AC-13");

        GridScreens.tap(root, activity.findViewById(R.id.choose_btn_sure));
        // The call made when the screen opened, with default values, is also in the recorded list.
        // The wait therefore scans every recorded call and passes once one carries the picked
        // start date, tender id B2, layer 上面层 and material AC-13.
        waitFor("the filtered history", () -> server.requests("app/LiqingHunheliao/showBianshuByDate").stream()
                .anyMatch(call -> "2024-05-03".equals(GridScreens.field(call, "startDate")) && "B2".equals(GridScreens.field(call, "bid"))
                        && "上面层".equals(GridScreens.field(call, "jiegouceng")) && "AC-13".equals(GridScreens.field(call, "cailiaoleixing"))));
    }
}
