/*
 * Exercises the pile-foundation screens against recorded server calls. The first test lists a
 * pile, uploads it from its long-press popup, then fills CreatePileActivity's pickers and checks
 * the add request. The second checks that a digit of a two-decimal length can be retyped. The
 * third checks that a section's long-press menu offers only delete. The last sends a .ZPW file to
 * the section list over a loopback socket, then checks the upload, the drawn curve and the edit
 * request. Every test first calls logIn, which stores the token and the selected project that the
 * screens read.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.click;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.open;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.pick;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.popup;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.tip;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.request;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static com.gallelor.HammerTesting.longPress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileDataBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.fenvotia.TestFiles;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;

import stubs.devices.PileTester;

/** 桩基检测: piles listed and created; sections arrive as a .ZPW file from the pile tester over WiFi, are uploaded and drawn. */
@RunWith(RobolectricTestRunner.class)
public class PileFoundationTest {

    @Rule
    public final StubServerRule server = new StubServerRule();
    /**
     * Holds the .ZPW file written by the last test; the folder is removed after each test.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsAndCreatesPiles() throws Exception {
        logIn(server);
        server.data(IOT + "system/pileFoundationDetectionBasicinfo/list", "{total:1, rows:[{id:'P1', bridgeName:'一号桥', testNo:'ZJ-001',"
                + " pileKm:'12', pileM:'300', pileNo:'P12', status:'1'}]}");
        PileFoundationListActivity piles = start(PileFoundationListActivity.class, new Intent());
        RecyclerView list = piles.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        // pileKm 12 and pileM 300 are shown together as K12+300.
        assertEquals("K12+300", ((TextView) rows(list, R.id.text_item_rate).get(0).findViewById(R.id.text_item_rate)).getText().toString());
        // Status '1' is shown as 未提交.
        assertEquals("未提交", ((TextView) rows(list, R.id.text_submit_status).get(0).findViewById(R.id.text_submit_status)).getText().toString());
        // a pile with sections is uploaded from its long-press menu
        rows(list, R.id.text_item_rate).get(0).performLongClick();
        // Runs the looper so the popup opened by the long click exists before its mRvPop field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // popup reaches the PopupWindow held in mRvPop by reflection, searching superclasses too.
        // Clicking text_item_deletegj there is what leads to the 上传成功 tip waited for next.
        popup(piles, "mRvPop").findViewById(R.id.text_item_deletegj).performClick();
        waitFor(() -> "上传成功".equals(tip(piles)));

        // These four answers are registered before the form starts, because the pickers and the
        // number button request them.
        server.data(IOT + "system/dept/selectCompanyByUserId", "[{deptId:'11', deptName:'中心试验室'}]");
        server.data(IOT + "app/component/tenderList", "[{id:'21', name:'一标段', tenderName:'一标段'}]");
        server.data(IOT + "system/bridgeManager/selectBridge", "[{id:'B7', bridgeName:'一号桥'}]");
        // The new test number comes back in msg, here ZJ-002, and the form is expected to show it
        // in pile_option_sys_code.
        server.data(IOT + "system/pileFoundationDetectionBasicinfo/createSybh", "{code:0, msg:'ZJ-002', data:null}");
        CreatePileActivity form = start(CreatePileActivity.class, new Intent());
        // Lab, tender and bridge are filled in that order. Each picker is opened, then item 0 is
        // picked inside waitFor, retrying until the field shows a value, since the picker has
        // items only after its list call has answered.
        for (int id : new int[]{R.id.pile_option_sysname, R.id.pile_option_tender, R.id.pile_option_brigename}) {
            OptionLayout option = form.findViewById(id);
            open(option);
            waitFor(() -> { pick(option, 0); return !option.getEditText().isEmpty(); });
        }
        // Asks the server for a generated test number; the next wait reads it back from the form.
        click(form, R.id.text_create_sysno);
        OptionLayout testNo = form.findViewById(R.id.pile_option_sys_code);
        waitFor(() -> "ZJ-002".equals(testNo.getEditText()));
        ((EditText) form.findViewById(R.id.option_zh_km)).setText("12");
        ((EditText) form.findViewById(R.id.option_zh_m)).setText("450");
        // The add request must carry bridge id B7 from selectBridge, the generated number, and the
        // typed metres 450.
        click(form, R.id.text_onsite_submit);
        JsonObject pile = request(server, "system/pileFoundationDetectionBasicinfo/add").getAsJsonObject("fields");
        assertEquals("B7", pile.get("bridgeId").getAsString());
        assertEquals("ZJ-002", pile.get("testNo").getAsString());
        assertEquals("450", pile.get("pileM").getAsString());
    }

    @Test
    public void aDecimalAtTheLimitCanBeRetyped() {
        logIn(server);
        CreatePileActivity form = start(CreatePileActivity.class, new Intent());
        // The editable text sits inside the pile_edit_designlong layout under the id edit_content.
        EditText length = form.findViewById(R.id.pile_edit_designlong).findViewById(R.id.edit_content);
        // 12.34 already has two decimals. Replacing the character at index 4, its last digit, with
        // 5 must give 12.35, so an edit that keeps the decimal count is not blocked.
        length.setText("12.34");
        length.setSelection(4, 5);
        length.getText().replace(4, 5, "5");
        assertEquals("12.35", length.getText().toString());
    }

    @Test
    public void aSectionsLongPressOffersOnlyItsDelete() throws Exception {
        logIn(server);
        server.data(IOT + "system/pileFoundationDetectionBasicinfo/list", "{total:1, rows:[{id:'P1', pileNo:'P12', status:'1'}]}");
        server.data(IOT + "system/pileFoundationDetectionProfile/list", "{total:1, rows:[{id:'S1', baseInfoId:'P1', pileNo:'P12',"
                + " sectionNo:'1-2', status:'1'}]}");
        PileFoundationListActivity piles = start(PileFoundationListActivity.class, new Intent());
        RecyclerView pileList = piles.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(pileList, R.id.text_item_rate).size() == 1);
        // tap sends the touch to the row through the window's decor view. The intent it starts is
        // then built into a real SectionListActivity.
        tap(piles.getWindow().getDecorView(), rows(pileList, R.id.text_item_rate).get(0));
        // next(piles) passes on the started intent, extras included, to the section list.
        SectionListActivity sections = start(SectionListActivity.class, next(piles));
        RecyclerView list = sections.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_no).size() == 1);
        // longPress presses the section row and chooses 删除数据 from its menu.
        longPress(sections, rows(list, R.id.text_no).get(0), "删除数据");
        // The latest popup window is the menu just shown. None of the other four pile-level
        // actions may appear in it.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String other : new String[]{"上传数据", "编辑构件", "计算", "删除构件"}) {
            assertFalse(other, showsText(menu, other));
        }
        // Choosing delete must show a confirm dialog asking 确定要删除相关内容?.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing() && showsText(confirm.getWindow().getDecorView(), "确定要删除相关内容?"));
    }

    @Test
    public void sectionsComeFromThePileTesterAndAreDrawn() throws Exception {
        logIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the server lists the section it stored (section 1-2 of pile P12)
        server.data(IOT + "system/pileFoundationDetectionProfile/list", "{total:1, rows:[{id:'S1', baseInfoId:'P1', pileNo:'P12',"
                + " sectionNo:'1-2', vc:'3.5', ac:'80', avgV:'4.2', avgA:'92', status:'1'}]}");
        // The pile passed in DATA_INTENT gives the uploaded section its baseInfoId P1.
        PileDataBean pile = new PileDataBean();
        pile.setId("P1");
        pile.setStatus("1");
        // Built through a controller rather than start, so the finally block can take it through
        // pause, stop and destroy even when an assertion fails.
        ActivityController<SectionListActivity> controller = Robolectric.buildActivity(SectionListActivity.class,
                new Intent().putExtra(Constants.DATA_INTENT, pile)).setup();
        SectionListActivity sections = controller.get();
        try {
            File file = tmp.newFile("P12.ZPW");
            // TestFiles.zpw writes the file content for pile "P 12"; the uploaded section is
            // expected to carry pileNo P12.
            Files.write(file.toPath(), TestFiles.zpw("P 12"));
            // the app listens from a thread of its own: connect once it does
            long end = System.currentTimeMillis() + 20000;
            // On ConnectException the send is retried every 100 ms. Once the 20 s deadline has
            // passed, the last ConnectException is rethrown and the test fails.
            while (true) {
                try {
                    PileTester.send("127.0.0.1", 8888, file);
                    break;
                } catch (ConnectException e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
            // the sections the app read from the file go to the server, which lists them back
            JsonArray uploaded = request(server, "system/pileFoundationDetectionProfile/add").getAsJsonArray("fields");
            // Exactly one section is expected from the file.
            assertEquals(1, uploaded.size());
            JsonObject section = uploaded.get(0).getAsJsonObject();
            assertEquals("P1", section.get("baseInfoId").getAsString());
            assertEquals("P12", section.get("pileNo").getAsString());
            // Rebuilds the uploaded curve for the detail answer, renaming Depth, V and A to depth,
            // v and a. The chart is then fed the same points the app sent.
            JsonArray curve = new JsonArray();
            for (JsonElement w : section.getAsJsonArray("curve")) {
                JsonObject p = new JsonObject();
                p.add("depth", w.getAsJsonObject().get("Depth"));
                p.add("v", w.getAsJsonObject().get("V"));
                p.add("a", w.getAsJsonObject().get("A"));
                curve.add(p);
            }
            // Uploaded keys are capitalised, such as SectionNo, Depth, V and A, unlike the
            // lower-case keys in the list and detail answers.
            assertEquals("1-2", section.get("SectionNo").getAsString());
            server.data(IOT + "system/pileFoundationDetectionProfile/detail/S1", "{id:'S1', baseInfoId:'P1', pileNo:'P12',"
                    + " sectionNo:'1-2', vc:'3.5', ac:'80', avgV:'4.2', avgA:'92', status:'1', curve:" + curve + "}");
            // The list is answered with section S1, registered at the top of the test.
            RecyclerView list = sections.findViewById(R.id.super_steel_recycler);
            waitFor(() -> rows(list, R.id.text_no).size() == 1);
            rows(list, R.id.text_no).get(0).performClick();
            Intent detail = next(sections);

            // The intent from clicking the row is built into the detail screen, which requests
            // detail/S1.
            SectionDetailActivity chart = start(SectionDetailActivity.class, detail);
            LineChart line = chart.findViewById(R.id.wave_line_chart);
            // The chart gets data only after the detail answer for S1 is read.
            waitFor(() -> line.getData() != null);
            // There is one chart entry per curve point. The first y value expected is 4.2, the
            // same number as the avgV served.
            assertEquals(curve.size(), line.getData().getDataSetByIndex(0).getEntryCount());
            assertEquals(4.2f, line.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
            ((EditText) chart.findViewById(R.id.edit_zj_description)).setText("无缺陷");
            click(chart, R.id.text_save_edit);
            JsonObject edited = request(server, "system/pileFoundationDetectionProfile/edit").getAsJsonObject("fields");
            // The edit request carries the section id S1 and the typed text as defectDescription.
            assertEquals("S1", edited.get("id").getAsString());
            assertEquals("无缺陷", edited.get("defectDescription").getAsString());
        } finally {
            // Tears the section list down whatever the outcome of the test.
            controller.pause().stop().destroy();
        }
    }
}
