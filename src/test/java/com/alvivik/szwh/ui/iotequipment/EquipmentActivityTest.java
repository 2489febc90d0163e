/*
 * Checks the IoT device menu opened with parent id 300 in the EquieId extra. It lists the three
 * children the nav call returns, and tapping rows starts the matching screens. Row 0, marked
 * menuIdentify 'hty', starts TestNewHammer with its own menuId, and ReboundDeviceInit then holds
 * the selected project's code. Row 2 starts PileFoundationListActivity. Each click is read back
 * with next, which takes the next intent the activity started, so the checks follow click order.
 */
package com.alvivik.szwh.ui.iotequipment;

import static com.alvivik.szwh.ui.iotequipment.IotTesting.logIn;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.next;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.rows;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.start;
import static com.alvivik.szwh.ui.iotequipment.IotTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.PileFoundationListActivity;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.TestNewHammer;
import com.alvivik.testing.StubServerRule;
import com.gallelor.ReboundDeviceInit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 物联设备: the menu of the IoT devices opens the rebound hammer and the pile tester. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Runs tasks still queued on the main looper once each test has finished.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuOpensTheDevices() throws Exception {
        logIn(server);
        server.data("szwh/app/sysmenu/nav", "[{list:[{menuId:'301', name:'回弹仪', menuIdentify:'hty'},"
                + " {menuId:'302', name:'钢筋保护层厚度检测仪'}, {menuId:'303', name:'桩基检测'}]}]");
        EquipmentActivity menu = start(EquipmentActivity.class, new Intent().putExtra("EquieId", "300"));
        RecyclerView grid = menu.findViewById(R.id.recycler_equipment);
        // Counts only rows holding text_equiment, so state rows added by the list do not count
        // toward the three entries.
        waitFor(() -> rows(grid, R.id.text_equiment).size() == 3);

        rows(grid, R.id.text_equiment).get(0).performClick();
        Intent hammer = next(menu);
        assertEquals(TestNewHammer.class.getName(), hammer.getComponent().getClassName());
        assertEquals("301", hammer.getStringExtra("EquieId"));
        // XM001 is the project code logIn stored as the selected project.
        assertEquals("XM001", ReboundDeviceInit.getProjectCode());

        // The middle entry, 302, is not tapped; only the first and third entries are checked.
        rows(grid, R.id.text_equiment).get(2).performClick();
        assertEquals(PileFoundationListActivity.class.getName(), next(menu).getComponent().getClassName());
    }
}
