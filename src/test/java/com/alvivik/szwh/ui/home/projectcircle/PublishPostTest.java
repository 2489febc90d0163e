/*
 * Drives the post-publishing screen under Robolectric against a stub server. Each test picks a
 * category loaded from the dictionary stub, types the text, and chooses a place by feeding an
 * activity result. It then adds photos by calling the picture selector's result listener, taps the
 * title action and reads back the request the server recorded. The stubs set in setUp serve both
 * tests; the second test swaps the upload response partway through so that one upload fails and a
 * later one succeeds. Background work is awaited with waitFor polling, and tearDown runs idle
 * after each test.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.processinspection.OptionDealManActivity;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProCircleTenderBean;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * Publishing a project-circle post with a photo: the photo is uploaded, then the post with the
 * uploaded address, its text, category and place.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    /**
     * Gives each test a stub server: data(path, body) sets a response, and requests(path) returns
     * the calls received for that path as JSON objects.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // The account is registered on the stub server first, then permissions are granted and the
        // application is logged in.
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // Two categories in this order: quality at index 0 and safety at index 1; the first test
        // clicks index 1 and so expects safety in the post.
        server.data("szwh/app/sys/dic/getDicList", "{code:0, msg:'成功', data:[{dicKey:'quality', dicValue:'质量'}, {dicKey:'safety', dicValue:'安全'}]}");
        // One uploaded address is returned; the first test later expects the post's first fileList
        // url to equal it.
        server.data("szwh/app/projectCircleCommon/uploadFile", "{code:0, msg:'成功', data:['http://files.local/p1.jpg']}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void aPostWithAPhotoIsPublished() throws Exception {
        // setup() takes the activity through create, start and resume, so the category request is
        // already under way.
        PublishNewsActivity publish = Robolectric.buildActivity(PublishNewsActivity.class).setup().get();
        TagFlowLayout categories = publish.findViewById(R.id.flow_layout_type);
        // The tags are built only when the dictionary response arrives, so clicking before both
        // exist would hit a missing child.
        waitFor("the categories", () -> categories.getChildCount() == 2);
        categories.getChildAt(1).performClick();
        ((EditText) publish.findViewById(R.id.edit_input_publish)).setText("基坑支护完成");

        // The place picker is not run; the test takes the intent it was started with and answers
        // it with RESULT_OK and a tender bean under Constants.DATA_INTENT.
        publish.findViewById(R.id.lin_add_place).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        ProCircleTenderBean tender = new ProCircleTenderBean();
        tender.setId("T1");
        tender.setTenderName("一标段");
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Constants.DATA_INTENT, tender));
        // 提醒谁看, touched, offers the people of that place
        tap(publish.getWindow().getDecorView(), publish.findViewById(R.id.lin_tip_sb_see));
        // The reminder screen must receive the tender id T1 from the chosen place, so the place
        // has to be set before this tap.
        Intent remind = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(OptionDealManActivity.class.getName(), remind.getComponent().getClassName());
        assertEquals("T1", remind.getStringExtra("tenderId"));

        // A RecyclerView has no child views until measured and laid out, so
        // findViewHolderForAdapterPosition(0) would return null without these two calls.
        RecyclerView media = publish.findViewById(R.id.recycler_media);
        media.measure(0, 0);
        media.layout(0, 0, 1080, 600);
        // Position 0 is the add tile while no photo exists; its image opens the dialog that offers
        // the gallery.
        media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_gallery).performClick();
        pickPhoto("site.jpg");
        // The upload runs in the background, and the success toast is the sign that its response
        // was applied.
        waitFor("the uploaded photo", () -> "文件上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first recorded upload lists the picked file's name under files.
        assertEquals("site.jpg", server.requests("app/projectCircleCommon/uploadFile").get(0).getAsJsonArray("files").get(0).getAsString());

        // Pending work is drained so the uploaded address is in place before the post is sent.
        idle();
        publish.findViewById(R.id.base_title_right_action).performClick();
        // Sending is asynchronous, so the test waits until the server has recorded the add call
        // before reading its form fields.
        waitFor("the post", () -> !server.requests("app/projectCircleCommon/addProjectCircle").isEmpty());
        JsonObject post = server.requests("app/projectCircleCommon/addProjectCircle").get(0).getAsJsonObject("fields");
        assertEquals("基坑支护完成", post.get("content").getAsString());
        assertEquals("safety", post.get("category").getAsString());
        assertEquals("T1", post.get("tenderId").getAsString());
        assertEquals("P001", post.get("projectCode").getAsString());
        // The file entry carries the address returned by the upload stub in setUp.
        assertEquals("http://files.local/p1.jpg", post.getAsJsonArray("fileList").get(0).getAsJsonObject().get("url").getAsString());
    }

    /** A photo whose upload failed, then one uploaded and deleted again: its file is deleted and the post carries none */
    @Test
    public void aDeletedPhotoAfterAFailedUploadLeavesThePost() throws Exception {
        PublishNewsActivity publish = Robolectric.buildActivity(PublishNewsActivity.class).setup().get();
        TagFlowLayout categories = publish.findViewById(R.id.flow_layout_type);
        waitFor("the categories", () -> categories.getChildCount() == 2);
        // Index 0 picks the quality category; this test checks only the files, not the category.
        categories.getChildAt(0).performClick();
        ((EditText) publish.findViewById(R.id.edit_input_publish)).setText("围挡整改");
        // Only an id is set on the tender here, and that is all the post needs in this test.
        publish.findViewById(R.id.lin_add_place).performClick();
        ProCircleTenderBean tender = new ProCircleTenderBean();
        tender.setId("T1");
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(Constants.DATA_INTENT, tender));

        RecyclerView media = publish.findViewById(R.id.recycler_media);
        // The first photo's upload gets this failure response.
        server.data("szwh/app/projectCircleCommon/uploadFile", "{code:1, msg:'上传失败'}");
        // Pass 0 adds a photo through the add tile at row 0 and the gallery dialog, and its upload
        // fails. Pass 1 clicks row 1 and hands the photo straight to the listener, and its upload
        // succeeds with the second address.
        for (int i = 0; i < 2; i++) {
            int tile = i;
            waitFor("the add tile", () -> row(media, tile) != null);
            Thread.sleep(800);   // the picker opens no second time within 0.8 s
            row(media, i).findViewById(R.id.fiv).performClick();
            if (i == 0) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
            }
            pickPhoto("site" + i + ".jpg");
            // The stub is switched to success only after the pending call has been answered, so
            // pass 0 receives the failure and pass 1 receives p2.
            server.awaitCalls();
            server.data("szwh/app/projectCircleCommon/uploadFile", "{code:0, msg:'成功', data:['http://files.local/p2.jpg']}");
        }
        waitFor("the second photo", () -> row(media, 1) != null);
        // Row 1 holds the photo that was uploaded, and its delete button removes that photo.
        row(media, 1).findViewById(R.id.iv_del).performClick();
        server.awaitCalls();
        // Exactly one removeFile call is made, and it carries the address of the photo from pass
        // 1.
        assertEquals("one delete", 1, server.requests("app/projectCircleCommon/removeFile").size());
        assertEquals("http://files.local/p2.jpg", server.requests("app/projectCircleCommon/removeFile").get(0).getAsJsonArray("fields").get(0).getAsString());

        idle();
        publish.findViewById(R.id.base_title_right_action).performClick();
        waitFor("the post", () -> !server.requests("app/projectCircleCommon/addProjectCircle").isEmpty());
        JsonObject post = server.requests("app/projectCircleCommon/addProjectCircle").get(0).getAsJsonObject("fields");
        // Neither the failed photo nor the deleted one reaches the post, so fileList is empty.
        assertEquals(0, post.getAsJsonArray("fileList").size());
    }

    /** The gallery hands back one photo of that name, as the picker does after the user picks it */
    private static void pickPhoto(String name) throws Exception {
        // A small file is written in the cache directory so the picked path points to a real,
        // non-empty file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // The compress path is the same file and the item is marked compressed, so the screen can
        // use it as is.
        picked.setCompressPath(photo.getPath());
        picked.setCompressed(true);
        picked.setMimeType("image/jpeg");
        // The listener is static and is set when the picker opens, so this call must follow the
        // tile or gallery click that opened it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
    }
}
