/*
 * Checks the progress query screen against stubbed filter defaults, material types and output
 * totals. The screen applies those defaults and then requests each tender's progress and output
 * for two bar charts. Those requests finish asynchronously, so the tests poll for chart data.
 * Further checks cover the cross-plot link, its web page and back button, the module-flag fallback
 * and the case where progress data is empty.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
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

/**
 * Progress query: default filters, then the material types, then each tender's progress and
 * output charts; 横道图 opens the cross plot page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMangeTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        BaseInfoSP.getInstance().saveInfo(context, "is_asphalt", true);
        BaseInfoSP.getInstance().saveInfo(context, "is_shuiwen", true);
        // The saved tender b1 ends up in the cross-plot URL.
        SharedPrefsUtil.putValue(context, "option_bid", "b1");
        // These defaults become the initial filters: material AC-20, the type string, and the date
        // range.
        server.data(API + "app/zongliangJindu/getParams", "{type:'沥青混合料', cailiaoleixing:'AC-20', starttime:'2024-05-01', endtime:'2024-05-31'}");
        server.data(API + "app/zongliangJindu/getAllCailiaoleixingByPid", "{cailiaoleixingList:['AC-13', 'AC-20']}");
        // One tender row. For this type the output chart reads dtotal (1200) and dasphalt; the
        // asserted first value is 1200, not the 9 under dTotal.
        server.data(API + "app/zongliangJindu/getZongliang", "[{bname:'一标', dtotal:'1200', dasphalt:'60', dTotal:'9', dShuini:'9'}]");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chartsShowEachTendersProgressAndOutput() {
        // 45.678 shows up as 45.68, which is more than the 0.001 tolerance away, so the rates are
        // rounded to two decimals before charting.
        server.data(API + "app/zongliangJindu/getJindu", "[{bname:'一标', rate:'45.678'}, {bname:'二标', rate:'80'}]");
        Activity activity = Robolectric.buildActivity(ScheduleMangeActivity.class).setup().get();
        BarChart schedule = activity.findViewById(R.id.bar_chart_schedule);
        BarChart total = activity.findViewById(R.id.bar_chart_total);
        // Both charts fill only after the network callbacks arrive, so the test waits until each
        // has data.
        waitFor("charts", () -> schedule.getData() != null && total.getData() != null);

        BarDataSet rates = (BarDataSet) schedule.getData().getDataSetByIndex(0);
        assertEquals(45.68f, rates.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(80f, rates.getEntryForIndex(1).getY(), 0.001f);
        // The x-axis formatter maps an entry index to a tender name: index 1 gives the second
        // tender, 二标.
        assertEquals("二标", schedule.getXAxis().getValueFormatter().getFormattedValue(1f));
        // asphalt mixture reads the mix total and the asphalt amount
        assertEquals(1200f, total.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals("沥青", total.getData().getDataSetByIndex(1).getLabel());
        JsonObject query = server.requests("app/zongliangJindu/getJindu").get(0).getAsJsonObject("fields");
        // The progress request takes its material from the getParams defaults.
        assertEquals("AC-20", query.get("cailiaoleixing").getAsString());
        assertEquals("p1", query.get("projectid").getAsString());

        // This is the 横道图 entry; its intent carries a url extra built from the saved tender and
        // the project.
        activity.findViewById(R.id.lin_layout_histroy).performClick();
        Intent plot = started(activity);
        assertEquals("https://road.example/alvivik-api/app/page/hengdaotu?biaoduanid=b1&projectid=p1", plot.getStringExtra("url"));
        // CrossPlotActivity loads the url extra into its web view, and its back button finishes
        // it.
        Activity crossPlot = Robolectric.buildActivity(CrossPlotActivity.class, plot).setup().get();
        assertEquals(plot.getStringExtra("url"), shadowOf((WebView) crossPlot.findViewById(R.id.main_webview)).getLastLoadedUrl());
        crossPlot.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, crossPlot.isFinishing());
    }

    @Test
    public void withNoModuleAPickedDateChartsTheDefaultModulesOutput() {
        // Both flags false means no module is picked; the output chart must still use the
        // asphalt-mixture defaults from getParams.
        BaseInfoSP.getInstance().saveInfo(context, "is_asphalt", false);
        BaseInfoSP.getInstance().saveInfo(context, "is_shuiwen", false);
        Activity activity = Robolectric.buildActivity(ScheduleMangeActivity.class).setup().get();
        PopupViewFilterLayout start = activity.findViewById(R.id.filter_layout_start);
        // The start filter shows the default start date once getParams has been applied.
        waitFor("the default dates", () -> "2024-05-01".equals(start.getShowText()));

        GridScreens.tap(activity.getWindow().getDecorView(), start);
        // Confirming the date picker unchanged re-runs the output query under this no-module
        // setup.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        BarChart total = activity.findViewById(R.id.bar_chart_total);
        waitFor("output chart", () -> total.getData() != null);
        assertEquals(1200f, total.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals("沥青", total.getData().getDataSetByIndex(1).getLabel());
    }

    @Test
    public void noProgressDataClearsTheChart() {
        // getJindu is not stubbed in this test, so the schedule chart keeps null data while the
        // output chart still fills.
        Activity activity = Robolectric.buildActivity(ScheduleMangeActivity.class).setup().get();
        BarChart total = activity.findViewById(R.id.bar_chart_total);
        waitFor("output chart", () -> total.getData() != null);
        assertNull(((BarChart) activity.findViewById(R.id.bar_chart_schedule)).getData());
    }
}
