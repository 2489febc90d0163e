/*
 * Fills in the parameters screen and checks what it writes to the configuration preferences and
 * that it closes. The phone-state permission is granted before the screen is built. The checks
 * follow a set order: the default device number, the IP field off until the internet switch is on,
 * then the saved IP, port, device number and enable flag once done is clicked.
 */
package com.gallelor.ht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.gallelor.util.TestHammerUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parameters screen keeps the network settings where the zone upload reads them. */
@RunWith(RobolectricTestRunner.class)
public class ParamsConfigActivityTest {

    @After
    public void idle() {
        // Runs main-thread tasks the test left queued before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheServerAddressAndSwitchesTheUploadOn() {
        // Granted before setup so the screen's creation can use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ParamsConfigActivity params = Robolectric.buildActivity(ParamsConfigActivity.class).setup().get();
        EditText ip = params.findViewById(R.id.public_ip_edit);
        assertEquals("HT0001", ((EditText) params.findViewById(R.id.sbbh_edit)).getText().toString());
        // The IP field stays off until the internet transfer switch is turned on.
        assertFalse(ip.isEnabled());
        ((Switch) params.findViewById(R.id.switch_internet_transfer)).setChecked(true);
        assertTrue(ip.isEnabled());
        ip.setText("127.0.0.1");
        ((EditText) params.findViewById(R.id.public_port_edit)).setText("9100");
        ((EditText) params.findViewById(R.id.sbbh_edit)).setText("HT-9");
        // Done saves every field into the preferences and finishes the screen.
        params.findViewById(R.id.edcp_done).performClick();

        SharedPreferences prefs = params.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0);
        // The default passed here is false, so the check only passes if the switch's state was
        // really saved.
        assertTrue(prefs.getBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY, false));
        assertEquals("127.0.0.1", prefs.getString(TestHammerUtils.PREFERENCE_PUBLIC_IP_KEY, null));
        assertEquals("9100", prefs.getString(TestHammerUtils.PREFERENCE_PUBLIC_PORT_KEY, null));
        assertEquals("HT-9", prefs.getString(TestHammerUtils.PREFERENCE_SBBH_KEY, null));
        assertTrue(params.isFinishing());
    }
}
