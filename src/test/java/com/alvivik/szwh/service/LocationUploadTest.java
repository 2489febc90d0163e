package com.alvivik.szwh.service;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

/**
 * The patrol service: once sign-in tracking is on, it asks the home screen to upload the location
 * that the location client gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private ServiceController<UploadPatrolService> service;

    @Before
    public void setUp() {
        System.setProperty("szwh.location", "30.5728,104.0668,四川省成都市武侯区天府大道,四川省,成都市,武侯区");
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Constants.isStart = false;
        if (service != null) {
            service.destroy();
        }
        System.clearProperty("szwh.location");
        idle();
    }

    @Test
    public void theServiceUploadsTheCurrentLocation() {
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        idle();
        service = Robolectric.buildService(UploadPatrolService.class, new Intent()).create();
        // Tracking switched on at once (as the home screen does for a project that needs GPS sign-in):
        // the service's loop reads a plain static flag.
        Constants.isStart = true;
        service.startCommand(0, 1);
        waitFor("the uploaded location", () -> !server.requests().isEmpty()
                && server.requests().stream().anyMatch(r -> r.get("fields").isJsonObject()
                && r.getAsJsonObject("fields").has("startLongitudeBd")));
        JsonObject sent = server.requests().stream().filter(r -> r.get("fields").isJsonObject()
                && r.getAsJsonObject("fields").has("startLongitudeBd")).findFirst().get().getAsJsonObject("fields");
        assertEquals(104.0668, sent.get("startLongitudeBd").getAsDouble(), 1e-6);
        assertEquals(30.5728, sent.get("startLatitudeBd").getAsDouble(), 1e-6);
        assertEquals("13800000000", sent.get("phone").getAsString());
        assertEquals("P001", sent.get("projectCode").getAsString());
    }
}
