package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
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
        server.data(API + "app/shuiwenBanhe/getMapInfoByProjectId", "[{shebeiid:'w1', shebeiName:'水稳1号站', biaoduanName:'一标段', lat:'31.2', lng:'121.4', isWork:1}]");
        server.data(API + "app/shuiwenBanhe/getInfoByShebeiid", "{success:'true', data:[{typeName:'水稳碎石', total:'300', shuini:'12', dTime:'2024-05-02 09:00'}]}");
        server.data(API + "app/shuiwenBanhe/getRecentGongyingBySbid", "[]");
        server.data(API + "app/shuiwenBanhe/getLastShebeiInfoByProjectId", "{shebeiid:'w1', biaoduanid:'B1', cailiaoleixing:'水稳碎石',"
                + " jiegoucheng:'基层', startDate:'2024-04-25', endDate:'2024-05-01'}");
        server.data(API + "app/shuiwenBanhe/getHistoryStoneList", "[{currenttime:'05-01', peibiGuliao1Avg:'20.5', peibiGuliao1Design:'20',"
                + " peibiShuiniAvg:'4.8', peibiShuiniDesign:'5'}]");
        server.data(API + "app/shuiwenBanhe/getHistoryStatisticsList", "{data:[{id:'r9', dTime:'2024-05-01 11:00:00', projectName:'一标段',"
                + " shebeiname:'水稳1号站', typeName:'水稳碎石', jiegoucheng:'基层', dShuini:'4.9'}]}");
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

        activity.findViewById(R.id.tv_current_day_analyse).performClick();
        Intent started = Waits.waitForStarted(activity);
        assertEquals(ShuiWenMixtureMixingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("current", started.getStringExtra("tab_item_tag"));
    }

    @Test
    public void historyOfTheLastStationChartsBinsAndListsRecords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuiWenMixtureMixingActivity.class);
        intent.putExtra("tab_item_tag", "history");
        Activity activity = Robolectric.buildActivity(ShuiWenMixtureMixingActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Chart<?> bins = activity.findViewById(R.id.bar_chart);

        waitFor("the bin-ratio chart", () -> bins.getData() != null && bins.isShown());
        waitFor("today's production of the station", () -> showsText(root, "水泥用量(t)：12"));

        RoadScreenSupport.clickText(activity, "列表详情");
        waitFor("the record", () -> showsText(root, "2024-05-01 11:00:00") && showsText(root, "4.9"));
        activity.findViewById(R.id.tv_detail_info).performClick();
        Intent table = Waits.waitForStarted(activity);
        assertEquals(LandscapeDetailListActivity.class.getName(), table.getComponent().getClassName());

        RoadScreenSupport.clickText(activity, "2024-05-01 11:00:00");
        Intent analysis = Waits.waitForStarted(activity);
        assertEquals(ComplexAnalyseActivity.class.getName(), analysis.getComponent().getClassName());
        ShuiWenQueryBean query = (ShuiWenQueryBean) analysis.getSerializableExtra("tag_query_parameter");
        assertEquals("r9", query.getId());
        assertEquals("B1", query.getTenderid());
    }

    @Test
    public void analysisDrawsTheGradationLimitsAndTheRecord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplexAnalyseActivity.class);
        intent.putExtra("tag_query_parameter", new Gson().fromJson("{id:'r9', starttime:'2024-04-25', endtime:'2024-05-01'}", ShuiWenQueryBean.class));
        Activity activity = Robolectric.buildActivity(ComplexAnalyseActivity.class, intent).setup().get();
        Chart<?> chart = activity.findViewById(R.id.line_chart);

        waitFor("the three lines", () -> chart.getData() != null && chart.getData().getDataSetCount() == 3);
        assertEquals(5.12f, chart.getData().getDataSetByIndex(2).getEntryForIndex(0).getY(), 0.001f);

        activity.findViewById(R.id.back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
