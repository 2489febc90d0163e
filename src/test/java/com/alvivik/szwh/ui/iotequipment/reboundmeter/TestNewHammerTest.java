/*
 * Robolectric tests cover the rebound-meter component list. They check that the list loads after
 * the IoT token is saved, that a tap opens a component's zones, and that a long press shows only
 * the row menu. Two further tests check that strength calculation leads to the result screen and
 * that calculation is held back until carbonation depths are set. listWithOne stubs one component
 * with a given stateFlag, long-presses its row and idles the looper, so the mRvPop menu is open
 * for the test to pick an item from. Results are checked through requests captured by the stub
 * server and intents the screens start.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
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

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 回弹仪: the component list loads after the IoT token is saved; a row opens its test zones. */
@RunWith(RobolectricTestRunner.class)
public class TestNewHammerTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsComponentsAndOpensTheirZones() throws Exception {
        logIn(server);
        // surveyAreaNumber '10' and notNullNumber '4' give the expected rate text "4/10".
        server.data(IOT + "app/reboundComponent/list", "{total:1, rows:[{id:'7', recordNo:'HT-001',"
                + " structureNameAndPile:'一号桥0#墩', componentNameAndNum:'墩柱1', stateFlag:'1', status:'1',"
                + " surveyAreaNumber:'10', notNullNumber:'4', showDate:'2024-05-01'}]}");
        TestNewHammer screen = start(TestNewHammer.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        // The list is only awaited after the token save, so the first app/saveUserToken request
        // must already carry the token "t-iot".
        assertEquals("t-iot", server.requests("app/saveUserToken").get(0)
                .getAsJsonObject("fields").get("token").getAsString());
        TextView rate = rows(list, R.id.text_item_rate).get(0).findViewById(R.id.text_item_rate);
        assertEquals("4/10", rate.getText().toString());

        rows(list, R.id.text_item_rate).get(0).performClick();
        Intent zones = next(screen);
        assertEquals(SurveyAreaActivity.class.getName(), zones.getComponent().getClassName());
        // The zone screen receives the tapped component as a serializable extra under
        // CHECK_FOUNDATION.
        assertEquals("7", ((SysNoBean) zones.getSerializableExtra(Constants.CHECK_FOUNDATION)).getId());
    }

    @Test
    public void longPressOpensOnlyTheMenu() throws Exception {
        logIn(server);
        server.data(IOT + "app/reboundComponent/list", "{total:1, rows:[{id:'7', recordNo:'HT-001', stateFlag:'1', status:'1',"
                + " surveyAreaNumber:'10', notNullNumber:'4'}]}");
        TestNewHammer screen = start(TestNewHammer.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        hold(screen, rows(list, R.id.text_item_rate).get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // A long press must open the menu without also starting an activity, so no started
        // activity may be queued.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private TestNewHammer listWithOne(String stateFlag) throws Exception {
        logIn(server);
        server.data(IOT + "app/reboundComponent/list", "{total:1, rows:[{id:'7', recordNo:'HT-001', structureNameAndPile:'一号桥0#墩',"
                + " stateFlag:'" + stateFlag + "', status:'1', surveyAreaNumber:'10', notNullNumber:'10'}]}");
        TestNewHammer screen = start(TestNewHammer.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        rows(list, R.id.text_item_rate).get(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void calculatesAndSavesTheStrength() throws Exception {
        // With stateFlag '1', choosing the calculate item is expected to send the request and open
        // the result screen.
        TestNewHammer screen = listWithOne("1");
        // The calculate endpoint's path ends in the component id, 7.
        server.data(IOT + "system/report/calculate/7", "{id:'7', stateFlag:'1', status:'1', recordNo:'HT-001', surveyAreaNumber:10,"
                + " testAngle:0, strengthAverage:'35.2', strengthMin:'31.0', strengthStd:'2.1', presumptiveValue:'31.7',"
                + " surveyAreaList:[{surveyAreaNum:'1', averageReboundValue:'38.5', carbonationDepth:'1.5', strengthConversionValue:'34.8'}]}");
        popup(screen, "mRvPop").findViewById(R.id.text_item_count).performClick();
        // Waits with peek, which leaves the intent queued, so that next can take it afterwards.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = next(screen);
        assertEquals(CountResultEditActivity.class.getName(), result.getComponent().getClassName());

        CountResultEditActivity count = start(CountResultEditActivity.class, result);
        // The result screen shows the returned presumptiveValue, 31.7.
        assertEquals("31.7", ((TextView) count.findViewById(R.id.tv_appoint_value)).getText().toString());
        count.findViewById(R.id.tv_save).performClick();
        JsonObject saved = request(server, "app/reboundComponent/edit").getAsJsonObject("fields");
        assertEquals("31.7", saved.get("presumptiveValue").getAsString());
        // The edit request sends back the calculated values, including each zone's
        // strengthConversionValue.
        assertEquals("34.8", saved.getAsJsonArray("surveyAreaList").get(0).getAsJsonObject().get("strengthConversionValue").getAsString());
    }

    @Test
    public void calculationWaitsForCarbonationDepths() throws Exception {
        // With stateFlag '0', calculation is refused with a toast, and no calculate request is
        // sent.
        TestNewHammer screen = listWithOne("0");
        popup(screen, "mRvPop").findViewById(R.id.text_item_count).performClick();
        assertEquals("请设置测区碳化数据", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("system/report/calculate/7").isEmpty());

        popup(screen, "mRvPop").findViewById(R.id.tv_c_count).performClick();
        Intent depths = next(screen);
        assertEquals(SetCarbonizationActivity.class.getName(), depths.getComponent().getClassName());
        // Zone 41 has no carbonation depth, and zone 42 already has 1.0.
        server.data(IOT + "system/reboundSurveyArea/list", "{total:2, rows:[{id:41, surveyAreaNum:1}, {id:42, surveyAreaNum:2, carbonationDepth:'1.0'}]}");
        SetCarbonizationActivity set = start(SetCarbonizationActivity.class, depths);
        RecyclerView areas = set.findViewById(R.id.recycler_carbonization);
        waitFor(() -> rows(areas, R.id.tv_body).size() == 2);
        // A zone without a depth is shown as "0.0".
        assertEquals("0.0", ((TextView) rows(areas, R.id.tv_body).get(0).findViewById(R.id.tv_body)).getText().toString());
        rows(areas, R.id.tv_body).get(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_carbon_depth)).setText("2.5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled after the dialog's OK, so the new depth is applied before saving.
        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.tv_carbon_save).performClick();
        // One entry is sent per zone in list order: zone 41 with the typed 2.5, then zone 42 with
        // its existing 1.0. Entries carry the component id, 7, as checked on the second one.
        JsonArray sent = request(server, "system/reboundSurveyArea/carbonization").getAsJsonArray("fields");
        assertEquals("2.5", sent.get(0).getAsJsonObject().get("carbonationDepth").getAsString());
        assertEquals(41, sent.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("1.0", sent.get(1).getAsJsonObject().get("carbonationDepth").getAsString());
        assertEquals("7", sent.get(1).getAsJsonObject().get("componentId").getAsString());
    }
}
