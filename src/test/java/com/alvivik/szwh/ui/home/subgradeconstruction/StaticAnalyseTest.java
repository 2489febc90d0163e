/*
 * Drives the 统计分析 screen against canned server answers. setUp logs a user in and answers the
 * tender lookup for P001 and the date-range lookup. The test then answers the two statistics calls
 * and opens the screen from the home menu. Pages are found by the FRAGMENT_NAME argument each
 * fragment carries, so the checks do not depend on pager order. Chart data is polled with waitFor
 * until it is bound, and the stability page is reached by moving the ViewPager to item 2.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction;

import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.subgradeconstruction.analysis.StaticAnalyseActivity;
import com.alvivik.testing.StubServerRule;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 统计分析: the pass-count chart of the default period, and the compaction stability index (the
 * mean of the bars, one decimal half up).
 */
@RunWith(RobolectricTestRunner.class)
public class StaticAnalyseTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        // Registered before any test opens the screen, so both lookups have answers whenever the
        // screen asks for them.
        server.data("app/project/findTenderByProject/P001", "[{id:5, name:'一标'}]");
        server.data("app/rollRibao/findDataCondition", "{tenderId:'5', startTime:'2020-06-01', endTime:'2020-06-30'}");
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Returns the view of the first fragment whose FRAGMENT_NAME argument equals name, skipping
     * fragments without arguments. When no fragment matches yet it returns null, so a waitFor
     * condition can keep polling instead of throwing.
     */
    private static View page(StaticAnalyseActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && name.equals(f.getArguments().getString(Constants.FRAGMENT_NAME))) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * A null page gives null data, so bars(page(...)) can be polled before the page exists. The
     * casts expect a BarChart with id bar_chart_static on the page.
     */
    private static BarData bars(View page) {
        return page == null ? null : (BarData) ((BarChart) page.findViewById(R.id.bar_chart_static)).getData();
    }

    @Test
    public void passCountsAndStabilityIndexShow() {
        server.data("app/rollData/findTimesStatistics", "{xData:['1遍', '2遍'], yData:['30', '70']}");
        server.data("app/rollRibao/findEdStatistics", "{xData:['K1', 'K2'], yData:['1.0', '2.25']}");
        final StaticAnalyseActivity analyse = open(StaticAnalyseActivity.class, menu(RuntimeEnvironment.getApplication(), "统计分析", 63));
        waitFor("the pass-count bars", () -> bars(page(analyse, "遍数统计")) != null);
        BarData counts = bars(page(analyse, "遍数统计"));
        // Entry 1 of data set 0 is the second bar, built from the '70' answered for '2遍'.
        assertEquals(70f, counts.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals("碾压遍数统计图", text(page(analyse, "遍数统计"), R.id.text_tab_title));

        ((ViewPager) analyse.findViewById(R.id.view_pager_onsite)).setCurrentItem(2);
        // Runs the main looper so the pager creates the fragment at position 2 before its chart is
        // polled.
        idle();
        waitFor("the stability bars", () -> bars(page(analyse, "压实稳定性")) != null);
        // (1.0 + 2.25) / 2 = 1.625, shown as 1.6
        assertEquals("1.6", text(page(analyse, "压实稳定性"), R.id.text_wdx_value));
        // The stability block must be visible once the index value is shown.
        assertEquals(View.VISIBLE, page(analyse, "压实稳定性").findViewById(R.id.lin_layout_stability).getVisibility());
    }
}
