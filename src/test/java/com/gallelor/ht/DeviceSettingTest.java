package com.gallelor.ht;

import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubdevices.HammerStandIn;

/** A hammer's settings are created with a reference reading asked from the hammer over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsASettingWithTheReadingTheHammerGives() throws Exception {
        initModule(server);
        System.setProperty("gallelor.hammer.ad", "500");
        HammerStandIn hammer = HammerStandIn.fromSettings();
        System.clearProperty("gallelor.hammer.ad");
        hammer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        try {
            DeviceSettingListActivity list = Robolectric.buildActivity(DeviceSettingListActivity.class).setup().get();
            shadowOf(list).clickMenuItem(Menu.FIRST);
            Intent create = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_INSERT, create.getAction());

            ActivityController<EditHtSettingActivity> controller = Robolectric.buildActivity(EditHtSettingActivity.class, create).setup();
            final EditHtSettingActivity edit = controller.get();
            ((EditText) edit.findViewById(R.id.deviceid_value)).setText("HT-7");
            edit.findViewById(R.id.refer1_btn).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
            DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
            shadowOf((ListView) devices.findViewById(R.id.paired_devices)).performItemClick(0);
            shadowOf(edit).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());

            final EditText ad1 = edit.findViewById(R.id.ad1);
            waitFor(() -> "500".equals(ad1.getText().toString()));
            shadowOf(edit).clickMenuItem(1);
            controller.pause().stop().destroy();

            Cursor c = edit.getContentResolver().query(HtDataBaseContract.DeviceSettings.CONTENT_URI,
                    new String[]{"sbbh", "ad1"}, null, null, null);
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("HT-7", c.getString(0));
            assertEquals("500", c.getString(1));
            c.close();
            DeviceSettingListActivity again = Robolectric.buildActivity(DeviceSettingListActivity.class).setup().get();
            final ListView rows = again.findViewById(android.R.id.list);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        } finally {
            hammer.stop();
        }
    }
}
