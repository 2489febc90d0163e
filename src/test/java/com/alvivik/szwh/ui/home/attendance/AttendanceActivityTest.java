/*
 * Robolectric tests drive the attendance screen against a stub server: each test gives canned
 * answers for the day's sign record and related calls, opens the screen through its menu entry,
 * taps its buttons and then reads the request bodies the server recorded. setUp fixes a location
 * through a system property, logs a user in and resets the two static Constants fields the screen
 * fills, the sign place and the in-fence flag, so that start and the sign-out test can wait on
 * them. tearDown clears both properties. The sign-in test goes on through the face screens to the
 * add call, and the sign-out test ends with the edit call.
 */
package com.alvivik.szwh.ui.home.attendance;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.sign.FaceAnimSuccActivity;
import com.alvivik.szwh.ui.face.sign.FaceSignActivity;
import com.alvivik.testing.StubServerRule;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 考勤签到: the day's sign rows, the temperature the sign-in needs, the face-checked sign-in and
 * the sign-out, each with the place and whether it lies in the project's electric fence.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /**
     * Path of the call that answers the user's sign record for the day; the tests answer it with
     * null for no sign-in, or with a record that has a start and perhaps an end.
     */
    private static final String SIGN_INFO = "rygl_app/system/personSign/persinDetail";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        // Latitude, longitude and address joined by commas; only the address part comes back, as
        // startLocation or endLocation in the sent requests, and the point lies far from the fence
        // polygon of the sign-out test.
        System.setProperty("szwh.location", "30.5728,104.0668,四川省成都市武侯区天府大道");
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
        // Constants fields are static and outlive a test, so they are reset here: start waits for
        // FACE_KQQD_LOCATION to turn non-null again, and the sign-out test waits for
        // FACE_IS_INELECTRIC to move from this "0" to "1".
        Constants.FACE_KQQD_LOCATION = null;
        Constants.FACE_IS_INELECTRIC = "0";
    }

    @After
    public void tearDown() {
        // The face image property is set only by the sign-in test; clearing both properties keeps
        // a later test from reading them.
        System.clearProperty("szwh.location");
        System.clearProperty("szwh.face.image");
        idle();
    }

    private AttendanceActivity start() {
        AttendanceActivity activity = open(AttendanceActivity.class, menu(RuntimeEnvironment.getApplication(), "考勤签到", 1));
        RecyclerView list = activity.findViewById(R.id.recycler_attendance);
        // the day's rows (after the refresh row) and the place from the location stand-in
        waitFor("sign rows and location", () -> list.getAdapter().getItemCount() > 2 && Constants.FACE_KQQD_LOCATION != null);
        return activity;
    }

    private static TextView signButton(AttendanceActivity activity, int index) {
        // Adapter position 0 is the refresh row, so sign row index 0 (start) sits at position 1
        // and index 1 (end) at position 2.
        return row(activity.findViewById(R.id.recycler_attendance), index + 1).findViewById(R.id.text_attendance);
    }

    @Test
    public void signInAsksForTheTemperatureThenSendsItAfterTheFaceCheck() throws IOException {
        server.data(SIGN_INFO, "null"); // no sign-in today
        AttendanceActivity activity = start();
        TextView startButton = signButton(activity, 0);
        // With no temperature typed the click only toasts and starts no activity, so the face
        // check never begins.
        startButton.performClick();
        idle();
        assertEquals("请输入体温", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.edit_input_temp)).setText("36.5");
        // Choosing radio_btn_other is what later goes out as healthy false.
        activity.findViewById(R.id.radio_btn_other).performClick();
        startButton.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With temperature and health answered, the click sends nothing yet and opens the face
        // animation screen instead.
        assertEquals(FaceAnimSuccActivity.class.getName(), next.getComponent().getClassName());

        // behind the face SDK's licence check (refused here): the camera's frame hands over the face,
        // the server knows it, and the confirm screen opens
        System.setProperty("szwh.face.image", facePng());
        server.data("admin/user/getByFace", "{userName:'张三', score:'98', mask:{type:0}}");
        server.data("rygl_app/upload/uploadFile", "'http://files.example/face.png'");
        FaceAnimSuccActivity face = open(FaceAnimSuccActivity.class, next);
        // Calling detectStrategy with an empty frame drives the handover by hand; waitForStarted
        // then yields the intent for the confirm screen.
        FaceSDKManager.getInstance().getDetectStrategyModule(face).detectStrategy(new byte[0]);
        FaceSignActivity confirm = open(FaceSignActivity.class, waitForStarted(face));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor("the sign-in", () -> server.requests("personSign/add").size() == 1);

        // The sent request carries the typed temperature, the upload URL answered above and the
        // address part of the location property.
        JsonObject signIn = server.requests("personSign/add").get(0);
        assertEquals("36.5", field(signIn, "temperature"));
        assertEquals("false", field(signIn, "healthy"));
        assertEquals("http://files.example/face.png", field(signIn, "imageUrl"));
        assertEquals("四川省成都市武侯区天府大道", field(signIn, "startLocation"));
        assertEquals("0", field(signIn, "startSignType"));
        assertEquals("P001", field(signIn, "projectCode"));
    }

    @Test
    public void signOutOutsideTheFenceIsSentAsAway() {
        // A record with a start and no end: the screen shows its start temperature, and the end
        // button sends an edit for id 88.
        server.data(SIGN_INFO, "{id:'88', startTime:'2024-05-06 08:01:02', startLocation:'工地大门', healthy:true, temperature:'36.4', startSignType:'0'}");
        // the fence lies far from the location the stand-in gives
        server.data("rygl_app/system/personSign/selectElectricFenceVos/P001",
                "{pointsBd:'[[[100.0,20.0],[100.1,20.0],[100.1,20.1],[100.0,20.1]]]'}");
        AttendanceActivity activity = start();
        assertEquals("体温：36.4℃", ((TextView) activity.findViewById(R.id.text_body_temp)).getText().toString());
        // The flag turns "1" only after the fence answer has been checked against the location;
        // endSignType is then asserted as 1.
        waitFor("the fence", () -> "1".equals(Constants.FACE_IS_INELECTRIC));

        ((EditText) activity.findViewById(R.id.edit_input_temp)).setText("36.8");
        activity.findViewById(R.id.radio_btn_other).performClick();
        signButton(activity, 1).performClick();
        waitFor("the sign-out", () -> server.requests("personSign/edit").size() == 1);

        JsonObject signOut = server.requests("personSign/edit").get(0);
        assertEquals("88", field(signOut, "id"));
        assertEquals("36.8", field(signOut, "temperature"));
        assertEquals("false", field(signOut, "healthy"));
        assertEquals("1", field(signOut, "endSignType"));
        assertEquals("四川省成都市武侯区天府大道", field(signOut, "endLocation"));
    }

    @Test
    public void signedOutDayShowsBothRecordsAndNoButton() {
        // With both start and end filled, the end row shows only the clock part of endTime and 外出
        // for endSignType 1, and the temperature input is hidden.
        server.data(SIGN_INFO, "{id:'88', startTime:'2024-05-06 08:01:02', startLocation:'工地大门', startSignType:'0',"
                + " endTime:'2024-05-06 18:00:00', endLocation:'项目部', endSignType:'1'}");
        AttendanceActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_attendance);
        assertEquals("结束签到: 18:00:00", ((TextView) row(list, 2).findViewById(R.id.text_time_atten)).getText().toString());
        assertEquals("外出", ((TextView) row(list, 2).findViewById(R.id.text_status_flag)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.lin_health_input).getVisibility());
    }

    /** A small PNG file, the face the camera sees */
    private static String facePng() throws IOException {
        // Writes a blank 30 by 40 ARGB bitmap as PNG into the app cache, overwriting any earlier
        // face.png, and returns its path for the szwh.face.image property.
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return face.getPath();
    }
}
