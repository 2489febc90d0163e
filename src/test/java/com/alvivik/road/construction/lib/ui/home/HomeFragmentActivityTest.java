/*
 * Tests HomeFragmentActivity against the rule's server, whose routes setUp fills after
 * RoadTestSupport.logIn stores the token, project 1 and tender B1. The screen loads its data from
 * calls, so each check waits with waitFor for text shown under the decor view instead of asserting
 * right after setup. The tests cover the projects, modules, tender, weather and banner, opening
 * the module from the szwh home menu, switching to a project with no tenders, and tiles starting
 * their screens. Where a test needs a different answer, it replaces a single route with
 * server.data before the action that makes the call.
 */
package com.alvivik.road.construction.lib.ui.home;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.transport.AsphalTransActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.ui.home.home.HomeMenuHelper;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The road module's main screen as the szwh home menu opens it: the user's projects, the project's
 * modules as tiles, its tenders, weather, and a tile opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and routes.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // logIn registers the token's user on the server and stores the session the screen reads
        // when it starts.
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // Project 1 carries coordinates and project 2 has none. The second project is the target
        // of the switch in aProjectWithoutTendersShowsNoTenderPicker.
        server.data(API + "app/sphaltPavement/getProjectByUser",
                "[{id:'1', projectName:'一号工程', bdlng:'116.40', bdlat:'39.91'}, {id:'2', projectName:'二号工程'}]");
        // 混合料运输 and 混合料摊铺 for asphalt, 水稳拌和 for water-stable
        server.data(API + "app/sphaltPavement/getModulesByUserAndProject",
                "{liqings:[{id:'82252319503244e0a796e0e4c3d298a4'}, {id:'d9e5da50234a4c0f88424e2dc936debc'}],"
                        + " shuiwens:[{id:'22559560023246f88c3ab5260be1f7cc'}]}");
        // The temperature comes as high/low, "30/18". The screen shows it low first, as "18 ~
        // 30℃", which the first test waits for.
        server.data(API + "weather/getWeather", "{temp:'30/18', type:'多云'}");
        // Tender B7 differs from the stored B1. option_bid turning into B7 therefore shows that
        // the screen stored the server's first tender.
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[{id:'B7', projectName:'七标段'}]");
        // An empty picture list makes the banner fall back to its four bundled images.
        server.data(API + "app/sphaltPavement/getPicByProject", "[]");
        server.data(API + "app/sphaltPavement/getBhzInfoByBid", "[{dTime:'2024-05-01 08:00', typeName:'AC-13'}]");
        server.data(API + "app/warnProcess/getTodoTasksByPid", "{alertList:[]}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void homeShowsTheProjectModulesTenderAndWeather() {
        // The controller is kept so the test can end by driving the activity through pause, stop
        // and destroy.
        org.robolectric.android.controller.ActivityController<HomeFragmentActivity> controller =
                Robolectric.buildActivity(HomeFragmentActivity.class).setup();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        waitFor("the modules", () -> showsText(root, "混合料运输") && showsText(root, "混合料摊铺") && showsText(root, "水稳拌和"));
        waitFor("the tender", () -> showsText(root, "七标段"));
        waitFor("the project", () -> showsText(root, "一号工程"));
        waitFor("the weather", () -> showsText(root, "18 ~ 30℃"));
        // without the project's own pictures the banner shows the four bundled ones
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager)
                ((android.view.ViewGroup) activity.findViewById(com.alvivik.road.construction.lib.R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        // the first tender becomes the module's current one
        assertEquals("B7", SharedPrefsUtil.getValue(activity, "option_bid", ""));
        // home_menu_data containing 水稳拌和 shows that the module list from the server was stored,
        // water-stable group included.
        assertTrue(SharedPrefsUtil.getValue(activity, "home_menu_data", "").contains("水稳拌和"));
        // leaving the module stops the home page's tickers
        controller.pause().stop().destroy();
    }

    @Test
    public void szwhRoadMenusOpenTheModuleSetUpByTheAppStart() {
        // the module as the app's start sets it up (setUp's set-up undone): the app's server and login screen
        RoadModuleInit.init(RuntimeEnvironment.getApplication(), null, null, false, true);
        // Re-runs the application's onCreate, after which the module's server address is expected
        // to be the app's own.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("https://szwh.example", RoadModuleInit.getServerAddr());
        Intent opened = null;
        // Each of the eight menu names must map to HomeFragmentActivity. The assertion message is
        // the name, so a failure says which menu broke. opened keeps the last intent, which then
        // opens the screen.
        for (String name : new String[]{"水稳拌和", "水稳运输", "水稳摊铺", "水稳碾压", "沥青混合料拌和", "沥青混合料运输", "沥青混合料摊铺", "沥青混合料压实"}) {
            HomeAllMenuBean menu = new HomeAllMenuBean();
            menu.name = name;
            opened = HomeMenuHelper.getIntent(RuntimeEnvironment.getApplication(), menu);
            assertEquals(name, HomeFragmentActivity.class.getName(), opened.getComponent().getClassName());
        }

        Activity activity = Robolectric.buildActivity(HomeFragmentActivity.class, opened).setup().get();
        View root = activity.getWindow().getDecorView();
        // Passes only if the module's calls, as set up at start, reach the routes registered in
        // setUp.
        waitFor("the project and its modules from the app's server", () -> showsText(root, "一号工程") && showsText(root, "混合料摊铺"));
    }

    @Test
    public void aProjectWithoutTendersShowsNoTenderPicker() {
        Activity activity = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting for 七标段 first makes sure the first project's tender has loaded before its route
        // is replaced.
        waitFor("the tender", () -> showsText(root, "七标段"));

        // The route is replaced before the switch, so the tender call made for 二号工程 gets an empty
        // list.
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[]");
        RoadScreenSupport.clickText(activity, "切换项目");
        RoadScreenSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二号工程");
        // awaitCalls and idle let the switched project's calls be answered and their results reach
        // the screen before the tender area is tapped.
        server.awaitCalls();
        idle();

        GridScreens.tap(root, activity.findViewById(com.alvivik.road.construction.lib.R.id.framelayout_bids));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // If a picker had opened it would be the latest dialog and showing. The latest dialog is
        // instead the project dialog from the switch, and it no longer showing proves the tap
        // opened no picker built from the previous project's tenders.
        assertFalse("the previous project's tender picker is shown", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();

        RoadScreenSupport.clickText(activity, "混合料运输");
        // Each tap is followed by its own waitForStarted, so the second check reads the intent the
        // 摊铺 tile started and not the 运输 tile's.
        Intent transport = Waits.waitForStarted(activity);
        assertEquals(MixtureTransportActivity.class.getName(), transport.getComponent().getClassName());
        assertEquals("混合料运输", ((MenuBean) transport.getSerializableExtra("MENU_BEAN")).getName());

        RoadScreenSupport.clickText(activity, "混合料摊铺");
        Intent paving = Waits.waitForStarted(activity);
        assertEquals(AsphalTransActivity.class.getName(), paving.getComponent().getClassName());
        assertEquals("0", paving.getStringExtra("serviceType"));
    }
}
