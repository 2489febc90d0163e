/*
 * Fills UpdatePwdActivity's three fields, first with a mismatched confirmation that must send
 * nothing, then with a matching one that must send the change and finish the screen. The sent
 * fields are compared with DigestUtil.MD5 of the typed passwords.
 */
package com.alvivik.road.construction.lib.ui.personal.updatepwd;

import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.util.DigestUtil;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Password change: the confirmation must match; the passwords go out as MD5.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordIsChangedWhenTheConfirmationMatches() {
        Activity activity = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(activity, R.id.edit_old_pwd, "123456");
        type(activity, R.id.edit_new_pwd, "654321");
        // Differs from the new password only in its last digit, which is still enough to be
        // refused.
        type(activity, R.id.edit_confirm_pwd, "654320");
        activity.findViewById(R.id.btn_update_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch stops the screen before any request is made.
        assertTrue(server.requests("app/modifyPassword").isEmpty());

        type(activity, R.id.edit_confirm_pwd, "654321");
        activity.findViewById(R.id.btn_update_pwd).performClick();
        // The request is asynchronous, so finishing is awaited rather than reached by a single
        // idle.
        waitFor("changed", activity::isFinishing);
        JsonObject sent = server.requests("app/modifyPassword").get(0).getAsJsonObject("fields");
        // Hashing with the app's own DigestUtil keeps this check independent of the digest's
        // output format.
        assertEquals(DigestUtil.MD5("123456"), sent.get("password").getAsString());
        assertEquals(DigestUtil.MD5("654321"), sent.get("newPassword").getAsString());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
