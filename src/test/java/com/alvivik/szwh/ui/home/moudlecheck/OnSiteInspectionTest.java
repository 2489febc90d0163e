/*
 * Drives the on-site inspection screens under Robolectric against a stub server. The tests fill in
 * forms on the pager's pages, read the computed fields back and check the JSON bodies posted to
 * compactDeflectProSub. Each test logs a user in, and setUp serves the laboratory list and the
 * method dictionaries. A test then opens either the inspection screen from the home menu or the
 * cache list by intent. Pages are found by their fragment-name argument and polled with waitFor,
 * and dialogs raised by computing or submitting are closed through confirm before results are
 * read.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import static com.alvivik.road.construction.lib.RoadScreenSupport.findText;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.pick;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static com.gallelor.HammerTesting.tapPopupItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 现场检测: the bearing-capacity form computes 8 × blows − 20 and is cached; a cached record is
 * opened from the cache list and submitted; the title's menu opens the uploaded records.
 */
@RunWith(RobolectricTestRunner.class)
public class OnSiteInspectionTest {

    /**
     * Answers the screens with canned responses by path and records every request, so a test can
     * both feed the screens and inspect what they sent.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        // The single laboratory served here supplies the companyId "L1" that cached and submitted
        // records are later checked to carry.
        server.data("szwh/app/sys/company/selectCompanyByUserId", "[{id:'L1', name:'中心试验室', fzxbh:'FX1'}]");
        // the compaction and deflection pages load their methods when the pager makes them
        server.data("szwh/app/compactdeflect/getCDTypeList/compactness_type", "[{dicKey:'gs', dicValue:'灌砂法'}]");
        server.data("szwh/app/compactdeflect/getCDTypeList/compactness_standard", "[{dicKey:'96', dicValue:'96'}]");
        server.data("szwh/app/compactdeflect/getCDTypeList/deflection_type", "[{dicKey:'bkm', dicValue:'贝克曼梁法'}]");
    }

    @After
    public void tearDown() {
        // Runs after every test whether it passed or failed.
        idle();
    }

    /** The view of the check page with this name */
    private static View page(OnSiteInspectionActivity activity, String name) {
        // Scans the fragments the activity's manager holds now and matches the one whose arguments
        // carry this name under FRAGMENT_NAME; fragments without arguments are skipped rather than
        // dereferenced.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && name.equals(f.getArguments().getString(Constants.FRAGMENT_NAME))) {
                return f.getView();
            }
        }
        // Null when no fragment has that name yet, which callers poll through; a found fragment's
        // view may also still be null, so callers check a child view as well.
        return null;
    }

    /** Confirms the dialog the page shows now */
    private static void confirm() {
        // Assumes the latest shown dialog has a text_sure button; if no dialog was shown,
        // getLatestDialog gives null and the lookup throws, failing the test at this step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.text_sure).performClick();
        // Lets the work posted by the confirm click run before the caller reads any field.
        idle();
    }

    @Test
    public void bearingCapacityIsComputedAndCached() {
        server.data("szwh/app/compactdeflect/GenerationSampleCode", "'YP-0001'");
        final OnSiteInspectionActivity onSite = open(OnSiteInspectionActivity.class, menu(app, "现场检测", 70));
        ViewPager pages = onSite.findViewById(R.id.view_pager_onsite);
        // Moves to the third page, the bearing-capacity form, and idles so the pager can create
        // its fragment.
        pages.setCurrentItem(2);
        idle();
        // Both the fragment and its text_count_kpa button must exist before the form is used,
        // since page() can find the fragment before its view is inflated.
        waitFor("the bearing-capacity form", () -> page(onSite, "地基承载力") != null
                && page(onSite, "地基承载力").findViewById(R.id.text_count_kpa) != null);
        final View form = page(onSite, "地基承载力");

        pick(form.findViewById(R.id.re_option_constrction));
        // Asks the server for a sample code; the GenerationSampleCode answer served above must
        // appear in edit_input_sample before the test goes on.
        form.findViewById(R.id.text_create_ypid).performClick();
        waitFor("the sample code", () -> "YP-0001".equals(text(form, R.id.edit_input_sample)));

        ((EditText) form.findViewById(R.id.edit_pre_calibration_sand)).setText("12");
        // With 12 blows the result is 8 × 12 − 20 = 96 − 20 = 76, the value asserted once the
        // dialog is confirmed.
        form.findViewById(R.id.text_count_kpa).performClick();
        idle();
        // The computation raises a dialog, and confirming it is what puts the result into
        // edit_calibration_sand.
        confirm();
        assertEquals("76", text(form, R.id.edit_calibration_sand));

        form.findViewById(R.id.text_onsite_cache).performClick();
        // Caching posts asynchronously, so the test waits for exactly one recorded
        // compactDeflectProSub request before reading it.
        waitFor("the cached record", () -> server.requests("compactDeflectProSub").size() == 1);
        JsonObject sent = server.requests("compactDeflectProSub").get(0);
        // Status "0" marks a cached record and type "3" the bearing-capacity kind, the same type
        // the list tests below serve for such records.
        assertEquals("0", field(sent, "status"));
        assertEquals("3", field(sent, "type"));
        assertEquals("YP-0001", field(sent, "sampleCode"));
        assertEquals("L1", field(sent, "companyId"));
        // The blows and the result travel as strings in the first entry of subgradeCapacityList
        // under fields.
        JsonObject group = sent.getAsJsonObject("fields").getAsJsonArray("subgradeCapacityList").get(0).getAsJsonObject();
        assertEquals("12", group.get("hammerNumber").getAsString());
        assertEquals("76", group.get("measuredSubgradeBearingCapacity").getAsString());
    }

    @Test
    public void greyDoseAverageLeavesOutADataPointWithoutConsumption() {
        final OnSiteInspectionActivity onSite = open(OnSiteInspectionActivity.class, menu(app, "现场检测", 70));
        ViewPager pages = onSite.findViewById(R.id.view_pager_onsite);
        // The fourth page, the grey-dose form.
        pages.setCurrentItem(3);
        idle();
        waitFor("the grey dose form", () -> page(onSite, "灰剂量") != null
                && page(onSite, "灰剂量").findViewById(R.id.text_count_ml) != null);
        final View form = page(onSite, "灰剂量");

        ((EditText) form.findViewById(R.id.edit_pre_calibration_sand)).setText("21.3");
        ((EditText) form.findViewById(R.id.edit_pre_calibration_zds)).setText("12");
        // The readings 21.3 and 12 give 9.3, which is 21.3 − 12, in edit_calibration_sand once the
        // dialog is confirmed.
        form.findViewById(R.id.text_count_kpa).performClick();
        idle();
        confirm();
        assertEquals("9.3", text(form, R.id.edit_calibration_sand));

        // a second data point, not yet measured
        form.findViewById(R.id.image_add_child).performClick();
        idle();
        form.findViewById(R.id.text_count_ml).performClick();
        idle();
        // With one measured point of 9.3 and one empty point, the average stays 9.3; counting the
        // empty point as zero would have halved it to 4.65.
        assertEquals("9.3", text(form, R.id.edit_standard_density));
    }

    /**
     * 现场检测's title icon, by touch: its menu holds 暂存检测, 已提交检测 and 已上传检测 each on one line (a Chinese
     * character takes one em), and a touch on 已上传检测 opens the uploaded records
     */
    @Test
    public void theTitleMenuOpensTheUploadedRecords() {
        // The uploaded list is served one record with status "2" and sample code YP-0002, and the
        // count endpoint answers 1.
        server.data("szwh/app/compactdeflect/getCompactnessDeflectionList", "{list:[{id:'78', type:'3', typename:'地基承载力（轻型）',"
                + " sampleCode:'YP-0002', status:'2', companyId:'L1'}]}");
        server.data("szwh/app/compactdeflect/getCompactnessDeflectionListCnt", "'1'");
        OnSiteInspectionActivity onSite = open(OnSiteInspectionActivity.class, menu(app, "现场检测", 70));
        // Touches the title's right-hand image through the decor view, as a real touch would reach
        // it, instead of calling performClick.
        tap(onSite.getWindow().getDecorView(), onSite.findViewById(R.id.base_title_right_img));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        for (String item : new String[]{"暂存检测", "已提交检测", "已上传检测"}) {
            TextView words = findText(popup, item);
            // Worked check: a five-character label at a text size of 14 px needs at least 5 × 14 =
            // 70 px of width left after both paddings, or it would wrap to a second line.
            assertTrue(item + " on one line", words.getWidth() - words.getTotalPaddingLeft() - words.getTotalPaddingRight()
                    >= words.getTextSize() * item.length());
        }
        // tapPopupItem hands back the intent the touched item starts; its STATUS extra "2" selects
        // the uploaded records.
        Intent toUploaded = tapPopupItem(onSite, "已上传检测");
        assertEquals("2", toUploaded.getStringExtra("STATUS"));
        CacheCheckActivity uploaded = open(CacheCheckActivity.class, toUploaded);
        assertEquals("已上传检测列表", text(uploaded, R.id.base_title_text));
        RecyclerView list = uploaded.findViewById(R.id.super_query_view);
        // The record is read at adapter position 1, and only once the list holds more than two
        // items.
        waitFor("the uploaded record", () -> rows(list) > 2 && "YP-0002".equals(rowText(list, 1, R.id.text_cache_sample)));
        // The count shown comes from the value 1 served by the count endpoint.
        assertEquals("已上传1条检测记录!", text(uploaded, R.id.text_cache_show_record));
        // The list request carries the same status "2" the screen was opened with.
        assertEquals("2", field(server.requests("getCompactnessDeflectionList").get(0), "status"));
    }

    @Test
    public void cachedRecordIsSubmittedFromTheCacheList() {
        server.data("szwh/app/compactdeflect/getCompactnessDeflectionList", "{list:[{id:'77', type:'3', typename:'地基承载力（轻型）',"
                + " sampleCode:'YP-0001', updateTime:'2020-06-01 10:00', status:'0', companyId:'L1'}]}");
        server.data("szwh/app/compactdeflect/getCompactnessDeflectionListCnt", "'1'");
        // The detail path ends in the served row's type and id, 3 and 77; its subgradeCapacityList
        // restores 12 blows and the result 76.
        server.data("szwh/app/compactdeflect/getCompactDeflectCheckRecordById/3/77", "{id:'77', type:'3', status:'0', companyId:'L1',"
                + " companyName:'中心试验室', sampleCode:'YP-0001', subgradeCapacityList:[{hammerNumber:'12', measuredSubgradeBearingCapacity:'76'}]}");

        // STATUS "0" opens the list of cached records, the state the served row is in.
        Intent toCache = new Intent(app, CacheCheckActivity.class).putExtra("STATUS", "0");
        final CacheCheckActivity cache = open(CacheCheckActivity.class, toCache);
        final RecyclerView list = cache.findViewById(R.id.super_query_view);
        waitFor("the cached row", () -> rows(list) > 2 && "YP-0001".equals(rowText(list, 1, R.id.text_cache_sample)));
        assertEquals("您共有1条检测记录待提交!", text(cache, R.id.text_cache_show_record));

        clickRow(list, 1);
        Intent toRecord = waitForStarted(cache);
        // Opening a stored record from the list passes MSTATUS "1" to the inspection screen.
        assertEquals("1", toRecord.getStringExtra("MSTATUS"));
        final OnSiteInspectionActivity record = open(OnSiteInspectionActivity.class, toRecord);
        waitFor("the stored blows", () -> page(record, "地基承载力") != null
                && page(record, "地基承载力").findViewById(R.id.edit_pre_calibration_sand) != null
                && "12".equals(text(page(record, "地基承载力"), R.id.edit_pre_calibration_sand)));
        final View form = page(record, "地基承载力");
        // The stored result is shown as loaded, with no computation run.
        assertEquals("76", text(form, R.id.edit_calibration_sand));

        form.findViewById(R.id.text_onsite_submit).performClick();
        idle();
        // the form still has empty fields: the submit asks first
        confirm();
        // The submitted body carries the stored id 77 and status "1".
        waitFor("the submitted record", () -> server.requests("compactDeflectProSub").size() == 1);
        JsonObject sent = server.requests("compactDeflectProSub").get(0);
        assertEquals("77", field(sent, "id"));
        assertEquals("1", field(sent, "status"));

        // the user stays on the form and caches a new record for the same laboratory
        ShadowDialog.getLatestDialog().onBackPressed();
        ((EditText) form.findViewById(R.id.edit_input_sample)).setText("YP-0009");
        ((EditText) form.findViewById(R.id.edit_pre_calibration_sand)).setText("15");
        // Caches a second record with sample code YP-0009 and 15 blows from the same form.
        form.findViewById(R.id.text_onsite_cache).performClick();
        waitFor("the new record", () -> server.requests("compactDeflectProSub").size() == 2);
        JsonObject added = server.requests("compactDeflectProSub").get(1);
        // JsonObject.get returns null only when the key is absent, so this body must leave out id
        // entirely rather than carry 77 or a JSON null.
        assertEquals(null, added.getAsJsonObject("fields").get("id"));
        assertEquals("L1", field(added, "companyId"));
        assertEquals("YP-0009", field(added, "sampleCode"));
    }

    /** A stored compaction record whose second group has no water-content samples is cached again */
    @Test
    public void compactionRecordWithAGroupWithoutSamplesIsCached() {
        server.data("szwh/app/compactdeflect/getCompactnessDeflectionList", "{list:[{id:'79', type:'1', typename:'压实度（灌砂法）',"
                + " sampleCode:'YP-0003', updateTime:'2020-06-02 10:00', status:'0', companyId:'L1', cmDfDicKey:'gs'}]}");
        server.data("szwh/app/compactdeflect/getCompactnessDeflectionListCnt", "'1'");
        // The first group holds m1 5 and one water-content sample; the second holds m1 6 and no
        // sampleWaterRateList at all.
        server.data("szwh/app/compactdeflect/getCompactDeflectCheckRecordById/1/79", "{id:'79', type:'1', status:'0', companyId:'L1',"
                + " companyName:'中心试验室', sampleCode:'YP-0003', cmDfDicKey:'gs', cmDfDicValue:'灌砂法',"
                + " experimentGroupList:[{m1:'5', sampleWaterRateList:[{boxNumber:'1'}]}, {m1:'6'}]}");

        final CacheCheckActivity cache = open(CacheCheckActivity.class, new Intent(app, CacheCheckActivity.class).putExtra("STATUS", "0"));
        final RecyclerView list = cache.findViewById(R.id.super_query_view);
        waitFor("the cached row", () -> rows(list) > 2 && "YP-0003".equals(rowText(list, 1, R.id.text_cache_sample)));
        clickRow(list, 1);
        final OnSiteInspectionActivity record = open(OnSiteInspectionActivity.class, waitForStarted(cache));
        // The form counts as loaded once edit_pre_sand_filing on the 压实度 page shows the first
        // group's m1 of 5.
        waitFor("the first group", () -> page(record, "压实度") != null
                && page(record, "压实度").findViewById(R.id.edit_pre_sand_filing) != null
                && "5".equals(text(page(record, "压实度"), R.id.edit_pre_sand_filing)));

        page(record, "压实度").findViewById(R.id.text_onsite_cache).performClick();
        waitFor("the cached record", () -> server.requests("compactDeflectProSub").size() == 1);
        JsonObject sent = server.requests("compactDeflectProSub").get(0);
        assertEquals("79", field(sent, "id"));
        // Both groups are sent back under the stored id 79, including the one without samples.
        assertEquals(2, sent.getAsJsonObject("fields").getAsJsonArray("experimentGroupList").size());
    }
}
