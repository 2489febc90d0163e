/*
 * Tests MixtureTransportActivity, opened from a home menu entry passed as the MENU_BEAN extra,
 * whose three pages sit in a DispatchViewPager. One test switches to the records tab and waits for
 * the two stubbed trips. The other stays on the first page and checks the entries of the trips bar
 * chart and the weight line chart, plus the fields sent with the statistics request. Each test
 * stubs the endpoints its page reads before building the screen.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.testing.StubServerRule;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mixture transport: the host asks for the project's car positioning, builds the statistics,
 * records and car-location pages and sends the last 7 days and the home tender as the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MixtureTransportActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // setUp only logs in. Each test adds its own stubs before setup(), so the answers are in
        // place when the screen starts loading.
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void recordsOfTheTenderAreListedForTheFilter() {
        // The positioning-type answer is the JSON string '1'; TransportMapTest answers '2' for its
        // car-location checks.
        server.data(API + "app/transportHunheliaoTravel/getFridAndGpsType", "'1'");
        // Two trips of the same tender with different plates, so both rows can be told apart in
        // the list.
        server.data(API + "app/transportHunheliaoTravel/getTravelList",
                "{records:[{id:'t1', equipPlate:'苏A12345', tenderName:'一标段', cailiaoleixing:'AC-13', materialWeight:'30.50'},"
                        + "{id:'t2', equipPlate:'苏A54321', tenderName:'一标段', cailiaoleixing:'AC-20', materialWeight:'28'}], total:2}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportActivity.class);
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu("混合料运输"));
        MixtureTransportActivity activity = Robolectric.buildActivity(MixtureTransportActivity.class, intent).setup().get();

        DispatchViewPager pager = activity.findViewById(R.id.view_pager_transport);
        // The pager's adapter appears only after the screen's own loading, so the wait covers a
        // null adapter as well as a count other than three.
        waitFor("the three pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Clicking the records tab should select page index 1, which is asserted once the rows are
        // in.
        activity.findViewById(R.id.tv_tab_transport_list).performClick();
        SuperRecyclerView list = activity.findViewById(R.id.recycler_view_mixture_transport);
        // Both plates must be listed, so neither record of the page is dropped.
        waitFor("both records", () -> RoadTestSupport.showsText(list, "苏A12345") && RoadTestSupport.showsText(list, "苏A54321"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void statisticsChartTheTripsPerTenderAndTheDailyWeight() {
        server.data(API + "app/transportHunheliaoTravel/getFridAndGpsType", "'1'");
        // Trips per tender feed the bar chart: two tenders give two entries, and the first one has
        // the y value 12.
        server.data(API + "app/transportLiqingTrail/getStatistics", "[{xname:'一标段', yname:'12'}, {xname:'二标段', yname:'7'}]");
        // Three days of weight give the line chart its three entries.
        server.data(API + "app/transportHunheliaoTravel/getDayWeightLineChart", "[{xaxis:'05-01', yaxis:'300.5'}, {xaxis:'05-02', yaxis:'280'}, {xaxis:'05-03', yaxis:'310'}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportActivity.class);
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu("混合料运输"));
        MixtureTransportActivity activity = Robolectric.buildActivity(MixtureTransportActivity.class, intent).setup().get();

        // The bar chart belongs to the statistics page, which is built after setup, so
        // findViewById returns null until then.
        waitFor("the statistics page", () -> activity.findViewById(R.id.bar_chart) != null);
        com.github.mikephil.charting.charts.Chart<?> trips = activity.findViewById(R.id.bar_chart);
        com.github.mikephil.charting.charts.Chart<?> weight = activity.findViewById(R.id.line_chart);
        waitFor("both charts", () -> trips.getData() != null && weight.getData() != null);
        // ChartData.getEntryCount sums the entries over all data sets, so 2 means both tenders and
        // no extra entries.
        assertEquals(2, trips.getData().getEntryCount());
        assertEquals(12f, trips.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(3, weight.getData().getEntryCount());
        com.google.gson.JsonObject fields = server.requests("app/transportLiqingTrail/getStatistics").get(0).getAsJsonObject("fields");
        // The statistics request is expected to carry tender B1 as bid and liqing as the transport
        // type.
        assertEquals("B1", fields.get("bid").getAsString());
        assertEquals("liqing", fields.get("transportType").getAsString());
    }
}
