/*
 * Robolectric tests of the material-management screen against a stub server. The setup logs a user
 * in and stubs the material page and the weighbridge page. The single test opens the screen from
 * the home menu, follows a material row to its detail, then switches to the weighbridge tab. Each
 * weighbridge row is opened on the map, one with a position and one without. The `waitFor` checks
 * poll until server answers reach the views.
 */
package com.alvivik.szwh.ui.home.engineering;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.allen.library.SuperTextView;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 物料管理: a material's stock detail, and a weighbridge on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialManageTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own stub server and request
     * record.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        // One material row with id 21, which the detail path below ends with; qty 100 in t appears
        // as "100.0t".
        server.data("app/materialSum/materialPage", "{code:0, msg:'成功', success:'true', total:1, rows:[{id:21, materialTypeName:'水泥',"
                + " supplierName:'华新', qty:100, measureUnit:'t', model:'P.O42.5', tenderName:'一标', warehouseName:'一号库'}]}");
        // Two weighbridge rows with ids 8 and 9, matching the two detail paths the test stubs.
        server.data("app/materialSum/weighbridgePage", "{code:0, msg:'成功', success:'true', total:1, rows:[{id:8,"
                + " weighbridgeName:'一号地磅', deptName:'一分部', snName:'SN-8', tenderName:'一标'},"
                + " {id:9, weighbridgeName:'二号地磅', deptName:'一分部', snName:'SN-9', tenderName:'一标'}]}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void materialOpensItsDetailAndWeighbridgeItsMap() {
        // net 20 in t appears as "20.0t" and jcCount 2 as "2次".
        server.data("app/materialSum/materialDetail/2/21", "{batch:'PC-21', materialTypeName:'水泥', tenderName:'一标', jcWeight:30.5,"
                + " ccWeight:10.5, net:20, measureUnit:'t', jcCount:2}");
        server.data("app/materialSum/weighbridgeDetail/8", "{id:8, weighbridgeName:'一号地磅', status:1, tenderName:'一标', snName:'SN-8',"
                + " deptName:'一分部', remark:'', lat:30.57, lon:104.06}");

        final GcwlActivity gcwl = open(GcwlActivity.class, menu(app, "物料管理", 31));
        final RecyclerView rows = gcwl.findViewById(R.id.rc_content);
        // Waits until the first row's title is 水泥 before reading the row's total.
        waitFor("the material row", () -> rows.getAdapter().getItemCount() > 1 && "水泥".equals(rowText(rows, 0, R.id.tv_title)));
        assertEquals("100.0t", rowText(rows, 0, R.id.tv_total));

        clickRow(rows, 0);
        final GcwlDetailActivity detail = open(GcwlDetailActivity.class, waitForStarted(gcwl));
        waitFor("the material detail", () -> "PC-21".equals(((SuperTextView) detail.findViewById(R.id.stv_num)).getRightString()));
        assertEquals("20.0t", ((SuperTextView) detail.findViewById(R.id.stv_total_weight)).getRightString());
        assertEquals("2次", ((SuperTextView) detail.findViewById(R.id.stv_check_num)).getRightString());

        // the weighbridge tab lists weighbridges; one opens on the map
        clickRow(gcwl.findViewById(R.id.rc_type), 1);
        waitFor("the weighbridge row", () -> "一号地磅".equals(rowText(rows, 0, R.id.tv_title)));
        // Weighbridge rows hide `lin_guige`, which material rows carry.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.lin_guige).getVisibility());
        clickRow(rows, 0);
        final GcwlMapActivity map = open(GcwlMapActivity.class, waitForStarted(gcwl));
        // status 1 is shown as 正常.
        waitFor("the weighbridge state", () -> "正常".equals(text(map, R.id.tv_status)));
        List<Overlay> overlays = ((MapView) map.findViewById(R.id.bd_map_view)).getMap().getOverlays();
        // The last overlay on the map is the weighbridge's tip marker, placed at the detail's lat
        // 30.57.
        Marker tip = (Marker) overlays.get(overlays.size() - 1);
        assertEquals("一号地磅", ((TextView) tip.getIcon().getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(30.57, tip.getPosition().latitude, 1e-6);

        // a weighbridge the server has no position for still shows its details
        server.data("app/materialSum/weighbridgeDetail/9", "{id:9, weighbridgeName:'二号地磅', status:1, tenderName:'一标', snName:'SN-9'}");
        clickRow(rows, 1);
        final GcwlMapActivity unplaced = open(GcwlMapActivity.class, waitForStarted(gcwl));
        // The detail has no lat or lon, yet the screen still fills in its SN and status.
        waitFor("the second weighbridge", () -> "SN-9".equals(((SuperTextView) unplaced.findViewById(R.id.stv_num)).getRightString()));
        assertEquals("正常", text(unplaced, R.id.tv_status));
    }
}
