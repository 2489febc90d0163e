/*
 * Walks the registration flow under Robolectric against the stub backend, from the login screen's
 * register link through the personal-data step to the password page. setUp stubs the SMS-code and
 * next-step endpoints, and each test fills the form, asks for a code and presses next. The first
 * test traces the happy path through both requests and the started intents. The second empties the
 * phone after the countdown starts and expects a toast and no next-step request. tearDown runs
 * pending looper posts before the rule's own cleanup.
 */
package com.alvivik.szwh.ui.login;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.login.reg.RegisterActivity;
import com.alvivik.szwh.ui.login.reg.RegisterNextStepActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering: the SMS code is asked for, the person's data and the code are checked, then the password page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.grantPermissions();
        // Both answers carry "code" and "msg", so data() stores each as the whole envelope rather
        // than wrapping it as success data.
        server.data("szwh/sms/getUnUserVerifyCode", "{code:0, msg:'成功', success:'true'}");
        server.data("szwh/app/registerNextstep", "{code:0, msg:'成功', success:'true', data:{headImage:'', gender:'1'}}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void thePersonsDataLeadToThePasswordPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.lin_register).performClick();
        // The click only records the intent, so the next screen is built from it by hand.
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterNextStepActivity.class.getName(), open.getComponent().getClassName());
        RegisterNextStepActivity step = Robolectric.buildActivity(RegisterNextStepActivity.class, open).setup().get();
        ((EditText) step.findViewById(R.id.edit_loginname)).setText("wangwu");
        ((EditText) step.findViewById(R.id.edit_username)).setText("王五");
        ((EditText) step.findViewById(R.id.edit_id_card_num)).setText("510100199001010013");
        ((EditText) step.findViewById(R.id.edit_phone)).setText("13700000000");
        TextView getCode = step.findViewById(R.id.btn_get_verificate_code);
        assertEquals("获取验证码", getCode.getText().toString());
        tap(step.getWindow().getDecorView(), getCode);
        // Runs the main looper until the button shows the 60-second label, failing after 10 s.
        waitFor("the countdown", () -> "60秒后重新获取".contentEquals(getCode.getText()));
        // requests() first awaits calls in flight, so the SMS call is already recorded here.
        assertEquals("13700000000", field(server.requests("sms/getUnUserVerifyCode").get(0), "phone"));
        ((EditText) step.findViewById(R.id.edit_verification_code)).setText("4321");
        step.findViewById(R.id.btn_next_step).performClick();
        // The password page starts only after the next-step answer comes back through the looper,
        // hence the wait instead of a direct read.
        Intent next = waitForStarted(step);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wangwu", next.getStringExtra("user_name"));
        // A recorded call keeps the app's form fields under "fields".
        JsonObject sent = server.requests("app/registerNextstep").get(0).getAsJsonObject("fields");
        assertEquals("13700000000", sent.get("phone").getAsString());
        assertEquals("4321", sent.get("smsCode").getAsString());
        // Builds the password page from the received intent so that its setup runs with the passed
        // extras.
        Robolectric.buildActivity(RegisterActivity.class, next).setup();
    }

    @Test
    public void aPhoneClearedAfterTheCodeIsNotRegistered() {
        RegisterNextStepActivity step = Robolectric.buildActivity(RegisterNextStepActivity.class).setup().get();
        ((EditText) step.findViewById(R.id.edit_loginname)).setText("wangwu");
        ((EditText) step.findViewById(R.id.edit_username)).setText("王五");
        ((EditText) step.findViewById(R.id.edit_id_card_num)).setText("510100199001010013");
        ((EditText) step.findViewById(R.id.edit_phone)).setText("13700000000");
        TextView getCode = step.findViewById(R.id.btn_get_verificate_code);
        tap(step.getWindow().getDecorView(), getCode);
        waitFor("the countdown", () -> "60秒后重新获取".contentEquals(getCode.getText()));
        ((EditText) step.findViewById(R.id.edit_phone)).setText("");
        ((EditText) step.findViewById(R.id.edit_verification_code)).setText("4321");
        step.findViewById(R.id.btn_next_step).performClick();
        // Read at once after the click, with no wait, so the empty-phone check fires before any
        // request.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Lets any call still in flight finish, so the zero count below means no next-step request
        // was made at all.
        server.awaitCalls();
        assertEquals(0, server.requests("app/registerNextstep").size());
    }
}
