/*
 * Tests the two face-registration screens with a logged-in account and a small PNG in the cache
 * directory, whose path goes in the szwh.face.image system property. The first test builds
 * FaceRegSuccActivity and feeds one empty frame to the SDK's liveness module. It then waits for
 * FaceRegInfoActivity to start and counts upload calls. The second opens FaceRegInfoActivity as if
 * from the personal page and lets its calls be answered. It then taps the close text, confirms the
 * tip and checks that the user update sends faceFlag 0.
 */
package com.alvivik.szwh.ui.face;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.face.reg.FaceRegInfoActivity;
import com.alvivik.szwh.ui.face.reg.FaceRegSuccActivity;
import com.alvivik.testing.StubServerRule;
import com.baidu.idl.face.platform.FaceSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Face registration after the liveness run (started behind the refused licence): the face is
 * uploaded and bound, then the registration page opens; there the face is switched off after the
 * two-button tip's 确定.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceRegisterTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // The upload answer is set before any screen is built, so the first upload already gets a
        // reply.
        server.data("szwh/app/projectCircleCommon/uploadFile", "{code:0, msg:'成功', data:['http://files.local/face7.png']}");
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            // A 4x4 ARGB bitmap gives a tiny valid PNG; PNG is lossless, so the quality value 100
            // has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("szwh.face.image", face.getPath());
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so the path is cleared to keep it out of later
        // tests.
        System.clearProperty("szwh.face.image");
        idle();
    }

    @Test
    public void aLiveFaceIsBoundToTheUser() {
        FaceRegSuccActivity screen = Robolectric.buildActivity(FaceRegSuccActivity.class).setup().get();
        // the camera's frame: the stand-in hands over the face of the setting
        FaceSDKManager.getInstance().getLivenessStrategyModule(screen).livenessStrategy(new byte[0]);
        // The upload and bind finish asynchronously before the info screen starts, hence the wait.
        Intent info = waitForStarted(screen);
        assertEquals(FaceRegInfoActivity.class.getName(), info.getComponent().getClassName());
        // One frame leads to exactly one upload call.
        assertEquals(1, server.requests("app/projectCircleCommon/uploadFile").size());
    }

    @Test
    public void theFaceIsSwitchedOffAfterTheTipsConfirm() {
        // listFace is answered with a bare array holding faceUserId 7, not the code, msg and data
        // wrapper of the other answers.
        server.data("admin/face/face/listFace", "[{faceUserId:7}]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FaceRegInfoActivity.class).putExtra("from_page", "PersonalFragment");
        FaceRegInfoActivity info = Robolectric.buildActivity(FaceRegInfoActivity.class, open).setup().get();
        // Lets the screen's first calls be answered so the close text reflects the loaded face
        // list before it is read.
        server.awaitCalls();
        TextView close = info.findViewById(R.id.text_close_ai);
        assertEquals("关闭人脸AI功能", close.getText().toString());
        close.performClick();
        // The tip is the latest dialog; both button texts are checked before 确定 is tapped.
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("取消", ((TextView) tip.findViewById(R.id.text_cancel)).getText().toString());
        TextView sure = tip.findViewById(R.id.text_sure);
        assertEquals("确定", sure.getText().toString());
        sure.performClick();
        // The update is sent asynchronously, so the recorded requests are polled before faceFlag
        // is read from the first one.
        waitFor("the switch-off", () -> !server.requests("admin/user/update").isEmpty());
        assertEquals("0", server.requests("admin/user/update").get(0).getAsJsonObject("fields").get("faceFlag").getAsString());
    }
}
