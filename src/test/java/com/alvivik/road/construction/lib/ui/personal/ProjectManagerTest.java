/*
 * Starts ProjectManagerActivity, clicks each menu row, checks that the started intent names the
 * expected screen, then builds that screen from the same intent and checks what it shows. Only the
 * work platform's machine list is stubbed here, through getJixie; the other screens' texts are not
 * stubbed in this file. A second test recreates the machine-arrange screen to check that its list
 * survives a configuration change.
 */
package com.alvivik.road.construction.lib.ui.personal;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.discussion.ContractActivity;
import com.alvivik.road.construction.lib.ui.matchine.MatchineArrangeActivity;
import com.alvivik.road.construction.lib.ui.matchine.WorkingPlatfromActivity;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 项目管理: machine management, the work platform (machine efficiency), contacts and the mall.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectManagerTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The class name is asserted before building, so a wrong row fails on the name. setup() then
     * takes the target through create, start and resume using the original intent and its extras.
     */
    private Activity open(Activity menu, int row, Class<? extends Activity> expected) {
        menu.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = started(menu);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void menuOpensMachinesPlatformContactsAndMall() {
        // Two machines in total, one online, with only the online one listed; the platform must
        // show its name.
        server.data(API + "jixieGuanli/getJixie", "{jixieNum:'2', jixieOnlineNum:'1', jixieVoList:[{shebeiid:'x1', shebeiname:'摊铺机一号', zaixian:true, zaixiantime:30}]}");
        Activity menu = Robolectric.buildActivity(ProjectManagerActivity.class).setup().get();

        Activity machines = open(menu, R.id.rel_computer_manager, MatchineArrangeActivity.class);
        waitFor("machine list", () -> RoadScreenSupport.findText(machines.getWindow().getDecorView(), "LB-5000沥青拌合站") != null);

        Activity platform = open(menu, R.id.rel_work_platform, WorkingPlatfromActivity.class);
        waitFor("machines", () -> RoadScreenSupport.findText(platform.getWindow().getDecorView(), "摊铺机一号") != null);
        // The platform's load sends the project id as pid, and p1 is the value expected after the
        // shared login.
        assertEquals("p1", server.requests("jixieGuanli/getJixie").get(0).getAsJsonObject("fields").get("pid").getAsString());

        Activity contacts = open(menu, R.id.rel_contract, ContractActivity.class);
        assertNotNull(RoadScreenSupport.findText(contacts.getWindow().getDecorView(), "联系人一"));

        Activity mall = open(menu, R.id.rel_mall, WisdomMallActivity.class);
        assertNotNull(RoadScreenSupport.findText(mall.getWindow().getDecorView(), "公路数字施工引导系统"));
    }

    @Test
    public void machineListStaysAfterRotation() {
        // recreate() destroys and rebuilds the activity as a rotation would; idling afterwards
        // lets any reload finish before the list is checked.
        ActivityController<MatchineArrangeActivity> controller = Robolectric.buildActivity(MatchineArrangeActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(RoadScreenSupport.findText(controller.get().getWindow().getDecorView(), "LB-5000沥青拌合站"));
    }
}
