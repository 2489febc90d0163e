/*
 * Runs the cover-thickness component screens under Robolectric against the StubServerRule server.
 * Each test sets the server's answers, drives the screens with the IotTesting helpers, and then
 * checks the request fields the app sent. Screens are chained by taking each started intent with
 * next and building the next activity from it. The flows covered are calculating and saving a
 * result, creating a component and a zone, writing a report and opening it from the list, editing
 * a saved report, the row long-press menu, and paging of the component list across a failed load
 * and a return from a row.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import static com.alvivik.road.construction.lib.RoadTestSupport.dragUp;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.click;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.multiPick;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.open;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.pick;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.popup;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.request;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static com.gallelor.HammerTesting.hold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.SeeReportActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 保护层: components created, zones created, cover results calculated and saved, reports written and looked up. */
@RunWith(RobolectricTestRunner.class)
public class SteelProtectActivityTest {

    /**
     * A fresh server per test; request(server, path) returns a request sent to that path with its
     * fields.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Three measuring points with c1 equal to c2 (28, 30, 35), numbered 1 to 3 and shared by the
     * calculate answer.
     */
    private static final String POINTS = "[{c1:'28', c2:'28', measuringPointNumber:1}, {c1:'30', c2:'30', measuringPointNumber:2},"
            + " {c1:'35', c2:'35', measuringPointNumber:3}]";

    @Test
    public void calculatesAndSavesTheCoverResult() throws Exception {
        logIn(server);
        // One component in state 1 with one zone, so the list shows a single row with a rate
        // field.
        server.data(IOT + "app/component/list", "{total:1, rows:[{id:5, componentName:'盖梁', recordNo:'GBY-005', stateFlag:1,"
                + " status:'1', surveyAreaNumber:1, notNullNumber:1}]}");
        server.data(IOT + "app/report/calculate", "{id:5, componentType:'盖梁', componentNo:'GL-1', stateFlag:1, status:'1',"
                + " passRate:'100%', allowableDeviation:'+10,-7', surveyAreaList:[{id:'31', measuringPointList:" + POINTS + "}]}");
        // 物联设备 opens the screen with its menu id; the user may upload
        server.data("szwh/app/sysmenu/nav", "[{list:[{menuId:'3021', perms:'upload:gbjurisdiction'}]}]");
        // The nav answer gives the upload permission under menu 3021; the screen is opened with
        // EquieId 302.
        SteelProtectActivity screen = start(SteelProtectActivity.class, new Intent().putExtra("EquieId", "302"));
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        // A long click on the row must open the popup held as mRvPop, showing the upload entry,
        // and must not start a screen.
        rows(list, R.id.text_item_rate).get(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(popup(screen, "mRvPop"), "上传数据"));
        // The text_item_count entry of that popup must start SteelCalcuResuActivity from the
        // calculate answer.
        popup(screen, "mRvPop").findViewById(R.id.text_item_count).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = next(screen);
        assertEquals(SteelCalcuResuActivity.class.getName(), result.getComponent().getClassName());

        SteelCalcuResuActivity resu = start(SteelCalcuResuActivity.class, result);
        // The point count is 3, the number of entries in POINTS, and the rate is passRate 100%
        // from the calculate answer.
        assertEquals("3", ((OptionLayout) resu.findViewById(R.id.option_report_point)).getEditText());
        assertEquals("100%", ((OptionLayout) resu.findViewById(R.id.option_report_rate)).getEditText());
        click(resu, R.id.text_onsite_submit);
        // Submitting sends the component with stateFlag 2 (the list had 1), keeping id 5 and the
        // calculated points; the third point's c1 is 35.
        JsonObject saved = request(server, "app/component/edit").getAsJsonObject("fields");
        assertEquals(5, saved.get("id").getAsInt());
        assertEquals(2, saved.get("stateFlag").getAsInt());
        assertEquals("35", saved.getAsJsonArray("surveyAreaList").get(0).getAsJsonObject()
                .getAsJsonArray("measuringPointList").get(2).getAsJsonObject().get("c1").getAsString());
    }

