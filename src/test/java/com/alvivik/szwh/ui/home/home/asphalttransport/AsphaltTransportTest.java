/*
 * Drives the asphalt transport screens end to end on Robolectric, against a stub server that
 * answers each endpoint with canned JSON. Each test opens the home screen from the grid menu, taps
 * an entry, and opens the screen from the intent that tap started. Every step waits until the
 * screen has drawn what the stub returned before it asserts or taps again. The first test follows
 * the GPS map, a car's detail panel and the track replay. The second follows the report query into
 * its comparison, then filters the car list by plate.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.asphalttransport.carmanager.CarManagerActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.GPSLocationActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.TrackAndReplayActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.QueryDataActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.QueryDataDetailActivity;
import com.alvivik.testing.StubServerRule;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 沥青运输: the cars show on the GPS map, a tapped car shows its transport, and its track replays. */
@RunWith(RobolectricTestRunner.class)
public class AsphaltTransportTest {

    /**
     * Path prefix shared by every transport endpoint; each stub key is this prefix plus the
     * endpoint name.
     */
    private static final String API = "szwh/app/transport/";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // The user is added on the stub server before logIn runs on the application, so the login
        // has an account to answer with; permissions are granted before any screen opens, and the
        // GPS map is among the screens opened.
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Reaches the Baidu map through the screen's MapView, so any screen that has a view with id
     * mapview can be passed in.
     */
    private static BaiduMap map(android.app.Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapview)).getMap();
    }

    /**
     * Matches on exact double equality of latitude, so the value passed must be the very number
     * the screen parsed from the stub; any rounding or coordinate conversion in the screen would
     * leave this list empty.
     */
    private static List<Marker> markersAt(BaiduMap map, double latitude) {
        List<Marker> found = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition().latitude == latitude) {
                found.add((Marker) overlay);
            }
        }
        return found;
    }

    @Test
    public void carsShowOnTheMapAndTheTrackReplays() {
        // Two cars with distinct latitudes, so each can be found on the map by latitude alone.
        server.data(API + "getCarRealInfoPoint", "{array:[{plate:'川A12345', latituduBd:'30.6', longtudeBd:'104.0', speed:'40'},"
                + " {plate:'川B67890', latituduBd:'39.9', longtudeBd:'116.4'}]}");
        server.data(API + "getRealDetailByPlateAndPro", "[{plate:'川A12345', stateValue:'1', supper:'中油沥青', localtion:'成都绕城高速',"
                + " weight:'30.5', alarmCount:'2', parkTime:'15'}]");
        AsphaltTransportActivity home = open(AsphaltTransportActivity.class, menu(RuntimeEnvironment.getApplication(), "沥青运输", 10));
        home.findViewById(R.id.tv_gps).performClick();
        GPSLocationActivity gps = open(GPSLocationActivity.class, waitForStarted(home));
        BaiduMap map = map(gps);
        // Waits for both cars, not just the first, so the map has drawn the whole response before
        // any marker is clicked.
        waitFor("the cars", () -> !markersAt(map, 30.6).isEmpty() && !markersAt(map, 39.9).isEmpty());

        View detail = gps.findViewById(R.id.layout_transport_car_detail);
        // Clicks each marker at the first car's latitude; whichever of them the screen listens to
        // opens that car's detail panel.
        for (Marker marker : markersAt(map, 30.6)) {
            map.clickMarker(marker);
        }
        // The panel is filled from the per-plate detail stub, so its plate and location prove that
        // the click asked for that car.
        waitFor("the car's transport", detail::isShown);
        assertEquals("川A12345", text(gps, R.id.tv_detail_car_num));
        assertEquals("成都绕城高速", text(gps, R.id.tv_current_position));

        // today's track: drawn as a line, and the car marker moves along it when played
        server.data(API + "getTodayHistory", "[{plate:'川A12345', latituduBd:'30.6000', longtudeBd:'104.0000', phonedate:'2024-05-06 08:00:00'},"
                + " {plate:'川A12345', latituduBd:'30.6002', longtudeBd:'104.0002', phonedate:'2024-05-06 08:10:00'},"
                + " {plate:'川A12345', latituduBd:'30.6004', longtudeBd:'104.0004', phonedate:'2024-05-06 08:20:00'}]");
        gps.findViewById(R.id.layout_replay).performClick();
        // The replay screen is told which mode to start in through the type_tag extra; the value
        // asserted is the replay mode.
        Intent replayIntent = waitForStarted(gps);
        assertEquals("回放", replayIntent.getStringExtra("type_tag"));
        TrackAndReplayActivity replay = open(TrackAndReplayActivity.class, replayIntent);
        BaiduMap replayMap = map(replay);
        // The screen is ready once there is more than one overlay and the last one is a Marker;
        // the next lines rely on that order, with the line second from last and the car marker
        // last.
        waitFor("the track", () -> replayMap.getOverlays().size() > 1
                && replayMap.getOverlays().get(replayMap.getOverlays().size() - 1) instanceof Marker);
        List<Overlay> overlays = replayMap.getOverlays();
        Polyline line = (Polyline) overlays.get(overlays.size() - 2);
        // Three history points in the stub give exactly three points on the line.
        assertEquals(3, line.getPoints().size());
        Marker car = (Marker) overlays.get(overlays.size() - 1);
        // The Marker object is kept and read again later, so the check below sees the screen move
        // this same marker rather than draw a new one.
        LatLng start = car.getPosition();

        replay.findViewById(R.id.img_track_action).performClick();
        // Beyond 30.6001 means the marker has passed the midpoint between the first and second
        // track points, so it has really moved along the track.
        waitFor("the car moving", () -> !start.equals(car.getPosition()) && car.getPosition().latitude > 30.6001);
        assertNotEquals(start.latitude, car.getPosition().latitude, 0);
        // A progress bar wider than zero shows that playback also advances the progress view.
        assertTrue(replay.findViewById(R.id.view_progress).getLayoutParams().width > 0);
        // picking another day stops the replay
        replay.findViewById(R.id.tv_pre_one_day).performClick();
        // Lets the stopped replay settle before tearDown runs.
        idle();
    }

    @Test
    public void reportQueryOpensTheComparisonAndCarsFilterByPlate() {
        // One report whose contrastResult is the value checked later in its row.
        server.data(API + "getAsphaltReportsByCondition", "{list:[{id:'61', plate:'川A12345', companyName:'中油沥青', weight:30.5,"
                + " asphaltTypeid:'道路石油沥青', transResult:'完成', contrastResult:'合格', createTime:'2024-05-06 10:30:00'}]}");
        server.data(API + "getCarReportsDetailByReportId", "{reportlist:[{id:'61', plate:'川A12345', projectName:'一号工程', weight:30.5,"
                + " startDate:'2024-05-06 08:00:00', transResult:'完成'}], dataList:[{companyName:'出厂', localtion:'拌合站', zhenrudu:'70',"
                + " ruanhuadian:'46', yandu:'100', zhenRuDuResult:'1', ruanHuaDianResult:'1', yanDuResult:'1'}]}");
        server.data(API + "getCarListInfo", "{list:[{plate:'川A12345', carUser:'刘一'}, {plate:'川B67890', carUser:'陈二'}]}");
        AsphaltTransportActivity home = open(AsphaltTransportActivity.class, menu(RuntimeEnvironment.getApplication(), "沥青运输", 10));
        home.findViewById(R.id.tv_query_data).performClick();
        QueryDataActivity query = open(QueryDataActivity.class, waitForStarted(home));
        RecyclerView reports = query.findViewById(R.id.recycler_list);
        // The list holds rows beside its data, so one report makes more than two items; position 1
        // is the report, and the wait also needs its view bound.
        waitFor("the reports", () -> reports.getAdapter().getItemCount() > 2 && row(reports, 1).findViewById(R.id.tv_compare_result) != null);
        assertEquals("合格", text(row(reports, 1), R.id.tv_compare_result));
        clickRow(reports, 1);
        // The detail screen takes the report from the query screen's intent and fetches its
        // comparison from the detail stub.
        QueryDataDetailActivity detail = open(QueryDataDetailActivity.class, waitForStarted(query));
        TableLayout table = detail.findViewById(R.id.table_layout);
        waitFor("the comparison", () -> table.getChildCount() == 3);
        assertEquals("一号工程", text(detail, R.id.tv_project));

        // Goes back to the home screen, still open, to reach car management.
        home.findViewById(R.id.tv_car_manager).performClick();
        CarManagerActivity cars = open(CarManagerActivity.class, waitForStarted(home));
        RecyclerView list = cars.findViewById(R.id.recycler_list);
        // Two cars give four items, two rows beyond the data.
        waitFor("the cars", () -> list.getAdapter().getItemCount() == 4);
        EditText search = cars.findViewById(R.id.et_search_plate);
        search.setText("B6");
        // The search starts from the keyboard's search action, not from typing alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // After filtering on a part of the plate one car remains, so three items: that car plus
        // the two extra rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("陈二", text(row(list, 1), R.id.tv_driver));
    }
}
