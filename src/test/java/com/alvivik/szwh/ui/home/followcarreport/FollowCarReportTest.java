/*
 * Drives the follow-car report screen under Robolectric against a stub server whose endpoints are
 * seeded in setUp, then enters a report, submits it and reads it back. The first test fills each
 * picker with its single seeded option and steps through the asphalt dialog's three levels. It
 * then submits and checks the ids that were sent, and re-seeds the count and list endpoints so the
 * query page and the detail screen find the new report. The second test reopens the asphalt
 * dialog, browses another type, leaves by back and checks that the first choice is still the one
 * sent. Both tests rely on idle() and waitFor to let main-looper work and stub answers settle
 * before asserting.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.pick;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.testing.StubServerRule;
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

/** 随车报告: a report is entered (with its three-level asphalt choice), then found by the query page and its detail shown. */
@RunWith(RobolectricTestRunner.class)
public class FollowCarReportTest {

    /**
     * Shared prefix of every stubbed report endpoint; both server.data and server.requests are
     * keyed by this prefix plus the endpoint name.
     */
    private static final String API = "szwh/app/carReport/";

    /**
     * A fresh stub server for each test; it holds both the canned answers seeded below and the
     * request log that the assertions read.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // The user must exist, be logged in and have permissions granted before any screen is
        // opened.
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
        // Each picker endpoint answers with a single entry, so pick() has only one option to take;
        // the ids asserted after submitting (tender 3, plant 6, company 8) come from these
        // answers.
        server.data(API + "getCarReportTender", "[{id:'3', tenderName:'一标段'}]");
        server.data(API + "getCarReportPlate", "[{id:'5', plate:'川A12345'}]");
        server.data(API + "getCarReportSupper", "[{id:8, companyName:'中油沥青'}]");
        server.data(API + "getCarReportPlant", "[{id:'6', plantName:'一号拌合站'}]");
        // Each of the three asphalt levels offers one dictionary entry; the dialog shows the
        // dicValue, while the report sends the dicKey (T1, S1).
        server.data(API + "getAsphaltType", "[{dicKey:'T1', dicValue:'道路石油沥青'}]");
        server.data(API + "getAsphaltNoid", "[{dicKey:'N1', dicValue:'70号'}]");
        server.data(API + "getAsphaltStandard", "[{dicKey:'S1', dicValue:'A级'}]");
        // Count and list start empty, so the query page has nothing to show until the test
        // re-seeds both just before submitting.
        server.data(API + "getCarReportCountByCondition", "0");
        server.data(API + "getCarReportListByCondition", "{list:[]}");
    }

    @After
    public void tearDown() {
        // Lets queued main-looper work run out before the stub server rule is torn down.
        idle();
    }

    /** Picks the option of the asphalt dialog once its level lists it */
    private static void choose(Dialog dialog, String option) {
        // One list is reused for every level, so the wait needs more than two items and the
        // expected option on row 1, which shows that this level's data has replaced the previous
        // level's.
        RecyclerView options = dialog.findViewById(R.id.super_unchecked_list);
        waitFor(option, () -> options.getAdapter().getItemCount() > 2 && option.equals(text(row(options, 1), R.id.text_uncheck_name)));
        clickRow(options, 1);
    }

