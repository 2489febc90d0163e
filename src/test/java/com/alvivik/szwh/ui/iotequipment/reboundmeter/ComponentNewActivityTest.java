/*
 * Covers the rebound-component form in three cases. A new component gets its BIM form chosen on
 * BMIReportActivity, and the choice comes back by a new intent. An existing component is loaded
 * from its detail and saved only once, after an out-of-range angle was refused. A BIM form ticked
 * and unticked keeps the BIM screen from being left by the back key. lists answers the laboratory,
 * dictionary and tender calls that every case needs. The laboratory field fills itself, but the
 * tender must be opened and picked after its list call is recorded.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.open;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.pick;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.request;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.BMIReportActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 回弹仪: a component is created (its BIM form picked on the BIM screen) or edited. */
@RunWith(RobolectricTestRunner.class)
public class ComponentNewActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void lists() {
        // Laboratory 11 is the only one, so it fills the field without a pick and is saved as
        // laboratoryId.
        server.data(IOT + "system/dept/selectCompanyByUserId", "[{deptId:'11', deptName:'中心试验室', dwjclb:'2'}]");
        server.data(IOT + "system/dict/data/list", "{code:0, msg:'成功', total:1, rows:[{dictLabel:'JGJ/T23-2011', dictValue:'1'}]}");
        // The tender's bimbdguid BD-1 is the extra the BIM screen is opened with.
        server.data(IOT + "app/component/tenderList", "[{id:'21', name:'一标段', tenderName:'一标段', bimbdguid:'BD-1'}]");
    }

    @Test
    public void createsAComponentWithItsBimForm() throws Exception {
        logIn(server);
        lists();
        // A single BIM form, BIM-9, which the add request later carries as bimbjguid.
        server.data(IOT + "app/reboundComponent/getBimList", "[{id:'BIM-9', supplierName:'墩柱报验单', chooseFlag:0}]");
        DynaPermissionBean rights = new DynaPermissionBean();
        rights.setBmihty(true);
        // Built through a controller so the intent returned by the BIM screen can be delivered to
        // this same instance with newIntent.
        ActivityController<ComponentNewActivity> controller = Robolectric.buildActivity(ComponentNewActivity.class,
                new Intent().putExtra(Constants.DATA_INTENT, rights)).setup();
        ComponentNewActivity screen = controller.get();
        OptionLayout lab = screen.findViewById(R.id.com_option_checkname);
        waitFor(() -> "中心试验室".equals(lab.getEditText()));

        OptionLayout tender = screen.findViewById(R.id.com_option_tender);
        open(tender);
        // Waiting for the tender request first means pick does not run against an empty picker.
        // pick then retries until the field reads 一标段.
        waitFor(() -> !server.requests("app/component/tenderList").isEmpty());
        waitFor(() -> { pick(tender, 0); return "一标段".equals(tender.getEditText()); });
        ((OptionLayout) screen.findViewById(R.id.com_option_record_code)).setEditText("HT-002");
        ((OptionLayout) screen.findViewById(R.id.com_option_jgwzh)).setEditText("一号桥0#墩");
        ((OptionLayout) screen.findViewById(R.id.com_option_gjnameno)).setEditText("墩柱2");
        // Index 1 of the pump choice is expected to be saved as pumpingConcrete false.
        pick(screen.findViewById(R.id.com_option_beng), 1);
        ((OptionLayout) screen.findViewById(R.id.com_option_checkangle)).setEditText("-90");

        // the menu opens the BIM forms of the tender; the chosen form comes back to this screen
        screen.findViewById(R.id.base_title_right_img).performClick();
        // The title's right image starts BMIReportActivity with the tender's bimbdguid.
        Intent bim = next(screen);
        assertEquals(BMIReportActivity.class.getName(), bim.getComponent().getClassName());
        assertEquals("BD-1", bim.getStringExtra("bimbdguid"));
        BMIReportActivity forms = Robolectric.buildActivity(BMIReportActivity.class, bim).setup().get();
        RecyclerView list = forms.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.ll_select).size() == 1);
        // Ticks the only form. Back then starts an intent carrying the choice instead of only
        // finishing.
        rows(list, R.id.ll_select).get(0).findViewById(R.id.ll_select).performClick();
        forms.findViewById(R.id.base_title_back).performClick();
        Intent back = next(forms);
        // Hands the returned intent to the form screen, which takes the chosen form from it.
        controller.newIntent(back);

        screen.findViewById(R.id.tv_rebound_component).performClick();
        // request waits for an add call and returns the last one recorded.
        JsonObject saved = request(server, "app/reboundComponent/add").getAsJsonObject("fields");
        assertEquals("11", saved.get("laboratoryId").getAsString());
        assertEquals("21", saved.get("tenderId").getAsString());
        assertEquals("HT-002", saved.get("recordNo").getAsString());
        assertEquals("false", saved.get("pumpingConcrete").getAsString());
        assertEquals("-90", saved.get("testAngle").getAsString());
        assertEquals("BIM-9", saved.get("bimbjguid").getAsString());
        // A newly created component is expected to be saved with stateFlag 0.
        assertEquals("0", saved.get("stateFlag").getAsString());
    }

    @Test
    public void angleOutOfRangeIsNotSaved() throws Exception {
        logIn(server);
        lists();
        // This component goes in CHECK_FOUNDATION, so the screen loads detail/7 and saving sends
        // edit rather than add.
        SysNoBean component = new SysNoBean();
        component.setId("7");
        component.setStateFlag("1");
        component.setStatus("1");
        server.data(IOT + "app/reboundComponent/detail/7", "{id:'7', laboratoryId:'11', laboratoryName:'中心试验室', tenderId:'21',"
                + " tenderName:'一标段', recordNo:'HT-001', structureNameAndPile:'一号桥0#墩', componentNameAndNum:'墩柱1',"
                + " testDate:'2024-05-01 09:00', surfaceName:'干燥', pumpingConcrete:true, testAngle:'0'}");
        ComponentNewActivity screen = start(ComponentNewActivity.class, new Intent().putExtra(Constants.CHECK_FOUNDATION, component));
        OptionLayout angle = screen.findViewById(R.id.com_option_checkangle);
        // Waits for the detail to fill the angle; pumpingConcrete true is then shown as 是.
        waitFor(() -> "0".equals(angle.getEditText()));
        assertEquals("是", ((OptionLayout) screen.findViewById(R.id.com_option_beng)).getEditText());

        // 91 must be refused, while -90 is accepted in the create case. The click on 91 sends
        // nothing, and 45 is saved instead.
        angle.setEditText("91");
        screen.findViewById(R.id.tv_rebound_component).performClick();
        // Lets the refused click finish before the angle is changed.
        shadowOf(Looper.getMainLooper()).idle();
        angle.setEditText("45");
        screen.findViewById(R.id.tv_rebound_component).performClick();
        JsonObject saved = request(server, "app/reboundComponent/edit").getAsJsonObject("fields");
        assertEquals("7", saved.get("id").getAsString());
        assertEquals("45", saved.get("testAngle").getAsString());
        assertEquals("true", saved.get("pumpingConcrete").getAsString());
        // Exactly one edit request shows the click with 91 sent none.
        assertEquals(1, server.requests("app/reboundComponent/edit").size());
    }

    /** A BIM form ticked and ticked off again is not passed on: the back key asks before leaving */
    @Test
    public void aBimFormTickedOffIsNotPassedOn() throws Exception {
        logIn(server);
        lists();
        server.data(IOT + "app/reboundComponent/getBimList", "[{id:'BIM-9', supplierName:'墩柱报验单', chooseFlag:0}]");
        DynaPermissionBean rights = new DynaPermissionBean();
        rights.setBmihty(true);
        ComponentNewActivity screen = start(ComponentNewActivity.class, new Intent().putExtra(Constants.DATA_INTENT, rights));
        OptionLayout lab = screen.findViewById(R.id.com_option_checkname);
        waitFor(() -> "中心试验室".equals(lab.getEditText()));
        OptionLayout tender = screen.findViewById(R.id.com_option_tender);
        open(tender);
        waitFor(() -> !server.requests("app/component/tenderList").isEmpty());
        waitFor(() -> { pick(tender, 0); return "一标段".equals(tender.getEditText()); });
        screen.findViewById(R.id.base_title_right_img).performClick();
        BMIReportActivity forms = start(BMIReportActivity.class, next(screen));
        RecyclerView list = forms.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.ll_select).size() == 1);
        // Two clicks tick and then untick the same form, idling after each so the row state
        // settles.
        for (int tap = 0; tap < 2; tap++) {
            rows(list, R.id.ll_select).get(0).findViewById(R.id.ll_select).performClick();
            idle();
        }
        // With no form ticked, back must neither start an activity nor finish; it shows a dialog
        // instead.
        forms.onBackPressed();
        assertNull(shadowOf(forms).getNextStartedActivity());
        assertFalse(forms.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
