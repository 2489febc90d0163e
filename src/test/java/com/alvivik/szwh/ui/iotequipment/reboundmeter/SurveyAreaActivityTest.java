package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.click;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.tip;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.popup;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.request;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.alvivik.testing.StubServerRule;
import com.gallelor.HammerTesting;
import com.gallelor.ReboundDeviceInit;
import com.gallelor.util.TestHammerUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubdevices.HammerStandIn;

/** 回弹仪 test zones: a zone is filled from the hammer, zones are added and removed, a measured zone is viewed. */
@RunWith(RobolectricTestRunner.class)
public class SurveyAreaActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Zone 41 already has 16 points and zone 42 has none. In these tests, tapping row 0 opens the
     * viewer and tapping row 1 opens the entry screen.
     */
    private static final String ZONES = "{total:2, rows:[{id:41, surveyAreaNum:1, pointNumber:16, flag:'1', updateTime:'2024-05-02 10:00'},"
            + " {id:42, surveyAreaNum:2, pointNumber:0, flag:'1'}]}";

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared setup: the component travels as a serializable extra under CHECK_FOUNDATION, and its
     * id '7' is what add requests are checked to carry.
     */
    private SurveyAreaActivity openZones() throws Exception {
        logIn(server);
        server.data(IOT + "system/reboundSurveyArea/list", ZONES);
        SysNoBean component = new SysNoBean();
        component.setId("7");
        component.setRecordNo("HT-001");
        component.setStateFlag("0");
        component.setStatus("1");
        component.setComponentNameAndNum("墩柱1");
        return start(SurveyAreaActivity.class, new Intent().putExtra(Constants.CHECK_FOUNDATION, component));
    }

    @Test
    public void zoneGetsItsReadingsFromTheHammer() throws Exception {
        SurveyAreaActivity zones = openZones();
        RecyclerView list = zones.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_number).size() == 2);
        // Row 1 is zone 42, the zone with zero points, so the tap is expected to open the entry
        // screen.
        rows(list, R.id.tv_number).get(1).performClick();
        Intent open = next(zones);
        assertEquals(EditTestZoneNewActivity.class.getName(), open.getComponent().getClassName());

        // The hammer sends 17 readings: the first, 15, is expected to be dropped, and the other 16
        // fill the zone.
        HammerStandIn hammer = lastConnectedHammer("15,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51");
        // The screen is built through a controller rather than start, so that the finally block
        // can pause, stop and destroy it.
        ActivityController<EditTestZoneNewActivity> controller = Robolectric.buildActivity(EditTestZoneNewActivity.class, open).setup();
        EditTestZoneNewActivity zone = controller.get();
        try {
            hammer.start();
            for (int i = 1; i <= 17; i++) {
                // Robolectric's current focus is kept in step with the view that really holds
                // focus before each strike, because the screen writes each reading into the
                // focused cell.
                shadowOf(zone).setCurrentFocus(zone.getWindow().getDecorView().findFocus());
                hammer.hit();
                // sent copies i so that the lambda captures an effectively final value. For
                // example, after strike 1 (15) the wait expects sent 1 and 0 filled cells; after
                // strike 17 (51) it expects 16 filled cells.
                final int sent = i;
                // the screen puts each reading in its cell and moves the cursor on before the next strike (15 is dropped)
                waitFor(() -> hammer.sent() == sent && HammerTesting.filledCells(zone) == sent - 1);
            }
            // 15 is out of the hammer's range; 36..51 fill the zone, which is saved with its 16 points
            JsonArray points = request(server, "system/reboundMeasuringPoint/add").getAsJsonArray("fields");
            // One point is saved per cell, 16 in all, matching readings 36 through 51.
            assertEquals(16, points.size());
            // Index 15 is the last cell. It holds 51, its measuringPointNumber is 1-based (16),
            // and it belongs to zone 42.
            JsonObject last = points.get(15).getAsJsonObject();
            assertEquals("51", last.get("value").getAsString());
            assertEquals(16, last.get("measuringPointNumber").getAsInt());
            assertEquals("42", last.get("surveyAreaId").getAsString());
        } finally {
            // The hammer is stopped before the activity is destroyed.
            hammer.stop();
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aZoneBegunAtItsSecondCellKeepsThePointNumbers() throws Exception {
        SurveyAreaActivity zones = openZones();
        RecyclerView list = zones.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_number).size() == 2);
        rows(list, R.id.tv_number).get(1).performClick();
        // All 15 readings are in range, so each strike fills one cell, starting from cell 2.
        HammerStandIn hammer = lastConnectedHammer("37,38,39,40,41,42,43,44,45,46,47,48,49,50,51");
        ActivityController<EditTestZoneNewActivity> controller = Robolectric.buildActivity(EditTestZoneNewActivity.class, next(zones)).setup();
        EditTestZoneNewActivity zone = controller.get();
        try {
            hammer.start();
            // the user taps cell 2 first and leaves cell 1 empty
            zone.findViewById(R.id.data2).requestFocus();
            // Unlike the first hammer test, no reading is dropped here, so the filled-cell count
            // equals the number of strikes.
            for (int i = 1; i <= 15; i++) {
                shadowOf(zone).setCurrentFocus(zone.getWindow().getDecorView().findFocus());
                hammer.hit();
                final int sent = i;
                waitFor(() -> hammer.sent() == sent && HammerTesting.filledCells(zone) == sent);
            }
            JsonArray points = request(server, "system/reboundMeasuringPoint/add").getAsJsonArray("fields");
            // The save still holds 16 points. Index 1 holds the first reading, 37, with point
            // number 2, so the cell left empty keeps number 1.
            assertEquals(16, points.size());
            assertEquals("37", points.get(1).getAsJsonObject().get("value").getAsString());
            assertEquals(2, points.get(1).getAsJsonObject().get("measuringPointNumber").getAsInt());
        } finally {
            hammer.stop();
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void addsAndRemovesZones() throws Exception {
        SurveyAreaActivity zones = openZones();
        RecyclerView list = zones.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_number).size() == 2);

        // Two seconds of simulated time pass on the main looper before add is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        zones.findViewById(R.id.bt_add).performClick();
        JsonObject add = request(server, "system/reboundSurveyArea/add").getAsJsonObject("fields");
        assertEquals("7", add.get("componentId").getAsString());
        // The new zone's number is one past the two listed zones: 2 + 1 = 3.
        assertEquals("3", add.get("surveyAreaNum").getAsString());

        // long press the first zone, remove it and confirm: the zones after it move up one number
        rows(list, R.id.tv_number).get(0).performLongClick();
        // The looper is idled so the long-press popup is shown before its remove item is taken
        // from the mRvPop field.
        shadowOf(Looper.getMainLooper()).idle();
        popup(zones, "mRvPop").findViewById(R.id.tv_remove_data).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.text_sure).performClick();
        JsonArray removed = request(server, "system/reboundSurveyArea/remove").getAsJsonArray("fields");
        // The remove request lists each zone: the first is flagged delete 1, and the second is
        // kept with delete 0 and renumbered from 2 to 1.
        assertEquals(1, removed.get(0).getAsJsonObject().get("delete").getAsInt());
        assertEquals(0, removed.get(1).getAsJsonObject().get("delete").getAsInt());
        assertEquals(1, removed.get(1).getAsJsonObject().get("surveyAreaNum").getAsInt());
    }

    @Test
    public void simulatesTheRemainingZonesOfAPlan() throws Exception {
        logIn(server);
        server.data(IOT + "system/reboundSurveyArea/list", ZONES);
        SysNoBean component = new SysNoBean();
        component.setId("7");
        component.setStateFlag("0");
        component.setStatus("1");
        // notNullNumber '1' is expected to reach the plan screen as dataCount.
        component.setNotNullNumber("1");
        DynaPermissionBean rights = new DynaPermissionBean();
        // The clone permission is granted through the rights bean passed under DATA_INTENT.
        rights.setClonehty(true);
        SurveyAreaActivity zones = start(SurveyAreaActivity.class, new Intent()
                .putExtra(Constants.CHECK_FOUNDATION, component).putExtra(Constants.DATA_INTENT, rights));
        RecyclerView list = zones.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_number).size() == 2);
        // The title's right image opens the rightEasyPop popup, and its lin_clear item is expected
        // to start the plan screen.
        zones.findViewById(R.id.base_title_right_img).performClick();
        popup(zones, "rightEasyPop").findViewById(R.id.lin_clear).performClick();
        Intent edit = next(zones);
        assertEquals("1", edit.getStringExtra("dataCount"));

        ReboundCqEditActivity plan = start(ReboundCqEditActivity.class, edit);
        EditText count = plan.findViewById(R.id.option_edit_cq_count);
        count.setText("1");
        click(plan, R.id.text_onsite_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 1 is not accepted: after confirming, the count field is emptied.
        assertEquals("", count.getText().toString());

        count.setText("10");
        click(plan, R.id.text_onsite_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        // With a count of 10, confirming leads to the "克隆成功!" tip.
        waitFor(() -> "克隆成功!".equals(tip(plan)));
    }

    @Test
    public void measuredZoneShowsItsReadings() throws Exception {
        SurveyAreaActivity zones = openZones();
        RecyclerView list = zones.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_number).size() == 2);
        rows(list, R.id.tv_number).get(0).performClick();
        Intent open = next(zones);
        assertEquals(SeeTestZoneNewActivity.class.getName(), open.getComponent().getClassName());

        // Builds 16 point objects with values 30 through 45: index i holds 30 + i, so index 15
        // holds 45.
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            values.append(i == 0 ? "" : ",").append("{value:'").append(30 + i).append("'}");
        }
        // The point list is stubbed before the viewer starts, because the viewer asks for it when
        // it opens.
        server.data(IOT + "system/reboundMeasuringPoint/list", "{code:0, msg:'成功', total:16, rows:[" + values + "]}");
        SeeTestZoneNewActivity see = start(SeeTestZoneNewActivity.class, open);
        RecyclerView grid = see.findViewById(R.id.recycler_test_zone);
        waitFor(() -> rows(grid, R.id.text_test_zone).size() == 16);
        assertEquals("45", ((TextView) rows(grid, R.id.text_test_zone).get(15).findViewById(R.id.text_test_zone)).getText().toString());
        // The point query carries the id of the tapped zone, 41.
        assertEquals("41", request(server, "system/reboundMeasuringPoint/list").getAsJsonObject("fields").get("surveyAreaId").getAsString());
    }

    /** A hammer that sends these readings, and is the device the zone screen connected to last */
    private static HammerStandIn lastConnectedHammer(String readings) throws Exception {
        System.setProperty("gallelor.hammer.readings", readings);
        HammerStandIn hammer = HammerStandIn.fromSettings();
        System.clearProperty("gallelor.hammer.readings");
        // Bluetooth is reported as enabled on the default adapter before the hammer library is set
        // up.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The hammer library is initialised with the application before any entry screen is built.
        ReboundDeviceInit.init(RuntimeEnvironment.getApplication(), Activity.class, "https://x.example/", "t-iot", "p1", "一号桥", "XM001", "online");
        RuntimeEnvironment.getApplication().getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0).edit()
                .putString(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE, hammer.address()).commit();
        return hammer;
    }
}
