/*
 * Runs the cover-thickness screens under Robolectric against the StubServerRule server, with a
 * RebarScannerStandIn as the Bluetooth scanner. The main flow goes from the zones screen
 * (CqActivity, built by zones()) to OptionBluetoothActivity for pairing. The pairing result is
 * handed back to the zones screen as a new intent, and a zone row then opens CheckActivity. There,
 * scanned points fill the list and are uploaded to app/measuringPoint/add. Two shorter tests cover
 * the long-press menu without a connected device and a search started while the adapter is still
 * off.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.click;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.request;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static com.gallelor.HammerTesting.hold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonArray;

import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import stubdevices.RebarScannerStandIn;

/**
 * 保护层: the scanner is paired from the zones' Bluetooth screen; a zone's cover points come live from it and are
 * uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    /**
     * Each test gets a fresh server; server.data sets what it answers for a path, and
     * request/requests read back what the app sent.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Runs any main-looper work still queued, so callbacks posted late in a test run before the
     * next test starts.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannerPointsShowAndUpload() throws Exception {
        logIn(server);
        // The property is set only around fromSettings and cleared straight after, so the point
        // list 28, 30, 35 does not carry into other tests.
        System.setProperty("iot.rebar.points", "28,30,35");
        RebarScannerStandIn scanner = RebarScannerStandIn.fromSettings();
        System.clearProperty("iot.rebar.points");
        // Enabled adapter plus granted location and storage permissions: the pairing screen can
        // list devices without asking for them.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<CqActivity> zonesController = zones();
        CqActivity zones = zonesController.get();
        RecyclerView list = zones.findViewById(R.id.super_steel_recycler);

        // the zones' Bluetooth bar opens the pairing screen: the scanner is picked and confirmed
        zones.findViewById(R.id.lin_blue_top).performClick();
        // The Bluetooth bar's click starts OptionBluetoothActivity; next(zones) takes that started
        // intent and start builds the screen from it.
        OptionBluetoothActivity pairing = start(OptionBluetoothActivity.class, next(zones));
        RecyclerView devices = pairing.findViewById(R.id.list_bluetooth);
        View scannerRow = rows(devices, R.id.tv_item_name).get(0);
        // The row label ends with the scanner's address, so the first listed device is the
        // RebarScannerStandIn.
        assertTrue(((TextView) scannerRow.findViewById(R.id.tv_item_name)).getText().toString().endsWith(scanner.address()));
        scannerRow.performClick();
        // Tapping a row only asks; the pairing goes ahead once the dialog's positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(pairing::isFinishing);
        // The pairing screen's result intent is delivered to the still-open zones screen through
        // newIntent, which must set its status text to connected.
        zonesController.newIntent(next(pairing));
        assertEquals("蓝牙设备: 已连接", ((TextView) zones.findViewById(R.id.text_blue_status)).getText().toString());

        // The first (only) zone row's code opens the check screen; its intent carries the zone set
        // up by zones().
        rows(list, R.id.text_cq_code).get(0).performClick();
        Intent check = next(zones);

        ActivityController<CheckActivity> controller = Robolectric.buildActivity(CheckActivity.class, check).setup();
        CheckActivity screen = controller.get();
        // The finally block stops the scanner and takes the screen through pause, stop and
        // destroy, even when an assertion fails, so the socket check below sees the closed link.
        try {
            scanner.start();
            // The scan is sent only after the scanner reports loggedIn, as the screen has to be
            // connected first.
            waitFor(scanner::loggedIn);
            scanner.scan();
            RecyclerView points = screen.findViewById(R.id.super_recycler_point);
            // Waits for three things together: the scanner's answers reach "CDATOK", the list
            // holds three rows, and the first shows 28, the first configured point.
            waitFor(() -> "CDATOK".equals(scanner.answers()) && rows(points, R.id.text_check_point_one).size() == 3
                    && "28".equals(((TextView) rows(points, R.id.text_check_point_one).get(0)
                    .findViewById(R.id.text_check_point_one)).getText().toString()));
            // Both columns come from the same reading: the third row's second value is 35, the
            // third configured point.
            assertEquals("35", ((TextView) rows(points, R.id.text_check_point_two).get(2)
                    .findViewById(R.id.text_check_point_two)).getText().toString());

            screen.findViewById(R.id.lin_check_finish).performClick();
            // Finishing sends one record per point; index 1 is the second point, so c1 is 30 and
            // measuringPointNumber is 2.
            JsonArray sent = request(server, "app/measuringPoint/add").getAsJsonArray("fields");
            assertEquals(3, sent.size());
            assertEquals("30", sent.get(1).getAsJsonObject().get("c1").getAsString());
            assertEquals(2, sent.get(1).getAsJsonObject().get("measuringPointNumber").getAsInt());
            // The zone id 31 comes from the surveyArea/list answer set in zones().
            assertEquals("31", sent.get(1).getAsJsonObject().get("surveyAreaId").getAsString());
        } finally {
            scanner.stop();
            controller.pause().stop().destroy();
        }
        // leaving the screen closes the scanner's link
        assertFalse(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(scanner.address())
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).isConnected());
    }

    @Test
    public void startCheckAnswersAcrossItsRow() {
        logIn(server);
        CqActivity zones = zones().get();
        // A long press on the zone row, followed by idle so the popup menu is on screen before it
        // is looked up.
        hold(zones, rows(zones.findViewById(R.id.super_steel_recycler), R.id.text_cq_code).get(0));
        idle();
        // No toast yet: the hold opens the menu, and a click on the row would have produced one.
        assertNull(ShadowToast.getTextOfLatestToast()); // the press opens the menu only, no click follows it
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View startRow = menu.getContentView().findViewById(R.id.lin_start_check);
        // a finger down and up near the right edge of 开始检测's row (the menu's first), away from the word
        swipe(menu.getContentView(), startRow.getWidth() - 8, startRow.getHeight() / 2f, startRow.getHeight() / 2f);
        // With no scanner paired, the start-check entry refuses with this toast and the menu
        // closes.
        assertEquals("请先连接蓝牙设备!", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isShowing());
    }

    @Test
    @Config(shadows = TurningOnAdapter.class)
    public void searchWithBluetoothOffDiscoversOnceItIsOn() {
        logIn(server);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // The adapter starts off; TurningOnAdapter makes startDiscovery fail while it stays that
        // way.
        shadowOf(bluetooth).setState(BluetoothAdapter.STATE_OFF);
        OptionBluetoothActivity pairing = start(OptionBluetoothActivity.class, new Intent());
        click(pairing, R.id.btn_search);
        // the adapter comes on a moment after the tap
        shadowOf(bluetooth).setState(BluetoothAdapter.STATE_ON);
        // Only this state broadcast tells the pairing screen the adapter is on; the screen must
        // then start the discovery that failed on the tap.
        pairing.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertTrue(bluetooth.isDiscovering());
        // The discovery-finished broadcast must change the name label to the search-complete text.
        pairing.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertEquals("蓝牙搜索完成", ((TextView) pairing.findViewById(R.id.tv_bluetooth_name)).getText().toString());
    }

    /** Bluetooth as on a phone: switching it on takes a while, and discovery fails until it is on */
    @Implements(BluetoothAdapter.class)
    public static class TurningOnAdapter extends ShadowBluetoothAdapter {
        /**
         * enable() leaves the adapter in STATE_TURNING_ON and reports success; it never reaches
         * STATE_ON by itself, so the test sets that state and sends the broadcast.
         */
        @Implementation
        protected boolean enable() {
            setState(BluetoothAdapter.STATE_TURNING_ON);
            return true;
        }

        @Implementation
        protected boolean startDiscovery() {
            // Discovery succeeds only once the adapter is enabled; before that it returns false
            // without asking the base shadow.
            return isEnabled() && super.startDiscovery();
        }
    }

    /** A component's zones' screen, once its one zone (no points yet) shows */
    private ActivityController<CqActivity> zones() {
        // One zone with id 31 on face 底面, code CQ-01, and no points recorded.
        server.data(IOT + "app/surveyArea/list", "{total:1, rows:[{id:'31', testFaceName:'底面', surveyAreaCode:'CQ-01', pointNumber:'0'}]}");
        // The component is passed under Constants.DATA_INTENT; its id 5 and status "1" are what
        // the zones screen receives.
        SteelProtectBean component = new SteelProtectBean();
        component.setId(5);
        component.setStatus("1");
        component.setComponentName("一号桥盖梁");
        component.setRecordNo("GBY-005");
        ActivityController<CqActivity> zones = Robolectric.buildActivity(CqActivity.class,
                new Intent().putExtra(Constants.DATA_INTENT, component)).setup();
        RecyclerView list = zones.get().findViewById(R.id.super_steel_recycler);
        // setup() returns before the list request is answered, so the controller is returned only
        // once the single zone row is bound.
        waitFor(() -> rows(list, R.id.text_cq_code).size() == 1);
        return zones;
    }
}
