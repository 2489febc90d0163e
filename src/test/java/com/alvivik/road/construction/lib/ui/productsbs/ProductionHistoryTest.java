/*
 * Opens ProductionSbsActivity on its history tab for two menus, with every server reply stubbed in
 * setUp. For production, a two-point totals chart and a day row appear; clicking the row opens
 * GxHisListActivity with that day's bean, and the records load sends the day's date and supplier.
 * For transport, clicking a trip opens LqMapActivity with the trip id, and its map must draw one
 * polyline through the three trail points.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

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
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.transport.LqMapActivity;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * History pages of modified-asphalt production (a day opens its records) and of asphalt transport
 * (a trip opens its trail on the map).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionHistoryTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // One history row carrying device d1 and supplier g1; the bean passed on and the records
        // request are checked against these.
        server.data(API + "app/gaixing/historicalAnalysis", "[{id:'h1', deviceid:'d1', supplierid:'g1', name:'改性沥青1号机', total:'300', ctime:'2024-05-01'}]");
        // Two dates in totalList give the chart exactly two entries; the other series are empty or
        // single.
        server.data(API + "app/gaixing/echartsAnalysis", "{totalList:[{date:'05-01', total:'300'}, {date:'05-02', total:'280'}],"
                + " sbsList:[{date:'05-01', sbs:'4.5'}], tempList:[], cycleList:[]}");
        // Two records of that day, shown as 12.5 t and 13 t.
        server.data(API + "app/gaixing/historicalAnalysisByOneDay", "[{id:'x1', name:'改性沥青1号机', total:'12.5', ctime:'2024-05-01 08:00'},"
                + " {id:'x2', name:'改性沥青1号机', total:'13', ctime:'2024-05-01 09:00'}]");
        // One trip with id trip7, which must be passed on as travelId.
        server.data(API + "app/transportLiqingTrail/getHistory", "[{id:'trip7', plate:'苏A12345', total:'30.5', ctime:'2024-05-01 10:00'}]");
        // Three trail points, so the expected polyline has exactly three points.
        server.data(API + "app/transportLiqingTrail/getTrailByTravelId", "[{bdlat:'31.20', bdlng:'121.40'}, {bdlat:'31.25', bdlng:'121.45'}, {bdlat:'31.30', bdlng:'121.50'}]");
    }

    @After
    public void tearDown() {
        idle();
    }

    private Activity history(String menu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionSbsActivity.class);
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu(menu));
        // The tab key is spelled as the activity reads it.
        intent.putExtra("itemTab", "histroy");
        intent.putExtra("serviceType", "0");
        return Robolectric.buildActivity(ProductionSbsActivity.class, intent).setup().get();
    }

    /** A phone's height: the day list sits under the 260dp chart */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void productionDayOpensItsRecords() {
        Activity activity = history("改性沥青生产");
        View list = activity.findViewById(R.id.recycle_histroy_all);
        com.github.mikephil.charting.charts.Chart<?> chart = activity.findViewById(R.id.mp_chart);
        // The chart loads separately from the list, so each is awaited on its own.
        waitFor("the total chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        // A total of 300 is shown as 产量：300 t.
        waitFor("the day", () -> showsText(list, "改性沥青1号机") && showsText(list, "产量：300 t"));

        RoadScreenSupport.clickText(list, "产量：300 t");
        Intent started = Waits.waitForStarted(activity);
        assertEquals(GxHisListActivity.class.getName(), started.getComponent().getClassName());
        // The day bean travels as a Serializable extra and keeps its device id.
        assertEquals("d1", ((DayAnalysebean) started.getSerializableExtra("DATA_BEAN")).getDeviceid());

        Activity records = Robolectric.buildActivity(GxHisListActivity.class, started).setup().get();
        View root = records.getWindow().getDecorView();
        waitFor("the day's records", () -> showsText(root, "产量：12.5 t") && showsText(root, "产量：13 t"));
        JsonObject fields = server.requests("app/gaixing/historicalAnalysisByOneDay").get(0).getAsJsonObject("fields");
        // The records request carries the date of the clicked day and the supplier of its row.
        assertEquals("2024-05-01", fields.get("date").getAsString());
        assertEquals("g1", fields.get("supplierId").getAsString());
    }

    @Test
    public void transportTripOpensItsTrail() {
        Activity activity = history("沥青运输");
        View list = activity.findViewById(R.id.recycle_histroy_all);
        waitFor("the trip", () -> showsText(list, "车牌号：苏A12345") && showsText(list, "运输量：30.5 t"));

        RoadScreenSupport.clickText(list, "车牌号：苏A12345");
        Intent started = Waits.waitForStarted(activity);
        assertEquals(LqMapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("trip7", started.getStringExtra("travelId"));

        Activity trail = Robolectric.buildActivity(LqMapActivity.class, started).setup().get();
        BaiduMap map = ((MapView) trail.findViewById(R.id.mapview)).getMap();
        // The map can hold other overlays, so the wait passes only when some polyline has exactly
        // three points.
        waitFor("the trail", () -> {
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polyline && ((Polyline) overlay).getPoints().size() == 3) {
                    return true;
                }
            }
            return false;
        });
    }
}