    @Test
    public void reportIsEnteredAndFoundByTheQuery() {
        // Submitting before any field is filled must only raise the text_input_report toast and
        // send nothing.
        FollowCarReportActivity activity = open(FollowCarReportActivity.class, menu(RuntimeEnvironment.getApplication(), "随车报告", 9));
        activity.findViewById(R.id.submit_followcar).performClick();
        idle();
        assertEquals(activity.getString(R.string.text_input_report), ShadowToast.getTextOfLatestToast());

        // Fills the five pickers in screen order before the asphalt choice; each pick() takes the
        // single seeded option.
        pick(activity.findViewById(R.id.re_option_bname));
        pick(activity.findViewById(R.id.re_option_carid));
        pick(activity.findViewById(R.id.re_option_ys_date));
        pick(activity.findViewById(R.id.re_option_departure));
        pick(activity.findViewById(R.id.re_option_arrival));
        // The asphalt type row opens a dialog, and that same Dialog instance then steps through
        // type, number and standard.
        activity.findViewById(R.id.re_option_lq_type).findViewById(R.id.lin_content_layout).performClick();
        Dialog asphalt = ShadowDialog.getLatestDialog();
        choose(asphalt, "道路石油沥青");
        choose(asphalt, "70号");
        choose(asphalt, "A级");
        // The number level's value, 70号, lands in the re_option_lq_xh row's edit field, so one
        // dialog fills more than one row.
        assertEquals("70号", text(activity.findViewById(R.id.re_option_lq_xh), R.id.edit_content));
        ((EditText) activity.findViewById(R.id.re_option_weight).findViewById(R.id.edit_content)).setText("30.5");

        // Re-seeded before submitting so that the query page, opened after the report is sent,
        // finds one report with id 12.
        server.data(API + "getCarReportCountByCondition", "1");
        server.data(API + "getCarReportListByCondition", "{list:[{id:'12', plate:'川A12345', asphaltTypeid:'道路石油沥青',"
                + " companyName:'中油沥青', plantName:'一号拌合站', createTime:'2024-05-06 10:30:00'}]}");
        activity.findViewById(R.id.submit_followcar).performClick();
        idle();
        // Submitting shows a confirmation dialog, and addCarReportAndData is only requested once
        // tv_option_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes).performClick();
        waitFor("the report", () -> server.requests(API + "addCarReportAndData").size() == 1);

        // Ids go to the server, not the names shown: tender 3, plant 6, company 8 (seeded as a
        // number, read back as the string "8"), type T1, standard S1; weight is sent as typed.
        JsonObject sent = server.requests(API + "addCarReportAndData").get(0);
        assertEquals("川A12345", field(sent, "plate"));
        assertEquals("3", field(sent, "tenderId"));
        assertEquals("6", field(sent, "plantId"));
        assertEquals("8", field(sent, "companyId"));
        assertEquals("T1", field(sent, "asphaltTypeid"));
        assertEquals("S1", field(sent, "asphaltStandard"));
        assertEquals("30.5", field(sent, "weight"));

        // after the report the query page opens and lists it
        DispatchViewPager pages = activity.findViewById(R.id.layout_content_fragment);
        // The wait needs pager page 1, more than two items and a bound row 1 that has an arrival
        // view, since reading text from an unbound row would fail.
        RecyclerView found = activity.findViewById(R.id.super_query_view);
        waitFor("the query page", () -> pages.getCurrentItem() == 1 && found.getAdapter().getItemCount() > 2
                && row(found, 1).findViewById(R.id.text_lq_arrival_report) != null);
        // The arrival column of a found report shows its plantName.
        assertEquals("一号拌合站", text(row(found, 1), R.id.text_lq_arrival_report));
        row(found, 1).findViewById(R.id.find_report_detail).performClick();
        // The detail button starts an activity rather than showing the detail in place; the report
        // id travels as the "reportid" string extra.
        Intent detail = waitForStarted(activity);
        assertEquals("12", detail.getStringExtra("reportid"));

        // the detail screen shows the report's values and test rows
        server.data(API + "getCarReportDetailByReportId", "[{projectName:'一号项目', tenderName:'一标段', plate:'川A12345',"
                + " startDate:'2024-05-06 10:30:00', weight:30.5, car_datas:[{testProid:'针入度', testParamid:'25', datas:68.5}]}]");
        // The detail screen is built by hand from the captured intent, so its endpoint only needs
        // to be seeded just before this point.
        FollowCarDetailActivity shown = open(FollowCarDetailActivity.class, detail);
        RecyclerView rows = shown.findViewById(R.id.super_check_resu);
        waitFor("the report's detail", () -> rowText(rows, 1, R.id.text_check_resu_type) != null);
        // Row 1 of the result list shows the test item, and the numeric datas 68.5 is shown as the
        // text "68.5".
        assertEquals("针入度", rowText(rows, 1, R.id.text_check_resu_type));
        assertEquals("68.5", rowText(rows, 1, R.id.text_check_resu_value));
        LinearLayout values = shown.findViewById(R.id.lin_report_content);
        // Children 2 and 3 of lin_report_content hold the plate and the start time; the time is
        // shown cut to minutes, with the seconds dropped.
        assertEquals("川A12345", ((TextView) values.getChildAt(2)).getText().toString());
        assertEquals("2024-05-06 10:30", ((TextView) values.getChildAt(3)).getText().toString());
    }

    /** Browsing another asphalt type and leaving the dialog by back keeps the chosen one, and the report sends it */
    @Test
    public void aTypeBrowsedAndLeftByBackIsNotSent() {
        // Two asphalt types, so that there is another one to browse; the second type sits at row
        // 2.
        server.data(API + "getAsphaltType", "[{dicKey:'T1', dicValue:'道路石油沥青'}, {dicKey:'T2', dicValue:'改性沥青'}]");
        FollowCarReportActivity activity = open(FollowCarReportActivity.class, menu(RuntimeEnvironment.getApplication(), "随车报告", 9));
        pick(activity.findViewById(R.id.re_option_bname));
        pick(activity.findViewById(R.id.re_option_carid));
        pick(activity.findViewById(R.id.re_option_ys_date));
        pick(activity.findViewById(R.id.re_option_departure));
        pick(activity.findViewById(R.id.re_option_arrival));
        View type = activity.findViewById(R.id.re_option_lq_type).findViewById(R.id.lin_content_layout);
        type.performClick();
        Dialog asphalt = ShadowDialog.getLatestDialog();
        choose(asphalt, "道路石油沥青");
        choose(asphalt, "70号");
        choose(asphalt, "A级");
        ((EditText) activity.findViewById(R.id.re_option_weight).findViewById(R.id.edit_content)).setText("30.5");

        // Reopening the same row brings the same dialog back at the type level.
        type.performClick();
        RecyclerView options = asphalt.findViewById(R.id.super_unchecked_list);
        waitFor("the types", () -> "改性沥青".equals(text(row(options, 2), R.id.text_uncheck_name)));
        // The second type is only clicked, with its lower levels left unchosen, and back then
        // leaves the dialog; the chosen type must stay.
        clickRow(options, 2);
        asphalt.onBackPressed();
        idle();
        assertEquals("道路石油沥青", text(activity.findViewById(R.id.re_option_lq_type), R.id.edit_content));

        activity.findViewById(R.id.submit_followcar).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes).performClick();
        waitFor("the report", () -> server.requests(API + "addCarReportAndData").size() == 1);
        // The sent type is still T1 and not the browsed T2.
        assertEquals("T1", field(server.requests(API + "addCarReportAndData").get(0), "asphaltTypeid"));
    }
}
