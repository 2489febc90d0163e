/*
 * Exercises UploadPatrolService through Robolectric's ServiceController: tests create it, send
 * start commands and destroy it. They check the location upload it leads to, its wake lock, its
 * screen-off receiver and its upload thread. The location is given by the szwh.location system
 * property, which setUp sets and tearDown clears. The service field is shared with tearDown, which
 * destroys whatever a test left running and resets Constants.isStart. Tests that destroy the
 * service themselves null the field so it is not destroyed twice.
 */
package com.alvivik.szwh.service;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The patrol service: once the user's sign-in type switches tracking on, it asks the home screen to
 * upload the location that the location client gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private ServiceController<UploadPatrolService> service;

    @Before
    public void setUp() {
        // The first two values are latitude and longitude, matched by the asserts on
        // startLatitudeBd and startLongitudeBd.
        System.setProperty("szwh.location", "30.5728,104.0668,四川省成都市武侯区天府大道,四川省,成都市,武侯区");
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // isStart is static, so resetting it keeps one test's value out of the next.
        Constants.isStart = false;
        if (service != null) {
            service.destroy();
        }
        System.clearProperty("szwh.location");
        idle();
    }

    @Test
    public void theServiceUploadsTheCurrentLocation() {
        // The project's menu has sign-in, and the user's sign-in type is "1" (GPS required): the home
        // screen switches tracking on for the service that is already running.
        server.data("szwh/app/project/getProjectsByUserId", "{code:0, msg:'成功', data:[{id:'1', projectCode:'P001', projectName:'一号工程'}]}");
        server.data("szwh/app/sysmenu/menuList", "{code:0, msg:'成功', data:[{name:'人员管理', list:[{name:'考勤签到', menuId:21, ifAdd:'1'}]}]}");
        server.data("rygl_app/personRealTime/personRealTimeLocation/selectSignType", "{code:0, msg:'成功', data:{type:'1'}}");
        // The service is created and started before home is set up, so it is already running when
        // home switches tracking on.
        service = Robolectric.buildService(UploadPatrolService.class, new Intent()).create();
        service.startCommand(0, 1);
        Robolectric.buildActivity(HomeFragmentActivity.class).setup();
        // Uploads happen off the main thread, so the test polls for a recorded request whose
        // fields are a JSON object holding startLongitudeBd; other recorded calls fail this
        // filter.
        waitFor("the uploaded location", () -> !server.requests().isEmpty()
                && server.requests().stream().anyMatch(r -> r.get("fields").isJsonObject()
                && r.getAsJsonObject("fields").has("startLongitudeBd")));
        JsonObject sent = server.requests().stream().filter(r -> r.get("fields").isJsonObject()
                && r.getAsJsonObject("fields").has("startLongitudeBd")).findFirst().get().getAsJsonObject("fields");
        // The 1e-6 tolerance absorbs the double conversion of the property's text.
        assertEquals(104.0668, sent.get("startLongitudeBd").getAsDouble(), 1e-6);
        assertEquals(30.5728, sent.get("startLatitudeBd").getAsDouble(), 1e-6);
        assertEquals("13800000000", sent.get("phone").getAsString());
        // projectCode matches the single project the list answer returns.
        assertEquals("P001", sent.get("projectCode").getAsString());
    }

    @Test
    public void aStartedAgainServiceHoldsOneWakeLockUntilItEnds() {
        service = Robolectric.buildService(UploadPatrolService.class, new Intent()).create();
        service.startCommand(0, 1);
        // Two starts with start ids 1 and 2; the lock is read after each.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        service.startCommand(0, 2);
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        // The second start replaces the wake lock: the first is released, only the newest is held,
        // and destroy releases it too.
        assertFalse(first.isHeld());
        assertTrue(second.isHeld());
        service.destroy();
        // Nulling the field keeps tearDown from destroying the service again.
        service = null;
        assertFalse(second.isHeld());
    }

    @Test
    public void aStartedAgainServiceListensOnceForTheScreenGoingOff() {
        service = Robolectric.buildService(UploadPatrolService.class, new Intent()).create();
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // Two starts still leave one receiver for ACTION_SCREEN_OFF, and destroy unregisters it.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(screenOff).size());
        service.destroy();
        service = null;
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(screenOff).size());
    }

    @Test
    public void theUploadThreadWaitsWithoutSpinningWhileTrackingIsOff() {
        service = Robolectric.buildService(UploadPatrolService.class, new Intent()).create();
        // Only create is called, so tracking stays off; the thread, found by its class name, must
        // reach TIMED_WAITING, a timed sleep rather than a busy loop.
        waitFor("the idle upload thread to sleep", () -> Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().endsWith("UploadPatrolService$UploadThread")
                        && t.getState() == Thread.State.TIMED_WAITING));
    }

    @Test
    public void theUploadThreadEndsWithTheService() {
        service = Robolectric.buildService(UploadPatrolService.class, new Intent()).create();
        service.startCommand(0, 1);
        service.destroy();
        service = null;
        // The thread ends asynchronously after destroy, so its absence is polled.
        waitFor("the upload thread's end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith("UploadPatrolService$UploadThread")));
    }
}
