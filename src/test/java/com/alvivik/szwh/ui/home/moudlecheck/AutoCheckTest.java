package com.alvivik.szwh.ui.home.moudlecheck;

import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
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
                + "lqTestReportEntity:{sampleId:'S-2', upTime:'2020-06-02'}, testPro:'针入度', data:'65', tecRequirement:'60~80', judgeResult:'合格'}]}}");
        server.data("monitor_app/app/shiyan/dataQuery/dataList/count", "{totalNumber:'1', ruanhuadianQualified:'1', ruanhuadianTotal:'1',"
                + " zhenruduQualified:'1', zhenruduTotal:'2', yanduQualified:'0', yanduTotal:'1'}");

        final AutoCheckActivity check = open(AutoCheckActivity.class, menu(app, "自动检测", 72));
        waitFor("the sample count", () -> page(check, QueryBybhFragment.class) != null
                && "累计1个样品检测记录".equals(text(page(check, QueryBybhFragment.class), R.id.text_yp_record)));

        check.findViewById(R.id.text_sy_tab).performClick();
        idle();
        waitFor("the lab comparison", () -> page(check, QueryBysycsFragment.class) != null
                && "共1条记录".equals(text(page(check, QueryBysycsFragment.class), R.id.text_yp_record)));
        View lab = page(check, QueryBysycsFragment.class);
        assertEquals("1/2", text(lab, R.id.text_zhenrd_value));
        final RecyclerView list = lab.findViewById(R.id.super_query_view);
        waitFor("the comparison row", () -> rows(list) > 2 && "合格".equals(rowText(list, 1, R.id.card_sy_check_ispass)));
        assertEquals("针入度", rowText(list, 1, R.id.card_sy_check_item));
    }
}
