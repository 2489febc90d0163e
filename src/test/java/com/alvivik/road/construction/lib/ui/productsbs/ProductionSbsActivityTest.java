/*
 * Opens ProductionSbsActivity through open(menu, tab) for the production, transport and paving
 * menus against replies stubbed in setUp. Filter tests slide the drawer open with openFilter, set
 * rows through pickRow or pickDate, tap the confirm button and wait for a day-analysis call
 * carrying the picked values. Paving tests check that a machine row opens its work history with
 * the right extras, and that the history tab switches between day charts, stake charts and the
 * stake list.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.github.mikephil.charting.charts.Chart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Production analysis: the day page of modified-asphalt production (filtered by a picked date, or
 * a picked supplier and one of its devices) and of paving (machines opening their work history;
 * its filter opens no loading), the transport filter's tender, and the paving history charts and list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionSbsActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // A total of 36.50 is shown as 36.5 t, without the trailing zero.
        server.data(API + "app/gaixing/dayAnalysis", "[{id:'1', name:'改性沥青1号机', total:'36.50', ctime:'2024-05-01 18:00'}]");
        // One paver in section B1 at stake K12+460; these values must reach the history screen's
        // extras.
        server.data(API + "app/LiqingHunheliao/getTpNowVehicleStateBypid", "[{biaoduanid:'B1', biaoduanName:'一标段', zhuanghao:'K12+460',"
                + " cailiaoleixing:'AC-13', jiegouceng:'上面层', lasttime:'2024-05-01 10:20:00'}]");
        // Two days of paving averages give the day chart two entries.
        server.data(API + "app/LiqingHunheliao/getDayList", "[{currenttime:'05-01', suduavg:'2.5', wenduavg:'150'},"
                + " {currenttime:'05-02', suduavg:'2.8', wenduavg:'152'}]");
        // One stake row, whose stake number appears in the list view.
        server.data(API + "app/LiqingHunheliao/getZhList", "[{biaoduanid:'B1', biaoduanname:'一标段', zhuanghao:'K12+400', sudu:'2.6', wenduavg:'151'}]");
    }

    @After
    public void tearDown() {
        idle();
    }

    private Activity open(String menu, String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionSbsActivity.class);
        intent.putExtra("MENU_BEAN", RoadTestSupport.menu(menu));
        intent.putExtra("itemTab", tab);
        intent.putExtra("serviceType", "0");
        return Robolectric.buildActivity(ProductionSbsActivity.class, intent).setup().get();
    }

    @Test
    public void productionDayListsTheOutputOfEachMachine() {
        View root = open("改性沥青生产", "day").getWindow().getDecorView();
        waitFor("the machine's output", () -> showsText(root, "改性沥青1号机") && showsText(root, "产量：36.5 t"));
        // The day load sends projectid 1 under this login helper.
        assertEquals("1", server.requests("app/gaixing/dayAnalysis").get(0).getAsJsonObject("fields").get("projectid").getAsString());
    }

    @Test
    public void aPickedDateShowsAndFiltersTheProductionDay() {
        Activity activity = open("改性沥青生产", "day");
        openFilter(activity);
        FormActionLayout<?> date = activity.findViewById(R.id.form_date_name);
        RoadTestSupport.pickDate(date, 2024, 5, 3);
        // The picked date appears in the field at once, before the filter is confirmed.
        assertEquals("2024-05-03", date.getEditTextContent());

        GridScreens.tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.choose_btn_sure));
        waitFor("the filtered day", () -> server.requests("app/gaixing/dayAnalysis").stream()
                .anyMatch(call -> "2024-05-03".equals(call.getAsJsonObject("fields").get("date").getAsString())));
    }

    /** Taps 筛选 with a finger and lets the drawer slide open */
    private static void openFilter(Activity activity) {
        RoadTestSupport.openFilter(activity, activity.findViewById(R.id.lin_option_filter));
    }

    /** Taps a filter row of the drawer with a finger and turns its picker to index */
    private static void pickRow(Activity activity, int row, int index) {
        // The tap goes to the row's layout_content, which opens the row's picker; pick(index) then
        // chooses an entry.
        GridScreens.tap(activity.getWindow().getDecorView(), activity.findViewById(row).findViewById(R.id.layout_content));
        RoadTestSupport.pick(index);
    }

    @Test
    public void productionFiltersByAPickedSupplierAndItsDevice() {
        // Two suppliers; index 1 picks the second one, g2.
        server.data(API + "app/gaixing/getGongyingShang", "[{supplierid:'g1', suppliername:'甲沥青厂'}, {supplierid:'g2', suppliername:'乙沥青厂'}]");
        // Only g2's two devices fit the later pick: index 1 among them is d3. If all three devices
        // were listed, index 1 would give d2 instead.
        server.data(API + "app/gaixing/getDeviceByGYS", "[{supplierid:'g1', deviceid:'d1', devicename:'甲1号机'},"
                + " {supplierid:'g2', deviceid:'d2', devicename:'乙1号机'}, {supplierid:'g2', deviceid:'d3', devicename:'乙2号机'}]");
        Activity activity = open("改性沥青生产", "day");
        View root = activity.getWindow().getDecorView();
        openFilter(activity);

        pickRow(activity, R.id.form_gys_name, 1);
        // Picking a supplier loads its devices once; awaitCalls lets that reply land before the
        // device picker opens.
        waitFor("the supplier's devices", () -> server.requests("app/gaixing/getDeviceByGYS").size() == 1);
        server.awaitCalls();
        pickRow(activity, R.id.form_device_name, 1);
        assertEquals("乙沥青厂", ((FormActionLayout<?>) activity.findViewById(R.id.form_gys_name)).getEditTextContent());
        assertEquals("乙2号机", ((FormActionLayout<?>) activity.findViewById(R.id.form_device_name)).getEditTextContent());

        GridScreens.tap(root, activity.findViewById(R.id.choose_btn_sure));
        waitFor("the filtered day", () -> server.requests("app/gaixing/dayAnalysis").stream()
                .anyMatch(call -> "g2".equals(GridScreens.field(call, "supplierId")) && "d3".equals(GridScreens.field(call, "deviceId"))));
    }

    @Test
    public void transportFilterShowsAndSendsThePickedTender() {
        Activity activity = open("沥青运输", "day");
        openFilter(activity);
        // Index 1 of the tender picker must be the second section, B2; the section list is not
        // stubbed in this file.
        pickRow(activity, R.id.form_bid_name, 1);
        assertEquals("二标段", ((FormActionLayout<?>) activity.findViewById(R.id.form_bid_name)).getEditTextContent());

        GridScreens.tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.choose_btn_sure));
        waitFor("the tender's day", () -> server.requests("app/transportLiqingTrail/dayAnalysis").stream()
                .anyMatch(call -> "B2".equals(GridScreens.field(call, "bid"))));
    }

    @Test
    public void pavingMachinesOpenTheirWorkHistory() {
        Activity activity = open("混合料摊铺", "day");
        View root = activity.getWindow().getDecorView();
        // Paver rows show the section and stake with these prefixes.
        waitFor("the paver", () -> showsText(root, "标段: 一标段") && showsText(root, "施工桩号: K12+460"));

        // the filter of 当前施工 reads no date and leaves no loading dialog up
        RoadScreenSupport.clickText(activity, "筛选");
        // The current-construction filter hides the date row.
        assertEquals(View.GONE, activity.findViewById(R.id.form_date_name).getVisibility());
        activity.findViewById(R.id.choose_btn_sure).performClick();
        idle();
        // Confirming this filter must leave no loading dialog showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        RoadScreenSupport.clickText(activity, "施工桩号: K12+460");
        Intent started = Waits.waitForStarted(activity);
        assertEquals(HisplaybackActivity.class.getName(), started.getComponent().getClassName());
        // The history screen gets the menu name as type, the section id, and the whole paver bean.
        assertEquals("混合料摊铺", started.getStringExtra("type"));
        assertEquals("B1", started.getStringExtra("biaoduanid"));
        assertEquals("K12+460", ((TanpuBean) started.getSerializableExtra("BEAN")).getZhuanghao());
    }

    @Test
    public void pavingHistoryChartsDaysAndStakesAndListsThem() {
        // The history tab loads day and stake data for the charts.
        Activity activity = open("混合料摊铺", "histroy");
        View root = activity.getWindow().getDecorView();
        Chart<?> speedByDay = activity.findViewById(R.id.linechart_speed_time);
        Chart<?> speedByStake = activity.findViewById(R.id.linechart_speed_zhuang);

        // The day chart is shown by default, and its two entries come from getDayList.
        waitFor("the day chart", () -> speedByDay.getData() != null && speedByDay.isShown());
        assertEquals(2, speedByDay.getData().getEntryCount());
        waitFor("the stake chart", () -> speedByStake.getData() != null);

        // Switching to per-stake statistics shows the stake chart and hides the day chart.
        RoadScreenSupport.findText(root, "逐桩号统计").performClick();
        waitFor("the stake charts shown", () -> speedByStake.isShown() && !speedByDay.isShown());

        RoadScreenSupport.findText(root, "列表详情").performClick();
        // The list view shows the stake from getZhList.
        waitFor("the stake list", () -> showsText(root, "K12+400"));
    }
}
