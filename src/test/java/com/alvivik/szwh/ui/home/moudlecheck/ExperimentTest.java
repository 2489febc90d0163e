/*
 * Drives the 试验检测 home and the lab warnings page, each test registering its answers after setUp
 * logs a user in. The home test waits for the dynamics rows and the menu built from the nav
 * answer, then taps the second menu item and checks the device intent. The warnings test opens
 * CheckActivity on tab 3 and checks the first warning and the total count.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.check.CheckActivity;
import com.alvivik.szwh.ui.iotequipment.EquipmentActivity;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 试验检测: its home shows the server menu and the latest test dynamics, a tap on a menu item opens
 * its module (物联设备: the device menu); the lab warnings page lists the warnings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void homeShowsMenuAndDynamics() {
        // A single menu group with two items; only 物联设备 carries a menuId.
        server.data("szwh/app/sysmenu/nav", "[{list:[{name:'自动检测'}, {name:'物联设备', menuId:'300'}]}]");
        server.data("monitor_app/app/shiyan/dataQuery/dynamic", "{code:0, msg:'成功', success:'true', page:{list:["
                + "{tenderName:'一标', showTime:'06-01 10:51', dynamicMessage:'上传了3条数据'},"
                + " {tenderName:'二标', showTime:'06-01 09:30', dynamicMessage:'上传了1条数据'}]}}");
        // Opens the home with MENU_ID 80.
        final ExperimentActivity home = open(ExperimentActivity.class,
                new Intent(app, ExperimentActivity.class).putExtra(ExperimentActivity.MENU_ID, "80"));
        final RecyclerView trends = home.findViewById(R.id.trend_super_recycler);
        // Row 1 of the list holds the menu, so the first dynamic is row 2.
        waitFor("the dynamics row", () -> "上传了3条数据".equals(rowText(trends, 2, R.id.text_dynamic_content)));
        assertEquals("both dynamics at once at phone size", 2, rowsShown(trends, R.id.text_dynamic_content));
        final ViewGroup menu = row(trends, 1).findViewById(R.id.lin_add_menu);
        // The menu row fills one child per nav item, two here.
        waitFor("the menu", () -> menu.getChildCount() == 2);
        assertEquals("自动检测", ((TextView) menu.getChildAt(0).findViewById(R.id.text_exper_name)).getText().toString());

        // Taps 物联设备, the second item.
        tap(menu, menu.getChildAt(1).findViewById(R.id.text_exper_name));
        Intent devices = waitForStarted(home);
        assertEquals(EquipmentActivity.class.getName(), devices.getComponent().getClassName());
        // Its menuId 300 goes along as the EquieId extra.
        assertEquals("300", devices.getStringExtra("EquieId"));
    }

    @Test
    public void labWarningsAreListed() {
        server.data("szwh/app/shiyan/dataQuery/yujingDetail", "{code:0, msg:'成功', success:'true', page:{totalCount:1, list:["
                + "{sampleId:'S-9', upTime:'2020-06-01', warningContent:'针入度超出范围', testProjectName:'针入度', data:'95'}]}}");
        // SHOWKEY 3 opens the lab warnings page.
        final CheckActivity check = open(CheckActivity.class, new Intent(app, CheckActivity.class).putExtra("SHOWKEY", "3"));
        final RecyclerView warnings = check.findViewById(R.id.super_yjmsg);
        // Guards against a null list before reading row 1, the first warning after the refresh
        // row.
        waitFor("the warning row", () -> warnings != null && "针入度超出范围".equals(rowText(warnings, 1, R.id.text_yj_content)));
        // totalCount 1 gives the "累计1个预警记录" line.
        assertEquals("累计1个预警记录", text(check, R.id.text_yj_count));
    }
}
