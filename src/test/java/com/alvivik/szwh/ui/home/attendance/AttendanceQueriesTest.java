/*
 * Robolectric tests, run against the stub server, for two attendance queries: the statistics
 * screen reached from the attendance screen, and the people-location map. The statistics test
 * checks the first page request, which is sent before any range is picked. It then drives the
 * date-range dialog by laying out its calendar by hand and tapping two day cells, and checks the
 * second request and the range the screen shows. The map test waits for the online count, collects
 * the markers placed at one latitude and taps them until the person card shows.
 */
package com.alvivik.szwh.ui.home.attendance;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.util.TimeUtils;
import com.alvivik.testing.StubServerRule;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Attendance statistics for a date range, and the people online on the map (人员定位). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceQueriesTest {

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
    public void statisticsOpenFromAttendanceAndFollowThePickedRange() {
        // attendanceStatistic fills the summary counts and attendanceStatisticForm the list rows;
        // the row's temperature of 37.6 lies above the 37.3 noted below.
        server.data("rygl_app/system/personSign/attendanceStatistic", "{dayNum:'20', unhealthNum:'1', untemperature:'2'}");
        server.data("rygl_app/system/personSign/attendanceStatisticForm",
                "{rows:[{signDateStr:'05-06', startTimeStr:'08:01', endTimeStr:'18:00', healthy:true, temperature:'37.6'}]}");
        AttendanceActivity attendance = open(AttendanceActivity.class, menu(RuntimeEnvironment.getApplication(), "考勤签到", 1));
        attendance.findViewById(R.id.text_atten_statistic).performClick();
        Intent intent = waitForStarted(attendance);
        AttendanceStatActivity stat = open(AttendanceStatActivity.class, intent);
        RecyclerView list = stat.findViewById(R.id.recycler_statistics_list);
        // The list has more than two items only once the form call has answered, and text_day_kq
        // reads 20 only once the summary has; both are awaited so the asserts do not run ahead of
        // either call.
        waitFor("the records", () -> list.getAdapter().getItemCount() > 2 && "20".equals(text(stat, R.id.text_day_kq)));

        assertEquals("2", text(stat, R.id.text_temp_day));
        assertEquals("健康", text(row(list, 1), R.id.text_body_status));
        // above 37.3 the temperature shows red
        assertEquals(stat.getResources().getColor(R.color.red_dark), ((TextView) row(list, 1).findViewById(R.id.text_check_temp)).getCurrentTextColor());
        JsonObject first = server.requests("attendanceStatisticForm").get(0);
        // No range has been picked yet, so the start comes from today through
        // TimeUtils.getStuTime, with day 01 appended.
        assertEquals(TimeUtils.getStuTime(new Date()) + "-01", field(first, "startTime"));
        assertEquals("1", field(first, "pageNum"));

        // a range picked in the calendar: start and end days, then 确定
        stat.findViewById(R.id.lin_select_date).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> days = new ArrayList<>();
        // The calendar's RecyclerView is the first child of calendarList inside the dialog.
        RecyclerView calendar = (RecyclerView) ((ViewGroup) dialog.findViewById(R.id.calendarList)).getChildAt(0);
        // Measuring and laying the list out by hand at 1080 by 6000 px makes it create child
        // cells, which the loop below can then read.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 6000);
        for (int i = 0; i < calendar.getChildCount(); i++) {
            TextView cell = (TextView) calendar.getChildAt(i);
            // Only cells with a click listener count as pickable days; every other child is
            // skipped.
            if (cell.hasOnClickListeners()) {
                days.add(cell);
            }
        }
        // Pickable days 0 and 2 give a start two cells before the end, so the sent startTime sorts
        // below endTime as strings.
        days.get(0).performClick();
        days.get(2).performClick();
        dialog.findViewById(R.id.text_sure_date).performClick();
        waitFor("the new range", () -> server.requests("attendanceStatisticForm").size() == 2);
        JsonObject picked = server.requests("attendanceStatisticForm").get(1);
        assertTrue(field(picked, "startTime").compareTo(field(picked, "endTime")) < 0);
        // The shown range is the sent start and end joined by a dash with a space on each side.
        assertEquals(field(picked, "startTime") + " — " + field(picked, "endTime"), text(stat, R.id.text_show_date));
    }

    @Test
    public void onlinePeopleShowOnTheMapAndATapShowsTheirCard() {
        // Two people online far apart; only the first sits at latitude 30.60, the one the loop
        // below looks for.
        server.data("rygl_app/personRealTime/personRealTimeLocation/getPersonBaseRealTimeOnlineData",
                "[{LatBd:'30.60', LonBd:'104.00', IsOnLine:'1', personDateBase:{name:'李四', companyName:'一公司', postName:'安全员'}},"
                        + " {LatBd:'39.90', LonBd:'116.40', IsOnLine:'1', personDateBase:{name:'王五', companyName:'二公司', postName:'电工'}}]");
        PersonLocationActivity activity = open(PersonLocationActivity.class, menu(RuntimeEnvironment.getApplication(), "人员定位", 2));
        waitFor("people online", () -> "2".equals(text(activity, R.id.text_online_number)));

        BaiduMap map = ((MapView) activity.findViewById(R.id.bd_map_view)).getMap();
        idle();
        List<Marker> atLi = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition().latitude == 30.60) {
                atLi.add((Marker) overlay);
            }
        }
        // At least one marker must stand at that latitude; the loop taps each in turn and stops at
        // the first that makes the card visible.
        assertTrue(atLi.size() >= 1);
        View card = activity.findViewById(R.id.card_view);
        for (int i = 0; i < atLi.size() && card.getVisibility() != View.VISIBLE; i++) {
            map.clickMarker(atLi.get(i));
            idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_view).getVisibility());
        // The card shows the tapped person's name, and its text_person_national field shows the
        // post name.
        assertEquals("李四", text(activity, R.id.text_person_name));
        assertEquals("安全员", text(activity, R.id.text_person_national));
    }
}
