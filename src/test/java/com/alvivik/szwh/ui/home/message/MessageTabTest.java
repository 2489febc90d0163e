/*
 * Tests the message tab of the home screen on Robolectric against a stub server that answers with
 * a dictionary entry and a list of tip messages. setUp logs in, opens the home screen, switches to
 * the message tab and keeps its MessageFragment; page and tipList then reach into that fragment's
 * inner pager for one tab's fragment and its list. Lists show two rows beyond their data, so n
 * tips make n + 2 items and the first tip sits at position 1. The tests drive the lists with real
 * touch gestures (tap, swipe, drag) rather than direct calls, and count stub requests to prove a
 * reload or a next page was asked for.
 */
package com.alvivik.szwh.ui.home.message;

import static com.alvivik.road.construction.lib.RoadTestSupport.dragUp;
import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.push.PushHelper;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.alvivik.szwh.ui.home.message.tip.TipMsgDetailActivity;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message tab: its three lists, a tip message opening its detail, the tips pulled down by a finger and drawn to their end, and a push switching tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Set in setUp and shared by the helpers, so every test runs on the same home screen.
     */
    private HomeFragmentActivity home;
    private MessageFragment messageFragment;

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(org.robolectric.RuntimeEnvironment.getApplication());
        // The dictionary maps the tips' firstCode to a display name; both tips use that code.
        server.data("szwh/app/sys/dic/getDicList", "{code:0, msg:'成功', data:[{dicKey:'concrete', dicValue:'混凝土'}]}");
        server.data("szwh/app/newsInform/list", "{code:0, msg:'成功', page:{list:[{id:'9', title:'一号拌合站', content:'强度不足',"
                + " firstCode:'concrete', secondCode:'', createTime:'2024-05-06 10:00:00', projectName:'一号工程', tenderName:'一标'},"
                + " {id:'10', title:'二号拌合站', content:'坍落度偏大', firstCode:'concrete', secondCode:'', createTime:'2024-05-06 11:00:00'}]}}");
        // setup runs the activity through create, start and resume, so its views and pager exist
        // before the click.
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        home.findViewById(R.id.layout_message).performClick();
        // Lets the tab switch and its first loads run before the pager is read.
        idle();
        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        // Page 1 of the home pager is taken as the message fragment.
        messageFragment = (MessageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
    }

    @After
    public void tearDown() {
        idle();
    }

    private androidx.fragment.app.Fragment page(int index) {
        // The message fragment's own inner pager, one page per tab; index is one of
        // MessageFragment's TAB constants.
        ViewPager inner = messageFragment.getView().findViewById(R.id.message_view_pager);
        return ((FragmentPagerAdapter) inner.getAdapter()).getItem(index);
    }

    private RecyclerView tipList() {
        // Each call looks the list up again from the tip page's current view.
        return page(MessageFragment.TAB_TIP).getView().findViewById(R.id.super_recycle_list_item);
    }

    @Test
    public void aTipMessageOpensItsDetail() {
        // The tip tab is the one shown first.
        assertEquals(MessageFragment.TAB_TIP, messageFragment.getCurrentTab());
        waitFor("the tip list", () -> tipList().getAdapter().getItemCount() > 2);
        RecyclerView list = tipList();
        // at phone size both tips show at once under the types, and a finger on the first opens it
        waitFor("both tips at once", () -> rowsShown(list, R.id.tv_content) == 2);
        // A tap at the item's on-screen place on the decor view, so it goes through touch handling
        // as a finger would.
        tap(home.getWindow().getDecorView(), list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TipMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole tip travels as a Serializable extra under tip_content, and its title matches
        // the first stubbed tip.
        TipContentBean bean = (TipContentBean) detail.getExtras().getSerializable("tip_content");
        assertEquals("一号拌合站", bean.title);
        // The detail screen is built from that intent alone, so the content shown comes from the
        // extra and not from another request.
        TipMsgDetailActivity screen = Robolectric.buildActivity(TipMsgDetailActivity.class, detail).setup().get();
        assertEquals("强度不足", ((android.widget.TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }

    /** 提醒: a finger's pull down at the top of the tips asks for them again and shows the new one */
    @Test
    public void aPullDownRefreshesTheTips() {
        RecyclerView list = tipList();
        waitFor("both tips at once", () -> rowsShown(list, R.id.tv_content) == 2);
        // Waits for any calls still running before counting, so the count is stable.
        server.awaitCalls();
        int calls = server.requests("app/newsInform/list").size();
        // The new response puts a new tip before the two old ones.
        server.data("szwh/app/newsInform/list", "{code:0, msg:'成功', page:{list:[{id:'11', title:'三号拌合站', content:'温度偏高',"
                + " firstCode:'concrete', secondCode:'', createTime:'2024-05-06 12:00:00'}, {id:'9', title:'一号拌合站', content:'强度不足',"
                + " firstCode:'concrete', secondCode:'', createTime:'2024-05-06 10:00:00'}, {id:'10', title:'二号拌合站',"
                + " content:'坍落度偏大', firstCode:'concrete', secondCode:'', createTime:'2024-05-06 11:00:00'}]}}");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Starts from the list's middle and drags 100 dp down; with the list already at its top
        // this pulls to refresh.
        float y = at[1] + list.getHeight() / 2f;
        swipe(home.getWindow().getDecorView(), at[0] + list.getWidth() / 2f, y, y + DisplayUtil.dpTopx(100));
        // Exactly one more request shows a single pull triggers a single reload.
        waitFor("the call again", () -> server.requests("app/newsInform/list").size() == calls + 1);
        // Three tips plus the two extra rows make five.
        waitFor("the new tip first", () -> rows(list) == 5);
        android.widget.TextView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content);
        assertTrue("the new tip first", first.isShown() && "温度偏高".equals(first.getText().toString()));
    }

    /** 提醒 with 12 tips: a page of 10; drawn by a finger to its end the list asks for page 2 and shows all 12 once */
    @Test
    public void theTipsLoadTheirNextPageAtTheEnd() {
        StringBuilder tips = new StringBuilder();
        // Twelve tips whose content carries its number, so the last can be told apart.
        for (int i = 1; i <= 12; i++) {
            tips.append(i > 1 ? ", " : "").append("{id:'").append(i).append("', title:'拌合站', content:'提醒").append(i)
                    .append("', firstCode:'concrete', secondCode:'', createTime:'2024-05-06 10:00:00'}");
        }
        RecyclerView list = tipList();
        // The two setUp tips (four rows) are loaded before the stub changes, so the next load is
        // the only one to see twelve.
        waitFor("the first tips", () -> rows(list) == 4);
        server.data("szwh/app/newsInform/list", "{code:0, msg:'成功', page:{list:[" + tips + "]}}");
        // Leaving for the circle tab and coming back to the tip tab makes the tips load again from
        // the new stub.
        tap(home.getWindow().getDecorView(), home.findViewById(R.id.lin_tab_three));
        tap(home.getWindow().getDecorView(), home.findViewById(R.id.lin_tab_push));   // back on 提醒 the tips load again
        // Twelve rows are a page of ten tips plus the two extra rows.
        waitFor("a page", () -> rows(list) == 12);
        server.awaitCalls();
        int calls = server.requests("app/newsInform/list").size();
        // Drags up until one new request appears, at most ten times, so a list that never asks for
        // more fails below instead of looping forever.
        for (int drag = 0; drag < 10 && server.requests("app/newsInform/list").size() == calls; drag++) {
            dragUp(list, server);
        }
        assertEquals("asked at the end", calls + 1, server.requests("app/newsInform/list").size());
        // That new request, at index calls, asks for page 2.
        assertEquals("2", field(server.requests("app/newsInform/list").get(calls), "page"));
        dragUp(list, server);   // down to the new end
        // Fourteen rows are the twelve tips plus the two extra rows, so no tip appears twice.
        assertEquals("all 12 once", 14, rows(list));
        android.widget.TextView last = list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tv_content);
        assertTrue("the 12th tip", last.isShown() && "提醒12".equals(last.getText().toString()));
    }

    @Test
    public void pushesOfNoticesAndWarningsSwitchToTheirTabs() {
        // The push type alone chooses the tab; this type selects the warning tab.
        PushHelper.handlePush(home, "{type:'YU_JING'}");
        idle();
        assertEquals(MessageFragment.TAB_WARNING, messageFragment.getCurrentTab());
        // A notice push with a project code goes back to the tip tab.
        PushHelper.handlePush(home, "{type:'notify_concrete', projectCode:'P001'}");
        idle();
        assertEquals(MessageFragment.TAB_TIP, messageFragment.getCurrentTab());
    }

    @Test
    public void theTabsShowTheirLists() {
        // One unread and one read message.
        server.data("szwh/app/projectCircle/information", "{code:0, msg:'成功', data:{list:[{fullname:'李四', content:'请看一下', isRead:0},"
                + " {fullname:'王五', content:'已整改', isRead:1}]}}");
        // A click on the third tab's view switches the message fragment to the circle tab.
        home.findViewById(R.id.lin_tab_three).performClick();
        idle();
        assertEquals(MessageFragment.TAB_CIRCLE, messageFragment.getCurrentTab());
        assertTrue(page(MessageFragment.TAB_CIRCLE) instanceof CircleMsgFragment);
        waitFor("the circle messages request", () -> !server.requests("app/projectCircle/information").isEmpty());
        // The circle list request sends type 1.
        assertEquals("1", server.requests("app/projectCircle/information").get(0).getAsJsonObject("fields").get("type").getAsString());
        // at phone size both messages show at once, and the three kinds side by side
        android.view.View circle = page(MessageFragment.TAB_CIRCLE).getView();
        RecyclerView messages = circle.findViewById(R.id.super_recycle_list_item);
        waitFor("the circle messages", () -> rowsShown(messages, R.id.text_circle_msg_content) == 2);
        // The kinds row shows three entries at once.
        assertEquals(3, rowsShown(circle.findViewById(R.id.recycler_tab_item), R.id.txt_bname_option));
    }
}
