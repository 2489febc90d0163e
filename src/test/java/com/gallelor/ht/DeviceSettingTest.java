/*
 * Robolectric tests for the hammer's device settings list and its edit screen, both reached from
 * the home menu by touch. One test runs a HammerStandIn that answers with the reference value
 * given through gallelor.hammer.ad. It picks that hammer from DeviceListActivity and checks the
 * value reaches the form and the DeviceSettings table, then edits and deletes the row by long
 * press. The other test checks that a cancelled device pick still lets the reading button open the
 * device list again.
 */
package com.gallelor.ht;

import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.longPress;
import static com.gallelor.HammerTesting.tapPopupItem;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import stubdevices.HammerStandIn;

/** A hammer's settings are created with a reference reading asked from the hammer over Bluetooth; the empty hint shows only without one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        // Runs the main-looper work left by the test's activities before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsEditsAndDeletesASettingByTouchWithTheReadingTheHammerGives() throws Exception {
        initModule(server);
        System.setProperty("gallelor.hammer.ad", "500");
        HammerStandIn hammer = HammerStandIn.fromSettings();
        System.clearProperty("gallelor.hammer.ad");
        hammer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        try {
            TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
            DeviceSettingListActivity none = settings(home);
            final ListView empty = none.findViewById(android.R.id.list);
            // The test waits for the adapter as well as the hint, because the hint is only checked
            // once the list has loaded.
            waitFor(() -> empty.getAdapter() != null && showsText(none.getWindow().getDecorView(), "暂无设备，点菜单新建"));
            Intent create = menu(none, "新建设备");
            // The create item starts the edit screen with ACTION_INSERT.
            assertEquals(Intent.ACTION_INSERT, create.getAction());

            ActivityController<EditHtSettingActivity> controller = Robolectric.buildActivity(EditHtSettingActivity.class, create).setup();
            final EditHtSettingActivity edit = controller.get();
            ((EditText) edit.findViewById(R.id.deviceid_value)).setText("HT-7");
            // The reading button starts a device pick for a result; clicking the first paired
            // device sets the picker's result, which is then passed back to the form.
            tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.refer1_btn));
            ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
            DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
            shadowOf((ListView) devices.findViewById(R.id.paired_devices)).performItemClick(0);
            shadowOf(edit).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());

            final EditText ad1 = edit.findViewById(R.id.ad1);
            waitFor(() -> "500".equals(ad1.getText().toString()));
            View state = edit.findViewById(R.id.title_right_text);
            // The title's right text must be visible and start with "已连接：" once the hammer is
            // connected.
            assertTrue(state.isShown() && ((TextView) state).getText().toString().startsWith("已连接："));
            menu(edit, "保存");
            // The screen is torn down before the table is read.
            controller.pause().stop().destroy();

            Cursor c = edit.getContentResolver().query(HtDataBaseContract.DeviceSettings.CONTENT_URI,
                    new String[]{"ad1"}, null, null, null);
            c.moveToFirst();
            assertEquals("500", c.getString(0));
            c.close();

            // a long press on the row: 编辑 opens the setting, 删除 removes it after 确定
            DeviceSettingListActivity list = settings(home);
            View saved = row(list, "HT-7");
            // Once a row is shown, no empty hint may remain on the screen.
            assertFalse("no empty hint under a row", showsText(list.getWindow().getDecorView(), "暂无"));
            final EditHtSettingActivity again = Robolectric.buildActivity(EditHtSettingActivity.class,
                    longPress(list, saved, "编辑")).setup().get();
            final EditText sbbh = again.findViewById(R.id.deviceid_value);
            // The stored device number loads asynchronously into the reopened form.
            waitFor(() -> "HT-7".equals(sbbh.getText().toString()));
            sbbh.setText("HT-8");
            menu(again, "保存");
            // The list is reopened so that it shows the renamed row.
            list = settings(home);
            longPress(list, row(list, "HT-8"), "删除");
            Button ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
            tap(ok.getRootView(), ok);
            final ListView rows = list.findViewById(android.R.id.list);
            // Confirming removes the only row, and the empty hint returns.
            waitFor(() -> rows.getAdapter().getCount() == 0);
            assertTrue(showsText(list.getWindow().getDecorView(), "暂无设备，点菜单新建"));
        } finally {
            hammer.stop();
        }
    }

    @Test
    public void aReadingButtonOffersTheDevicesAgainAfterThePickWasCancelled() throws Exception {
        initModule(server);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
        ActivityController<EditHtSettingActivity> controller = Robolectric.buildActivity(EditHtSettingActivity.class,
                menu(settings(home), "新建设备")).setup();
        EditHtSettingActivity edit = controller.get();
        tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.refer1_btn));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The pick is cancelled with no data.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.refer1_btn));
        ShadowActivity.IntentForResult again = shadowOf(edit).getNextStartedActivityForResult();
        // After the cancel, a second tap must start DeviceListActivity again.
        assertEquals(DeviceListActivity.class.getName(), again.intent.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** 设备设置 from the hammer's home menu, by touch */
    private static DeviceSettingListActivity settings(TestHammer home) {
        tap(home.getWindow().getDecorView(), home.findViewById(R.id.base_title_right_img));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, popup.findViewById(R.id.lin_device_setting));
        // Returns the list started by the popup's lin_device_setting item.
        return Robolectric.buildActivity(DeviceSettingListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The list's only row, once it shows this device number */
    private static View row(DeviceSettingListActivity list, String sbbh) {
        final ListView rows = list.findViewById(android.R.id.list);
        // The test waits until exactly one row is drawn and its sbbh text matches.
        waitFor(() -> rows.getChildCount() == 1
                && sbbh.equals(((TextView) rows.getChildAt(0).findViewById(R.id.sbbh)).getText().toString()));
        return rows.getChildAt(0);
    }

    /** Taps the action bar's overflow button, then the item of its menu; the screen that item starts */
    private static Intent menu(Activity screen, String item) {
        // The overflow button is found by its content description among the action bar's views,
        // and the first match is tapped. tapPopupItem then picks the item and returns the intent
        // that item starts.
        View bar = screen.findViewById(androidx.appcompat.R.id.action_bar);
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, screen.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(screen.getWindow().getDecorView(), found.get(0));
        return tapPopupItem(screen, item);
    }
}
