/*
 * Tests the about screen's update button against the backend served by StubServerRule. When the
 * latest-version record has code '99', the button should open an alert dialog showing the record's
 * description. After the same path is changed to code '0', a second tap on the same screen should
 * show the up-to-date toast. initModule must run first so the module holds a token and the server
 * address. waitFor runs the main looper until each result appears.
 */
package com.gallelor.ht;

import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The about screen checks the app's server for a newer version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Runs the main looper's remaining work after each test so nothing queued is left over.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutOffersANewerVersionOnlyWhenTheServerHasOne() throws Exception {
        initModule(server);
        server.data("szwh/sys/versionupdate/getlatestinfo/1", "{code:'99', name:'2.0.1', description:'修复打印'}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.btnUpdateSoft).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复打印", shadowOf(dialog).getMessage().toString());

        // Replaces the reply on the same path, so the second tap asks the server again rather than
        // reusing the first answer.
        server.data("szwh/sys/versionupdate/getlatestinfo/1", "{code:'0', name:'1.0'}");
        about.findViewById(R.id.btnUpdateSoft).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
