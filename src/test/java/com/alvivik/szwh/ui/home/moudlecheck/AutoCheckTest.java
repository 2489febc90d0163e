/*
 * Opens 自动检测 from a menu intent and reads its two fragments: the sample query, then the lab
 * comparison reached through its tab. The page helper finds a fragment's view by class, and each
 * wait checks for null before reading text. After the comparison row shows, the test lets the
 * pager's scroll settle and taps a row's expand control twice, looking the view holder up again
 * each time.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.scrollAndTap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.check.fragment.dataquery.QueryBybhFragment;
import com.alvivik.szwh.ui.home.check.fragment.dataquery.QueryBysycsFragment;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 自动检测: the mixing-station samples, and the lab comparison with each index's pass count.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCheckTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Returns the view of the first fragment of the given class, or null while no such fragment
     * exists.
     */
    private static View page(AutoCheckActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void samplesAndLabComparisonShow() {
        Application app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        server.data("monitor_app/app/shiyan/dataQuery/dataList/number", "{code:0, msg:'成功', success:'true',"
                + " page:{totalCount:1, list:[{asphaltTestReport:{sampleId:'S-1', upTime:'2020-06-01', tenderName:'一标'}}]}}");
        server.data("monitor_app/app/shiyan/dataQuery/dataList/testpro", "{code:0, msg:'成功', success:'true', page:{list:[{"
                + "lqTestReportEntity:{sampleId:'S-2', upTime:'2020-06-02'}, testPro:'针入度', data:'65', tecRequirement:'60~80', judgeResult:'合格'},"
                + " {lqTestReportEntity:{sampleId:'S-3', upTime:'2020-06-03'}, testPro:'软化点', data:'40', tecRequirement:'≥45', judgeResult:'不合格'}]}}");
        // zhenruduQualified 1 and zhenruduTotal 2 give the "1/2" shown for 针入度.
        server.data("monitor_app/app/shiyan/dataQuery/dataList/count", "{totalNumber:'1', ruanhuadianQualified:'1', ruanhuadianTotal:'1',"
                + " zhenruduQualified:'1', zhenruduTotal:'2', yanduQualified:'0', yanduTotal:'1'}");

        // Opens the activity from the menu entry 自动检测 with id 72.
        final AutoCheckActivity check = open(AutoCheckActivity.class, menu(app, "自动检测", 72));
        // totalCount 1 in the sample answer gives the "累计1个样品检测记录" line.
        waitFor("the sample count", () -> page(check, QueryBybhFragment.class) != null
                && "累计1个样品检测记录".equals(text(page(check, QueryBybhFragment.class), R.id.text_yp_record)));

        // Switches to the lab comparison tab, which builds QueryBysycsFragment.
        check.findViewById(R.id.text_sy_tab).performClick();
        idle();
        waitFor("the lab comparison", () -> page(check, QueryBysycsFragment.class) != null
                && "共1条记录".equals(text(page(check, QueryBysycsFragment.class), R.id.text_yp_record)));
        View lab = page(check, QueryBysycsFragment.class);
        assertEquals("1/2", text(lab, R.id.text_zhenrd_value));
        final RecyclerView list = lab.findViewById(R.id.super_query_view);
        // More than two rows means at least one record between the refresh and load rows; row 1 is
        // 针入度, judged 合格.
        waitFor("the comparison row", () -> rows(list) > 2 && "合格".equals(rowText(list, 1, R.id.card_sy_check_ispass)));
        assertEquals("针入度", rowText(list, 1, R.id.card_sy_check_item));
        list.requestLayout();   // the page's own layout again, after rowText laid the list out alone
        // the pager's slide to this page ends: a frame drawn after its time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Makes the pager finish its scroll so the page sits at its final place before the
        // touches.
        check.findViewById(R.id.view_pager_autocheck).computeScroll();
        idle();

        // a finger on 查看详情 opens the row's details, on 收起 (scrolled to) closes them
        View screen = check.getWindow().getDecorView();
        // The first tap expands row 1.
        scrollAndTap(screen, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_expand_show));
        View details = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_expand_content);
        // The expanded content is shown and has a height.
        assertTrue(details.isShown() && details.getHeight() > 0);
        assertEquals("收起", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_expand_show));
        scrollAndTap(screen, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_expand_show));
        // The second tap hides the content again, as GONE.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_expand_content).getVisibility());
    }
}
