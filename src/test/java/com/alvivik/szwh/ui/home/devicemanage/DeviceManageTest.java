/*
 * Robolectric tests that drive the device-management screens against a stub server. Each test logs
 * a user in, stubs server paths with JSON text and opens the chart screen from the home menu. From
 * there it follows each started intent into the list, detail or map screen. The `waitFor` checks
 * poll until the asynchronous answers have reached the views. Requests the app sent are read back
 * from `server` and checked by their fields, counts and order.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.allen.library.SuperTextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.alvivik.testing.StubServerRule;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理: the usage chart, the device list (pulled up to its last page) and a device's detail, and nearby devices on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {

    /**
     * JUnit builds a fresh instance of this class, and so a fresh stub server, for each test;
     * stubs and recorded requests do not carry over between tests.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts logged in, and every test opens the chart screen, which is why its two
        // requests are stubbed here rather than in each test.
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        server.data("rygl_app/system/equipmentDatabase/equipmentUsage", "[{equipmentTypeName:'挖掘机', onSence:'0.6', departure:'0.4'}]");
        server.data("rygl_app/system/equipmentDatabase/equipmentWorkingDuration",
                "[{equipmentTypeName:'挖掘机', workingDuration:'6.5', date:'2020-06-01'}]");
    }

    @After
    public void tearDown() {
        // Only `nearbyDevicesShowOnTheMap` sets this property; clearing it keeps that location
        // from reaching later tests run in the same JVM.
        System.clearProperty("szwh.location");
        idle();
    }

    @Test
    public void usageChartOpensTheListAndADevice() {
        // A single-row page whose row id 9 matches the detail path stubbed below, so clicking that
        // row requests exactly that path.
        server.data("rygl_app/system/equipmentDatabase/getEquipmentList", "{code:0, msg:'成功', success:'true', total:1,"
                + " rows:[{id:9, equipmentName:'挖掘机', equipmentSnNumber:'SN9', status:'在场', totalWorkTime:'12小时', equipmentTypeName:'挖掘机', tenderName:'一标'}]}");
        server.data("rygl_app/system/equipmentDatabase/selectEquipmentDetail/9", "{id:'9', equipmentSnNumber:'SN9', tenderName:'一标', leadingPhone:''}");

        final DeviceGlChartActivity chart = open(DeviceGlChartActivity.class, menu(app, "设备管理", 30));
        final BarChart bars = chart.findViewById(R.id.bar_chart);
        final com.alvivik.szwh.ui.view.OptionLayout date = chart.findViewById(R.id.option_date);
        // usage and working hours are two requests whose answers come in either order
        waitFor("the usage bars and the date", () -> bars.getData() != null && ((BarData) bars.getData()).getDataSetCount() == 2
                && !date.getEditText().isEmpty());
        // fractions are shown as percentages: on site 60, off site 40
        assertEquals(60f, ((BarData) bars.getData()).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(40f, ((BarData) bars.getData()).getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.01f);
        // The date field is filled from the working-duration answer's date, not from the usage
        // answer.
        assertEquals("2020-06-01", date.getEditText());

        // The title bar's right image starts the list screen; `waitForStarted` hands back the
        // intent the chart started so the list can be opened with it.
        chart.findViewById(R.id.base_title_right_img).performClick();
        Intent toList = waitForStarted(chart);
        final DeviceGlListActivity list = open(DeviceGlListActivity.class, toList);
        final RecyclerView rows = list.findViewById(R.id.rc_content);
        // A row's title joins the name and the serial number in parentheses: 挖掘机 and SN9 give
        // "挖掘机(SN9)".
        waitFor("the device row", () -> rows.getAdapter().getItemCount() > 0 && "挖掘机(SN9)".equals(rowText(rows, 0, R.id.tv_title)));

        clickRow(rows, 0);
        // The detail screen is opened from the intent the row click started, so it asks the server
        // for device 9.
        final DeviceGlDetailActivity detail = open(DeviceGlDetailActivity.class, waitForStarted(list));
        waitFor("the device detail", () -> "SN9".equals(((SuperTextView) detail.findViewById(R.id.stv_device_sn)).getRightString()));
        assertEquals("一标", ((SuperTextView) detail.findViewById(R.id.stv_tender)).getRightString());
        // no phone: its row is hidden
        assertEquals(View.GONE, detail.findViewById(R.id.stv_phone).getVisibility());
    }

    /**
     * 设备管理's list of 15 devices shows a page of 10; a finger's pull up at its end asks for page 2 and shows the other 5
     * with 到底了，已无更多, and, as that short page ends the list, a pull up again asks for nothing more
     */
    @Test
    public void theDeviceListLoadsItsLastPageByAPullUp() {
        // Builds 15 comma-separated rows with ids and serials 1 to 15; only the first row gets no
        // leading comma.
        StringBuilder devices = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            devices.append(i > 1 ? ", " : "").append("{id:").append(i).append(", equipmentName:'挖掘机', equipmentSnNumber:'SN")
                    .append(i).append("', status:'在场', workDate:'2024-05-06'}");
        }
        server.data("rygl_app/system/equipmentDatabase/getEquipmentList", "{code:0, msg:'成功', total:15, rows:[" + devices + "]}");
        DeviceGlChartActivity chart = open(DeviceGlChartActivity.class, menu(app, "设备管理", 30));
        chart.findViewById(R.id.base_title_right_img).performClick();
        DeviceGlListActivity list = open(DeviceGlListActivity.class, waitForStarted(chart));
        RecyclerView rows = list.findViewById(R.id.rc_content);
        // 11 items are the first page of 10 plus the footer row.
        waitFor("a page and the footer", () -> rows.getAdapter().getItemCount() == 11);
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        // Each swipe starts at the list's horizontal centre, 80% of the way down, and ends 300 dp
        // higher, so the finger drags upward and the list scrolls toward its end.
        float x = at[0] + rows.getWidth() / 2f, y = at[1] + rows.getHeight() * 0.8f;
        // At most 12 pulls; the loop stops as soon as the footer text appears, so the count of
        // pulls does not matter as long as both ends are reached.
        for (int pull = 0; pull < 12 && !showsText(rows, "到底了，已无更多"); pull++) {   // to the end, then to page 2's end
            swipe(list.getWindow().getDecorView(), x, y, y - DisplayUtil.dpTopx(300));
            server.awaitCalls();
        }
        assertTrue("到底了 at the end", showsText(rows, "到底了，已无更多"));
        // Request index 1 is the second list request, the one the first pull-up at the end
        // triggered.
        assertEquals("2", field(server.requests("getEquipmentList").get(1), "pageNum"));
        // 16 items are 10 from page 1, 5 from page 2 and the footer.
        assertEquals("15 devices and the footer", 16, rows.getAdapter().getItemCount());
        swipe(list.getWindow().getDecorView(), x, y, y - DisplayUtil.dpTopx(300));
        server.awaitCalls();
        // The extra pull after the short last page sends no request, so the count stays at 2.
        assertEquals("page 1 and page 2 only", 2, server.requests("getEquipmentList").size());
    }

    /** A pull up whose page 2 the server refuses leaves page 2 to the next pull up, which asks for it again */
    @Test
    public void aFailedPageIsAskedForAgain() {
        StringBuilder devices = new StringBuilder();
        // 25 rows, more than one page of 10, so the list has a page 2 to ask for.
        for (int i = 1; i <= 25; i++) {
            devices.append(i > 1 ? ", " : "").append("{id:").append(i).append(", equipmentName:'挖掘机', equipmentSnNumber:'SN").append(i).append("'}");
        }
        String list = "{code:0, msg:'成功', total:25, rows:[" + devices + "]}";
        server.data("rygl_app/system/equipmentDatabase/getEquipmentList", list);
        DeviceGlChartActivity chart = open(DeviceGlChartActivity.class, menu(app, "设备管理", 30));
        chart.findViewById(R.id.base_title_right_img).performClick();
        DeviceGlListActivity screen = open(DeviceGlListActivity.class, waitForStarted(chart));
        RecyclerView rows = screen.findViewById(R.id.rc_content);
        waitFor("page 1", () -> rows.getAdapter().getItemCount() >= 10);
        // From here each list request gets code 500, so the next page request fails.
        server.data("rygl_app/system/equipmentDatabase/getEquipmentList", "{code:500, msg:'服务器忙'}");
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        float x = at[0] + rows.getWidth() / 2f, y = at[1] + rows.getHeight() * 0.8f;
        // Pulls until a third list request is seen, with at most 12 pulls.
        for (int pull = 0; pull < 12 && server.requests("getEquipmentList").size() < 3; pull++) {
            if (server.requests("getEquipmentList").size() == 2) {   // page 2 failed: the server is back
                server.data("rygl_app/system/equipmentDatabase/getEquipmentList", list);
            }
            swipe(screen.getWindow().getDecorView(), x, y, y - DisplayUtil.dpTopx(300));
            server.awaitCalls();
        }
        // Request index 2 still carries pageNum 2, so the failed request did not advance the page
        // counter.
        assertEquals("2", field(server.requests("getEquipmentList").get(2), "pageNum"));
    }

    @Test
    public void nearbyDevicesShowOnTheMap() {
        // "lat,lon" text; the first nearby request's lat field is checked against it below.
        System.setProperty("szwh.location", "30.5728,104.0668");
        // The map screen is opened with location, storage and camera permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The two devices are 0.00001 degrees apart in both latitude and longitude.
        server.data("rygl_app/system/equipmentDatabase/nearbyEquipment",
                "[{lat:30.5730, lon:104.0670, equipmentName:'压路机', equipmentNumber:'EQ123456'},"
                        + " {lat:30.57301, lon:104.06701, equipmentName:'挖掘机', equipmentNumber:'EQ7'}]");

        DeviceGlChartActivity chart = open(DeviceGlChartActivity.class, menu(app, "设备管理", 30));
        chart.findViewById(R.id.stv_map_entrance).performClick();
        Intent toMap = waitForStarted(chart);
        // The chart passes tender id "0" to the map screen.
        assertEquals("0", toMap.getStringExtra("tenderId"));
        final DeviceGlMapActivity map = open(DeviceGlMapActivity.class, toMap);
        final BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bd_map_view)).getMap();
        // A long number is shortened to its last four characters (EQ123456 gives 3456), while EQ7
        // appears whole.
        waitFor("the device markers", () -> titles(baiduMap).contains("压路机(3456)") && titles(baiduMap).contains("挖掘机(EQ7)"));
        // the two devices, a few metres apart, are drawn as one cluster of 2
        waitFor("the cluster", () -> clusterCounts(baiduMap).contains("2"));
        // The first request uses the 9999999 range and the latitude taken from the property.
        assertEquals("9999999", field(server.requests("nearbyEquipment").get(0), "range"));
        assertEquals("30.5728", field(server.requests("nearbyEquipment").get(0), "lat"));

        // the -3km choice asks again within 3000 m
        clickRow(map.findViewById(R.id.rc_fujin), 2);
        // Waits for the second request, the one the row click triggers.
        waitFor("the 3 km request", () -> server.requests("nearbyEquipment").size() == 2);
        assertEquals("3000", field(server.requests("nearbyEquipment").get(1), "range"));
    }

    /** The counts drawn on the map's cluster markers */
    private static List<String> clusterCounts(BaiduMap map) {
        // A marker counts as a cluster when its icon view is itself a TextView; that text is the
        // cluster's count.
        List<String> counts = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getIcon().getView() instanceof TextView) {
                counts.add(((TextView) ((Marker) o).getIcon().getView()).getText().toString());
            }
        }
        return counts;
    }

    /** The titles drawn on the map's tip markers */
    private static List<String> titles(BaiduMap map) {
        // Only markers with an icon view are searched, and only those holding a `tv_title`
        // TextView give a title; a cluster marker's bare TextView adds nothing here.
        List<String> titles = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getIcon().getView() != null) {
                View tip = ((Marker) o).getIcon().getView().findViewById(R.id.tv_title);
                if (tip instanceof TextView) {
                    titles.add(((TextView) tip).getText().toString());
                }
            }
        }
        return titles;
    }
}
