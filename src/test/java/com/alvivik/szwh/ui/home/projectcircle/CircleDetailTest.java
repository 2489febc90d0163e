package com.alvivik.szwh.ui.home.projectcircle;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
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

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The project circle: its 筛选 by category; a post's detail, a like (and its new count), the comment page and 结束流程; a recommended video;
 * 推荐 pulled down by a finger and drawn to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    /** zhangsan's post with 2 comments, wangwu's and zhangsan's reply to it, still in process */
    private static final String POST = "{id:21, content:'钢筋验收通过', createBy:'7', fullname:'张三', status:0, likeCount:2,"
            + " commentsNum:2, isProcessing:'1', projectCommentsList:[{id:1, fromUserName:'王五', content:'收到', createTime:'05-01'},"
            + " {id:2, parentId:1, fromUserName:'张三', toUserName:'王五', content:'已整改', createTime:'05-02'}]}";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        server.data("szwh/app/projectCircleCommon/selectProjectCircleById/21", POST);
        server.data("szwh/app/projectCircleCommon/like", "{code:0, msg:'成功', data:{id:3, likeCount:3, status:1}}");
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * 项目圈 → 圈子: both posts show at once; the post with 2 comments opens by touch, its 点赞 and 评论
     * are touched, and 结束流程 below its comments ends the process; its comment rows show no empty counts, and each
     * comment's words lie on its grey block, with no empty bar above them: 王五 : 收到, and the reply 张三 回复 王五 : 已整改
     * on one line, its time right below
     */
    @Test
    public void aPostIsShownLikedAndCommentedOn() {
        server.data("szwh/app/projectCircleCommon/selectProjectCircleCommonList", "{list:[{id:22, content:'模板安装'}, " + POST + "]}");
        RecyclerView feed = circleTab(1);
        assertEquals("both posts at once at phone size", 2, rowsShown(feed, R.id.text_circle_content));
        scrollAndTap(home.getWindow().getDecorView(), feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_circle_content));
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = detail.getWindow().getDecorView();
        TextView content = detail.findViewById(R.id.text_circle_content);
        waitFor("the post", () -> "钢筋验收通过".equals(content.getText().toString()));
        RecyclerView comments = detail.findViewById(R.id.recycler_comment);
        assertEquals("both comments", 2, rowsShown(comments, R.id.text_comment_contents));
        assertEquals("no empty counts", 0, rowsShowing(comments, R.id.text_thump_like) + rowsShowing(comments, R.id.text_pro_comment));
        int[][] parts = {{R.id.text_comment_uname, R.id.text_comment_contents},
                {R.id.text_comment_reply_parent, R.id.text_comment_reply, R.id.text_reply_name, R.id.text_comment_content}};
        String[] reads = {"王五 : 收到", "张三 回复王五 :已整改"};
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i), block = row.findViewById(R.id.lin_comment_layout);
            assertEquals("the comment's grey", 0xFFE0E0E0, ((GradientDrawable) block.getBackground().getCurrent()).getColor().getDefaultColor());
            Rect name = box(row.findViewById(parts[i][0]));
            String read = "";
            for (int id : parts[i]) {
                TextView part = row.findViewById(id);
                assertTrue("its words on it", part.isShown() && box(block).contains(box(part)));
                assertTrue("the reply on one line", i == 0 || box(part).top == name.top && box(part).bottom == name.bottom);
                read += part.getText();
            }
            assertEquals(reads[i], read);
            assertEquals("no empty bar above them", box(block).top, name.top);
        }
        assertEquals("its time right below", box(comments.getChildAt(1).findViewById(R.id.text_comment_content)).bottom,
                box(comments.getChildAt(1).findViewById(R.id.text_comment_times)).top);
        TextView likes = detail.findViewById(R.id.text_thump_like);
        tap(screen, likes);
        waitFor("the like", () -> "3".equals(likes.getText().toString()));
        JsonObject like = server.requests("app/projectCircleCommon/like").get(0).getAsJsonObject("fields");
        assertEquals("21", like.get("projectCircleId").getAsString());
        assertEquals("1", like.get("status").getAsString());
        assertEquals("7", like.get("toUserId").getAsString());
        scrollAndTap(screen, detail.findViewById(R.id.text_pro_comment));
        Intent reply = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("21", reply.getStringExtra("id"));
        Robolectric.buildActivity(ReplyActivity.class, reply).setup();
        scrollAndTap(screen, detail.findViewById(R.id.text_cancel_circle));
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(tip, tip.findViewById(R.id.text_sure));
        waitFor("the end of the process", () -> !server.requests("app/projectCircle/processFinish").isEmpty());
    }

    /** 项目圈 → 圈子: 点赞 on a post, then on the next one before the first is answered: each shows its new count */
    @Test
    public void twoPostsLikedInTurnShowTheirCounts() {
        server.data("szwh/app/projectCircleCommon/selectProjectCircleCommonList", "{list:[{id:22, content:'模板安装', likeCount:2},"
                + " {id:23, content:'钢筋绑扎', likeCount:2}]}");
        RecyclerView feed = circleTab(1);
        View[] likes = {feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_thump_like),
                feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_thump_like)};
        likes[1].requestRectangleOnScreen(new Rect(0, 0, likes[1].getWidth(), likes[1].getHeight()), true);
        idle();
        for (View like : likes) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // a second between the taps
            tap(home.getWindow().getDecorView(), like);
        }
        server.awaitCalls();
        for (int post = 1; post <= 2; post++) {
            assertEquals("post " + post, "3", GridScreens.rowText(feed, post, R.id.text_thump_like));
        }
    }

    /**
     * 项目圈 → 推荐 → a video by touch: its player has a video's height and both comments show, with their counts and no
     * picture tile, each row its name, words, time and counts with no empty line between; the comment bar shows once 评论
     * is touched, and 发送 sends the comment on the post (replyType 0)
     */
    @Test
    public void aRecommendedVideoShowsItsPlayerAndCommentsAndTakesAComment() {
        server.data("szwh/app/projectCircle/recommend", "{list:[{id:'31', isShow:2}]}");
        server.data("szwh/app/projectCircle/recommendDetails", "{id:'31', title:'桥梁施工', isShow:2, url:'http://127.0.0.1/v.mp4',"
                + " commentsNum:2, comments:[{id:1, commentsUser:'李四', content:'学习了', status:0, createTime:'05-01'},"
                + " {id:2, commentsUser:'王五', content:'很好', status:0, createTime:'05-02'}]}");
        RecyclerView videos = circleTab(0);
        tap(home.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_player_iv));
        RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView comments = detail.findViewById(R.id.recycler_recommend_list);
        waitFor("the comments", () -> GridScreens.rows(comments) == 2);
        View player = detail.findViewById(R.id.video_recommend);
        assertTrue("the player", player.isShown() && player.getHeight() == DisplayUtil.dpTopx(200));
        assertEquals("both comments", 2, rowsShown(comments, R.id.text_comment_content));
        assertEquals("their counts", 2, rowsShowing(comments, R.id.text_thump_like));
        assertEquals("no picture tile", 0, rowsShowing(comments, R.id.show_comment_pic));
        for (int i = 0; i < comments.getChildCount(); i++) {
            int bottom = box(comments.getChildAt(i).findViewById(R.id.text_comment_uname)).top;
            for (int id : new int[]{R.id.text_comment_uname, R.id.text_comment_content, R.id.text_comment_time, R.id.text_thump_like, R.id.text_pro_comment}) {
                Rect part = box(comments.getChildAt(i).findViewById(id));
                assertEquals("no empty line above it", bottom, part.top);
                bottom = part.bottom;
            }
        }
        View screen = detail.getWindow().getDecorView(), bar = detail.findViewById(R.id.lin_input_comment);
        assertFalse("no comment bar before 评论", bar.isShown());
        scrollAndTap(screen, detail.findViewById(R.id.text_pro_comment));
        assertTrue("the comment bar", bar.isShown());
        ((EditText) detail.findViewById(R.id.edit_input_comment)).setText("学习了");
        tap(screen, detail.findViewById(R.id.text_recommend_send));
        waitFor("the comment", () -> server.requests("app/projectCircleCommon/comments").size() == 1);
        JsonObject comment = server.requests("app/projectCircleCommon/comments").get(0);
        assertEquals("学习了", field(comment, "content"));
        assertEquals("0", field(comment, "replyType"));
    }

    /** Where the view lies in its window */
    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** How many of the list's rows show a view of this id */
    private static int rowsShowing(RecyclerView list, int id) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            shown += view != null && view.isShown() ? 1 : 0;
        }
        return shown;
    }

    /**
     * 项目圈 → 推荐 with 2 posts: a finger's pull down at the list's top asks for the posts again and shows the new
     * ones; a pull down in the middle of the longer list only scrolls it back
     */
    @Test
    public void aPullDownRefreshesRecommendedAtItsTopOnly() {
        server.data("szwh/app/projectCircle/recommend", posts(1, 2));
        RecyclerView feed = circleTab(0);
        View screen = home.getWindow().getDecorView();
        server.awaitCalls();
        int calls = server.requests("app/projectCircle/recommend").size();
        server.data("szwh/app/projectCircle/recommend", posts(3, 10));
        int[] at = new int[2];
        feed.getLocationInWindow(at);
        float x = at[0] + feed.getWidth() / 2f;
        float y = at[1] + feed.getHeight() / 2f;
        swipe(screen, x, y, y + DisplayUtil.dpTopx(150));
        waitFor("the new posts", () -> GridScreens.rows(feed) == 12);
        TextView first = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_recomment_title);
        assertTrue("the new first post", first.isShown() && "第3条".equals(first.getText().toString()));
        assertEquals(calls + 1, server.requests("app/projectCircle/recommend").size());
        swipe(screen, x, y, y - DisplayUtil.dpTopx(250));
        int middle = feed.getChildAdapterPosition(feed.getChildAt(feed.getChildCount() / 2));
        int top = feed.findViewHolderForAdapterPosition(middle).itemView.getTop();
        swipe(screen, x, y, y + DisplayUtil.dpTopx(100));
        server.awaitCalls();
        assertEquals("no new call", calls + 1, server.requests("app/projectCircle/recommend").size());
        assertTrue("scrolled back", feed.findViewHolderForAdapterPosition(middle).itemView.getTop() > top);
    }

    /**
     * 项目圈 → 推荐 with 13 posts shows a page of 10; drawn by a finger to its end it asks for page 2 and shows the other 3,
     * and at the end again 没有更多了, with no post twice
     */
    @Test
    public void recommendedLoadsItsNextPageAtItsEnd() {
        server.data("szwh/app/projectCircle/recommend", posts(1, 13));
        RecyclerView feed = circleTab(0);
        waitFor("a page", () -> GridScreens.rows(feed) == 12);
        String path = "app/projectCircle/recommend";
        for (int page = 2; page <= 3; page++) {
            for (int drag = 0; drag < 10 && server.requests(path).size() < page; drag++) {
                RoadTestSupport.dragUp(feed, server);
            }
            assertEquals("asked at the end", page, server.requests(path).size());
            assertEquals("" + page, field(server.requests(path).get(page - 1), "page"));
        }
        assertEquals("13 posts once", 15, GridScreens.rows(feed));
        TextView last = feed.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.text_recomment_title);
        assertTrue("the last post", last.isShown() && "第13条".equals(last.getText().toString()));
        assertTrue(RoadTestSupport.showsText(feed, "没有更多了"));
        RoadTestSupport.dragUp(feed, server);
        assertEquals("nothing more asked", 3, server.requests(path).size());
    }

    /** A page of n text posts, the first one numbered first */
    private static String posts(int first, int n) {
        StringBuilder list = new StringBuilder("{list:[");
        for (int i = first; i < first + n; i++) {
            list.append(i > first ? ", " : "").append("{id:'").append(40 + i).append("', isShow:1, status:0, likeCount:0,")
                    .append(" commentsNum:0, title:'第").append(i).append("条', content:'路基压实度检测合格'}");
        }
        return list.append("]}").toString();
    }

    /** 项目圈 → 圈子 → 筛选 → a category → 确定, each by touch: the circle's posts are asked for in that category; 重置 clears a pick */
    @Test
    public void theFilterAsksForACategorysPosts() {
        server.data("szwh/app/sys/dic/getDicList", "{code:0, msg:'成功', data:[{dicKey:'quality', dicValue:'质量'}, {dicKey:'safety', dicValue:'安全'}]}");
        server.data("szwh/app/projectCircleCommon/selectProjectCircleCommonList", "{list:[{id:22, content:'模板安装'}]}");
        circleTab(1);   // its first load ends before the filter's, as a user sees the posts first
        View circle = (View) home.findViewById(R.id.popup_left_action).getParent();   // the tab's page
        TextView bar = home.findViewById(R.id.popup_left_action).findViewById(R.id.tv_search);
        assertEquals("筛选", bar.getText().toString());
        tap(circle, bar);
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TagFlowLayout categories = filters.findViewById(R.id.tag_flow_type);
        waitFor("the categories", () -> categories.getChildCount() == 2);
        idle();
        tap(filters, categories.getChildAt(0));
        assertEquals(1, categories.getSelectedList().size());
        tap(filters, filters.findViewById(R.id.option_layout_reset));
        assertEquals(0, categories.getSelectedList().size());
        tap(filters, categories.getChildAt(1));
        assertEquals("确定", ((TextView) filters.findViewById(R.id.option_layout_sure)).getText().toString());
        tap(filters, filters.findViewById(R.id.option_layout_sure));
        waitFor("the category's posts", () -> server.requests("projectCircleCommon/selectProjectCircleCommonList").stream()
                .anyMatch(call -> "safety".equals(field(call, "category"))));
    }

    private HomeFragmentActivity home;

    /** Home → 项目圈 → this tab, by touch; the list of the page shown once the pager's slide ends, with its rows */
    private RecyclerView circleTab(int tab) {
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        idle();
        tap(home.getWindow().getDecorView(), home.findViewById(R.id.layout_application));
        ViewGroup pager = home.findViewById(R.id.view_pager_pro);
        tap(pager.getRootView(), ((TabLayout) home.findViewById(R.id.project_tab_layout)).getTabAt(tab).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        int shown = 0;
        while (pager.getChildAt(shown).getLeft() != pager.getScrollX()) {
            shown++;
        }
        RecyclerView list = pager.getChildAt(shown).findViewById(R.id.recycler_my_camera);
        waitFor("the rows", () -> GridScreens.rows(list) >= 3);
        return list;
    }
}
