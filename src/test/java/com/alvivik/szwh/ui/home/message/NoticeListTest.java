/*
 * Drives the project notice list under Robolectric, with setUp logging a user in and registering a
 * two-notice answer for the list path. One test waits for the adapter's data, checks the request's
 * projectId, lays the list out and clicks the first row to check the web intent it starts. The
 * other serves thirteen notices, makes the next-page call fail and then succeed, and counts the
 * calls on the list path to show that the failed page is asked for again.
 */
package com.alvivik.szwh.ui.home.message;

import static com.alvivik.road.construction.lib.RoadTestSupport.dragUp;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.message.notify.NotifyListActivity;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notice list of the project, and a notice opening its web detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // Two notices with ids 31 and 32, so row 0 of the list is notice 31.
        server.data("szwh/app/projectMilestone/list", "{code:0, msg:'成功', page:{list:[{id:31, title:'节前安全检查通知', upDate:'2024-05-06'},"
                + " {id:32, title:'雨季施工通知', upDate:'2024-05-07'}]}}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void aNoticeOpensItsWebDetail() {
        NotifyListActivity list = Robolectric.buildActivity(NotifyListActivity.class).setup().get();
        RecyclerView notices = list.findViewById(R.id.rc_content);
        // the empty view and the footer count as items too: wait for the notice itself
        waitFor("the notices", () -> notices.getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) notices.getAdapter()).getData().isEmpty());
        // The first list call sends projectId 1 in its form fields.
        assertEquals("1", server.requests("app/projectMilestone/list").get(0).getAsJsonObject("fields").get("projectId").getAsString());
        assertEquals("both notices show at once at phone size", 2, rowsShown(notices, R.id.tv_dynamic_name));
        // Measures and lays the list out at 1080 by 1920 so that child 0 is a real row that can
        // take the click.
        notices.measure(0, 0);
        notices.layout(0, 0, 1080, 1920);
        notices.getChildAt(0).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(ModuleWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Row 0 is notice 31, so its id arrives as the web_id extra.
        assertEquals("31", web.getStringExtra("web_id"));
    }

    /** 13 notices: a page of 10; the call for page 2 fails, and drawn to the end again the list asks for page 2 again and shows all 13 */
    @Test
    public void aFailedNextPageIsAskedForAgain() {
        StringBuilder notices = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            // Builds ids 41 to 53 titled 通知1 to 通知13, with a comma before every entry but the
            // first.
            notices.append(i > 1 ? ", " : "").append("{id:").append(40 + i).append(", title:'通知").append(i).append("'}");
        }
        String page = "{code:0, msg:'成功', page:{list:[" + notices + "]}}";
        server.data("szwh/app/projectMilestone/list", page);
        NotifyListActivity list = Robolectric.buildActivity(NotifyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rc_content);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor("a page", () -> shown.getData().size() == 10);
        // From here the list path answers with a non-zero code, so the page 2 call fails.
        server.data("szwh/app/projectMilestone/list", "{code:1, msg:'服务繁忙'}");
        // Drags up at most 10 times and stops as soon as a second list call is made, so the test
        // cannot loop forever.
        for (int drag = 0; drag < 10 && server.requests("app/projectMilestone/list").size() < 2; drag++) {
            dragUp(rows, server);
        }
        // Restores the thirteen-notice answer before the retry.
        server.data("szwh/app/projectMilestone/list", page);
        for (int drag = 0; drag < 10 && server.requests("app/projectMilestone/list").size() < 3; drag++) {
            dragUp(rows, server);
        }
        // get(2) is the third call, the retry, and it asks for page 2 again, not page 3; if fewer
        // than three calls were made, get(2) throws and the test fails.
        assertEquals("2", field(server.requests("app/projectMilestone/list").get(2), "page"));
        waitFor("all 13", () -> shown.getData().size() == 13);
    }
}
