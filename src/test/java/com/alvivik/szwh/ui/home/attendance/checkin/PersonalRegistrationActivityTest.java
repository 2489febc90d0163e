/*
 * One Robolectric test walks the personal registration form that the attendance screen opens. It
 * checks the extra the screen sends, then presses commit again and again, each time reading the
 * toast that names the first missing or bad answer, and fills in answers step by step until the
 * add call goes out. Finally it checks the sent fields and that the screen closes. pickCity opens
 * a city picker and confirms it without choosing, which gives 北京市 for both province and city.
 */
package com.alvivik.szwh.ui.home.attendance.checkin;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.attendance.AttendanceActivity;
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
import org.robolectric.shadows.ShadowToast;

/** 疫情防控个人登记, opened from the attendance screen: required answers, then the record is sent. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRegistrationActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Taps a city field and accepts the picker as it opens; idle after each step lets the dialog
     * show and its answer reach the field.
     */
    private static void pickCity(PersonalRegistrationActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_finish).performClick();
        idle();
    }

    @Test
    public void registrationChecksTheAnswersAndSendsThem() {
        AttendanceActivity attendance = open(AttendanceActivity.class, menu(RuntimeEnvironment.getApplication(), "考勤签到", 1));
        attendance.findViewById(R.id.text_personal_check_in).performClick();
        Intent intent = waitForStarted(attendance);
        // The attendance screen opens the form with IS_REGISTER false; a default of true makes a
        // missing extra fail this check.
        assertFalse(intent.getBooleanExtra("IS_REGISTER", true));
        PersonalRegistrationActivity activity = open(PersonalRegistrationActivity.class, intent);
        // the two screens' first calls fail here (no data) and toast: let them answer before the form's toasts are read
        server.awaitCalls();

        // With nothing answered yet, the first check to fail is the one for 户籍.
        activity.findViewById(R.id.tv_commit).performClick();
        idle();
        assertEquals("请选择户籍", ShadowToast.getTextOfLatestToast());

        pickCity(activity, R.id.tv_census);
        pickCity(activity, R.id.tv_current_city);
        assertEquals("北京市北京市", text(activity, R.id.tv_census));
        // having been to another city asks for where and when
        activity.findViewById(R.id.radio_btn_other_city_yes).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        idle();
        assertEquals("请选择到达城市", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.radio_btn_other_city_no).performClick();

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("12345");
        activity.findViewById(R.id.tv_commit).performClick();
        idle();
        assertEquals("请输入合法的联系方式", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor("the registration", () -> server.requests("epidemicSituationControl/add").size() == 1);
        JsonObject sent = server.requests("epidemicSituationControl/add").get(0);
        assertEquals("北京市", field(sent, "householdRegisterProvince"));
        assertEquals("北京市", field(sent, "placeCity"));
        // The Hubei question was never touched here, and it goes out as 2.
        assertEquals("2", field(sent, "isHubeiSojournHistory"));
        assertEquals("false", field(sent, "isOtherSojournHistory"));
        assertEquals("13800000000", field(sent, "telephone"));
        // Once the add call is sent, the screen finishes itself.
        waitFor("closing", activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
