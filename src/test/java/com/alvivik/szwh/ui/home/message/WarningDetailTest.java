/*
 * Walks 消息 → 预警 from the home screen under Robolectric, with setUp registering answers for the
 * projects, the dictionary, the unread warning types, the warning list and a lab-test warning
 * detail. openWarnings clicks through to the warning page, waits for its first row and returns the
 * page view, which each test then searches for the type tabs and the list. Before a click that
 * sends a request, the tests register new answers, so that call gets them. A started intent is
 * only recorded, so each detail screen is built from that intent by hand. One test points the
 * server property at an address that does not answer and then restores it, to show that a failed
 * pull does not block the next one.
 */
package com.alvivik.szwh.ui.home.message;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 消息 → 预警: the server's warning types and list; a lab-test warning opens its detail (fetched by
 * type and id), a device warning its device summary; 跳转 opens the module of the current type.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningDetailTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Set by openWarnings; waitForStarted reads the intents started from it.
     */
    private HomeFragmentActivity home;

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        server.data("szwh/app/project/getProjectsByUserId", "{code:0, msg:'成功', data:[{id:'1', projectCode:'P001', projectName:'一号工程'}]}");
        server.data("szwh/app/sys/dic/getDicList", "{code:0, msg:'成功', data:[{dicKey:'concrete', dicValue:'混凝土'}]}");
        // The totalUnread entry carries no yujingType; the other two entries become the type tabs
        // 工地试验 and 设备.
        server.data("szwh/app/yujing/Unread", "{code:0, msg:'成功', data:[{type:'totalUnread', status:'1'},"
                + " {type:'laboratory', status:'1', yujingType:'工地试验'}, {type:'equipment', status:'0', yujingType:'设备'}]}");
        server.data("szwh/app/yujing/information/warning", "{code:0, msg:'成功', success:'true', page:{list:["
                + "{id:5, type:'laboratory', title:'一号拌合站', content:'马歇尔稳定度不合格', status:'1'}]}}");
        // A detail whose warningContent and data fields are checked on the detail screen.
        server.data("szwh/app/yujing/information/warningDetail", "{code:0, msg:'成功', success:'true', data:{yujingDetail:{sampleId:'YP-001',"
                + " warningContent:'马歇尔稳定度不合格', projectName:'一号工程', tenderName:'一标', data:'7.2kN', showTime:'05-06 10:00'}}}");
    }

    @After
    public void tearDown() {
        idle();
    }

    /** 消息 → 预警 from the home screen, once the first type's list is shown */
    private View openWarnings() {
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        home.findViewById(R.id.layout_message).performClick();
        home.findViewById(R.id.lin_tab_yjmsg).performClick();
        ViewPager pages = home.findViewById(R.id.layout_content_fragment);
        // Item 1 of the home pager is the messages fragment, and its inner pager holds the warning
        // page at TAB_WARNING.
        MessageFragment messages = (MessageFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        ViewPager inner = messages.getView().findViewById(R.id.message_view_pager);
        View warningPage = ((FragmentPagerAdapter) inner.getAdapter()).getItem(MessageFragment.TAB_WARNING).getView();
        RecyclerView list = warningPage.findViewById(R.id.super_recycle_list_item);
        // Row 0 of this list is the refresh row, so row 1 is the first warning.
        waitFor("the warning list", () -> "马歇尔稳定度不合格".equals(rowText(list, 1, R.id.text_message_content)));
        return warningPage;
    }

    @Test
    public void aWarningInTheListShowsItsDetail() {
        View warningPage = openWarnings();
        RecyclerView types = warningPage.findViewById(R.id.recycler_tab_item);
        RecyclerView list = warningPage.findViewById(R.id.super_recycle_list_item);
        assertEquals("工地试验", rowText(types, 0, R.id.text_tab_item));
        assertEquals("设备", rowText(types, 1, R.id.text_tab_item));
        // The first list call is for the first type tab, laboratory.
        assertEquals("laboratory", server.requests("app/yujing/information/warning").get(0).getAsJsonObject("fields").get("type").getAsString());

        // Clicks warning 5, a laboratory one, which opens MessageDetailActivity.
        clickRow(list, 1);
        Intent detailIntent = waitForStarted(home);
        assertEquals(MessageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, detailIntent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view_detail);
        // Each poll measures and lays out the rows again, at a height of 3000 so that the content
        // row is bound, then waits until its text is filled.
        waitFor("the detail", () -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 3000);
            return rows.findViewById(R.id.text_yj_content) != null
                    && ((TextView) rows.findViewById(R.id.text_yj_content)).getText().length() > 0;
        });
        assertEquals("马歇尔稳定度不合格", ((TextView) rows.findViewById(R.id.text_yj_content)).getText().toString());
        // The detail's data field shows as the check result.
        assertEquals("7.2kN", ((TextView) rows.findViewById(R.id.text_yj_check_resu)).getText().toString());

        // Registers an equipment warning and a device detail before switching tabs, so the next
        // list and detail calls get them.
        server.data("szwh/app/yujing/information/warning", "{code:0, msg:'成功', success:'true', page:{list:["
                + "{id:8, type:'equipment', title:'设备运行总结', content:'2台设备离线', warningTime:'05-06'}]}}");
        server.data("szwh/app/yujing/information/warningDetail", "{code:0, msg:'成功', success:'true', data:{equipmentWarningDetailList:["
                + "{tenderName:'一标', onCenceNumber:12, todayOnlineNumber:10, outElectronicEquipmentList:[], offLineOverWeekEquipmentList:[]}]}}");
        // Tab 1 is 设备; selecting it fetches the list again for that type.
        clickRow(types, 1);
        waitFor("the device warnings", () -> "2台设备离线".equals(rowText(list, 1, R.id.text_message_content)));
        clickRow(list, 1);
        Intent summaryIntent = waitForStarted(home);
        assertEquals(MessageDeviceActivity.class.getName(), summaryIntent.getComponent().getClassName());
        MessageDeviceActivity summary = Robolectric.buildActivity(MessageDeviceActivity.class, summaryIntent).setup().get();
        // onCenceNumber 12 fills tv_zcsb_num and todayOnlineNumber 10 fills tv_drsg_num.
        waitFor("the device summary", () -> "12".equals(text(summary, R.id.tv_zcsb_num)));
        assertEquals("10", text(summary, R.id.tv_drsg_num));
    }

    @Test
    public void aDeviceWarningWithoutDevicesShowsAnEmptySummary() {
        View warningPage = openWarnings();
        RecyclerView types = warningPage.findViewById(R.id.recycler_tab_item);
        RecyclerView list = warningPage.findViewById(R.id.super_recycle_list_item);
        list.requestLayout();   // the page's own layout again, after rowText laid the list out alone
        idle();
        server.data("szwh/app/yujing/information/warning", "{code:0, msg:'成功', success:'true', page:{list:["
                + "{id:8, type:'equipment', title:'设备运行总结', content:'无设备', warningTime:'05-06'}]}}");
        // A device detail with an empty equipmentWarningDetailList.
        server.data("szwh/app/yujing/information/warningDetail", "{code:0, msg:'成功', success:'true', data:{equipmentWarningDetailList:[]}}");
        clickRow(types, 1);
        waitFor("the device warnings", () -> "无设备".equals(rowText(list, 1, R.id.text_message_content)));
        clickRow(list, 1);
        MessageDeviceActivity summary = Robolectric.buildActivity(MessageDeviceActivity.class, waitForStarted(home)).setup().get();
        // Waits for the server calls to finish and idles, so the empty answer has been applied
        // before the checks.
        server.awaitCalls();
        idle();
        // With no entries there are no tab title rows, and the count field stays empty.
        assertEquals(0, rows(summary.findViewById(R.id.rc_tab_title)));
        assertEquals("", text(summary, R.id.tv_zcsb_num));
    }

    /** 筛选 → 标段 → 确定 by touch sends the tender and the list narrows to it; 重置 → 确定 sends none again */
    @Test
    public void theFilterNarrowsTheList() {
        // The tender list answer is a bare array, without the code and msg wrapper.
        server.data("szwh/app/yujing/tenderList", "[{id:'7', tenderName:'一标'}]");
        // Two warnings, under tenders 7 and 9; only the first should remain after filtering.
        server.data("szwh/app/yujing/information/warning", "{code:0, msg:'成功', success:'true', page:{list:["
                + "{id:5, type:'laboratory', tenderId:'7', content:'马歇尔稳定度不合格'}, {id:6, type:'laboratory', tenderId:'9', content:'压实度不足'}]}}");
        View warningPage = openWarnings();
        RecyclerView list = warningPage.findViewById(R.id.super_recycle_list_item);
        TextView bar = warningPage.findViewById(R.id.tv_search);
        assertEquals("筛选", bar.getText().toString());
        // Four rows: refresh, two warnings, load.
        assertEquals(4, rows(list));   // the refresh and load rows around the two warnings
        list.requestLayout();   // the page's own layout again, after rowText laid the list out alone
        idle();

        tap(warningPage, bar);
        // The filter popup is the latest popup window of the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View filters = popup.getContentView();
        tap(filters, filters.findViewById(R.id.pop_option_tender).findViewById(R.id.lin_content_layout));
        // Tapping the tender option opens a dialog picker, and the wait ends once its finish
        // button exists.
        waitFor("the tenders", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_finish) != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirms the picker with its only tender, 一标.
        tap(picker, picker.findViewById(R.id.tv_option_finish));
        assertEquals("一标", ((OptionLayout) filters.findViewById(R.id.pop_option_tender)).getEditText());
        tap(filters, filters.findViewById(R.id.option_layout_sure));
        // Three rows: refresh, the tender 7 warning, load.
        waitFor("the tender's warnings", () -> rows(list) == 3);
        assertEquals("马歇尔稳定度不合格", rowText(list, 1, R.id.text_message_content));
        List<JsonObject> calls = server.requests("app/yujing/information/warning");
        // The latest list call sends the picked tender's id 7.
        assertEquals("7", field(calls.get(calls.size() - 1), "tenderId"));
        list.requestLayout();
        idle();

        tap(warningPage, bar);
        // The same popup instance is shown again.
        assertTrue(popup.isShowing());
        tap(filters, filters.findViewById(R.id.option_layout_reset));
        tap(filters, filters.findViewById(R.id.option_layout_sure));
        waitFor("all warnings", () -> rows(list) == 4);
        calls = server.requests("app/yujing/information/warning");
        // After reset, the latest call sends an empty tenderId.
        assertEquals("", field(calls.get(calls.size() - 1), "tenderId"));
    }

    @Test
    public void theJumpOpensTheModuleOfTheType() {
        // The only menu entry, menuId 80, has menuIdentify laboratory, the same as the selected
        // type.
        server.data("szwh/app/sysmenu/menuList", "{code:0, msg:'成功', data:[{name:'试验检测', list:["
                + "{name:'工地试验', menuId:80, menuIdentify:'laboratory', url:'', ifAdd:'1'}]}]}");
        View warningPage = openWarnings();
        warningPage.findViewById(R.id.image_go_moudle).performClick();
        Intent module = waitForStarted(home);
        assertEquals(ExperimentActivity.class.getName(), module.getComponent().getClassName());
        // The module opens with that entry's menuId as MENU_ID.
        assertEquals("80", module.getStringExtra(ExperimentActivity.MENU_ID));
    }

    /** With the network down a pull of the warnings ends, so a pull loads them once the network is back */
    @Test
    public void warningListCanBePulledAgainAfterANetworkFailure() {
        View warningPage = openWarnings();
        RecyclerView list = warningPage.findViewById(R.id.super_recycle_list_item);
        list.requestLayout();   // the page's own layout again, after rowText laid the list out alone
        idle();
        // Computes the finger position in the page's coordinates: the list's window position minus
        // the page's, centred across and 20 px below the list top; for a list at y 300 in a page
        // at y 200, y is 120.
        int[] at = new int[2];
        int[] origin = new int[2];
        list.getLocationInWindow(at);
        warningPage.getLocationInWindow(origin);   // the finger on the page, as tap does
        float x = at[0] - origin[0] + list.getWidth() / 2f;
        float y = at[1] - origin[1] + 20;
        // Points szwh.server at port 1 on localhost so the pull's call fails to connect.
        System.setProperty("szwh.server", "http://127.0.0.1:1");
        // Drags down 200 dp from that point to pull the list for a refresh.
        swipe(warningPage, x, y, y + DisplayUtil.dpTopx(200));
        // Lets the failed call finish before the address is restored.
        StubServerRule.awaitCalls();
        System.setProperty("szwh.server", server.baseUrl());
        server.data("szwh/app/yujing/information/warning", "{code:0, msg:'成功', success:'true', page:{list:["
                + "{id:6, type:'laboratory', title:'二号拌合站', content:'压实度不足', status:'1'}]}}");
        // A second pull, now against the real server, with a new warning registered.
        swipe(warningPage, x, y, y + DisplayUtil.dpTopx(200));
        waitFor("the new warning", () -> "压实度不足".equals(rowText(list, 1, R.id.text_message_content)));
    }
}
