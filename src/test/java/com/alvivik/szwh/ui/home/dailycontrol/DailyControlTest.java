package com.alvivik.szwh.ui.home.dailycontrol;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.pick;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.scrollAndTap;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/** 安全检查: the list of one check type, a new check with a photo, a video and its rectifier, the rectifier's reply. */
@RunWith(RobolectricTestRunner.class)
public class DailyControlTest {

    private static final String API = "aqgl_app/app/dangerDaily/";
    private static final String ROW = "{id:5, num:'AQ-001', inspectClassName:'日常检查', createName:'张三',"
            + " createTime:'2024-05-06 09:00', handlerName:'李四', status:1}";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
        server.data(API + "getDangerDailyTypeList", "[{dictLabel:'日常检查', dictValue:'1'}]");
        server.data(API + "getUserPost", "{dailygk:'0', type:'1'}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void checkWithPhotoIsAddedAndShowsInItsList() throws Exception {
        server.data(API + "getDangerDailyList", "{code:0, msg:'成功', total:0, rows:[]}");
        server.data(API + "getWorkAreaList", "[{id:3, name:'一标段'}]");
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/p1.jpg']");
        server.data(API + "selectUserList", "{code:0, msg:'成功', total:1, rows:[{userId:9, userPostName:'李四（安全员）'}]}");
        ActivityController<DailyControlActivity> list = Robolectric.buildActivity(DailyControlActivity.class,
                menu(RuntimeEnvironment.getApplication(), "安全检查", 3)).setup();
        DailyControlActivity control = list.get();
        // the list's page and its add button come with the answer of the check types
        waitFor("the add button", () -> control.findViewById(R.id.lin_add_btn) != null
                && control.findViewById(R.id.lin_add_btn).getVisibility() == View.VISIBLE);
        control.findViewById(R.id.lin_add_btn).performClick();
        Intent addIntent = waitForStarted(control);
        assertEquals("1", addIntent.getStringExtra("inspectType"));
        AddDailyManageActivity form = open(AddDailyManageActivity.class, addIntent);

        // the first empty field stops the form with its own prompt
        form.findViewById(R.id.layout_bottom).performClick();
        idle();
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.option_edit_record).findViewById(R.id.edit_content)).setText("AQ-002");
        pick(form.findViewById(R.id.option_rcgk_type));
        ((OptionLayout) form.findViewById(R.id.option_rcgk_check)).findViewById(R.id.lin_content_layout).performClick();
        waitFor("the check items", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_sure_dialog) != null);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list_view);
        clickRow(items, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure_dialog).performClick();
        pick(form.findViewById(R.id.option_rcgk_tender));
        ((EditText) form.findViewById(R.id.edit_description)).setText("脚手架缺少扣件");
        pick(form.findViewById(R.id.option_end_date));
        ((EditText) form.findViewById(R.id.edit_rectification_requirement)).setText("三日内补齐");

        // a finger on the add tile, then on 从相册选择: the photo from the gallery is uploaded at once
        RecyclerView photos = form.findViewById(R.id.add_deal_img).findViewById(R.id.recyclerview);
        idle();
        scrollAndTap(form.getWindow().getDecorView(), photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_add_picture));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(choose.getWindow().getDecorView(), choose.findViewById(R.id.tv_gallery));
        Intent gallery = waitForStarted(form);
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        waitFor("the photo upload", () -> server.requests("upload/uploadFiles").size() == 1 && !form.isFinishing());
        idle();

        // a finger on the add-video tile: its choices read their words, and 录像 takes a finger
        RecyclerView videos = form.findViewById(R.id.layout_add_video).findViewById(R.id.recyclerview);
        scrollAndTap(form.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_add_picture));
        View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("选择视频", text(choices, R.id.tv_gallery));
        assertEquals("取消", text(choices, R.id.tv_cancel));
        tap(choices, choices.findViewById(R.id.tv_take_photo));
        assertEquals("相机不可用", ShadowToast.getTextOfLatestToast());   // no camera app here
        // 选择视频: the gallery's clip is uploaded at once
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/v1.mp4']");
        scrollAndTap(form.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_add_picture));
        tap(choices, choices.findViewById(R.id.tv_gallery));
        Intent pickVideo = waitForStarted(form);
        assertEquals("video/*", pickVideo.getType());
        shadowOf(form).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip())));
        waitFor("the video upload", () -> server.requests("upload/uploadFiles").size() == 2 && !form.isFinishing());
        assertEquals("v1.mp4", server.requests("upload/uploadFiles").get(1).getAsJsonArray("files").get(0).getAsString());
        idle();

        form.findViewById(R.id.layout_bottom).performClick();
        Intent next = waitForStarted(form);
        DealManActivity dealMan = open(DealManActivity.class, next);
        dealMan.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("请选择整改负责人", ShadowToast.getTextOfLatestToast());
        RecyclerView people = dealMan.findViewById(R.id.recycler_deal_man);
        waitFor("the rectifiers", () -> people.getAdapter().getItemCount() > 2);
        clickRow(people, 1);
        server.data(API + "getDangerDailyList", "{code:0, msg:'成功', total:1, rows:[" + ROW + "]}");
        dealMan.findViewById(R.id.tv_submit).performClick();
        waitFor("the new check", () -> server.requests("dangerDaily/addDangerDaily").size() == 1);

        JsonObject sent = server.requests("dangerDaily/addDangerDaily").get(0).getAsJsonObject("fields");
        assertEquals("AQ-002", sent.get("num").getAsString());
        assertEquals("1", sent.get("inspectClass").getAsString());
        assertEquals("1", sent.get("inspectItem").getAsString());
        assertEquals("3", sent.get("tenderId").getAsString());
        assertEquals("9", sent.get("handlerUserId").getAsString());
        assertEquals("upload/2024/p1.jpg", sent.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString());
        assertEquals("upload/2024/v1.mp4", sent.getAsJsonArray("videoList").get(0).getAsJsonObject().get("url").getAsString());
        Intent back = waitForStarted(dealMan);
        assertEquals(DailyControlActivity.class.getName(), back.getComponent().getClassName());

        // back on the list it reloads and shows the new check
        list.pause().resume();
        RecyclerView rows = list(control);
        waitFor("the list", () -> "AQ-001".equals(rowText(rows, 1, R.id.tv_daily_record)));
        assertEquals("AQ-001", text(row(rows, 1), R.id.tv_daily_record));
        assertEquals("待整改", text(row(rows, 1), R.id.tv_daily_resu));
    }

    @Test
    public void rectifierRepliesToACheck() throws Exception {
        server.data(API + "getDangerDailyList", "{code:0, msg:'成功', total:1, rows:[" + ROW + "]}");
        server.data(API + "getDangerDailyDetailById", "{id:5, num:'AQ-001', status:1, loginUserId:9, handlerUserId:9, createUserId:7,"
                + " description:'脚手架缺少扣件', reviseRequire:'三日内补齐', reviseDay:3, overdueDay:-1, reviserList:[]}");
        DailyControlActivity control = open(DailyControlActivity.class, menu(RuntimeEnvironment.getApplication(), "安全检查", 3));
        RecyclerView rows = list(control);
        waitFor("the list", () -> rows.getAdapter().getItemCount() > 2);
        clickRow(rows, 1);
        Intent detailIntent = waitForStarted(control);
        assertEquals("5", detailIntent.getStringExtra("id"));
        DailyDetailActivity detail = open(DailyDetailActivity.class, detailIntent);
        View submit = detail.findViewById(R.id.layout_bottom);
        waitFor("the detail", () -> submit.getVisibility() == View.VISIBLE);
        assertEquals("逾期 1 天", text(detail, R.id.tv_over_day));

        submit.performClick();
        idle();
        assertEquals("请输入整改完成情况", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("updateDangerDailyReviser").size());
        ((EditText) detail.findViewById(R.id.edit_reply_zg)).setText("已补齐扣件");
        ((EditText) detail.findViewById(R.id.edit_cs_zg)).setText("每日巡查");
        // 选择视频 in the reply: the gallery's clip is uploaded and goes with the reply
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/v1.mp4']");
        RecyclerView videos = detail.findViewById(R.id.add_video_zg).findViewById(R.id.recyclerview);
        addClip(detail, videos, 1);
        submit.performClick();
        waitFor("the reply", () -> server.requests("updateDangerDailyReviser").size() == 1);
        JsonObject reply = server.requests("updateDangerDailyReviser").get(0);
        assertEquals("5", field(reply, "dangerDailyControlId"));
        assertEquals("已补齐扣件", field(reply, "reviserDescription"));
        assertEquals("2", field(reply, "status"));
        assertEquals("upload/2024/v1.mp4", reply.getAsJsonObject("fields").getAsJsonArray("videoList").get(0).getAsJsonObject().get("url").getAsString());
    }

    @Test
    public void aPhotoOrClipWhoseUploadFailedLeavesTheNewCheck() throws Exception {
        AddDailyManageActivity form = newCheck();
        RecyclerView photos = form.findViewById(R.id.add_deal_img).findViewById(R.id.recyclerview);
        RecyclerView videos = form.findViewById(R.id.layout_add_video).findViewById(R.id.recyclerview);

        failedPhotoLeavesAndUploadedOneIsDeleted(form, photos);

        // a clip whose upload fails is not kept either
        server.data("aqgl_app/upload/uploadFiles", "{code:1, msg:'上传失败', data:null}");
        addClip(form, videos, 3);
        assertEquals(0, tiles(videos));
    }

    @Test
    public void aReplyPhotoOrClipWhoseUploadFailedLeavesTheReply() throws Exception {
        server.data(API + "getDangerDailyList", "{code:0, msg:'成功', total:1, rows:[" + ROW + "]}");
        server.data(API + "getDangerDailyDetailById", "{id:5, num:'AQ-001', status:1, loginUserId:9, handlerUserId:9, createUserId:7,"
                + " description:'脚手架缺少扣件', reviseRequire:'三日内补齐', reviseDay:3, overdueDay:-1, reviserList:[]}");
        DailyControlActivity control = open(DailyControlActivity.class, menu(RuntimeEnvironment.getApplication(), "安全检查", 3));
        RecyclerView rows = list(control);
        waitFor("the list", () -> rows.getAdapter().getItemCount() > 2);
        clickRow(rows, 1);
        DailyDetailActivity detail = open(DailyDetailActivity.class, waitForStarted(control));
        View submit = detail.findViewById(R.id.layout_bottom);
        waitFor("the detail", () -> submit.getVisibility() == View.VISIBLE);
        RecyclerView photos = detail.findViewById(R.id.add_img_zg).findViewById(R.id.recyclerview);
        RecyclerView videos = detail.findViewById(R.id.add_video_zg).findViewById(R.id.recyclerview);

        failedPhotoLeavesAndUploadedOneIsDeleted(detail, photos);

        // a clip whose upload fails is not kept either, and the reply goes without photo or clip
        server.data("aqgl_app/upload/uploadFiles", "{code:1, msg:'上传失败', data:null}");
        addClip(detail, videos, 3);
        assertEquals(0, tiles(videos));
        ((EditText) detail.findViewById(R.id.edit_reply_zg)).setText("已补齐扣件");
        submit.performClick();
        waitFor("the reply", () -> server.requests("updateDangerDailyReviser").size() == 1);
        JsonObject reply = server.requests("updateDangerDailyReviser").get(0).getAsJsonObject("fields");
        assertEquals(false, reply.has("picList") || reply.has("videoList"));
    }

    /**
     * The user backs out of 加载中 while a clip uploads and touches the add tile again: 加载中 comes back, not the
     * choices, as an upload's answer does not say whose it is; the upload fails and its clip leaves, and the next is kept
     */
    @Test
    public void aClipWaitsForTheLastClipsUploadToAnswer() throws Exception {
        AddDailyManageActivity form = newCheck();
        RecyclerView videos = form.findViewById(R.id.layout_add_video).findViewById(R.id.recyclerview);
        CountDownLatch held = holdCalls();
        try {
            server.data("aqgl_app/upload/uploadFiles", "{code:1, msg:'上传失败', data:null}");
            pickClip(form, videos);
            ShadowDialog.getLatestDialog().cancel();   // back out of 加载中
            idle();
            scrollAndTap(form.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_add_picture));
            Dialog shown = ShadowDialog.getLatestDialog();
            assertEquals("加载中 again", true, shown.isShowing() && shown.findViewById(R.id.tv_gallery) == null);
        } finally {
            held.countDown();
        }
        StubServerRule.awaitCalls();
        assertEquals(0, tiles(videos));
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/v1.mp4']");
        addClip(form, videos, 2);
        assertEquals(1, tiles(videos));
    }

    /** Two clips; a finger on the first one's delete, then on the second's before the first is answered: only the first goes, no crash */
    @Test
    public void aSecondDeleteWaitsForTheFirstsAnswer() throws Exception {
        AddDailyManageActivity form = newCheck();
        RecyclerView videos = form.findViewById(R.id.layout_add_video).findViewById(R.id.recyclerview);
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/v1.mp4']");
        addClip(form, videos, 1);
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/v2.mp4']");
        addClip(form, videos, 2);
        CountDownLatch held = holdCalls();
        try {
            scrollAndTap(form.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
            scrollAndTap(form.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete));
        } finally {
            held.countDown();
        }
        StubServerRule.awaitCalls();
        assertEquals(1, tiles(videos));
        // once answered, the next delete goes
        scrollAndTap(form.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        StubServerRule.awaitCalls();
        assertEquals(0, tiles(videos));
    }

    /** The length of a clip that cannot be opened: none (-1), and the shared player is still there for the next clip */
    @Test
    public void aClipThatCannotBeOpenedHasNoLengthAndLeavesAPlayer() {
        MediaUtil media = MediaUtil.getInstance(RuntimeEnvironment.getApplication());
        File none = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp4");
        assertEquals(-1, media.getDuration(Uri.fromFile(none).toString()));
        assertNotNull(media.getPlayer());
    }

    /** Holds back the app's calls (run one at a time in tests) until the latch is counted down */
    private static CountDownLatch holdCalls() {
        CountDownLatch held = new CountDownLatch(1);
        Schedulers.io().scheduleDirect(() -> {
            try {
                held.await();
            } catch (InterruptedException ignored) {
                // the calls go on
            }
        });
        return held;
    }

    /** 安全检查 with no checks yet, and its add button touched: the new check's form */
    private AddDailyManageActivity newCheck() {
        server.data(API + "getDangerDailyList", "{code:0, msg:'成功', total:0, rows:[]}");
        DailyControlActivity control = open(DailyControlActivity.class, menu(RuntimeEnvironment.getApplication(), "安全检查", 3));
        waitFor("the add button", () -> control.findViewById(R.id.lin_add_btn) != null
                && control.findViewById(R.id.lin_add_btn).getVisibility() == View.VISIBLE);
        control.findViewById(R.id.lin_add_btn).performClick();
        return open(AddDailyManageActivity.class, waitForStarted(control));
    }

    /** A photo whose upload fails leaves the list; a second one is uploaded, and a finger on its delete removes it */
    private void failedPhotoLeavesAndUploadedOneIsDeleted(Activity screen, RecyclerView photos) throws Exception {
        // the first photo's upload fails: it is not kept as attached; the second one is uploaded
        server.data("aqgl_app/upload/uploadFiles", "{code:1, msg:'上传失败', data:null}");
        addPhoto(screen, photos, 1);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tiles(photos));
        server.data("aqgl_app/upload/uploadFiles", "['upload/2024/p2.jpg']");
        addPhoto(screen, photos, 2);
        assertEquals(1, tiles(photos));
        // a finger on the uploaded photo's delete: it goes, with its file on the server
        scrollAndTap(screen.getWindow().getDecorView(), photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        StubServerRule.awaitCalls();
        assertEquals(0, tiles(photos));
    }

    /** A finger on a photo list's add tile, then on 从相册选择; the gallery hands back a photo, which is uploaded at once */
    private void addPhoto(Activity screen, RecyclerView photos, int uploads) throws Exception {
        idle();
        scrollAndTap(screen.getWindow().getDecorView(), photos.findViewHolderForAdapterPosition(tiles(photos) + 1).itemView.findViewById(R.id.layout_add_picture));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(choose.getWindow().getDecorView(), choose.findViewById(R.id.tv_gallery));
        shadowOf(screen).receiveResult(waitForStarted(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        waitFor("the photo upload", () -> server.requests("upload/uploadFiles").size() == uploads && !screen.isFinishing());
        idle();
    }

    /** A finger on a video list's add tile, then on 选择视频; the gallery hands back a clip, which is uploaded at once */
    private void addClip(Activity screen, RecyclerView videos, int uploads) throws Exception {
        pickClip(screen, videos);
        waitFor("the video upload", () -> server.requests("upload/uploadFiles").size() == uploads && !screen.isFinishing());
        idle();
    }

    /** A finger on the add tile, 选择视频, and the gallery's clip comes back */
    private void pickClip(Activity screen, RecyclerView videos) throws Exception {
        idle();
        scrollAndTap(screen.getWindow().getDecorView(), videos.findViewHolderForAdapterPosition(tiles(videos) + 1).itemView.findViewById(R.id.layout_add_picture));
        View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(choices, choices.findViewById(R.id.tv_gallery));
        shadowOf(screen).receiveResult(waitForStarted(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip())));
    }

    /** The photos or clips a list shows (its add tile not counted) */
    private static int tiles(RecyclerView list) {
        idle();
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i).findViewById(R.id.layout_show_pic);
            if (tile != null && tile.isShown()) {
                shown++;
            }
        }
        return shown;
    }

    /** The check list, once its page (a fragment the screen adds) is there */
    private static RecyclerView list(DailyControlActivity control) {
        waitFor("the list page", () -> control.findViewById(R.id.trend_super_recycler) != null);
        return control.findViewById(R.id.trend_super_recycler);
    }

    private static File clip() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v1.mp4");
        Files.write(file.toPath(), new byte[16]);
        return file;
    }

    private static File png() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
