/*
 * Drives printing from the home screen's long-press menu into BtPrinterListActivity, with rows
 * inserted straight through the content resolver. The first test builds a project with two
 * components and fills one zone of the first with sixteen readings of 40 through fillZones. It
 * then selects every row, picks the first paired device as the printer, and checks the GB2312 text
 * the PrinterStandIn object received. The second test stops the list, adds a component, and
 * expects it to show unselected when the list comes back.
 */
package com.gallelor.ht;

import static com.gallelor.HammerTesting.fillZones;
import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alvivik.testing.StubServerRule;
import com.gallelor.bluetooth.DeviceListActivity;
import com.gallelor.database.HtDataBaseContract;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import stubdevices.HammerStandIn;
import stubdevices.PrinterStandIn;

/** A project's components are printed, with their strengths, on the Bluetooth printer picked from the paired devices. */
@RunWith(RobolectricTestRunner.class)
public class BtPrinterListActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void printsTheSelectedComponentsOnThePickedPrinter() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-03");
        p.put("cydd", "三号楼");
        p.put("cyyj", "JGJ/T23-2011");
        p.put("single_batch", "批量");
        // The returned Uri is later passed as the component list's intent data, and its id is the
        // project_id of both components.
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);
        for (int i = 1; i <= 2; i++) {
            ContentValues c = new ContentValues();
            c.put("project_id", ContentUris.parseId(project));
            c.put("gj_xh", i);
            c.put("jgbw", i == 1 ? "框架梁" : "框架柱");
            app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c);
        }
        // Bluetooth is turned on before any screen that pairs with the hammer or the printer is
        // built.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // one zone of the first component: 16 readings of 40
        System.setProperty("gallelor.hammer.readings", "40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40");
        HammerStandIn hammer = HammerStandIn.fromSettings();
        // fromSettings runs before the property is cleared, so the readings do not carry over to
        // later tests in the same JVM.
        System.clearProperty("gallelor.hammer.readings");
        ComponentListActivity components = Robolectric.buildActivity(ComponentListActivity.class,
                new Intent().setData(project)).setup().get();
        // The list fills in the background, so the test waits until both inserted components show
        // before clicking row 0.
        waitFor(() -> ((ListView) components.findViewById(android.R.id.list)).getAdapter().getCount() == 2);
        fillZones(components, 0, hammer, 16);
        PrinterStandIn printer = PrinterStandIn.fromSettings();
        printer.start();
        // The finally block stops the printer even when an assertion fails.
        try {
            TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
            // Opens the print item of row 0's long-press menu as a real long press would, using
            // the home screen's private menu constant.
            home.onContextItemSelected(contextItem(home, "MENU_ITEM_PRINT", 0));
            Intent print = shadowOf(home).getNextStartedActivity();

            ActivityController<BtPrinterListActivity> controller = Robolectric.buildActivity(BtPrinterListActivity.class, print).setup();
            BtPrinterListActivity printing = controller.get();
            assertEquals(2, ((ListView) printing.findViewById(android.R.id.list)).getAdapter().getCount());
            printing.findViewById(R.id.btn_select_all).performClick();
            printing.findViewById(R.id.btn_start_printer).performClick();

            ShadowActivity.IntentForResult pick = shadowOf(printing).getNextStartedActivityForResult();
            DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
            ListView paired = devices.findViewById(R.id.paired_devices);
            // The printer is picked as the first paired device; picking it should close the device
            // list at once.
            shadowOf(paired).performItemClick(0);
            assertTrue(devices.isFinishing());
            // Returns the device list's result to the print screen, as the system would when that
            // screen finishes.
            shadowOf(printing).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());

            // Printing runs in the background, so the test waits for the 检测人 label before checking
            // the other lines.
            waitFor(() -> printer.printed("检测人"));
            assertTrue(printer.printed("任务编号:RW-03"));
            assertTrue(printer.printed("检测地点:三号楼"));
            assertTrue(printer.printed("结构部位:框架梁"));
            assertTrue(printer.printed("结构部位:框架柱"));
            // by hand: rebound 40.0, no carbonation: 41.6 MPa on the curve; one zone, so it is the mean, the
            // minimum and (under ten zones) the estimated strength, of the component and of the batch
            assertTrue(printer.printed("构件数量:2"));
            assertTrue(printer.printed("测区数量:1"));
            String printed = new String(printer.received(), "GB2312");
            // split with limit -1 keeps trailing empty strings, so the count of pieces minus one
            // is the number of times the text occurs. Two means it was printed once for the
            // component and once for the batch.
            assertEquals(2, printed.split("平 均 值:41.6", -1).length - 1);
            assertEquals(2, printed.split("推 定 值:41.6", -1).length - 1);
            assertTrue(printer.printed("标 准 差:-----"));
            // The print screen is torn down before the finally block stops the printer.
            controller.pause().stop().destroy();
        } finally {
            printer.stop();
        }
    }

    @Test
    public void aComponentAddedWhileTheListWasAwayShowsUnselectedOnReturn() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-04");
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);
        ContentValues c = new ContentValues();
        c.put("project_id", ContentUris.parseId(project));
        c.put("gj_xh", 1);
        c.put("jgbw", "框架梁");
        app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c);
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
        home.onContextItemSelected(contextItem(home, "MENU_ITEM_PRINT", 0));
        ActivityController<BtPrinterListActivity> controller = Robolectric.buildActivity(BtPrinterListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // Puts the list in the stopped state so the next insert happens while it is away.
        controller.pause().stop();
        c.put("gj_xh", 2);
        c.put("jgbw", "框架柱");
        app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c);
        controller.restart().resume();
        // Runs the main looper so the list reloads after resuming before its rows are counted.
        shadowOf(Looper.getMainLooper()).idle();

        ListView rows = controller.get().findViewById(android.R.id.list);
        assertEquals(2, rows.getChildCount());
        // The second row, the component added while the list was stopped, must have its switch
        // off.
        assertFalse(((android.widget.Switch) rows.getChildAt(1).findViewById(R.id.switch_select)).isChecked());
        controller.pause().stop().destroy();
    }

    /** The item of the home's long-press menu with that constant, for the row at position. */
    static RoboMenuItem contextItem(TestHammer home, String constant, final int position) throws Exception {
        // Reads the private static menu constant by reflection, so getInt takes null as the
        // object.
        java.lang.reflect.Field f = TestHammer.class.getDeclaredField(constant);
        f.setAccessible(true);
        final ListView rows = home.findViewById(android.R.id.list);
        // The menu item carries that constant as its id and reports the row at position, with the
        // adapter's id for it, as a long press would.
        return new RoboMenuItem(f.getInt(null)) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(rows, position, rows.getAdapter().getItemId(position));
            }
        };
    }
}
