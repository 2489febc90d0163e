package com.gallelor;

import static com.alvivik.road.construction.lib.RoadScreenSupport.findText;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.gallelor.bluetooth.DeviceListActivity;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.ht.ComponentListActivity;
import com.gallelor.ht.EditTestZoneActivity;
import com.gallelor.ht.R;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubdevices.HammerStandIn;

/** What the module's tests share: a logged-in module, fresh database, waiting for the app. */
public final class HammerTesting {

    /** The app's base address; szwh.server points it at the backend stand-in. */
    public static final String SERVER = "https://szwh.example/szwh/";

    private HammerTesting() {
    }

    /**
     * Logs a user in at the backend stand-in and hands the module what HomeMenuHelper hands it
     * ("回弹检测"): the app's server, the token, the project. Empties the module's tables (the
     * database file outlives a test).
     */
    public static String initModule(StubServerRule server) throws Exception {
        server.addUser("{account:'zs', password:'123456'}");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/szwh/app/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"mobileOrUsername\":\"zs\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            token = JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data")
                    .get("access_token").getAsString();
        }
        Context app = RuntimeEnvironment.getApplication();
        for (Uri table : new Uri[]{HtDataBaseContract.Projects.CONTENT_URI, HtDataBaseContract.Components.CONTENT_URI,
                HtDataBaseContract.TestZones.CONTENT_URI, HtDataBaseContract.DeviceSettings.CONTENT_URI}) {
            app.getContentResolver().delete(table, null, null);
        }
        ReboundDeviceInit.init(app, Activity.class, SERVER, token, "p1", "一号楼主体", "XM001", "online");
        return token;
    }

    /** How many of a test-zone screen's 16 reading cells (data1..data16) hold a reading */
    public static int filledCells(Activity zone) {
        int filled = 0;
        for (int i = 1; i <= 16; i++) {
            int id = zone.getResources().getIdentifier("data" + i, "id", zone.getPackageName());
            if (((android.widget.TextView) zone.findViewById(id)).length() > 0) {
                filled++;
            }
        }
        return filled;
    }

    /**
     * Strikes the hammer for each of its readings on the test-zone screen that the component list opens for a row:
     * the screen is paired with the hammer from its device list, saves a zone of every 16 readings, and is closed
     * with its link (Robolectric keeps one socket: the next device gets a new one).
     */
    public static void fillZones(ComponentListActivity list, int row, HammerStandIn hammer, int readings) {
        shadowOf((ListView) list.findViewById(android.R.id.list)).performItemClick(row);
        ActivityController<EditTestZoneActivity> controller = Robolectric.buildActivity(EditTestZoneActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        final EditTestZoneActivity zone = controller.get();
        ShadowActivity.IntentForResult pick = shadowOf(zone).getNextStartedActivityForResult();
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
        ListView paired = devices.findViewById(R.id.paired_devices);
        for (int i = 0; i < paired.getCount(); i++) {
            if (paired.getItemAtPosition(i).toString().endsWith(hammer.address())) {
                shadowOf(paired).performItemClick(i);
            }
        }
        shadowOf(zone).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        hammer.start();
        for (int i = 1; i <= readings; i++) {
            shadowOf(zone).setCurrentFocus(zone.getWindow().getDecorView().findFocus());
            hammer.hit();
            final int sent = i;
            waitFor(() -> hammer.sent() == sent && filledCells(zone) == (sent - 1) % 16 + 1);
        }
        controller.pause().stop().destroy();
        hammer.stop();
        ShadowBluetoothDevice.reset();
    }

    /** Holds a finger on a list row until its menu shows, then taps the item; the screen that item starts */
    public static Intent longPress(Activity screen, View row, String item) {
        hold(screen, row);
        return tapPopupItem(screen, item);
    }

    /** Holds a finger on the middle of a list row for a second, as a long press does */
    public static void hold(Activity screen, View row) {
        View root = screen.getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the item of the menu that shows as a popup (a long press's, an action bar's overflow); what it starts */
    public static Intent tapPopupItem(Activity screen, String item) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, findText(popup, item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the row's click follows its pressed state
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        Waits.waitFor("the condition", condition);
    }
}
