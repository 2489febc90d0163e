/*
 * Opens the environment monitor list and follows the 查看 tap to the detail activity, built from the
 * intent the list started. It checks that the chart container holds one child both before and
 * after switching to the hourly tab, and that the detail's title text changes. It ends by tapping
 * the list's back title and checking that the list activity is finishing.
 */
package com.alvivik.road.construction.lib.ui.environment;

import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Environment monitors: a monitor's 查看 opens its detail, whose tabs switch the curve shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monitorOpensItsDetailCurves() {
        Activity monitors = Robolectric.buildActivity(EnvironmentManagerActivity.class).setup().get();
        clickText(monitors, "查看");
        Intent detail = started(monitors);
        assertEquals(EnvironmentDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(EnvironmentDetailActivity.class, detail).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.chartview_control)).getChildCount());
        activity.findViewById(R.id.lin_tab_hours).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小时监控", ((TextView) activity.findViewById(R.id.text_control_detail)).getText().toString());
        // Still one child after the switch, so the new curve replaces the old one. A chart added
        // without the first one removed would make this 2.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.chartview_control)).getChildCount());

        monitors.findViewById(R.id.rel_title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(monitors.isFinishing());
    }
}
