/*
 * Exercises the rolling screens against a stub server. The plan form is filled in with tender,
 * rollers, area and times and then submitted. The plan list opens a plan read-only or, by swipe,
 * for editing. The daily report list opens a detail screen with charts and a cloud-map web page.
 * The warnings screen shows two pie charts and a list. setUp logs in and stubs the one-tender
 * list, each test sets its own stubs before opening a screen, and submitted forms are read back
 * through requests and field.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.pick;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily.RollDailyDetailActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily.RollSgWebViewActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily.RollingDailyActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage.DailyConstruMachineActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage.RollingManageActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.warninfo.RollingWarnInfoActivity;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 碾压维护 / 碾压日报 / 预警信息: a rolling plan is made and submitted, a daily report shows its
 * detail, and the rolling warnings show as charts and a list.
 */
@RunWith(RobolectricTestRunner.class)
public class RollingTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Set in setUp and used to build the menu intents and to log in.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        // The only tender: id 5, name 一标; the plan form shows the name and later saves the id.
        server.data("app/project/findTenderByProject/P001", "[{id:5, name:'一标'}]");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void rollingPlanIsFilledInAndSubmitted() {
        // One roller whose terminalSn T01 later becomes equipIds, and one work area whose name
        // later becomes area.
        server.data("app/rollPlanInfo/findAreaAndEquipByTender",
                "{equipList:[{name:'压路机1', machineName:'压路机1', terminalSn:'T01'}], workAreaList:[{id:'A1', name:'K5+100~K5+300'}]}");
        final RollingManageActivity form = open(RollingManageActivity.class, menu(app, "碾压维护", 60));
        OptionLayout tender = form.findViewById(R.id.option_ylj_tender);
        // There is a single tender in the stub, so the pick ends on 一标.
        pick(tender);
        assertEquals("一标", tender.getEditText());

        // the rollers of the tender: tick the first one
        form.findViewById(R.id.option_machine_name).findViewById(R.id.lin_content_layout).performClick();
        // The roller dialog appears only after the tender's rollers load, so the test waits until
        // it is showing and holds its multi-select list.
        waitFor("the roller list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.multiple_srecycleview) != null);
        Dialog rollers = ShadowDialog.getLatestDialog();
        // Row 1 is the single roller in the dialog.
        clickRow(rollers.findViewById(R.id.multiple_srecycleview), 1);
        rollers.findViewById(R.id.tv_dialog_sure).performClick();
        idle();
        assertEquals("压路机1", ((OptionLayout) form.findViewById(R.id.option_machine_name)).getEditText());
        // The machine count follows the number of rollers ticked, here 1.
        assertEquals("1", ((OptionLayout) form.findViewById(R.id.option_machine_count)).getEditText());

        pick(form.findViewById(R.id.option_construct_area));
        pick(form.findViewById(R.id.option_start_time));
        pick(form.findViewById(R.id.option_end_time));
        form.findViewById(R.id.text_rolling_submit).performClick();
        // The test waits for exactly one save call, so a second submit would stall it.
        waitFor("the plan saved", () -> server.requests("rollPlanInfo/save").size() == 1);
        JsonObject saved = server.requests("rollPlanInfo/save").get(0);
        // The id of the picked tender is sent, as the string 5.
        assertEquals("5", field(saved, "tenderId"));
        assertEquals("T01", field(saved, "equipIds"));
        assertEquals("1", field(saved, "equipNum"));
        assertEquals("K5+100~K5+300", field(saved, "area"));
        // Only the length is checked, because the picked time is whatever the picker offers; 16
        // characters fit a date with hours and minutes.
        assertTrue(field(saved, "startTime").length() >= 16);
    }

    @Test
    public void planWithoutTenderIsNotSent() {
        RollingManageActivity form = open(RollingManageActivity.class, menu(app, "碾压维护", 60));
        // With no tender chosen, the submit shows the toast and sends no save request.
        form.findViewById(R.id.text_rolling_submit).performClick();
        idle();
        assertEquals("请选择标段", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("rollPlanInfo/save").size());
    }

    @Test
    public void planListOpensAPlanToRead() {
        // One plan row; its start time is asserted at 395 in shortened form, without year or
        // seconds.
        server.data("app/rollPlanInfo/list", "{code:0, msg:'成功', success:'true', total:1, rows:[{id:'9', areaName:'K5+100~K5+300',"
                + " equipNum:'2', startTime:'2020-06-01 08:00:00', endTime:'2020-06-01 18:00:00'}]}");
        server.data("app/rollPlanInfo/findById", "{id:'9', tenderId:'5', tenderName:'一标', equipNum:'2', equipNames:'压路机1,压路机2',"
                + " areaName:'K5+100~K5+300', startTime:'2020-06-01 08:00:00', endTime:'2020-06-01 18:00:00'}");
        RollingManageActivity form = open(RollingManageActivity.class, menu(app, "碾压维护", 60));
        // The title's right image opens the plan list.
        form.findViewById(R.id.base_title_right_img).performClick();
        final DailyConstruMachineActivity plans = open(DailyConstruMachineActivity.class, waitForStarted(form));
        final RecyclerView list = plans.findViewById(R.id.recycler_swipe_menu);
        // The area name is shown with the suffix （施工区域）, and the row appears only after the list
        // response arrives.
        waitFor("the plan row", () -> "K5+100~K5+300（施工区域）".equals(rowText(list, 1, R.id.text_item_sgqy)));
        assertEquals("06-01 08:00", rowText(list, 1, R.id.text_rolling_plan_start));

        clickRow(list, 1);
        // Clicking the row opens the form again, filled from the findById stub.
        final RollingManageActivity plan = open(RollingManageActivity.class, waitForStarted(plans));
        waitFor("the plan read back", () -> "压路机1,压路机2".equals(((OptionLayout) plan.findViewById(R.id.option_machine_name)).getEditText()));
        // The form drops the seconds from the stored start time.
        assertEquals("2020-06-01 08:00", ((OptionLayout) plan.findViewById(R.id.option_start_time)).getEditText());
        // read-only: no buttons
        assertEquals(android.view.View.GONE, plan.findViewById(R.id.lin_action_daily).getVisibility());
    }

    @Test
    public void dailyReportOpensItsDetail() {
        // One daily row; the list shows the tender name in text_item_sgqy and the area in
        // text_rolling_plan_start.
        server.data("app/rollRibao/findDataByTender", "{code:0, msg:'成功', success:'true', total:1, rows:[{id:'3', currentTime:'2020-06-01',"
                + " biaoduanName:'一标', area:'K5+155~K5+157', rollUniformity:'3', tenderId:'5'}]}");
        // timesData yields the bar chart, with the first bar's height 5, and equipList yields the
        // machine rows.
        server.data("app/rollRibao/findDailyDetails", "{nameOfProject:'一号工程', area:'4', startTime:'2020-06-01 00:00', endTime:'2020-06-01 23:59',"
                + " licheng:'0.0', square:'4', rollUniformity:'3', equipList:[{machineName:'压路机1', speedLabel:'3km/h', hoursLabel:'6h', vcvLabel:'45'}],"
                + " timesData:[{xData:'1~2', yData:'5'}, {xData:'2~3', yData:'2'}], uniformityData:[{xData:'0%~20%', yData:'2'}, {xData:'20%~40%', yData:'0'}]}");
        final RollingDailyActivity daily = open(RollingDailyActivity.class, menu(app, "碾压日报", 61));
        final RecyclerView list = daily.findViewById(R.id.recycler_inspect_report);
        // The list needs more than two rows and the tender name on row 1 before the row is
        // checked.
        waitFor("the day row", () -> rows(list) > 2 && "一标".equals(rowText(list, 1, R.id.text_item_sgqy)));
        assertEquals("K5+155~K5+157", rowText(list, 1, R.id.text_rolling_plan_start));

        clickRow(list, 1);
        final RollDailyDetailActivity detail = open(RollDailyDetailActivity.class, waitForStarted(daily));
        // text_daily_value shows rollUniformity, here 3, and the test waits for it as the sign the
        // detail has loaded.
        waitFor("the day detail", () -> "3".equals(text(detail, R.id.text_daily_value)));
        assertEquals("一号工程", ((OptionLayout) detail.findViewById(R.id.opt_pro_name)).getEditText());
        BarChart bars = detail.findViewById(R.id.bar_chart_rolling_daily);
        // The first entry of the first bar set takes the yData of the first timesData item, 5.
        assertEquals(5f, ((BarData) bars.getData()).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals("压路机1", rowText(detail.findViewById(R.id.recycler_matchine_item), 0, R.id.text_matchine_name));

        // the row's cloud-map link opens the map page the server names
        server.data("app/rollRibao/rollingClouds", "{url:'" + server.baseUrl() + "/clouds/3.html'}");
        // The link makes the rollingClouds call; the test expects it to start the web screen,
        // which loads the returned url.
        row(list, 1).findViewById(R.id.text_sg_goin).performClick();
        final RollSgWebViewActivity clouds = open(RollSgWebViewActivity.class, waitForStarted(daily));
        final WebView web = clouds.findViewById(R.id.web_view_sgyt);
        waitFor("the cloud map page", () -> (server.baseUrl() + "/clouds/3.html").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void warningsShowAsChartsAndList() {
        // Two tenders, so the tender pie should hold two entries, the first with value 3.
        server.data("app/rollAlertData/warningTenderStatistical", "[{name:'一标', value:'3'}, {name:'二标', value:'1'}]");
        server.data("app/rollAlertData/warningParameterStatistics", "[{name:'碾压遍数', value:'4'}]");
        server.data("app/rollAlertData/list", "{code:0, msg:'成功', success:'true', total:2, rows:[{biaoduanName:'一标', alertTime:'2020-06-01 10:00:00',"
                + " alertType:'碾压遍数', actualValue:'3', upperAndLower:'6~8', beyondScopeOf:'-3'}, {biaoduanName:'一标', alertType:'压实度'}]}");
        final RollingWarnInfoActivity warnings = open(RollingWarnInfoActivity.class, menu(app, "预警信息", 62));
        final PieChart tenders = warnings.findViewById(R.id.pie_chart_warn_tender);
        waitFor("the tender pie", () -> tenders.getData() != null && ((PieData) tenders.getData()).getEntryCount() == 2);
        assertEquals(3f, ((PieData) tenders.getData()).getDataSet().getEntryForIndex(0).getValue(), 0.01f);

        // The warning-message tab switches to the list.
        tap(warnings.getWindow().getDecorView(), warnings.findViewById(R.id.lin_tab_yjmsg));
        final RecyclerView list = warnings.findViewById(R.id.recycler_super_check);
        // The test waits until both stub rows are shown on screen at the same time at phone size.
        waitFor("both warnings at once at phone size", () -> rowsShown(list, R.id.text_item_params) == 2);
        assertEquals("碾压遍数", rowText(list, 1, R.id.text_item_params));
        // The list shows only the date part of alertTime.
        assertEquals("2020-06-01", rowText(list, 1, R.id.text_rolling_time));
        assertEquals("6~8", rowText(list, 1, R.id.text_item_range));
    }

    @Test
    public void editedPlanWithoutEndTimeKeepsItsMachines() {
        // The plan has no endTime, and findById gives equipIds T01,T02 that the edit must keep.
        server.data("app/rollPlanInfo/list", "{code:0, msg:'成功', success:'true', total:1, rows:[{id:'9', areaName:'K5+100~K5+300',"
                + " equipNum:'2', startTime:'2020-06-01 08:00:00'}]}");
        server.data("app/rollPlanInfo/findById", "{id:'9', tenderId:'5', tenderName:'一标', equipNum:'2', equipNames:'压路机1,压路机2',"
                + " equipIds:'T01,T02', areaName:'K5+100~K5+300', startTime:'2020-06-01 08:00:00'}");
        RollingManageActivity form = open(RollingManageActivity.class, menu(app, "碾压维护", 60));
        form.findViewById(R.id.base_title_right_img).performClick();
        final DailyConstruMachineActivity plans = open(DailyConstruMachineActivity.class, waitForStarted(form));
        final RecyclerView list = plans.findViewById(R.id.recycler_swipe_menu);
        waitFor("the plan row", () -> rows(list) > 2);
        // A fresh layout pass and idle give row 1 a real position before it is measured for the
        // swipe.
        list.requestLayout();
        idle();
        View planRow = list.getChildAt(1);
        View root = plans.getWindow().getDecorView();
        int[] at = new int[2];
        planRow.getLocationInWindow(at);
        // A swipe from 20 px inside the row's right edge to 20 px inside its left edge, 30 px
        // below its top, opens the row's menu with its edit button.
        swipe(root, at[0] + planRow.getWidth() - 20, at[1] + 30, at[0] + 20, at[1] + 30);
        tap(root, planRow.findViewById(R.id.tv_group_edit));
        final RollingManageActivity plan = open(RollingManageActivity.class, waitForStarted(plans));
        waitFor("the plan read back", () -> "一标".equals(((OptionLayout) plan.findViewById(R.id.option_ylj_tender)).getEditText()));

        // Only the start time is picked again; the rollers are never chosen on this form.
        pick(plan.findViewById(R.id.option_start_time));
        plan.findViewById(R.id.text_rolling_submit).performClick();
        waitFor("the plan saved", () -> server.requests("rollPlanInfo/save").size() == 1);
        // The save carries the machine ids read back from findById, even though no end time was
        // given.
        assertEquals("T01,T02", field(server.requests("rollPlanInfo/save").get(0), "equipIds"));
    }

    @Test
    public void failedDailyListCanBePulledAgain() {
        // The first list load fails, and its message shows as a toast.
        server.data("app/rollRibao/findDataByTender", "{code:1, msg:'查询失败'}");
        RollingDailyActivity daily = open(RollingDailyActivity.class, menu(app, "碾压日报", 61));
        waitFor("the failure", () -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        server.data("app/rollRibao/findDataByTender", "{code:0, msg:'成功', success:'true', total:1, rows:[{id:'3', currentTime:'2020-06-01',"
                + " biaoduanName:'一标', area:'K5+155~K5+157', tenderId:'5'}]}");
        RecyclerView list = daily.findViewById(R.id.recycler_inspect_report);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // A downward swipe of 200 dp from near the top of the list pulls it to reload, and this
        // time the load gets the success stub.
        swipe(daily.getWindow().getDecorView(), at[0] + list.getWidth() / 2f, at[1] + 20, at[1] + 20 + DisplayUtil.dpTopx(200));
        waitFor("the day row", () -> "一标".equals(rowText(list, 1, R.id.text_item_sgqy)));
    }

    @Test
    public void tenderPieTakesMoreTendersThanColours() {
        StringBuilder tenders = new StringBuilder();
        // Builds a JSON array of fifteen tenders, named 1标 to 15标, each with value 1.
        for (int i = 1; i <= 15; i++) {
            tenders.append(i == 1 ? "[" : ", ").append("{name:'").append(i).append("标', value:'1'}");
        }
        server.data("app/rollAlertData/warningTenderStatistical", tenders + "]");
        RollingWarnInfoActivity warnings = open(RollingWarnInfoActivity.class, menu(app, "预警信息", 62));
        final PieChart tenderPie = warnings.findViewById(R.id.pie_chart_warn_tender);
        // The pie must hold all fifteen entries.
        waitFor("the tender pie", () -> tenderPie.getData() != null && ((PieData) tenderPie.getData()).getEntryCount() == 15);
    }
}
