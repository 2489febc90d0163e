/*
 * Tests the to-do flow: WaitDealListActivity lists one pending warning from getTodoTasksByPid, and
 * its row opens WarnStateActivity, where an opinion and photos are gathered and sent to addLog.
 * pending fixes the warning's step and isprocessed before any screen is built, and these choose
 * the deal screen's mode: step 1 with isprocessed 0 is the deal-and-submit step, step 2 with
 * isprocessed 2 the review step with pass and return buttons. openWarning and pickPhoto drive the
 * screens as a user would, with the opinion picker and the gallery answered through Robolectric's
 * shadows, and lastAddLog asserts exactly one addLog request.
 */
package com.alvivik.road.construction.lib.ui.warning;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormShowImgLayout;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Warning to-dos: the pending list from the server, a warning dealt with (expert opinion + photo)
 * and submitted, and the review step.
 */
@RunWith(RobolectricTestRunner.class)
public class WarnTodoTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        SharedPrefsUtil.putValue(context, "home_menu_data", "[{id:'m1', name:'混合料拌和'}]");
        // addLog answers success in every test; each test checks only what it was sent.
        server.data(API + "app/warnProcess/addLog", "{code:0, msg:'成功', data:true, success:'true'}");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Must be called before openWarning, since the list is built there; the JSON is built by
     * concatenation, so step and isprocessed go in as bare numbers.
     */
    private void pending(int step, int isprocessed) {
        server.data(API + "app/warnProcess/getTodoTasksByPid", "{alertList:[{id:'a1', moduleid:'m1', modulename:'混合料拌和',"
                + " type:'温度', step:" + step + ", isprocessed:" + isprocessed + ", alerttime:'2024-05-01 10:00',"
                + " content:'出料温度偏高', biaoduanname:'一标', cailiaoleixing:'AC-20'}]}");
    }

    /** Opens the pending list and the first warning's deal screen */
    private Activity openWarning() {
        Activity list = Robolectric.buildActivity(WaitDealListActivity.class).setup().get();
        clickText(list, "出料温度偏高");
        Intent intent = started(list);
        // The tapped row must launch WarnStateActivity before the deal screen is built from its
        // intent.
        assertEquals(WarnStateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WarnStateActivity.class, intent).setup().get();
    }

    private JsonObject lastAddLog() {
        List<JsonObject> calls = server.requests("app/warnProcess/addLog");
        // Fails on zero or on several addLog calls, so each test may submit only once.
        assertEquals(1, calls.size());
        return calls.get(0).getAsJsonObject("fields");
    }

    @Test
    public void pendingWarningIsSubmittedWithOpinionAndPhoto() throws Exception {
        pending(1, 0);
        // The upload answers with one pic address, which the submission must then carry.
        server.data(API + "app/warnProcess/uploadAlertPicToFtp", "[{pic:'http://img.example/1.jpg'}]");
        Activity warn = openWarning();
        // The detail label prefixes the warning's content with '预警信息: '.
        assertEquals("预警信息: 出料温度偏高", ((TextView) warn.findViewById(R.id.text_warn_detail_yjinfo)).getText().toString());

        // expert opinion chosen on DealWithSuggestActivity comes back as the result
        warn.findViewById(R.id.text_suggest_tip).performClick();
        // The opinion tip must start DealWithSuggestActivity for a result; its answer is fed back
        // without running that screen.
        Intent toSuggest = shadowOf(warn).getNextStartedActivityForResult().intent;
        assertEquals(DealWithSuggestActivity.class.getName(), toSuggest.getComponent().getClassName());
        SuggestBean suggest = new SuggestBean();
        suggest.setId("s1");
        suggest.setDetail("降低出料温度");
        shadowOf(warn).receiveResult(toSuggest, Activity.RESULT_OK, new Intent().putExtra("SUGGESTBEAN", suggest));

        // a photo picked from the gallery is uploaded
        ((WarnStateActivity) warn).getTakePhoto().onPickFromGallery(8, true, false);
        // onPickFromGallery starts the gallery picker for a result; the test answers it with a
        // file Uri for a 20x20 PNG written to the cache dir.
        Intent pick = shadowOf(warn).getNextStartedActivityForResult().intent;
        File photo = new File(context.getCacheDir(), "deal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real PNG is written so the picked file holds a valid image for the screen to
            // upload.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(warn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("upload", () -> server.requests("app/warnProcess/uploadAlertPicToFtp").size() == 1);
        // The upload request carries the picked photo as the single entry of its files array.
        assertEquals(1, server.requests("app/warnProcess/uploadAlertPicToFtp").get(0).getAsJsonArray("files").size());

        // the uploaded address comes back before the submission can carry it
        server.awaitCalls();
        // Submit is pressed only after the upload's answer has arrived, so the uploaded address is
        // known to the screen.
        warn.findViewById(R.id.btn_deal_with_submit).performClick();
        waitFor("submission", () -> !server.requests("app/warnProcess/addLog").isEmpty());
        JsonObject log = lastAddLog();
        assertEquals("a1", log.get("alertId").getAsString());
        assertEquals("降低出料温度", log.get("content").getAsString());
        // content is the chosen opinion's detail and status is 通过; processPicList holds the
        // address returned by the upload, not the local file.
        assertEquals("通过", log.get("status").getAsString());
        assertEquals("http://img.example/1.jpg", log.getAsJsonArray("processPicList").get(0).getAsJsonObject().get("pic").getAsString());
    }

    /** Picks one photo from the gallery, which the screen uploads, and waits for the uploaded address */
    private void pickPhoto(Activity warn, String name, String uploadedAs) throws Exception {
        // Re-registered on each call so that this pick's upload returns uploadedAs.
        server.data(API + "app/warnProcess/uploadAlertPicToFtp", "[{pic:'" + uploadedAs + "'}]");
        // Counts uploads so far; the wait below compares with this plus one, so it works for the
        // first pick and for later ones.
        int uploads = server.requests("app/warnProcess/uploadAlertPicToFtp").size();
        ((WarnStateActivity) warn).getTakePhoto().onPickFromGallery(8, true, false);
        Intent pick = shadowOf(warn).getNextStartedActivityForResult().intent;
        File photo = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(warn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("upload", () -> server.requests("app/warnProcess/uploadAlertPicToFtp").size() == uploads + 1);
        // awaitCalls lets the upload answer arrive and the idle then delivers it on the main
        // looper, so the photo is in the grid before the caller looks.
        server.awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoOfALaterUploadIsDeletedAndTheOtherSubmitted() throws Exception {
        pending(1, 0);
        Activity warn = openWarning();
        pickPhoto(warn, "first.png", "http://img.example/1.jpg");
        pickPhoto(warn, "second.png", "http://img.example/2.jpg");

        // the second photo's delete icon (the grid's cells in order, the add tile last)
        RecyclerView images = warn.findViewById(R.id.add_deal_img).findViewById(R.id.recyclerview);
        // Only cells with a delete icon are collected, which leaves out the add tile; index 1 is
        // then the second picked photo.
        List<View> deletes = new ArrayList<>();
        for (int i = 0; i < images.getChildCount(); i++) {
            View delete = images.getChildAt(i).findViewById(R.id.iv_delete);
            if (delete != null) {
                deletes.add(delete);
            }
        }
        deletes.get(1).performClick();
        // Lets any request the delete started finish before submitting.
        server.awaitCalls();

        warn.findViewById(R.id.btn_deal_with_submit).performClick();
        waitFor("submission", () -> !server.requests("app/warnProcess/addLog").isEmpty());
        JsonArray pics = lastAddLog().getAsJsonArray("processPicList");
        // One photo left, and it is the first upload's address.
        assertEquals(1, pics.size());
        assertEquals("http://img.example/1.jpg", pics.get(0).getAsJsonObject().get("pic").getAsString());
    }

    @Test
    public void listWithNoTodosLeftOnReturnShowsNone() {
        pending(1, 0);
        // The controller is kept so the list can be taken through leaving and returning later.
        ActivityController<WaitDealListActivity> controller = Robolectric.buildActivity(WaitDealListActivity.class).setup();
        Activity list = controller.get();
        clickText(list, "出料温度偏高");
        // Only takes the started intent off the queue; the deal screen is never built in this
        // test.
        started(list);
        // dealt with elsewhere: back on the list the server has no to-dos left
        server.data(API + "app/warnProcess/getTodoTasksByPid", "{code:0, msg:'成功', data:null, success:'true'}");
        // Leaving and coming back runs the restart path, where the list must request again and get
        // the empty answer.
        controller.pause().stop().restart().start().resume();
        server.awaitCalls();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.super_recycle_wait_deal);
        assertNull(RoadScreenSupport.findText(rows, "出料温度偏高"));
        // The empty list shows the 暂无数据 placeholder instead of the old row.
        assertNotNull(RoadScreenSupport.findText(rows, "暂无数据"));
    }

    @Test
    public void submitNeedsOpinionOrPhoto() {
        pending(1, 0);
        Activity warn = openWarning();
        // Neither an opinion nor a photo: submit shows the toast and no addLog request is sent.
        warn.findViewById(R.id.btn_deal_with_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("处理建议或者图片上传不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("app/warnProcess/addLog").isEmpty());
    }

    @Test
    public void reviewImagesFillTheGrid() {
        // Step 2 with isprocessed 2 opens the deal screen in its review mode.
        pending(2, 2);
        Activity warn = openWarning();
        FormShowImgLayout images = warn.findViewById(R.id.form_record_pic);
        // Two images are fed straight into the form_record_pic grid; its first child is the
        // RecyclerView whose adapter must then count two items.
        images.notifyShowImgDataSetChanged(Arrays.asList(new ImageBean("http://img.example/1.jpg", false),
                new ImageBean("http://img.example/2.jpg", false)));
        assertEquals(2, ((RecyclerView) images.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void reviewReturnedWithEmptyOpinionSendsRejection() {
        pending(2, 2);
        // listLog returns one log entry, which the review screen shows as its handling log.
        server.data(API + "app/warnProcess/listLog", "[{userName:'李四', content:'已降温', status:'通过', createTime:'2024-05-01 11:00'}]");
        Activity warn = openWarning();
        // the review step shows the handling log and the pass/return buttons instead of submit
        RecyclerView list = warn.findViewById(R.id.super_recycle_warn_state);
        // The log entry may lie below the visible rows, so each poll scrolls to the last adapter
        // position before looking for its text.
        waitFor("handling log", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return RoadScreenSupport.findText(list, "已降温") != null;
        });
        // The pass/return bar lin_re_submit must be visible in review mode.
        assertTrue(warn.findViewById(R.id.lin_re_submit).isShown());
        // Returning with the opinion left empty must send addLog with content 驳回 and status 退回.
        warn.findViewById(R.id.btn_re_submit).performClick();
        waitFor("return sent", () -> !server.requests("app/warnProcess/addLog").isEmpty());
        JsonObject log = lastAddLog();
        assertEquals("驳回", log.get("content").getAsString());
        assertEquals("退回", log.get("status").getAsString());
    }
}
