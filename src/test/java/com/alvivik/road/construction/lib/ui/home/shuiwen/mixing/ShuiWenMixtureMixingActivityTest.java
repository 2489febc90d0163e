/*
 * Tests the water-stable mixing screens against one set of stubbed answers. The screens are the
 * map screen with its single station, ShuiWenMixtureMixingActivity opened on the history tab
 * without a station, and ComplexAnalyseActivity given a ShuiWenQueryBean. The history tests depend
 * on the last-station answer, which supplies station w1, tender B1 and the date range the page
 * queries with. That page charts bin ratios, lists records and opens the table or the analysis
 * screen. The paging test replaces the record list with 13 rows and checks what loads at the
 * list's end, using native graphics.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.github.mikephil.charting.charts.Chart;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Water-stable mixing: the map's stations, the detail screen built on the station that produced
 * last (its production today, the bin-ratio chart and the record list), and the gradation analysis
 * of one record.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuiWenMixtureMixingActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // A single working station (isWork 1), so the map shows it with 正在生产.
        server.data(API + "app/shuiwenBanhe/getMapInfoByProjectId", "[{shebeiid:'w1', shebeiName:'水稳1号站', biaoduanName:'一标段', lat:'31.2', lng:'121.4', isWork:1}]");
        // Today's production of w1: its shuini value 12 becomes the line 水泥用量(t)：12 on both the
        // map and the history page.
        server.data(API + "app/shuiwenBanhe/getInfoByShebeiid", "{success:'true', data:[{typeName:'水稳碎石', total:'300', shuini:'12', dTime:'2024-05-02 09:00'}]}");
        // An empty recent-supply list, since no test here expects supply rows.
        server.data(API + "app/shuiwenBanhe/getRecentGongyingBySbid", "[]");
        // The station that produced last, with tender B1, material, layer and date range; the
        // history page, opened with no station, builds its queries on this answer.
        server.data(API + "app/shuiwenBanhe/getLastShebeiInfoByProjectId", "{shebeiid:'w1', biaoduanid:'B1', cailiaoleixing:'水稳碎石',"
                + " jiegoucheng:'基层', startDate:'2024-04-25', endDate:'2024-05-01'}");
        // One day of bin ratios, each an average next to its design value, for the bar chart.
        server.data(API + "app/shuiwenBanhe/getHistoryStoneList", "[{currenttime:'05-01', peibiGuliao1Avg:'20.5', peibiGuliao1Design:'20',"
                + " peibiShuiniAvg:'4.8', peibiShuiniDesign:'5'}]");
        // One record with id r9 whose cement value 4.9 shows in the list.
        server.data(API + "app/shuiwenBanhe/getHistoryStatisticsList", "{data:[{id:'r9', dTime:'2024-05-01 11:00:00', projectName:'一标段',"
                + " shebeiname:'水稳1号站', typeName:'水稳碎石', jiegoucheng:'基层', dShuini:'4.9'}]}");
        // Lower, upper and real gradation lines. The real line's first point has y 5.12, which the
        // analysis test expects in data set index 2.
        server.data(API + "app/shuiwenBanhe/getHistoryGradationLine", "{lineDownList:[{xaxis:'0.075', yaxis:'2'}, {xaxis:'4.75', yaxis:'30'}],"
                + " lineUpList:[{xaxis:'0.075', yaxis:'7'}, {xaxis:'4.75', yaxis:'45'}], lineRealList:[{xaxis:'0.075', yaxis:'5.12'}, {xaxis:'4.75', yaxis:'38'}]}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void mapShowsTheStationsAndOpensTheDetail() {
        Activity activity = Robolectric.buildActivity(ShuiWenMixtureMixingMapViewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("the station", () -> showsText(root, "水稳1号站") && showsText(root, "正在生产") && showsText(root, "水泥用量(t)：12"));

        // The current-day link on the map opens the detail screen on its current tab.
        activity.findViewById(R.id.tv_current_day_analyse).performClick();
        Intent started = Waits.waitForStarted(activity);
        assertEquals(ShuiWenMixtureMixingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("current", started.getStringExtra("tab_item_tag"));
    }

    @Test
    public void historyOfTheLastStationChartsBinsAndListsRecords() {
        // No station extra is given, so the page must work from the last-station answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuiWenMixtureMixingActivity.class);
        intent.putExtra("tab_item_tag", "history");
        Activity activity = Robolectric.buildActivity(ShuiWenMixtureMixingActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Chart<?> bins = activity.findViewById(R.id.bar_chart);

        // The chart must both have data and be shown, which means its page is the one on screen.
        waitFor("the bin-ratio chart", () -> bins.getData() != null && bins.isShown());
        waitFor("today's production of the station", () -> showsText(root, "水泥用量(t)：12"));

        // Switches to the 列表详情 tab, where the records are.
        RoadScreenSupport.clickText(activity, "列表详情");
        waitFor("the record", () -> showsText(root, "2024-05-01 11:00:00") && showsText(root, "4.9"));
        // tv_detail_info opens the full table screen, LandscapeDetailListActivity.
        activity.findViewById(R.id.tv_detail_info).performClick();
        Intent table = Waits.waitForStarted(activity);
        assertEquals(LandscapeDetailListActivity.class.getName(), table.getComponent().getClassName());

        // Tapping the record's time starts the analysis. Its query carries the record id r9 and
        // tender B1, the latter taken from the last-station answer.
        RoadScreenSupport.clickText(activity, "2024-05-01 11:00:00");
        Intent analysis = Waits.waitForStarted(activity);
        assertEquals(ComplexAnalyseActivity.class.getName(), analysis.getComponent().getClassName());
        ShuiWenQueryBean query = (ShuiWenQueryBean) analysis.getSerializableExtra("tag_query_parameter");
        assertEquals("r9", query.getId());
        assertEquals("B1", query.getTenderid());
    }

    /**
     * 列表详情 with 13 records: a page of 10 (start 1, length 10, which the stand-in answers as rows 1-10); a finger drag
     * to the list's end asks start 11 and so gets the other 3, each once, shown at the end after one more drag. Native
     * graphics: the rows are as high as their text measures on a device (legacy text metrics make them far higher).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordListLoadsTheRestAtTheEnd() {
        StringBuilder records = new StringBuilder();
        // Builds 13 records, r10 to r22, timed from 10:10:00 to 10:22:00. A comma goes before
        // every record except the first.
        for (int i = 10; i <= 22; i++) {
            records.append(i > 10 ? ", " : "").append("{id:'r").append(i).append("', dTime:'2024-05-01 10:").append(i).append(":00'}");
        }
        server.data(API + "app/shuiwenBanhe/getHistoryStatisticsList", "{data:[" + records + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuiWenMixtureMixingActivity.class);
        intent.putExtra("tab_item_tag", "history");
        Activity activity = Robolectric.buildActivity(ShuiWenMixtureMixingActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        waitFor("the tabs", () -> RoadScreenSupport.findText(root, "列表详情") != null);
        GridScreens.tap(root, RoadScreenSupport.findText(root, "列表详情"));
        // A first page of 10 records shows as 12 rows, so the list counts 2 rows besides the
        // records, and those 2 stay after more records load.
        waitFor("a page", () -> GridScreens.rows(list) == 12);
        // Lets the first page's request finish before the drag, so the drag's request is the only
        // one left to count.
        server.awaitCalls();

        RoadTestSupport.dragUp(list, server);
        // The drag to the end loads r20 to r22 exactly once: 12 + 3 = 15 rows, whereas a repeated
        // load would give 18.
        assertEquals("the other 3 once", 15, GridScreens.rows(list));
        RoadTestSupport.dragUp(list, server);   // down to the new end
        // A second drag to the new end loads nothing more, since all 13 records are shown.
        assertEquals(15, GridScreens.rows(list));
        // Adapter positions 11 to 13 hold the three later records, and position i shows minute i +
        // 9; for example, position 11 shows 10:20:00 from r20. Each row must be shown and end
        // within the list's height.
        for (int i = 11; i <= 13; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertTrue("record " + i, row.isShown() && row.getBottom() <= list.getHeight() && showsText(row, "10:" + (i + 9) + ":00"));
        }
    }

    @Test
    public void analysisDrawsTheGradationLimitsAndTheRecord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplexAnalyseActivity.class);
        intent.putExtra("tag_query_parameter", new Gson().fromJson("{id:'r9', starttime:'2024-04-25', endtime:'2024-05-01'}", ShuiWenQueryBean.class));
        Activity activity = Robolectric.buildActivity(ComplexAnalyseActivity.class, intent).setup().get();
        Chart<?> chart = activity.findViewById(R.id.line_chart);

        // Three data sets: the lower and upper limits and the record's own line.
        waitFor("the three lines", () -> chart.getData() != null && chart.getData().getDataSetCount() == 3);
        assertEquals(5.12f, chart.getData().getDataSetByIndex(2).getEntryForIndex(0).getY(), 0.001f);

        // The back button must finish the analysis screen.
        activity.findViewById(R.id.back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
