package com.alvivik.szwh.ui.login;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.WXVerificationActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubdevices.WeChatStandIn;

/**
 * A WeChat user with no bound account logs in with phone and SMS code, authorises WeChat, and the
 * WeChat code binds the account before home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        WeChatStandIn.install();
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void thePhoneLoginAndWeChatCodeBindTheAccount() {
        WXVerificationActivity bind = Robolectric.buildActivity(WXVerificationActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) bind.findViewById(R.id.et_verification_code)).setText("1234");
        bind.findViewById(R.id.btn_verification).performClick();
        // once logged in by phone, the screen asks WeChat (the authorisation request), which answers
        WeChatStandIn.answer(waitForStarted(bind), "wx-1");
        assertEquals(HomeFragmentActivity.class.getName(), waitForStarted(bind).getComponent().getClassName());
    }
}
