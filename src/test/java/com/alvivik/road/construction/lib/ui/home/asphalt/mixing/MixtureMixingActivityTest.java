/*
 * Drives MixtureMixingActivity under Robolectric against stubbed server answers. Each test logs
 * in, opens the screen for station s1 on one tab, and waits until text built from the stubbed JSON
 * shows. It then checks either the form fields sent to the server or the screen that a tap starts.
 * setUp stubs the endpoints for both tabs, so either test can run on its own.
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
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Asphalt mixing station detail: today's production of the chosen station, and its mixing records
 * of the last days, each opening the gradation analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class MixtureMixingActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // Logging in comes first for every test. The two stubs answer the current tab's production
        // query and the history tab's record query.
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // Today's production for the station, which the current tab renders as two lines: type and
        // total with a t unit, then oil-stone ratio and outlet temperature.
        server.data(API + "app/sphaltPavement/getInfoByShebeiid", "{success:'true', data:[{typeName:'AC-20', total:'88', dos:'4.5', mixTemp:'160', dTime:'2024-05-02 09:00'}]}");
        server.data(API + "app/sphaltPavement/getKeyIndicatorsFormTimeinterval", "{records:[{id:'r1', dTime:'2024-05-01 10:00:00', projectName:'一标段',"
                + " shebeiname:'1号拌和楼', typeName:'AC-13', dOs:'4.8', dAsphalt:'5.1'}], total:1}");
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods even when a test fails, so this final idle happens after every
        // test.
        idle();
    }

    /**
     * Builds the screen through create, start and resume with an intent naming station s1 as the
     * chosen supplier. The tab key is passed in and is "current" or "history" in these tests.
     * Gson's fromJson reads the unquoted keys and single quotes leniently into the SupplierBean.
     */
    private Activity open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureMixingActivity.class);
        intent.putExtra("select_supplier_tag", new Gson().fromJson("{shebeiid:'s1', shebeiname:'1号拌和楼'}", SupplierBean.class));
        intent.putExtra("tab_item_tag", tab);
        return Robolectric.buildActivity(MixtureMixingActivity.class, intent).setup().get();
    }

    @Test
    public void currentPageShowsTodaysProductionOfTheStation() {
        View root = open("current").getWindow().getDecorView();
        // Both lines must show. The first joins type and total with two spaces, so AC-20 and 88
        // give "AC-20  产量：88 t", and dos 4.5 with mixTemp 160 give the second.
        waitFor("today's production", () -> showsText(root, "AC-20  产量：88 t") && showsText(root, "油石比(%)：4.5  出料温度(℃)：160"));
        // The first recorded request to the production endpoint must carry shebeiid s1 in its form
        // fields, which shows that the station from the intent reaches the query.
        assertEquals("s1", server.requests("app/sphaltPavement/getInfoByShebeiid").get(0).getAsJsonObject("fields").get("shebeiid").getAsString());
    }

    @Test
    public void historyListsTheRecordsAndOpensTheAnalysis() {
        Activity activity = open("history");
        View root = activity.getWindow().getDecorView();
        // The record's time is looked for only inside the record list, while its type AC-13 may
        // show anywhere on the screen.
        waitFor("the record", () -> showsText(activity.findViewById(R.id.recycler_view_list), "2024-05-01 10:00:00")
                && showsText(root, "AC-13"));

        // Tapping the row by its time should start the gradation analysis; waitForStarted hands
        // back the intent that started it.
        RoadScreenSupport.clickText(activity, "2024-05-01 10:00:00");
        Intent started = Waits.waitForStarted(activity);
        assertEquals(ComplexAnalyseActivity.class.getName(), started.getComponent().getClassName());
        QueryParameterBean query = (QueryParameterBean) started.getSerializableExtra("tag_query_parameter");
        // The query must carry tender B1, a value that none of this test's stubbed responses
        // contain.
        assertEquals("B1", query.getTenderid());
    }
}
