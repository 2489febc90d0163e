/*
 * Robolectric tests drive the rebound-meter report screens against a stub server. Each test logs
 * in, registers canned JSON for the endpoints a screen calls, starts the activity and works its
 * views through the IotTesting helpers. It then reads the captured request from the server to
 * check what the screen sent. The first test picks a tender and two components, fetches report and
 * record numbers, and submits a report. The second follows a report row to the PDF viewer and
 * submits that report to a chosen auditor. The @After hook runs queued main-looper tasks, so work
 * posted by the screens finishes inside the test.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.click;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.multiPick;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.open;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.pick;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.request;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.ReportViewNewActivity;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 回弹仪 reports: one is written from calculated components; one is viewed and submitted for audit. */
@RunWith(RobolectricTestRunner.class)
public class ReboundReportTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesAReportOfCalculatedComponents() throws Exception {
        logIn(server);
        // The single tender has id '21', and that id is expected later as tenderId in the add
        // request.
        server.data(IOT + "app/component/selectReportTender", "[{id:'21', name:'一标段', tenderName:'一标段'}]");
        // Both components share laboratoryId '11', which the report-number request is later
        // checked to carry. Their structure, component name and conclusion are the parts that
        // testResult is expected to be built from.
        server.data(IOT + "app/reboundComponent/list", "{total:2, rows:[{id:'7', recordNo:'HT-001', structureNameAndPile:'一号桥0#墩',"
                + " componentNameAndNum:'墩柱1', testConclusion:'31.7MPa', laboratoryId:'11', stateFlag:'2', status:'2'},"
                + " {id:'8', recordNo:'HT-002', structureNameAndPile:'一号桥1#墩', componentNameAndNum:'墩柱2', testConclusion:'33.0MPa',"
                + " laboratoryId:'11', stateFlag:'2', status:'2'}]}");
        // The generated numbers come back in msg, with data null, and the screen is expected to
        // show the msg text.
        server.data(IOT + "system/report/createRecordno", "{code:0, msg:'BG-2024-001', data:null}");
        server.data(IOT + "system/report/createNoteno", "{code:0, msg:'JL-2024-001', data:null}");
        ReboundReportEditActivity screen = start(ReboundReportEditActivity.class, new Intent().putExtra("joinType", 1));

        OptionLayout tender = screen.findViewById(R.id.rebound_option_tender);
        open(tender);
        // The pick is retried inside waitFor, so it still succeeds if the options arrive after the
        // dropdown opens. The loop ends once the field reads the tender's name.
        waitFor(() -> { pick(tender, 0); return "一标段".equals(tender.getEditText()); });
        open(screen.findViewById(R.id.rebound_option_sysno));
        // Rows are only picked once the multi-select dialog is showing with its recycler, because
        // multiPick acts on the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.multiple_srecycleview) != null
                && ShadowDialog.getLatestDialog().isShowing());
        multiPick(0, 1);
        OptionLayout components = screen.findViewById(R.id.rebound_option_sysno);
        // The chosen record numbers are joined with '、' in the order they were picked.
        assertEquals("HT-001、HT-002", components.getEditText());

        // Both number buttons are pressed before waiting, so the one wait below has to see both
        // fields filled.
        click(screen, R.id.tv_get_report_code);
        click(screen, R.id.tv_get_report_record_code);
        OptionLayout reportNo = screen.findViewById(R.id.option_report_no);
        OptionLayout recordNo = screen.findViewById(R.id.option_record_no);
        waitFor(() -> "BG-2024-001".equals(reportNo.getEditText()) && "JL-2024-001".equals(recordNo.getEditText()));
        ((OptionLayout) screen.findViewById(R.id.option_report_date)).setEditText("2024-05-06");
        ((OptionLayout) screen.findViewById(R.id.option_edit_propos_use)).setEditText("桥墩");
        // Date and proposed use are typed straight into their fields rather than chosen through
        // pickers.
        screen.findViewById(R.id.tv_submit).performClick();

        JsonObject sent = request(server, "system/report/add").getAsJsonObject("fields");
        // componentId holds the picked component ids joined by commas: 7 and 8 give "7,8".
        assertEquals("7,8", sent.get("componentId").getAsString());
        assertEquals("21", sent.get("tenderId").getAsString());
        assertEquals("BG-2024-001", sent.get("reportNumber").getAsString());
        assertEquals("JL-2024-001", sent.get("noteNumber").getAsString());
        // testResult is "经检测," followed by one line per component, built as structure + component
        // + "实测混凝土强度推定值" + conclusion + ";". For example, 一号桥0#墩 + 墩柱1 + … + 31.7MPa gives the
        // first line, and the lines are joined by "\n".
        assertEquals("经检测,一号桥0#墩墩柱1实测混凝土强度推定值31.7MPa;\n一号桥1#墩墩柱2实测混凝土强度推定值33.0MPa;",
                sent.get("testResult").getAsString());
        // The record-number request carries the laboratoryId of the chosen components.
        assertEquals("11", request(server, "system/report/createRecordno").getAsJsonObject("fields").get("laboratoryId").getAsString());
    }

    @Test
    public void viewsAReportAndSubmitsItForAudit() throws Exception {
        logIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The report url points at the stub server's own base URL, so the PDF is fetched from the
        // stub.
        server.data(IOT + "system/report/list", "{total:1, rows:[{id:'61', reportNumber:'BG-2024-001', reportDate:'2024-05-06',"
                + " status:'1', url:'" + server.baseUrl() + "/files/BG-2024-001.pdf'}]}");
        server.data(IOT + "app/component/selectUser", "[{userName:'李审核', thirdPartyAccount:'li01'}]");
        SeeReportActivity reports = start(SeeReportActivity.class, new Intent().putExtra("joinType", 1).putExtra("type", "2"));
        RecyclerView list = reports.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_see).size() == 1);
        rows(list, R.id.tv_see).get(0).findViewById(R.id.tv_see).performClick();
        // next returns the intent the list started; the viewer is then started from that same
        // intent so that it receives the report's extras.
        Intent view = next(reports);
        assertEquals(ReportViewNewActivity.class.getName(), view.getComponent().getClassName());

        ReportViewNewActivity pdf = start(ReportViewNewActivity.class, view);
        // The title bar's right action opens the submit dialog, which is then taken as the latest
        // dialog.
        pdf.findViewById(R.id.base_title_right_action).performClick();
        Dialog submit = ShadowDialog.getLatestDialog();
        OptionLayout person = submit.findViewById(R.id.option_yh_zhan);
        open(person);
        waitFor(() -> { pick(person, 0); return "李审核".equals(person.getEditText()); });
        submit.findViewById(R.id.text_sure).performClick();
        JsonObject sent = request(server, "system/report/submitReport").getAsJsonObject("fields");
        // id is the report row's id. auditorId comes from the picked user's thirdPartyAccount and
        // auditorName from its userName.
        assertEquals("61", sent.get("id").getAsString());
        assertEquals("li01", sent.get("auditorId").getAsString());
        assertEquals("李审核", sent.get("auditorName").getAsString());
    }
}
