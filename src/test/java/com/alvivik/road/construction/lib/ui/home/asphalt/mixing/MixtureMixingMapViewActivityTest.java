/*
 * Runs MixtureMixingMapViewActivity with no intent extras against two stubbed stations, one
 * working and one idle. The test waits for both station chips, then checks that the first
 * station's production is requested and shown. It switches to the second chip and finally follows
 * the history link to MixtureMixingActivity, checking the tab and the station list handed over.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Asphalt mixing map: the project's stations as chips, the chosen station's production, and the
 * way to the mixing analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class MixtureMixingMapViewActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // s1 is listed first and works (isWork true), and the screen is expected to load it on
        // open. s2 is idle, so its status reads 未生产 once its chip is tapped.
        server.data(API + "app/sphaltPavement/getbhzByProject", "[{shebeiid:'s1', shebeiname:'1号拌和楼', biaoduanname:'一标段', lat:'31.2', lng:'121.4', isWork:true},"
                + " {shebeiid:'s2', shebeiname:'2号拌和楼', biaoduanname:'二标段', lat:'31.3', lng:'121.5', isWork:false}]");
        // The production and supply stubs answer whatever station id is sent, so after switching
        // to s2 only the tender and status are checked, not the production text.
        server.data(API + "app/sphaltPavement/getInfoByShebeiid", "{success:'true', data:[{typeName:'AC-13', total:'120.5', dos:'4.8', mixTemp:'165', dTime:'2024-05-01 10:00'}]}");
        server.data(API + "app/sphaltPavement/getRecentGongyingBySbid", "[{projectName:'一标段', shebeiname:'1号拌和楼', typeName:'AC-13', total:'120.5'}]");
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * The cast of the serializable extra to a typed List cannot be checked at run time, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void stationsShowTheirProductionAndLeadToTheAnalysis() {
        Activity activity = Robolectric.buildActivity(MixtureMixingMapViewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor("the station chips", () -> showsText(root, "1号拌和楼") && showsText(root, "2号拌和楼"));
        // 正在生产 is the status shown for the working station s1, next to its production line of type
        // AC-13 and total 120.5.
        waitFor("the first station's production", () -> showsText(root, "AC-13  产量：120.5 t") && showsText(root, "正在生产"));
        // The first production request must name s1, the first station in the list.
        assertEquals("s1", server.requests("app/sphaltPavement/getInfoByShebeiid").get(0).getAsJsonObject("fields").get("shebeiid").getAsString());

        RoadScreenSupport.clickText(activity, "2号拌和楼");
        // The chip tap swaps the panel to the second station: its tender 二标段 and its idle status
        // must appear.
        waitFor("the second station", () -> showsText(root, "二标段") && showsText(root, "未生产"));

        activity.findViewById(R.id.tv_history_analyse).performClick();
        Intent started = Waits.waitForStarted(activity);
        assertEquals(MixtureMixingActivity.class.getName(), started.getComponent().getClassName());
        // The history link opens the detail screen on its history tab.
        assertEquals("history", started.getStringExtra("tab_item_tag"));
        // The whole station list, both stations, travels to the detail screen, not only the chosen
        // one.
        assertEquals(2, ((List<MixingStationBean>) started.getSerializableExtra("tag_station_list")).size());
    }
}
