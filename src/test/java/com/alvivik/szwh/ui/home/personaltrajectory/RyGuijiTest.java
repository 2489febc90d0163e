/*
 * Opens the personnel-track screen from the home menu, checks the list query, picks the one person
 * served and follows the started intent into the detail screen. The detail is checked three ways:
 * the header fields taken from the details answer, the map polyline built from the route answer,
 * and the route request made for that day.
 */
package com.alvivik.szwh.ui.home.personaltrajectory;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.testing.StubServerRule;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** 人员轨迹: the people with tracks this month, and one person's day with its route on the map. */
@RunWith(RobolectricTestRunner.class)
public class RyGuijiTest {

    /**
     * Common prefix of the three stubbed endpoints and of the recorded request paths.
     */
    private static final String API = "rygl_app/app/personnelTrack/";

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
    public void personsDayShowsItsRoute() {
        server.data(API + "list", "{code:0, msg:'成功', total:1, rows:[{id:51, name:'李四', companyName:'一公司', days:3}]}");
        // One working day, whose start time and safetyHatId reappear later in the route request.
        server.data(API + "details", "{safetyHatId:'H1', type:1, list:[{startTime:'2024-05-06 08:00:00', endTime:'2024-05-06 17:30:00', workHours:'9.5'}]}");
        // Three route points, so the polyline drawn from them has three points.
        server.data(API + "getTrackRoute", "[{bdLat:30.60, bdLon:104.00}, {bdLat:30.61, bdLon:104.01}, {bdLat:30.62, bdLon:104.00}]");
        RyGuijiActivity people = open(RyGuijiActivity.class, menu(RuntimeEnvironment.getApplication(), "人员轨迹", 11));
        RecyclerView list = people.findViewById(R.id.rc_content);
        // Only one row is served, so the list counts as loaded only once the adapter holds more
        // items than that row alone.
        waitFor("the people", () -> list.getAdapter().getItemCount() > 1);
        JsonObject query = server.requests(API + "list").get(0);
        // The first query asks for page 1.
        assertEquals("1", field(query, "pageNum"));
        clickRow(list, 0);

        RyGuijiDetailActivity detail = open(RyGuijiDetailActivity.class, waitForStarted(people));
        BaiduMap map = ((MapView) detail.findViewById(R.id.bd_map_view)).getMap();
        // Any overlay that is a Polyline with exactly three points counts as the route; markers
        // and other overlays are passed over.
        waitFor("the route", () -> {
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polyline && ((Polyline) overlay).getPoints().size() == 3) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("李四", text(detail, R.id.tv_name));
        // The date shown is the date part of the served startTime.
        assertEquals("2024-05-06", text(detail, R.id.tv_date));
        assertEquals("9.5", text(detail, R.id.tv_total_time));
        JsonObject route = server.requests(API + "getTrackRoute").get(0);
        // The route query sends that date as startTime, together with the served safetyHatId H1.
        assertEquals("2024-05-06", field(route, "startTime"));
        assertEquals("H1", field(route, "safetyHatId"));
    }
}
