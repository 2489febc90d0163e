package com.alvivik.szwh.ui.home.projectcircle;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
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

import java.util.List;

/**
 * The project circle: its 筛选 by category; a post's detail, a like (and its new count), and the comment page.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        server.data("szwh/app/projectCircleCommon/selectProjectCircleById/21", "{code:0, msg:'成功', data:{id:21, content:'钢筋验收通过',"
                + " createBy:'9', fullname:'李四', status:0, likeCount:2, commentsNum:0, isProcessing:'0'}}");
        server.data("szwh/app/projectCircleCommon/like", "{code:0, msg:'成功', data:{id:3, likeCount:3, status:1}}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void aPostIsShownLikedAndCommentedOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("id", "21");
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.text_circle_content);
        waitFor("the post", () -> "钢筋验收通过".equals(content.getText().toString()));
        idle();
        detail.findViewById(R.id.text_thump_like).performClick();
        TextView likes = detail.findViewById(R.id.text_thump_like);
        waitFor("the like", () -> "3".equals(likes.getText().toString()));
        JsonObject like = server.requests("app/projectCircleCommon/like").get(0).getAsJsonObject("fields");
        assertEquals("21", like.get("projectCircleId").getAsString());
        assertEquals("1", like.get("status").getAsString());
        assertEquals("9", like.get("toUserId").getAsString());
        idle();
        detail.findViewById(R.id.text_pro_comment).performClick();
        Intent reply = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("21", reply.getStringExtra("id"));
        Robolectric.buildActivity(ReplyActivity.class, reply).setup();
    }

    /** 项目圈 → 圈子 → 筛选 → a category → 确定, each by touch: the circle's posts are asked for in that category; 重置 clears a pick */
    @Test
    public void theFilterAsksForACategorysPosts() {
        server.data("szwh/app/sys/dic/getDicList", "{code:0, msg:'成功', data:[{dicKey:'quality', dicValue:'质量'}, {dicKey:'safety', dicValue:'安全'}]}");
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        idle();
        tap(screen, home.findViewById(R.id.layout_application));
        View circle = (View) home.findViewById(R.id.popup_left_action).getParent();   // the tab's page
        tap(circle, ((TabLayout) home.findViewById(R.id.project_tab_layout)).getTabAt(1).view);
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
        waitFor("the category's posts", () -> {
            List<JsonObject> calls = server.requests("projectCircleCommon/selectProjectCircleCommonList");
            return !calls.isEmpty() && "safety".equals(field(calls.get(calls.size() - 1), "category"));
        });
    }
}
