/*
 * Checks the construction-safety screen against stubbed helmet endpoints. The real-time stub feeds
 * the counters and the map markers, the user list feeds the roster, and the trajectory stub feeds
 * one wearer's day track. The single test opens the home screen through the menu and opens the
 * roster from the started intent. It then clicks a marker on the home map and opens the day screen
 * from the intent that click starts. tearDown runs idle after the test.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.testing.StubServerRule;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** 施工安全: helmet wearers on the map with the counts, the people on site, and one wearer's day track. */
@RunWith(RobolectricTestRunner.class)
public class SafetyHelmetTest {

    /**
     * The prefix shared by the helmet endpoints stubbed below.
     */
    private static final String API = "szwh/app/safehat/";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void wearersShowOnTheMapAndOpenTheirDay() {
        // Two people are on the books and one is online; the only wearer in dataList sits at
        // latitude 30.60, and the marker click below looks for that latitude.
        server.data(API + "getRealTimeData", "{onLineTime:'2024-05-06 10:00', onLineCount:1, zaiCeCount:2, isWearingHatCount:0, dropFallCount:0,"
                + " dataList:[{Imei:'868001', Lat:'30.60', Lon:'104.00', IsOnLine:'1', Username:'李四'}]}");
        // Two people in different teams; row 2 of the roster is expected to show the second
        // person's team.
        server.data(API + "getAllUserInfoList", "[{Username:'李四', Imei:'868001', TeamName:'钢筋班', Phone:'13900000000', IsOnLine:'1'},"
                + " {Username:'王五', Imei:'868002', TeamName:'木工班', Phone:'13900000001', IsOnLine:'0'}]");
        // Two track points, so the day map should draw a polyline with exactly two points.
        server.data(API + "getTrajectoryDate", "{Username:'李四', TeamName:'钢筋班', CapList:[{Lat:'30.600', Lon:'104.000'}, {Lat:'30.601', Lon:'104.001'}]}");
        SafetyHelmetActivity home = open(SafetyHelmetActivity.class, menu(RuntimeEnvironment.getApplication(), "施工安全", 12));
        BaiduMap map = ((MapView) home.findViewById(R.id.bd_map_view)).getMap();
        // The counters fill in only after the real-time response, so the test waits for the
        // on-books count before reading the online count.
        waitFor("the wearers", () -> "2".equals(text(home, R.id.text_safety_zc)));
        assertEquals("1", text(home, R.id.text_safety_on_line));

        // the roster
        home.findViewById(R.id.lin_zc_layout).performClick();
        Intent rosterIntent = waitForStarted(home);
        // The on-books tile starts the roster with REQUEST_TYPE 0.
        assertEquals("0", rosterIntent.getStringExtra("REQUEST_TYPE"));
        OnlinePersonActivity roster = open(OnlinePersonActivity.class, rosterIntent);
        RecyclerView people = roster.findViewById(R.id.recycler_detection_dynamic);
        // The adapter has to hold more than three items for two people, so it carries rows besides
        // the people themselves.
        waitFor("the roster", () -> people.getAdapter().getItemCount() > 3);
        assertEquals("班组：木工班", text(row(people, 2), R.id.text_user_bz));

        // a wearer's marker opens the day's track
        for (Overlay overlay : map.getOverlays()) {
            // The marker is matched by the Lat of the only wearer in the real-time stub; a click
            // on any other overlay would start nothing.
            if (overlay instanceof Marker && ((Marker) overlay).getPosition().latitude == 30.60) {
                map.clickMarker((Marker) overlay);
            }
        }
        Intent dayIntent = waitForStarted(home);
        // The clicked wearer's Imei is passed on as the imei extra.
        assertEquals("868001", dayIntent.getStringExtra("imei"));
        ConstructionDetailMapActivity day = open(ConstructionDetailMapActivity.class, dayIntent);
        BaiduMap dayMap = ((MapView) day.findViewById(R.id.mapview)).getMap();
        // The track is drawn only after the trajectory response, so the test polls the overlays
        // for a polyline holding both CapList points.
        waitFor("the track", () -> {
            for (Overlay overlay : dayMap.getOverlays()) {
                if (overlay instanceof Polyline && ((Polyline) overlay).getPoints().size() == 2) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("李四", text(day, R.id.tv_username));
    }
}
