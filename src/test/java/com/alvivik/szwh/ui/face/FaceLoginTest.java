package com.alvivik.szwh.ui.face;

import static com.alvivik.testing.Waits.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * Face login, from the face the detection hands over (the SDK's licence is refused here, so the run
 * starts behind that check): the face is uploaded, its name logs in, and home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceLoginTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        server.data("admin/sys-file/uploadToFtp", "{code:0, msg:'成功', data:'face_1.png'}");
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(face)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("szwh.face.image", face.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("szwh.face.image");
        idle();
    }

    @Test
    public void aDetectedFaceLogsIn() {
        FaceLoginSuccActivity screen = Robolectric.buildActivity(FaceLoginSuccActivity.class).setup().get();
        idle();
        assertFalse(screen.mIsInitSuccess);
        // the camera's frame: the stand-in hands over the face of the setting
        FaceSDKManager.getInstance().getDetectStrategyModule(screen).detectStrategy(new byte[0]);
        // home opens 1.2 s after the user info (the success animation): let the clock run
        Intent home = null;
        for (int i = 0; i < 200 && home == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            home = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("image_face_temp", server.requests("admin/sys-file/uploadToFtp").get(0)
                .getAsJsonObject("query").get("dirPath").getAsString());
    }
}
