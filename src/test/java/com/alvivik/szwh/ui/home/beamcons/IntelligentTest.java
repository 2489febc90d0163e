/*
 * Robolectric tests for the two intelligent beam menus, tension and grouting, which share one
 * path: a beam list, a beam's records list and a hole's detail. openHole walks that path for one
 * menu and checks what differs by kind: the count line, the report link and the first hole row's
 * third column. Each test then reads the detail's tab titles and either its LineChart data or its
 * process table, switching the ViewPager where the page it needs is not the first.
 */
package com.alvivik.szwh.ui.home.beamcons;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.beamcons.detail.HoleDragAndPressDetailActivity;
import com.alvivik.szwh.ui.home.beamcons.detail.VerticalBean;
import com.alvivik.testing.StubServerRule;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 智能张拉 / 智能压浆: records of a beam, then a hole's tension or grouting curves and table.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligentTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
    }

    @After
    public void tearDown() {
        idle();
    }

    /** Opens the menu's first beam and a hole's detail from its records */
    private HoleDragAndPressDetailActivity openHole(String menuName, String report, String thirdColumn) {
        IntelligentActivity beams = open(IntelligentActivity.class, menu(app, menuName, 50));
        // substring(2) drops the first two characters, 智能, so the count line ends with 张拉 or 压浆.
        assertEquals("累计3片梁完成" + menuName.substring(2), text(beams, R.id.text_show_numer));
        // Row 1 of the beam list is the first beam, and its click starts the records screen.
        clickRow(beams.findViewById(R.id.recycler_detection_dynamic), 1);
        Intent toRecords = waitForStarted(beams);
        IntelligentRecordActivity records = open(IntelligentRecordActivity.class, toRecords);
        RecyclerView holes = records.findViewById(R.id.super_recycler_record);
        // row 1 is the header: the report link and the column titles of this kind
        assertEquals(report, rowText(holes, 1, R.id.text_report_check));
        // Row 2 is the first hole: K1020 in its first column and a kind-dependent value in its
        // third.
        assertEquals(thirdColumn, rowText(holes, 2, R.id.text_name_three));
        assertEquals("K1020", rowText(holes, 2, R.id.text_name_one));
        // A click on the hole row's fourth column starts the hole detail.
        row(holes, 2).findViewById(R.id.text_name_four).performClick();
        return open(HoleDragAndPressDetailActivity.class, waitForStarted(records));
    }

    @Test
    public void tensionHoleShowsItsCurvesAndProcessTable() {
        HoleDragAndPressDetailActivity hole = openHole("智能张拉", "张拉报表查看", "异常");
        TabLayout tabs = hole.findViewById(R.id.tab_layout);
        assertEquals("张拉曲线图", tabs.getTabAt(0).getText().toString());
        assertEquals("过程数据表", tabs.getTabAt(1).getText().toString());

        // The chart is filled only after a call answers, so its data is awaited before it is read.
        final LineChart force = hole.findViewById(R.id.line_chart_drag_power);
        waitFor("the tension curves", () -> force.getData() != null);
        LineData curves = (LineData) force.getData();
        // Two line sets are expected, and only the first point of the first set is checked.
        assertEquals(2, curves.getDataSetCount());
        Entry first = curves.getDataSetByIndex(0).getEntryForIndex(0);
        // each point carries the values of both jacks at that time
        assertEquals("1#顶 张拉力：" + (int) first.getY() + "KN", ((VerticalBean) first.getData()).getLineOne());

        ((ViewPager) hole.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        TableLayout table = hole.findViewById(R.id.table_layout);
        // A head row and three data rows: the head's fourth cell titles the difference column, and
        // the first data row starts with its time.
        assertEquals(4, table.getChildCount());
        TableRow head = (TableRow) table.getChildAt(0);
        assertEquals("差值", ((TextView) head.getChildAt(3)).getText().toString());
        assertEquals("10:20:20", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void groutingHoleShowsItsPressureCurve() {
        // For grouting the third column holds 90 instead of 异常, and the pressure curve sits on the
        // second page.
        HoleDragAndPressDetailActivity hole = openHole("智能压浆", "压浆报表查看", "90");
        TabLayout tabs = hole.findViewById(R.id.tab_layout);
        assertEquals("过程信息", tabs.getTabAt(0).getText().toString());
        ((ViewPager) hole.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        final LineChart pressure = hole.findViewById(R.id.line_chart);
        waitFor("the pressure curve", () -> pressure.getData() != null);
        assertEquals(5, ((LineData) pressure.getData()).getDataSetByIndex(0).getEntryCount());
        assertEquals("进浆压力", ((LineData) pressure.getData()).getDataSetByIndex(0).getLabel());
    }
}
