package com.alvivik.szwh.ui.iotequipment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alvivik.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void all() throws Exception {
        IotTesting.logIn(server);
        String[] names = System.getProperty("smoke", "").split(",");
        StringBuilder out = new StringBuilder();
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.alvivik.szwh.ui.iotequipment." + n);
                Robolectric.buildActivity(c, new Intent()).setup();
                for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
                out.append("OK ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement where = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.alvivik")) { where = e; break; }
                out.append("FAIL ").append(n).append(": ").append(r).append(" @ ").append(where).append('\n');
            }
        }
        System.out.println("SMOKE\n" + out);
    }
}
