/*
 * Tests two Baidu map pages of mixture transport: the car-location page of
 * MixtureTransportActivity, and TransportTrackActivity's replay of one trip. Each test keeps its
 * ActivityController in a field, so tearDown can take the screen down. The helpers markers and
 * tapShows read the map's overlays to find and click car markers. The car test switches pages,
 * waits for both markers and checks their info windows, then filters by plate through the keyboard
 * action and clears the filter. The track tests check the drawn polyline, the moving car's window
 * and the centring on a lone point.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.TransportTrackActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Transport maps: the project's cars on the car-location page (searched by plate, tapped for
 * plate and speed) and the replayed track of one trip.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportMapTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Set by each test that builds a screen; when left null, tearDown skips the lifecycle
     * teardown.
     */
    private Activity activity;
    private org.robolectric.android.controller.ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // Positioning type '2' here, unlike the '1' in MixtureTransportActivityTest. The
        // last-location list below is what the location page is expected to show for it.
        server.data(API + "app/transportHunheliaoTravel/getFridAndGpsType", "'2'");
        // Two cars far apart: one with state 1 and speed 42, the other with a state whose window
        // must read 车辆状态：离线.
        server.data(API + "app/transportHunheliaoTravel/getLastCarLocationList", "[{plate:'苏A12345', latituduBd:'31.2', longtudeBd:'121.4', state:'1', speed:'42'},"
                + " {plate:'苏B00001', latituduBd:'33.2', longtudeBd:'118.4', state:'2', speed:'0'}]");
        // The track of trip t1 has three points, which must become a single three-point polyline.
        server.data(API + "app/transportHunheliaoTravel/getTransportTrack/t1", "{travelList:[{lat:'31.20', lng:'121.40', speed:'30'},"
                + " {lat:'31.21', lng:'121.41', speed:'35'}, {lat:'31.22', lng:'121.43', speed:'38'}]}");
    }

    @After
    public void tearDown() {
        // destroying stops the replay thread
        if (controller != null) {
            // The controller goes through pause, stop and destroy in lifecycle order, as a device
            // would take the screen down.
            controller.pause().stop().destroy();
        }
        idle();
    }

    /**
     * Keeps only Marker overlays, so the polyline and any other overlays are skipped. The result
     * is a fresh list that callers can count or walk.
     */
    private static List<Marker> markers(BaiduMap map) {
        List<Marker> list = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                list.add((Marker) overlay);
            }
        }
        return list;
    }

    /** Taps the cars' markers until one opens its info window; returns the window's text holder */
    private static boolean tapShows(BaiduMap map, String text) {
        // Tries the markers in overlay order and stops at the first whose shown window contains
        // the text. It returns false when none does, for example when that car has been filtered
        // off the map.
        for (Marker marker : markers(map)) {
            map.clickMarker(marker);
            // A click may leave no window shown, hence the null check before reading the window's
            // view.
            if (map.getShownInfoWindow() != null && showsText(map.getShownInfoWindow().getView(), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void carsAreShownSearchedAndTapped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureTransportActivity.class);
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu("混合料运输"));
        controller = Robolectric.buildActivity(MixtureTransportActivity.class, intent).setup();
        activity = controller.get();
        waitFor("the pages", () -> activity.findViewById(R.id.et_input_car_plate) != null);
        View root = activity.getWindow().getDecorView();
        // The location tab is tapped through the decor view rather than by performClick, so the
        // tab is reached the way a touch reaches it.
        GridScreens.tap(root, activity.findViewById(R.id.tv_tab_transport_location));
        // the pager's slide to the page ends: a frame drawn after its time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the pager's scroller to the state the idle clock has reached, which
        // puts the map page in place.
        activity.findViewById(R.id.view_pager_transport).computeScroll();
        MapView mapView = activity.findViewById(R.id.mapview);
        BaiduMap map = mapView.getMap();

        // At least two markers are needed: both stubbed cars, counted among markers only.
        waitFor("both cars", () -> markers(map).size() >= 2);
        // The map must be visible and more than 200 px high, which shows that the page was really
        // laid out; the message prints the height on failure.
        assertTrue("the map is " + mapView.getHeight() + " high", mapView.isShown() && mapView.getHeight() > 200);
        // The taps are repeated inside the wait because markers can exist before their windows
        // work. The same window must show both the plate and the speed, with 42 rendered as
        // 速度：42km/h.
        waitFor("the first car's window", () -> tapShows(map, "车牌号：苏A12345") && showsText(map.getShownInfoWindow().getView(), "速度：42km/h"));
        // The second car's window shows its offline state.
        assertTrue(tapShows(map, "车辆状态：离线"));

        EditText plate = activity.findViewById(R.id.et_input_car_plate);
        assertEquals("请输入车牌号", plate.getHint().toString());
        GridScreens.tap(root, plate);
        // Searching the prefix 苏B should leave only 苏B00001 among the markers.
        search(plate, "苏B");
        assertTrue(tapShows(map, "车牌号：苏B00001"));
        // No marker for 苏A12345 remains after the filter, so tapShows finds none.
        assertTrue(!tapShows(map, "车牌号：苏A12345"));
        // An empty search brings both cars back.
        search(plate, "");
        assertTrue(tapShows(map, "车牌号：苏A12345") && tapShows(map, "车牌号：苏B00001"));
    }

    /** Types the plate and presses the keyboard's action key: the keyboard sends the action the box asks for */
    private static void search(EditText plate, String text) {
        plate.setText(text);
        EditorInfo keyboard = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the box's imeOptions. Masking them
        // with IME_MASK_ACTION keeps only the action id, for example IME_ACTION_SEARCH, which
        // onEditorAction then fires as the keyboard would.
        plate.onCreateInputConnection(keyboard);
        plate.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // Lets the search's map update run before the caller taps again.
        idle();
    }

    @Test
    public void tripTrackIsDrawnAndReplayed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportTrackActivity.class);
        intent.putExtra(TransportTrackActivity.TAG_TRANSPORT_BEAN, new Gson().fromJson("{id:'t1', equipPlate:'苏A12345'}", MixtureTransportBean.class));
        controller = Robolectric.buildActivity(TransportTrackActivity.class, intent).setup();
        activity = controller.get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();

        // Waits for a polyline holding exactly the three stubbed points, so a partly drawn track
        // does not count.
        waitFor("the track", () -> {
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polyline && ((Polyline) overlay).getPoints().size() == 3) {
                    return true;
                }
            }
            return false;
        });
        // The replay opens the car's window while it moves. Only the 速度： label is matched, since
        // the stubbed speeds of 30, 35 and 38 differ from point to point.
        waitFor("the moving car's window", () -> map.getShownInfoWindow() != null
                && showsText(map.getShownInfoWindow().getView(), "车牌号：苏A12345")
                && showsText(map.getShownInfoWindow().getView(), "速度："));
        // The moving car must be drawn as at least one marker.
        assertEquals(true, !markers(map).isEmpty());
    }

    @Test
    public void tripOfOnePointIsCentredOn() {
        // Replaces setUp's three-point track with a single point, and a line needs at least two.
        server.data(API + "app/transportHunheliaoTravel/getTransportTrack/t1", "{travelList:[{lat:'31.20', lng:'121.40', speed:'30'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportTrackActivity.class);
        intent.putExtra(TransportTrackActivity.TAG_TRANSPORT_BEAN, new Gson().fromJson("{id:'t1', equipPlate:'苏A12345'}", MixtureTransportBean.class));
        controller = Robolectric.buildActivity(TransportTrackActivity.class, intent).setup();
        activity = controller.get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();

        // The map centre must reach the lone point within 1e-6 degrees in both latitude and
        // longitude.
        waitFor("the map on the point", () -> map.getMapStatus().target != null
                && Math.abs(map.getMapStatus().target.latitude - 31.20) < 1e-6 && Math.abs(map.getMapStatus().target.longitude - 121.40) < 1e-6);
        // The screen stays open on a one-point trip instead of finishing.
        assertTrue(!activity.isFinishing());
    }
}
