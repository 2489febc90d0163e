/*
 * Drives the 报验 screens under Robolectric against the rule's server, and each test opens its
 * screen from a menu intent. Each test then taps and fills views, waits for the list or request it
 * expects, and checks the JSON sent or the text shown. setUp logs in a user and serves a one-row
 * application list plus a check-item dictionary. Tests that need other rows or detail replies
 * re-register those paths before opening their screen. later() spaces repeated presses, and
 * tearDown drains pending main-looper work.
 */
package com.alvivik.szwh.ui.home.processinspection;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.pick;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.AddApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyInputActvity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectDetailActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectionReportActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DeteReplyActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DetectionCheckActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 报验: an application is made, approved, given its test results, and its report is read. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    /**
     * Prefix shared by the list, add, approval and detail paths; server.data and server.requests
     * are matched against these path strings.
     */
    private static final String API = "aqgl_app/app/inspectionApply/";
    /**
     * One pending application, id 31, tender 3, check item 1; testResultsAreFilledIn expects the
     * id back as inspectionApplyId "31".
     */
    private static final String APPLY = "{id:'31', checkProject:1, checkProjectName:'路基', tenderName:'一标段', tenderId:'3',"
            + " stakeNo:'K1+200', locationName:'下路床', horizon:'1', status:1, createTime:'2024-05-06'}";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
        // From this one-row reply the tests wait for more than 2 adapter items and then click
        // position 1, so the adapters hold more items than rows and the data row sits at position
        // 1.
        server.data(API + "list", "{code:0, msg:'成功', total:1, rows:[" + APPLY + "]}");
        // The form's check items come from this reply; its single 路基 entry with value 1 is what
        // the form sends as checkProject "1".
        server.data("aqgl_app/app/dangerDaily/getDangerDailyTypeList", "[{dictLabel:'路基', dictValue:'1'}]");
    }

    @After
    public void tearDown() {
        // Drains queued main-looper work so callbacks started by a test finish inside that test.
        idle();
    }

    /** Lets a second press count (the screens drop presses within a second of the last one) */
    private static void later() {
        // idleFor also runs any main-looper tasks due within those 2 seconds, not just the clock
        // advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_swipe_menu);
    }

    @Test
    public void applicationIsMadeWithItsHandler() {
        server.data("aqgl_app/app/dangerDaily/getWorkAreaList", "[{id:3, name:'一标段'}]");
        server.data(API + "getInspectionApplyUserList", "{code:0, msg:'成功', total:1, rows:[{userId:'15', userName:'赵六'}]}");
        InspectApplyActivity applies = open(InspectApplyActivity.class, menu(RuntimeEnvironment.getApplication(), "报验申请", 5));
        applies.findViewById(R.id.text_submit_input).performClick();
        InspectApplyInputActvity input = open(InspectApplyInputActvity.class, waitForStarted(applies));

        // the check items come with the form (the first one is taken at once); the other lists load on a tap
        OptionLayout item = input.findViewById(R.id.option_apply_item);
        // Waiting for 路基 proves the dictionary reply has arrived before pick touches the field.
        waitFor("the check items", () -> "路基".equals(item.getEditText()));
        pick(item);
        pick(input.findViewById(R.id.option_add_apply_tender));
        pick(input.findViewById(R.id.option_item_ld));
        pick(input.findViewById(R.id.option_item_fd));
        ((EditText) input.findViewById(R.id.edit_start_zh_km)).setText("1");
        ((EditText) input.findViewById(R.id.edit_start_zh_m)).setText("200");
        ((EditText) input.findViewById(R.id.edit_end_zh_km)).setText("1");
        // This submit leaves the end metres empty on purpose; the later wait for exactly one add
        // request shows it sent nothing.
        input.findViewById(R.id.text_apply_submit).performClick();
        idle();
        assertEquals("请输入终止桩号米数", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edit_end_zh_m)).setText("400");
        // edit_content inside option_item_gx takes "2", which the add request carries as horizon
        // "2".
        pick(input.findViewById(R.id.option_item_qw));
        ((EditText) input.findViewById(R.id.option_item_gx).findViewById(R.id.edit_content)).setText("2");
        // Without this the second submit falls within a second of the first and is dropped.
        later();
        input.findViewById(R.id.text_apply_submit).performClick();
        // A complete form does not post yet: it starts the handler chooser, whose intent carries
        // IS_CHOICE_TYPE "2".
        Intent choose = waitForStarted(input);
        assertEquals("2", choose.getStringExtra("IS_CHOICE_TYPE"));

        OptionDealManActivity dealMan = open(OptionDealManActivity.class, choose);
        RecyclerView people = dealMan.findViewById(R.id.recycler_deal_man);
        // The same more-than-2 rule holds for the one-user handler reply; row 1 is user 15.
        waitFor("the handlers", () -> people.getAdapter().getItemCount() > 2);
        clickRow(people, 1);
        // Spaces the confirm from the row tap so it is not dropped.
        later();
        dealMan.findViewById(R.id.tv_submit).performClick();
        idle();
        // The two activities were built separately, so the chooser's result is handed to the form
        // by hand as the answer to choose; only then does the form post the add request.
        shadowOf(input).receiveResult(choose, Activity.RESULT_OK, shadowOf(dealMan).getResultIntent());
        waitFor("the application", () -> server.requests(API + "add").size() == 1);

        JsonObject sent = server.requests(API + "add").get(0);
        // Each field traces to a step: 15 from the chosen handler, 1 from the dictionary, 3 from
        // the work area, 400 typed after the toast, 2 from the gx field.
        assertEquals("15", field(sent, "submitBy"));
        assertEquals("1", field(sent, "checkProject"));
        assertEquals("3", field(sent, "tenderId"));
        assertEquals("400", field(sent, "endMStakeNo"));
        assertEquals("2", field(sent, "horizon"));
    }

    @Test
    public void pendingApplicationIsApproved() {
        InspectApplicatActivity approvals = open(InspectApplicatActivity.class, menu(RuntimeEnvironment.getApplication(), "报验审批", 6));
        waitFor("the pending ones", () -> list(approvals).getAdapter().getItemCount() > 2);
        // With no row selected, 通过 must only warn; the wait below for exactly one request confirms
        // this press sent none.
        approvals.findViewById(R.id.rel_pass_examine).performClick();
        idle();
        assertEquals("请选择项目后进行通过", ShadowToast.getTextOfLatestToast());
        clickRow(list(approvals), 1);
        approvals.findViewById(R.id.rel_pass_examine).performClick();
        waitFor("the approval", () -> server.requests(API + "updateInspectionApplyByIds").size() == 1);

        // This request's payload is read under its fields object rather than through field().
        JsonObject sent = server.requests(API + "updateInspectionApplyByIds").get(0).getAsJsonObject("fields");
        // Id 31 comes from APPLY, and 通过 sends status 2 for a row listed as status 1.
        assertEquals(31, sent.getAsJsonArray("ids").get(0).getAsInt());
        assertEquals(2, sent.get("status").getAsInt());
    }

    /** 已完成 opens a finished tunnel application with the results the test entry gave it, 弯拉强度 among them */
    @Test
    public void finishedTunnelApplicationShowsItsResults() {
        // Replaces the setUp list with one finished 隧道 row, id 32, checkProject 4, status 4.
        server.data(API + "list", "{code:0, msg:'成功', total:1, rows:[{id:'32', checkProject:4, checkProjectName:'隧道',"
                + " tenderName:'一标段', tenderId:'3', placeName:'仰拱', materialTypeName:'混凝土', status:4, createTime:'2024-05-06'}]}");
        // Each result group has a distinct value (96.5, 30, 4.5), so reading 30 in row 1 shows
        // thickness is the second group shown.
        server.data(API + "inspectionVerifyDetail", "{id:'42', compactness:[{kStakeNo:'1', mStakeNo:'250', value:'96.5'}],"
                + " thickness:[{kStakeNo:'1', mStakeNo:'250', value:'30'}], lwStrength:[{kStakeNo:'1', mStakeNo:'250', value:'4.5'}]}");
        InspectApplicatActivity approvals = open(InspectApplicatActivity.class, menu(RuntimeEnvironment.getApplication(), "报验审批", 6));
        approvals.findViewById(R.id.lin_tab_three).performClick();
        ViewPager pages = approvals.findViewById(R.id.message_view_pager);
        // The 已完成 rows sit in the pager's third fragment, reached through the adapter's item 2
        // after its tab is tapped.
        RecyclerView done = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.recycler_swipe_menu);
        waitFor("the finished ones", () -> done.getAdapter().getItemCount() > 2);
        clickRow(done, 1);
        AddApplicatActivity report = open(AddApplicatActivity.class, waitForStarted(approvals));
        // Lets the report's detail request finish before its rows are read.
        server.awaitCalls();
        RecyclerView results = report.findViewById(R.id.recycler_add_applicate);
        View child = row(row(results, 1).findViewById(R.id.recycler_child_item), 0);
        assertEquals("30", text(child.findViewById(R.id.opt_child_value), R.id.edit_content));
    }

    @Test
    public void testResultsAreFilledIn() {
        // A detail with no results, so the first 提交 below must be refused as incomplete.
        server.data(API + "inspectionVerifyDetail", "{id:'41', displayFieldsId:'0'}");
        DetectionCheckActivity checks = open(DetectionCheckActivity.class, menu(RuntimeEnvironment.getApplication(), "报验检测", 7));
        waitFor("the untested ones", () -> list(checks).getAdapter().getItemCount() > 2);
        clickRow(list(checks), 1);
        DeteReplyActivity reply = open(DeteReplyActivity.class, waitForStarted(checks));
        RecyclerView groups = reply.findViewById(R.id.recycler_add_applicate);
        // Exactly one group: with displayFieldsId 0 the screen builds a single result group.
        waitFor("the items", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        later();
        reply.findViewById(R.id.text_apply).performClick();
        idle();
        // The refused submit shows 数据不全; the later single addSave request shows it sent nothing.
        assertEquals("数据不全", ShadowToast.getTextOfLatestToast());

        View child = row(row(groups, 0).findViewById(R.id.recycler_child_item), 0);
        ((EditText) child.findViewById(R.id.edit_start_zh_km)).setText("1");
        ((EditText) child.findViewById(R.id.edit_end_zh_km)).setText("250");
        ((EditText) child.findViewById(R.id.opt_child_item).findViewById(R.id.edit_content)).setText("96.5");
        later();
        reply.findViewById(R.id.text_apply).performClick();
        // This path lacks the API prefix; the match is on the experimentCheck/addSave part alone.
        waitFor("the results", () -> server.requests("experimentCheck/addSave").size() == 1);

        JsonObject sent = server.requests("experimentCheck/addSave").get(0).getAsJsonObject("fields");
        assertEquals("31", sent.get("inspectionApplyId").getAsString());
        JsonObject result = sent.getAsJsonObject("inspectionVerifyListVO").getAsJsonArray("compactness").get(0).getAsJsonObject();
        assertEquals("96.5", result.get("value").getAsString());
        assertEquals("250", result.get("mStakeNo").getAsString());
    }

    @Test
    public void reportShowsTheResults() {
        // remark 合格 and one compactness result at kStakeNo 1, mStakeNo 250 feed the checks below.
        server.data(API + "inspectionVerifyDetail", "{id:'41', remark:'合格', compactness:[{kStakeNo:'1', mStakeNo:'250', value:'96.5'}]}");
        InspectionReportActivity reports = open(InspectionReportActivity.class, menu(RuntimeEnvironment.getApplication(), "报验查看", 8));
        RecyclerView list = reports.findViewById(R.id.recycler_inspect_report);
        waitFor("the reports", () -> list.getAdapter().getItemCount() > 2);
        clickRow(list, 1);
        InspectDetailActivity detail = open(InspectDetailActivity.class, waitForStarted(reports));
        RecyclerView results = detail.findViewById(R.id.recycler_inspect_report);
        // The adapter is only set once the detail reply arrives, so it is waited on before reading
        // rows.
        waitFor("the results", () -> results.getAdapter() != null);
        assertEquals("合格", text(detail, R.id.edit_input_remark));
        View child = row(row(results, 0).findViewById(R.id.recycler_child_item), 0);
        assertEquals("96.5", text(child.findViewById(R.id.opt_child_value), R.id.edit_content));
        // The stake reads K1+250, joined from kStakeNo 1 and mStakeNo 250.
        assertEquals("K1+250", text(child.findViewById(R.id.opt_child_zh), R.id.edit_content));
    }

    /** With the network down the reports' first refresh ends, so a pull loads them once the network is back */
    @Test
    public void reportListCanBePulledAgainAfterANetworkFailure() {
        // Points szwh.server at port 1 on the loopback address, where connecting fails, so the
        // first refresh ends in error.
        System.setProperty("szwh.server", "http://127.0.0.1:1");
        InspectionReportActivity reports = open(InspectionReportActivity.class, menu(RuntimeEnvironment.getApplication(), "报验查看", 8));
        // Waits out the failed call before the real server address is restored.
        StubServerRule.awaitCalls();
        System.setProperty("szwh.server", server.baseUrl());
        RecyclerView list = reports.findViewById(R.id.recycler_inspect_report);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The drag starts at mid-width, 20 px below the list's top, and moves 200 dp down, a pull
        // from the list's top.
        swipe(reports.getWindow().getDecorView(), at[0] + list.getWidth() / 2f, at[1] + 20, at[1] + 20 + DisplayUtil.dpTopx(200));
        waitFor("the reports", () -> list.getAdapter().getItemCount() > 2);
    }
}
