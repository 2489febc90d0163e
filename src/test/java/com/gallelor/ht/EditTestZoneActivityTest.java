package com.gallelor.ht;

import static com.gallelor.HammerTesting.filledCells;
import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivik.testing.StubServerRule;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import stubdevices.HammerStandIn;
import stubdevices.UploadServerStandIn;

/** A test zone gets its 16 readings from the hammer, is saved with its mean and strength, listed and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class EditTestZoneActivityTest {

    /**
     * Stub server that initModule is handed; the module's set-up runs against it.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Eighteen strikes in order: one low value, then 36..51 to fill all sixteen cells, then 52 to
     * spill into the next zone.
     */
    private static final String READINGS = "15,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52";

    @After
    public void idle() {
        // Runs main-thread tasks the test left queued, so they finish before Robolectric tears the
        // activities down.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fillsAZoneFromTheHammerSavesAndUploadsIt() throws Exception {
        // Must come before any provider insert or activity build, since both use the module it
        // sets up.
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = values("rwbh", "RW-02");
        // The judging standard and the pumping mode chosen here decide which tables and
        // corrections give the mean and strength checked below.
        p.put("cyyj", "JGJ/T23-2011");
        p.put("ssfs", "泵送");
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);
        ContentValues component = values("jgbw", "梁");
        component.put("project_id", ContentUris.parseId(project));
        component.put("gj_xh", 1);
        // Hammer angle and pour face of the component, which feed the angle and face corrections
        // in the worked strength below.
        component.put("jdxz", "-90");
        component.put("jzxz", "底面");
        app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, component);

        System.setProperty("gallelor.hammer.readings", READINGS);
        HammerStandIn hammer = HammerStandIn.fromSettings();
        System.clearProperty("gallelor.hammer.readings");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        try (UploadServerStandIn upload = new UploadServerStandIn()) {
            // commit rather than apply, so the values are written before the activities below read
            // them.
            app.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0).edit()
                    .putString(TestHammerUtils.PREFERENCE_LAST_CONNECTED_DEVICE, hammer.address())
                    .putBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY, true)
                    .putString(TestHammerUtils.PREFERENCE_PUBLIC_IP_KEY, "127.0.0.1")
                    .putString(TestHammerUtils.PREFERENCE_PUBLIC_PORT_KEY, String.valueOf(upload.port()))
                    .commit();

            // The intent carries the project's URI and task number, which the list uses to load
            // that project's components.
            ComponentListActivity list = Robolectric.buildActivity(ComponentListActivity.class,
                    new Intent().setData(project).putExtra("rwbh", "RW-02")).setup().get();
            final ListView rows = list.findViewById(android.R.id.list);
            waitFor(() -> rows.getAdapter().getCount() == 1);
            // Clicking the single component row asks for the zone editor; the started intent is
            // caught here and built by hand.
            shadowOf(rows).performItemClick(0);
            Intent open = shadowOf(list).getNextStartedActivity();

            ActivityController<EditTestZoneActivity> controller = Robolectric.buildActivity(EditTestZoneActivity.class, open).setup();
            final EditTestZoneActivity zone = controller.get();
            hammer.start();
            // the phone follows the cursor as the screen moves it from cell to cell
            for (int i = 1; i <= 18; i++) {
                // Robolectric does not move the shadow's current focus by itself, so it is synced
                // to the view that really has focus before each strike.
                shadowOf(zone).setCurrentFocus(zone.getWindow().getDecorView().findFocus());
                hammer.hit();
                // Copied into a final local so the lambda below can read the loop's current strike
                // count.
                final int sent = i;
                // the screen puts each reading in its cell and moves the cursor on before the next strike (15 is
                // dropped; 52 starts the next zone)
                final int filled = i <= 17 ? i - 1 : 1;
                waitFor(() -> hammer.sent() == sent && filledCells(zone) == filled);
                if (i == 1) {
                    // 15 is out of the hammer's range: dropped
                    assertEquals("", ((EditText) zone.findViewById(R.id.data1)).getText().toString());
                }
            }
            // 36..51 filled the zone and it was saved; 52 began the next zone
            Cursor saved = zone.getContentResolver().query(HtDataBaseContract.TestZones.CONTENT_URI,
                    null, null, null, null);
            // A single row shows that the 52 that opened zone 2 was not saved yet.
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertEquals(1, saved.getInt(saved.getColumnIndex("cq_xh")));
            assertEquals(36, saved.getInt(saved.getColumnIndex("data1")));
            assertEquals(51, saved.getInt(saved.getColumnIndex("data16")));
            // by hand (JGJ/T 23): 36..51 without 36,37,38 and 49,50,51: mean of 39..48 = 43.5; hammer pointing down
            // (-90°) between 43 (+2.9) and 44 (+2.8): +2.85, to even +2.8 -> 46.3; bottom face between 46 (-0.4) and
            // 47 (-0.3): -0.37 -> -0.4 -> 45.9; no carbonation yet: curve between 45.8 (54.6) and 46.0 (55.0) = 54.8;
            // pumped, carbonation 0, 40..55 MPa: +(16.5 - 0.3 x 54.8) = +0.06 -> 54.86 -> 54.9
            assertEquals("43.5", saved.getString(saved.getColumnIndex("data_avg")));
            // Read as strings because the screen stores the mean and strength as formatted text.
            assertEquals("54.9", saved.getString(saved.getColumnIndex("fcui")));
            saved.close();
            // The new zone holds only the 52, and the zone number shown has moved on to 2.
            assertEquals("52", ((EditText) zone.findViewById(R.id.data1)).getText().toString());
            assertEquals("", ((EditText) zone.findViewById(R.id.data2)).getText().toString());
            assertEquals("2", ((TextView) zone.findViewById(R.id.testZoneNumber_value)).getText().toString());

            waitFor(() -> upload.uploads().size() == 1);
            String xml = upload.uploads().get(0);
            assertTrue(xml, xml.contains("<rwbh>RW-02</rwbh>"));
            assertTrue(xml, xml.contains("<data16>51</data16>"));
            assertTrue(xml, xml.contains("<data_avg>43.5</data_avg>"));
            assertTrue(xml, xml.contains("<fcui>54.9</fcui>"));
            // one zone: the component's mean and estimated strength are that zone's
            assertTrue(xml, xml.contains("<mfcu>54.9</mfcu>"));
            assertTrue(xml, xml.contains("<fcue>54.9</fcue>"));
            // Closes the editor before the list is used again, so only one screen is live.
            controller.pause().stop().destroy();

            // the component's zones: readings, mean and strength
            list.onContextItemSelected(new RoboMenuItem(Menu.FIRST + 3) {
                @Override
                public ContextMenu.ContextMenuInfo getMenuInfo() {
                    // A bare RoboMenuItem has no menu info, so the override supplies the clicked
                    // row as position 0 with that row's id.
                    return new AdapterView.AdapterContextMenuInfo(rows, 0, rows.getAdapter().getItemId(0));
                }
            });
            TestZoneListActivity zones = Robolectric.buildActivity(TestZoneListActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            final ListView zoneRows = zones.findViewById(android.R.id.list);
            waitFor(() -> zoneRows.getAdapter().getCount() == 1);
            // Builds the row view directly, since the list view is not laid out in this test.
            View row = zoneRows.getAdapter().getView(0, null, zoneRows);
            // The sixteen readings are shown as two lines of eight.
            assertEquals("36,37,38,39,40,41,42,43\n44,45,46,47,48,49,50,51",
                    ((TextView) row.findViewById(R.id.testzonedata)).getText().toString());
            assertEquals("43.5", ((TextView) row.findViewById(R.id.testzonelist_dataavg_value)).getText().toString());
            assertEquals("54.9", ((TextView) row.findViewById(R.id.testzonelist_fcui_value)).getText().toString());
        } finally {
            hammer.stop();
        }
    }

    /**
     * Makes a ContentValues holding one key-value pair, for the test to add more columns to.
     */
    private static ContentValues values(String key, String value) {
        ContentValues v = new ContentValues();
        v.put(key, value);
        return v;
    }
}