    @Test
    public void createsAComponentAndAZone() throws Exception {
        logIn(server);
        // The laboratory, tender and allowable-deviation pickers each get one option from these
        // answers.
        server.data(IOT + "system/dept/selectCompanyByUserId", "[{deptId:'11', deptName:'中心试验室', dwjclb:'2'}]");
        server.data(IOT + "app/component/tenderList", "[{id:'21', name:'一标段', tenderName:'一标段'}]");
        server.data(IOT + "system/dict/data/list", "{code:0, msg:'成功', total:1, rows:[{dictLabel:'+10,-7', dictValue:'1'}]}");
        ThinknessActivity form = start(ThinknessActivity.class, new Intent());
        OptionLayout lab = form.findViewById(R.id.think_option_checkname);
        open(lab);
        // pick is retried inside waitFor until the options have loaded and the field shows the
        // choice; the same pattern is used for the tender and deviation pickers.
        waitFor(() -> { pick(lab, 0); return "中心试验室".equals(lab.getEditText()); });
        OptionLayout tender = form.findViewById(R.id.think_option_tender);
        open(tender);
        waitFor(() -> { pick(tender, 0); return "一标段".equals(tender.getEditText()); });
        ((OptionLayout) form.findViewById(R.id.think_option_record_code)).setEditText("GBY-006");
        ((OptionLayout) form.findViewById(R.id.think_option_gjname)).setEditText("盖梁");
        ((OptionLayout) form.findViewById(R.id.think_option_gjtype)).setEditText("梁");
        ((OptionLayout) form.findViewById(R.id.think_option_check_date)).setEditText("2024-05-06");
        ((EditText) form.findViewById(R.id.option_gjgj_input)).setText("12");
        ((EditText) form.findViewById(R.id.option_bhc_input)).setText("25");
        OptionLayout deviation = form.findViewById(R.id.think_option_yxpc);
        open(deviation);
        waitFor(() -> { pick(deviation, 0); return "+10,-7".equals(deviation.getEditText()); });
        // The add request must carry the laboratory's deptId 11 rather than its name, the typed
        // record number, design thickness 25 and the picked deviation label.
        click(form, R.id.text_onsite_submit);
        JsonObject component = request(server, "app/component/add").getAsJsonObject("fields");
        assertEquals("11", component.get("laboratoryId").getAsString());
        assertEquals("GBY-006", component.get("recordNo").getAsString());
        assertEquals("25", component.get("thicknessDesignValue").getAsString());
        assertEquals("+10,-7", component.get("allowableDeviation").getAsString());

        // The new zone code comes back in msg, not in data; the screen must put CQ-02 into the
        // record-code field.
        server.data(IOT + "app/surveyArea/createRecordno", "{code:0, msg:'CQ-02', data:null}");
        // componentId is passed as the string "5" and returned as such in the add request.
        CreateCqActivity zone = start(CreateCqActivity.class, new Intent().putExtra("componentId", "5"));
        click(zone, R.id.text_create_recordid);
        OptionLayout code = zone.findViewById(R.id.think_option_record_code);
        waitFor(() -> "CQ-02".equals(code.getEditText()));
        ((OptionLayout) zone.findViewById(R.id.think_option_checkname)).setEditText("侧面");
        click(zone, R.id.text_onsite_submit);
        JsonObject added = request(server, "app/surveyArea/add").getAsJsonObject("fields");
        assertEquals("5", added.get("componentId").getAsString());
        assertEquals("CQ-02", added.get("surveyAreaCode").getAsString());
        assertEquals("侧面", added.get("testFaceName").getAsString());
    }

