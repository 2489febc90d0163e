/*
 * Checks that the carbonation screen saves the three depths typed for each zone of a component,
 * along with their rounded mean. Two zones are seeded straight into the provider, and the screen
 * is opened for them by project and component ids. Three button taps enter one zone's depths and
 * move the screen on to the next zone. The saved rows are then read back through the zone helper.
 */
package com.gallelor.ht;

import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.alvivik.testing.StubServerRule;
import com.gallelor.database.HtDataBaseContract;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The zones of a component: their carbonation depths are entered. */
@RunWith(RobolectricTestRunner.class)
public class TestZoneDataTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        // Runs main-thread tasks the test left queued before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carbonationDepthsOfEachZoneAreSavedWithTheirMean() throws Exception {
        initModule(server);
        // The zones belong to project 1 and component 7, matching the extras below.
        insertZones(RuntimeEnvironment.getApplication(), 2);
        final EditThsdActivity thsd = Robolectric.buildActivity(EditThsdActivity.class,
                new Intent().putExtra("project_id", 1L).putExtra("component_id", 7)).setup().get();
        // The zone total shows 2 once the screen has loaded the seeded zones.
        waitFor(() -> "2".equals(((TextView) thsd.findViewById(R.id.textzone_all_num)).getText().toString()));

        // zone 1: 1.00, 2.00, 3.00 -> 2.0; zone 2: 0.25, 0.50, 0.50 -> 0.4 rounds to 0.5
        for (int id : new int[]{R.id.coal_value5, R.id.coal_value9, R.id.coal_value13}) {
            thsd.findViewById(id).performClick();
        }
        // The third depth finishes zone 1 and the screen moves on to zone 2; the wait makes sure
        // of that before more taps.
        waitFor(() -> "2".equals(((TextView) thsd.findViewById(R.id.textzone_index)).getText().toString()));
        // The same button is tapped twice, so zone 2 gets two equal depths.
        for (int id : new int[]{R.id.coal_value2, R.id.coal_value3, R.id.coal_value3}) {
            thsd.findViewById(id).performClick();
        }
        // The zone 2 row already exists, so its mean reads null until the screen saves it.
        waitFor(() -> zone(2, "coal_avg") != null);
        assertEquals("1.0", zone(1, "coal1"));
        // Depths are stored as text with one decimal, while 0.25 keeps its two.
        assertEquals("3.0", zone(1, "coal3"));
        assertEquals("2.0", zone(1, "coal_avg"));
        assertEquals("0.25", zone(2, "coal1"));
        assertEquals("0.5", zone(2, "coal_avg"));
    }

    /** Zones 1..n of component 7 in project 1, zone z reading 20+z .. 35+z. */
    private static void insertZones(Context app, int n) {
        // Each zone is inserted with readings but no depths, so the screen starts with every zone
        // empty.
        for (int z = 1; z <= n; z++) {
            ContentValues v = new ContentValues();
            v.put("project_id", 1);
            v.put("component_id", 7);
            v.put("cq_xh", z);
            for (int i = 1; i <= 16; i++) {
                // Reading i of zone z is 19 + z + i.
                v.put("data" + i, 19 + z + i);
            }
            app.getContentResolver().insert(HtDataBaseContract.TestZones.CONTENT_URI, v);
        }
    }

    /**
     * Reads one column of the zone with this number from its first matching row.
     */
    private static String zone(int cq, String column) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(HtDataBaseContract.TestZones.CONTENT_URI,
                new String[]{column}, "cq_xh=" + cq, null, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }
}
