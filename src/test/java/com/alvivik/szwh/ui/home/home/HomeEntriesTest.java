/*
 * Starts the home activity logged in against a stub server, takes the home fragment from page 0 of
 * its pager, and drives each home entry into the screen it starts. open() checks which activity an
 * entry starts and builds that activity from the captured intent, so most tests follow the same
 * path: click, capture the intent, build the screen, wait for stubbed data. The daily-report,
 * to-do and project tests also check layout at phone size and switch tabs or pager pages by
 * simulated touch. pullToTheEnd and showPage are the shared helpers for paged lists and sliding
 * pagers. The banner test starts the video activity and presses the player's start button.
 */
package com.alvivik.szwh.ui.home.home;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.szwh.ui.home.GridScreens.scrollAndTap;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.home.daily.DailyDetailActivity;
import com.alvivik.szwh.ui.home.home.daily.DailyListActivity;
import com.alvivik.szwh.ui.home.home.project.ProjectSurveyActivity;
import com.alvivik.szwh.ui.home.home.project.adapter.ProjectBuildAdapter;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectBuildBean;
import com.alvivik.szwh.ui.home.home.todolist.TodoActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The home tab's entries open their screens: the daily report, the to-dos with their pending list, the
 * project overview with the server's introduction, and the banner's video.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {

    /**
     * A fresh stub server for each test; its request log is what the paging and tab assertions
     * count.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    private HomeFragmentActivity home;
    private HomeFragment fragment;

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // setup() runs the whole create-to-resume lifecycle, so the pager and its adapter exist
        // before getItem is called.
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        // The home tab is page 0 of the activity's pager, and every test reads its entries from
        // this fragment's view.
        fragment = (HomeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Clicks an entry and fails unless the next started activity is exactly the given screen; it
     * then builds that screen from the same intent and checks that it did not finish at once.
     */
    private Activity open(int entry, Class<? extends Activity> screen) {
        fragment.getView().findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        assertFalse(opened.isFinishing());
        return opened;
    }

    /**
     * 动态日报 at phone size: 人员, 设备 and 材料 each show their two rows as the page scrolls to them,
     * and a finger switches every tender tab of each; the title's right icon opens the reports' list and 返回 closes the page
     */
    @Test
    public void theDailyReportShowsItsSectionsAndSwitchesTendersByTouch() {
        // Seeds the daily list with one entry.
        server.data("szwh/app/dailyPaper/list", "{code:0, msg:'成功', page:{list:[{id:1, dailyTime:'2024-05-06 00:00:00'}]}}");
        // Builds three tenders for each section; every entry starts with a comma, which
        // substring(1) later drops, so for i = 1..3 each array reads [{…1标段…},{…2标段…},{…3标段…}].
        String people = "", devices = "", tenders = "";
        for (int i = 1; i <= 3; i++) {
            // Tender i's manager sign percent is i followed by 0%, so tender 2 shows 20%; the two
            // unsigned names give 人员 its two rows.
            people += ",{tenderName:'" + i + "标段', managerSignPercent:'" + i + "0%', unsignWeekName:['张三','李四']}";
            // Tender i has onCenceNumber i, later read from tv_zcsb_num, and two people listed,
            // which give 设备 its two rows.
            devices += ",{tenderName:'" + i + "标段', onCenceNumber:" + i + ", offLineOverWeekEquipmentList:[],"
                    + " outElectronicEquipmentList:[{userName:'王五'},{userName:'赵六'}]}";
            tenders += ",{id:" + i + ", name:'" + i + "标段'}";
        }
        server.data("rygl_app/app/personDatabase/personDailyData", "[" + people.substring(1) + "]");
        server.data("rygl_app/system/equipmentDatabase/equipmentWarningDetail", "[" + devices.substring(1) + "]");
        server.data("api/materialIn/getTenderList", "[" + tenders.substring(1) + "]");
        // Two weighbridges give 材料 its two rows.
        server.data("api/materialIn/getMaterialDaily", "{bfList:[{weighbridgeName:'1号磅', inCount:3}, {weighbridgeName:'2号磅', inCount:5}]}");
        Activity daily = open(R.id.lin_daily_report, DailyDetailActivity.class);
        View root = daily.getWindow().getDecorView();
        // rowsShown counts the rows whose tv_up is visible, so both names must fit on screen at
        // phone size.
        waitFor("both names of 人员", () -> rowsShown(daily.findViewById(R.id.rc_rygl_guanli), R.id.tv_up) == 2);
        // scrollAndTap brings the section into view before the touch, so the tap lands where a
        // finger's would.
        scrollAndTap(root, daily.findViewById(R.id.lin_sbgl_click));
        RecyclerView device = daily.findViewById(R.id.rc_tab_content);
        // 设备's content list holds a single page, and that page's inner rc_content must show both
        // people.
        waitFor("both people of 设备", () -> device.getChildCount() == 1
                && rowsShown(device.getChildAt(0).findViewById(R.id.rc_content), R.id.tv_name) == 2);
        scrollAndTap(root, daily.findViewById(R.id.lin_clgl_click));
        waitFor("both weighbridges of 材料", () -> rowsShown(daily.findViewById(R.id.rc_clgl_basic), R.id.tv_name) == 2);
        RecyclerView peopleTabs = daily.findViewById(R.id.rc_rygl_tab), deviceTabs = daily.findViewById(R.id.rc_tab_title);
        RecyclerView materialTabs = daily.findViewById(R.id.rc_clgl_title);
        // Visits tenders 2, 3 and then 1, so each tap goes to a different tab from the one tapped
        // before it.
        int[] order = {1, 2, 0};
        for (int k = 0; k < 3; k++) {
            // calls is the expected count of getMaterialDaily requests after tap k: one from
            // opening 材料 plus one per tap so far, so tap k = 0 expects 2.
            final int i = order[k], calls = k + 2;
            // People and material tabs are reached by adapter position i + 1, device tabs by child
            // index i.
            scrollAndTap(root, peopleTabs.findViewHolderForAdapterPosition(i + 1).itemView);
            // Tender i + 1's sign percent must show at once; for example i = 1 gives 20%.
            assertEquals((i + 1) + "0%", ((TextView) daily.findViewById(R.id.tv_rygl_kaoqin_1)).getText().toString());
            scrollAndTap(root, deviceTabs.getChildAt(i).findViewById(R.id.tv_title));
            assertEquals("" + (i + 1), ((TextView) daily.findViewById(R.id.tv_zcsb_num)).getText().toString());
            scrollAndTap(root, materialTabs.findViewHolderForAdapterPosition(i + 1).itemView);
            waitFor("the materials of " + (i + 1) + "标段", () -> server.requests("getMaterialDaily").size() == calls);
            // Request k + 1 in the log is the one this tap sent, and it names tender i + 1.
            assertEquals("" + (i + 1), field(server.requests("getMaterialDaily").get(k + 1), "tenderId"));
        }
        // The title's right icon starts the reports' list, and 返回 finishes the daily page.
        tap(root, daily.findViewById(R.id.base_title_right_img));
        assertEquals(DailyListActivity.class.getName(), shadowOf(daily).getNextStartedActivity().getComponent().getClassName());
        tap(root, daily.findViewById(R.id.base_title_back));
        assertTrue("返回 closes 动态日报", daily.isFinishing());
    }

    /**
     * 施工日报's list of 13 reports at phone size takes the screen below its date filters; a finger's pull up at its end
     * asks for page 2 and shows the other 3, and the footer then shows 没有更多了
     */
    @Test
    public void theReportsListLoadsItsLastPageByAPullUp() {
        // Thirteen reports in one answer with totalCount 13; the first wait expects 11 items, a
        // page of 10 plus the footer, and the pull-up is expected to bring the total to 14.
        StringBuilder reports = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            reports.append(i > 1 ? ", " : "").append("{id:").append(i).append(", title:'第").append(i)
                    .append("份日报', moduleCode:'person_daily', dailyTime:'2024-05-06 00:00:00'}");
        }
        server.data("szwh/app/dailyPaper/list", "{code:0, msg:'成功', page:{totalCount:13, list:[" + reports + "]}}");
        Activity daily = open(R.id.lin_daily_report, DailyDetailActivity.class);
        tap(daily.getWindow().getDecorView(), daily.findViewById(R.id.base_title_right_img));
        // GridScreens.open builds the list screen from the intent that the title icon started.
        Activity list = GridScreens.open(DailyListActivity.class, shadowOf(daily).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rc_content);
        waitFor("a page and the footer", () -> rows.getAdapter().getItemCount() == 11);
        // The filter's parent is taken as the screen area that the filters and the list share.
        View filter = list.findViewById(R.id.option_end_time), screen = (View) filter.getParent();
        int[] f = new int[2], l = new int[2], s = new int[2];
        filter.getLocationInWindow(f);
        rows.getLocationInWindow(l);
        screen.getLocationInWindow(s);
        // In window coordinates the list's top must equal the filter's bottom, and its bottom must
        // equal the parent's bottom, so the list fills the rest of the screen.
        assertEquals("the list starts below the filters", f[1] + filter.getHeight(), l[1]);
        assertEquals("the list reaches the screen's bottom", s[1] + screen.getHeight(), l[1] + rows.getHeight());
        pullToTheEnd(rows);
        List<JsonObject> calls = server.requests("dailyPaper/list");
        // The last list request carries page "2".
        assertEquals("2", field(calls.get(calls.size() - 1), "page"));
        assertEquals("13 reports and the footer", 14, rows.getAdapter().getItemCount());
    }

    /** The to-dos open on 待我处理; a finger on each tab switches to its list */
    @Test
    public void theToDosOpenAndTheirTabsSwitchByTouch() {
        // All three to-do lists answer with the same two rows.
        for (String list : new String[]{"getPendingList", "getParticipationList", "getAppliedList"}) {
            server.data("aqgl_app/app/backlog/" + list, "{code:0, msg:'成功', total:2, rows:[{id:1, typeName:'安全检查', notice:'脚手架缺少扣件'},"
                    + " {id:2, typeName:'任务督办', notice:'基坑支护'}]}");
        }
        Activity todos = open(R.id.lin_to_do, TodoActivity.class);
        RecyclerView pending = todos.findViewById(R.id.rc_content);
        waitFor("both pending to-dos at once at phone size", () -> rowsShown(pending, R.id.tv_content) == 2);
        ViewPager pages = todos.findViewById(R.id.message_view_pager);
        View root = todos.getWindow().getDecorView();
        // Tapping yjmsg, three and push in that order leads to pages 1, 2 and 0, as (i + 1) % 3
        // gives; for i = 2 this yields 0.
        int[] tabs = {R.id.lin_tab_yjmsg, R.id.lin_tab_three, R.id.lin_tab_push};
        for (int i = 0; i < tabs.length; i++) {
            tap(root, todos.findViewById(tabs[i]));
            assertEquals((i + 1) % 3, pages.getCurrentItem());
        }
        // After the tabs have cycled, the first tab's label still reads 待我处理.
        assertEquals("待我处理", ((TextView) todos.findViewById(R.id.text_frament_one)).getText().toString());
    }

    /**
     * 项目概况 shows the introduction; a finger on 组织结构 shows the first department's people, and on 参建单位 its
     * 13 units: a page of 10, then a pull up at the list's end asks for page 2 and shows the other 3, each once
     */
    @Test
    public void theProjectOverviewShowsTheIntroductionStructureAndUnits() {
        server.data("szwh/app/projectIntroduce/list", "{code:0, msg:'成功', data:{content:'一标段路基工程'}}");
        // Two departments; the people list is expected to ask for the first one, id 3.
        server.data("szwh/app/projectIntroduce/projectDepartment", "{code:0, msg:'成功', data:[{departmentId:3, departmentName:'项目部'},"
                + " {departmentId:4, departmentName:'监理部'}]}");
        server.data("szwh/app/projectIntroduce/projectDepartmentUser", "{code:0, msg:'成功', data:{list:[{userName:'张三', departmentName:'项目部'}]}}");
        // Thirteen units in one answer, named 第1单位 to 第13单位 so that their order can be checked.
        StringBuilder units = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            units.append(i > 1 ? ", " : "").append("{companyName:'第").append(i).append("单位'}");
        }
        server.data("szwh/app/projectIntroduce/projectGinsengBuild", "{code:0, msg:'成功', data:{rows:[" + units + "]}}");
        Activity overview = open(R.id.lin_project_survey, ProjectSurveyActivity.class);
        TextView desc = overview.findViewById(R.id.tv_desc);
        waitFor("the introduction", () -> "一标段路基工程".equals(desc.getText().toString()));
        ViewPager pager = overview.findViewById(R.id.message_view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // 组织结构 is the tab lin_tab_three and pager page 2.
        showPage(pager, overview.findViewById(R.id.lin_tab_three), 2);
        RecyclerView people = pages.getItem(2).getView().findViewById(R.id.rc_content);
        waitFor("the first department's people", () -> rowsShown(people, R.id.tv_name) == 1 && RoadTestSupport.showsText(people, "张三"));
        // The first request for department users names departmentId 3.
        assertEquals("3", field(server.requests("projectDepartmentUser").get(0), "departmentId"));
        // 参建单位 is the tab lin_tab_yjmsg and pager page 1.
        showPage(pager, overview.findViewById(R.id.lin_tab_yjmsg), 1);
        RecyclerView list = pages.getItem(1).getView().findViewById(R.id.rc_content);
        waitFor("a page of units and the footer", () -> list.getAdapter().getItemCount() == 11);
        pullToTheEnd(list);
        List<JsonObject> calls = server.requests("projectGinsengBuild");
        // This list pages with pageNum, not with page as the reports' list does.
        assertEquals("2", field(calls.get(calls.size() - 1), "pageNum"));
        assertEquals("13 units and the footer", 14, list.getAdapter().getItemCount());
        List<ProjectBuildBean.ParticipateBean> shown = ((ProjectBuildAdapter) list.getAdapter()).getData();
        // Every unit appears once and in order, so the second page was appended and not added
        // twice or put in place of the first.
        for (int i = 0; i < 13; i++) {
            assertEquals("第" + (i + 1) + "单位", shown.get(i).companyName);
        }
    }

    /** Pulls the list up by finger until its footer shows 没有更多了 */
    private void pullToTheEnd(RecyclerView list) {
        // Drags up at most 12 times, stopping as soon as the footer shows 没有更多了, and fails if the
        // footer never showed it.
        for (int pull = 0; pull < 12 && !RoadTestSupport.showsText(list, "没有更多了"); pull++) {
            RoadTestSupport.dragUp(list, server);
        }
        assertTrue("没有更多了 at the end", RoadTestSupport.showsText(list, "没有更多了"));
    }

    /** Taps a tab with a finger and lets the pager slide to its page (it steps when drawn, which here nothing does) */
    private static void showPage(ViewPager pager, View tab, int page) {
        tap(pager.getRootView(), tab);
        // Each wait step advances the main looper's clock by 100 ms and calls computeScroll by
        // hand so that the scroller moves; page n is reached once scrollX is n pager widths, e.g.
        // 2w for page 2.
        waitFor("page " + page, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.computeScroll();
            return pager.getScrollX() == page * pager.getWidth();
        });
    }

    @Test
    public void theBannersVideoStartsByATouchOnThePlayer() {
        // Waits until the loading text 加载中… is gone, so the tap reaches the banner and not the
        // loading panel.
        waitFor("the home page instead of its loading panel", () -> !RoadTestSupport.showsText(fragment.getView(), "加载中…"));
        tap(fragment.getView(), fragment.getView().findViewById(R.id.banner_home));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeVideoActivity.class.getName(), intent.getComponent().getClassName());
        HomeVideoActivity video = Robolectric.buildActivity(HomeVideoActivity.class, intent).setup().get();
        idle();
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_player_view);
        // Touching the start button must put the player into STATE_PLAYING with the banner's video
        // url.
        tap(video.getWindow().getDecorView(), player.getStartButton());
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
        assertEquals("http://media.example/roadapp/video/video_1.m4V", player.getUrl());
    }
}