    @Test
    public void writesAReportAndLooksItUp() throws Exception {
        logIn(server);
        // Answers for the report's tender picker, the component list, and the report and record
        // number generators, whose numbers are also carried in msg.
        server.data(IOT + "app/component/selectReportTender", "[{id:'21', name:'一标段', tenderName:'一标段'}]");
        server.data(IOT + "app/component/list", "{total:1, rows:[{id:5, componentName:'盖梁', componentType:'梁', componentNo:'GL-1',"
                + " recordNo:'GBY-005', passRate:'100%', laboratoryId:'11', stateFlag:2, status:'1'}]}");
        server.data(IOT + "app/report/createRecordno", "{code:0, msg:'BG-G-001', data:null}");
        server.data(IOT + "app/report/createNoteno", "{code:0, msg:'JL-G-001', data:null}");
        ReportEditActivity edit = start(ReportEditActivity.class, new Intent());
        OptionLayout tender = edit.findViewById(R.id.think_option_record_tender);
        open(tender);
        waitFor(() -> { pick(tender, 0); return "一标段".equals(tender.getEditText()); });
        // The system-code field opens a multi-select dialog; multiPick(0) runs only after its
        // multiple_srecycleview is present, or it would find nothing to pick.
        open(edit.findViewById(R.id.report_option_record_sys_code));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.multiple_srecycleview) != null);
        multiPick(0);
        // Both generate buttons are pressed; the wait below needs both numbers filled before
        // submitting.
        click(edit, R.id.text_create_recordid);
        click(edit, R.id.text_create_jlcode);
        OptionLayout reportNo = edit.findViewById(R.id.think_option_record_code);
        OptionLayout recordNo = edit.findViewById(R.id.report_edit_record_code);
        waitFor(() -> "BG-G-001".equals(reportNo.getEditText()) && "JL-G-001".equals(recordNo.getEditText()));
        ((OptionLayout) edit.findViewById(R.id.option_report_date)).setEditText("2024-05-07");
        click(edit, R.id.text_onsite_submit);
        JsonObject report = request(server, "app/report/addReport").getAsJsonObject("fields");
        assertEquals("5", report.get("componentId").getAsString());
        assertEquals("BG-G-001", report.get("reportNumber").getAsString());
        // The result text is put together from componentName 盖梁, componentType 梁, componentNo GL-1
        // and passRate 100%, giving 盖梁梁GL-1 in the sentence.
        assertEquals("经检测,盖梁梁GL-1实测钢筋保护层厚度合格率为100%;", report.get("testResult").getAsString());

        // The report list answer points its file url at the server's own base URL, so the opened
        // intent can be compared exactly.
        server.data(IOT + "app/report/list", "{total:1, rows:[{id:'71', reportNumber:'BG-G-001', reportDate:'2024-05-07', typeName:'保护层厚度',"
                + " url:'" + server.baseUrl() + "/files/BG-G-001.pdf'}]}");
        ReportListActivity lookup = start(ReportListActivity.class, new Intent());
        RecyclerView list = lookup.findViewById(R.id.super_report_recycler);
        waitFor(() -> rows(list, R.id.tv_item_name).size() == 1);
        rows(list, R.id.tv_item_name).get(0).performClick();
        // After the click the list must still show its one row before the started
        // ReportViewActivity intent is read.
        waitFor(() -> rows(list, R.id.tv_item_name).size() == 1);
        Intent view = next(lookup);
        assertEquals(ReportViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/BG-G-001.pdf", view.getStringExtra("doc_url"));
    }

    /** A saved report opened for editing: its numbers are generated again for its laboratory, without a new pick */
    @Test
    public void anEditedReportsNumbersAreForItsLaboratory() throws Exception {
        logIn(server);
        // A saved report and its detail, whose laboratoryId 11 is the only source of the
        // laboratory on this path.
        server.data(IOT + "system/report/list", "{total:1, rows:[{id:'71', reportNumber:'BG-G-001', reportDate:'2024-05-07', status:'1'}]}");
        server.data(IOT + "system/report/detail", "{code:0, msg:'成功', data:{id:'71', laboratoryId:11, tenderId:'21', tenderName:'一标段',"
                + " componentId:'5', componentName:'GBY-005', reportNumber:'BG-G-001', noteNumber:'JL-G-001', reportDate:'2024-05-07 00:00:00'}}");
        server.data(IOT + "app/report/createRecordno", "{code:0, msg:'BG-G-002', data:null}");
        server.data(IOT + "app/report/createNoteno", "{code:0, msg:'JL-G-002', data:null}");
        // SeeReportActivity opened with type "1"; the edit button of its one row starts
        // ReportEditActivity for report 71.
        SeeReportActivity reports = start(SeeReportActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView list = reports.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.tv_edit).size() == 1);
        rows(list, R.id.tv_edit).get(0).findViewById(R.id.tv_edit).performClick();
        ReportEditActivity edit = start(ReportEditActivity.class, next(reports));
        OptionLayout tender = edit.findViewById(R.id.think_option_record_tender);
        // The tender field filled from the detail shows the detail has loaded before the numbers
        // are generated.
        waitFor(() -> "一标段".equals(tender.getEditText()));
        click(edit, R.id.text_create_recordid);
        click(edit, R.id.text_create_jlcode);
        // No laboratory was picked on this screen, so both generator requests must carry
        // laboratoryId 11 from the loaded detail.
        assertEquals("11", request(server, "app/report/createRecordno").getAsJsonObject("fields").get("laboratoryId").getAsString());
        assertEquals("11", request(server, "app/report/createNoteno").getAsJsonObject("fields").get("laboratoryId").getAsString());
    }

    @Test
    public void aLongPressOpensOnlyTheRowsMenu() throws Exception {
        logIn(server);
        server.data(IOT + "app/component/list", "{total:1, rows:[{id:5, componentName:'盖梁', stateFlag:1, status:'1'}]}");
        SteelProtectActivity screen = start(SteelProtectActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        // hold is a long press; after idle the popup must be showing and no activity may have been
        // started by it.
        hold(screen, rows(list, R.id.text_item_rate).get(0));
        idle();
        assertTrue(popup(screen, "mRvPop").isShown());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** 13 components: page 2 fails and is asked for again; back from a row, the end asks for page 3, not page 2 again */
    @Test
    public void eachPageIsShownOnce() throws Exception {
        logIn(server);
        StringBuilder items = new StringBuilder();
        // Builds 13 rows with ids 1 to 13, joined with commas and no leading comma.
        for (int i = 1; i <= 13; i++) {
            items.append(i > 1 ? ", " : "").append("{id:").append(i).append(", componentName:'构件").append(i).append("', stateFlag:1, status:'1'}");
        }
        // Every page request gets this same answer: total 13 with all 13 rows.
        String page = "{total:13, rows:[" + items + "]}";
        server.data(IOT + "app/component/list", page);
        ActivityController<SteelProtectActivity> controller = Robolectric.buildActivity(SteelProtectActivity.class, new Intent()).setup();
        SteelProtectActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first load leaves 10 rows in the adapter.
        waitFor(() -> shown.getData().size() == 10);
        // From here the list request fails with code 1, so the next page load fails.
        server.data(IOT + "app/component/list", "{code:1, msg:'服务繁忙'}");
        // Drags up at most 10 times, stopping once a second list request has been sent.
        for (int drag = 0; drag < 10 && server.requests("app/component/list").size() < 2; drag++) {
            dragUp(list, server);
        }
        server.data(IOT + "app/component/list", page);
        // With the good answer back, dragging goes on until a third request; index 2 is that
        // request, and it must ask for page 2 again, since the failed page was never shown.
        for (int drag = 0; drag < 10 && server.requests("app/component/list").size() < 3; drag++) {
            dragUp(list, server);
        }
        assertEquals("2", server.requests("app/component/list").get(2).getAsJsonObject("fields").get("pageNum").getAsString());
        // After page 2 the adapter holds 13 rows, matching total.
        waitFor(() -> shown.getData().size() == 13);

        rows(list, R.id.text_item_rate).get(0).performClick();
        // next consumes the row's started intent so it does not linger in the shadow's queue.
        next(screen);
        // Back on the list after the row's screen; returning must send a fourth list request.
        controller.pause().stop().restart().resume();
        waitFor(() -> server.requests("app/component/list").size() == 4);
        // The next load at the end of the list is the fifth request and must ask for page 3, not
        // repeat page 2, and the adapter stays at 13.
        for (int drag = 0; drag < 10 && server.requests("app/component/list").size() < 5; drag++) {
            dragUp(list, server);
        }
        assertEquals("3", server.requests("app/component/list").get(4).getAsJsonObject("fields").get("pageNum").getAsString());
        assertEquals(13, shown.getData().size());
    }
}
