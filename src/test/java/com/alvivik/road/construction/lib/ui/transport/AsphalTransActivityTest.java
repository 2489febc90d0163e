/*
 * Opens AsphalTransActivity in one home-menu mode per test, chosen by a menu bean and a
 * serviceType extra. The stub server supplies tender points, the paving state and the production
 * equipment. Each test waits for asynchronous content, then checks shown text, request fields or
 * the intent that a link starts. open stores the built activity in a field so tearDown can finish
 * it before the looper is idled.
 */
package com.alvivik.road.construction.lib.ui.transport;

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
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionActivity;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The asphalt map screen in its three home-menu modes: paving/compaction of the home tender,
 * modified-asphalt production equipment, and the way on to the analysis screens (transport's from
 * its bottom sheet).
 */
@RunWith(RobolectricTestRunner.class)
public class AsphalTransActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Set by open. It stays null when a test never opens the screen, which is why tearDown checks
     * it.
     */
    private Activity activity;

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // Tender B1 gets two points, each with coordinates and km and m values.
        server.data(API + "app/LiqingHunheliao/getZhByBd", "[{biaoduanid:'B1', gisBdList:["
                + "{id:'1', bdlat:'31.20', bdlng:'121.40', km:'12', m:'300'}, {id:'2', bdlat:'31.21', bdlng:'121.41', km:'12', m:'800'}]}]");
        // The machine counts 1, 2 and 1 feed the machine-count sentence; the remaining fields
        // supply the stake, temperature and speed text.
        server.data(API + "app/LiqingHunheliao/getVehicleStateBybid", "{tanpujinum:'1', ganglunshuliang:'2', jiaolunshuliang:'1',"
                + " zhuanghao:'K12+460', tanpuwendu:'155', tanpusudu:'2.5', nianyasudumaxStr:'4.2', nianyasuduminStr:'2.1',"
                + " nianyawendumaxStr:'150', nianyawenduminStr:'120', shigongcailiao:'AC-13', nianyaxinxi:[]}");
        // Two devices. The second has daydun 0, so it shows as not producing, and only one counts
        // as working.
        server.data(API + "app/gaixing/getLiqingShengchan", "[{deviceid:'d1', devicename:'改性沥青1号机', daydun:'36.5', bdlat:'31.2', bdlng:'121.4'},"
                + " {deviceid:'d2', devicename:'改性沥青2号机', daydun:'0', bdlat:'31.3', bdlng:'121.5'}]");
    }

    @After
    public void tearDown() {
        if (activity != null) {
            // Finishing before idle lets the teardown callbacks run inside this test.
            activity.finish();
        }
        idle();
    }

    /**
     * The menu name selects the screen's mode; each call builds a new intent and replaces the
     * stored activity.
     */
    private Activity open(String menu, String serviceType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsphalTransActivity.class);
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu(menu));
        intent.putExtra("serviceType", serviceType);
        activity = Robolectric.buildActivity(AsphalTransActivity.class, intent).setup().get();
        return activity;
    }

    @Test
    public void pavingShowsTheMachinesAndStateOfTheHomeTender() {
        View root = open("混合料摊铺", "0").getWindow().getDecorView();

        // The machine counts arrive separately from the other state text, so each is waited on by
        // itself.
        waitFor("the machine count", () -> showsText(root, "当前有1台摊铺机、2台钢轮、1台胶轮正在施工"));
        waitFor("the paving state", () -> showsText(root, "K12+460") && showsText(root, "155") && showsText(root, "4.2"));
        // the home screen's tender is the one shown and asked for
        assertEquals(true, showsText(activity.findViewById(R.id.map_bname_options), "一标段"));
        JsonObject call = server.requests("app/LiqingHunheliao/getVehicleStateBybid").get(0);
        // The state request carries the home screen's tender B1 and project id 1.
        assertEquals("B1", call.getAsJsonObject("fields").get("biaoduanId").getAsString());
        assertEquals("1", call.getAsJsonObject("fields").get("projectId").getAsString());

        activity.findViewById(R.id.tv_current_current_working).performClick();
        // The current-working link opens production analysis on its day tab, keeping serviceType
        // 0.
        Intent started = Waits.waitForStarted(activity);
        assertEquals(ProductionSbsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("day", started.getStringExtra("itemTab"));
        assertEquals("0", started.getStringExtra("serviceType"));
    }

    @Test
    public void pavingWithNoStateOfTheTenderStaysOpen() {
        // A null state body makes the screen show its no-info text instead of closing.
        server.data(API + "app/LiqingHunheliao/getVehicleStateBybid", "null");
        View root = open("混合料摊铺", "0").getWindow().getDecorView();

        waitFor("the state", () -> server.requests("app/LiqingHunheliao/getVehicleStateBybid").size() > 0);
        // Waiting until the call is recorded is not enough: awaitCalls lets the response be
        // handled before the text is checked.
        server.awaitCalls();
        assertEquals(true, showsText(root, "暂无施工信息"));
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void compactionOpensTheCompactionAnalysis() {
        open("混合料压实", "0");
        // The state call has to be seen first, so the screen is loaded before the history link is
        // clicked.
        waitFor("the state", () -> server.requests("app/LiqingHunheliao/getVehicleStateBybid").size() > 0);

        activity.findViewById(R.id.tv_history_analyse).performClick();
        Intent started = Waits.waitForStarted(activity);
        assertEquals(MixtureCompactionActivity.class.getName(), started.getComponent().getClassName());
        // The tab value histroy is spelled as the screen expects it.
        assertEquals("histroy", started.getStringExtra("itemTab"));
    }

    /** From the transport map's sheet, drawn up by a finger, a tap on tab opens its analysis page; there a picked date is filtered by */
    private void analysisFiltersByAPickedDate(View root, String tab, int dateRow, String call, String field) {
        // Needs the sheet already drawn up so the tab text can be hit. The started intent is then
        // built into a real page and a fixed day is picked on the given date row.
        GridScreens.tap(root, RoadScreenSupport.findText(root, tab));
        Intent started = Waits.waitForStarted(activity);
        assertEquals(ProductionSbsActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ProductionSbsActivity.class, started).setup().get();
        RoadTestSupport.openFilter(page, page.findViewById(R.id.lin_option_filter));
        RoadTestSupport.pickDate(page.findViewById(dateRow), 2024, 5, 3);
        GridScreens.tap(page.getWindow().getDecorView(), page.findViewById(R.id.choose_btn_sure));
        // anyMatch is used because the page may also query at startup with other dates; only one
        // call needs to carry the picked day.
        waitFor(tab + " of the picked date", () -> server.requests(call).stream().anyMatch(c -> "2024-05-03".equals(GridScreens.field(c, field))));
    }

    @Test
    public void transportSheetOpensTheDayAndHistoryAnalysis() {
        View root = open("沥青运输", "0").getWindow().getDecorView();
        int[] sheet = new int[2];
        // The sheet's window position anchors the swipe, which starts 150 below the sheet's top
        // edge.
        activity.findViewById(R.id.bottom_sheet).getLocationInWindow(sheet);
        RoadTestSupport.swipe(root, 180, sheet[1] + 150, 100);
        analysisFiltersByAPickedDate(root, "当日分析", R.id.form_date_name, "app/transportLiqingTrail/dayAnalysis", "date");
        // Reuses the same root, with the sheet still drawn up. History filters through its
        // start-date row and the starttime field.
        analysisFiltersByAPickedDate(root, "历史分析", R.id.form_date_start, "app/transportLiqingTrail/getHistory", "starttime");
    }

    @Test
    public void productionListsTheEquipmentAndCountsTheWorkingOnes() {
        View root = open("改性沥青生产", "0").getWindow().getDecorView();

        // Each device row shows its name plus either its day output in tons or the not-producing
        // text when daydun is 0.
        waitFor("the equipment", () -> showsText(root, "改性沥青1号机") && showsText(root, "今日产量：36.5 吨")
                && showsText(root, "改性沥青2号机") && showsText(root, "未生产"));
        // Only the device with a non-zero day output counts toward the working number.
        waitFor("the working count", () -> showsText(root, "当前有 1 个设备在工作"));
    }
}
