package com.alvivik.szwh.ui.home.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.sign.FaceAnimSuccActivity;
import com.alvivik.szwh.ui.home.GridASession;
import com.alvivik.testing.StubServerRule;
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

@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        System.setProperty("szwh.location", "30.5728,104.0668,四川省成都市武侯区天府大道");
        GridASession.login(server);
        Constants.FACE_KQQD_LOCATION = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("szwh.location");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AttendanceActivity start() {
        ActivityController<AttendanceActivity> controller = Robolectric.buildActivity(AttendanceActivity.class,
                new Intent().putExtra(Constants.STAFF_ATTENDANCE_TYPE, "")).setup();
        AttendanceActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_attendance);
        GridASession.waitFor(() -> list.getAdapter().getItemCount() > 1 && Constants.FACE_KQQD_LOCATION != null);
        return activity;
    }

    private static TextView signButton(AttendanceActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recycler_attendance);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(R.id.text_attendance);
    }

    @Test
    public void startSignNeedsTemperatureThenGoesToFaceCheck() {
        AttendanceActivity activity = start();
        TextView start = signButton(activity, 0);
        assertEquals(0, activity.findViewById(R.id.recycler_attendance).getVisibility());

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入体温", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.edit_input_temp)).setText("36.5");
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceAnimSuccActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("36.5", Constants.FACE_TEMPERATURE);
        assertEquals("0", Constants.FACE_IS_INELECTRIC);
    }

    @Test
    public void endSignSendsTemperatureAndFenceState() {
        server.data("rygl_app/system/personSign/persinDetail",
                "{id:'88', startTime:'2024-05-06 08:01:02', startLocation:'工地大门', healthy:true, temperature:'36.4', startSignType:'0'}");
        // a fence far from the location: signing out there is 外出
        server.data("rygl_app/system/personSign/selectElectricFenceVos/" + GridASession.PROJECT_CODE,
                "{pointsBd:'[[[100.0,20.0],[100.1,20.0],[100.1,20.1],[100.0,20.1]]]'}");
        AttendanceActivity activity = start();
        assertEquals("体温：36.4℃", ((TextView) activity.findViewById(R.id.text_body_temp)).getText().toString());
        GridASession.waitFor(() -> "1".equals(Constants.FACE_IS_INELECTRIC));

        ((EditText) activity.findViewById(R.id.edit_input_temp)).setText("36.8");
        signButton(activity, 1).performClick();
        GridASession.waitFor(() -> server.requests("personSign/edit").size() == 1);

        JsonObject sent = server.requests("personSign/edit").get(0).getAsJsonObject("fields");
        assertEquals("88", sent.get("id").getAsString());
        assertEquals("36.8", sent.get("temperature").getAsString());
        assertEquals("1", sent.get("endSignType").getAsString());
        assertEquals("四川省成都市武侯区天府大道", sent.get("endLocation").getAsString());
    }
}
