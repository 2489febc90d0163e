package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import static com.alvivik.szwh.ui.iotequipment.IotTesting.IOT;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        server.data(IOT + "app/reboundComponent/list", "{total:1, rows:[{id:'7', recordNo:'HT-001',"
                + " structureNameAndPile:'一号桥0#墩', componentNameAndNum:'墩柱1', stateFlag:'1', status:'1',"
                + " surveyAreaNumber:'10', notNullNumber:'4', showDate:'2024-05-01'}]}");
        TestNewHammer screen = start(TestNewHammer.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.super_steel_recycler);
        waitFor(() -> rows(list, R.id.text_item_rate).size() == 1);
        assertEquals("t-iot", server.requests("app/saveUserToken").get(0)
                .getAsJsonObject("fields").get("token").getAsString());
        TextView rate = rows(list, R.id.text_item_rate).get(0).findViewById(R.id.text_item_rate);
        assertEquals("4/10", rate.getText().toString());

        rows(list, R.id.text_item_rate).get(0).performClick();
        Intent zones = next(screen);
        assertEquals(SurveyAreaActivity.class.getName(), zones.getComponent().getClassName());
        assertEquals("7", ((SysNoBean) zones.getSerializableExtra(Constants.CHECK_FOUNDATION)).getId());
    }
}
