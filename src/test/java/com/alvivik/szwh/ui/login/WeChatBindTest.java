package com.alvivik.szwh.ui.login;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.WXVerificationActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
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
        Waits.waitFor("the phone login's token", () -> com.alvivik.baselib.store.BaseInfoSP.getInstance()
                .getValueByKey(bind, com.alvivik.szwh.constant.Constants.SP_KEY_LOGIN_TOKEN_INFO) != null);
        EventBus.getDefault().post(new OnReceiveCodeEvent("wx-1"));
        // the first started screen is WeChat's own (the authorisation request); home follows
        Intent home = waitForStarted(bind);
        while (home != null && !HomeFragmentActivity.class.getName().equals(home.getComponent() == null ? null : home.getComponent().getClassName())) {
            home = shadowOf(bind).getNextStartedActivity();
            if (home == null) {
                home = waitForStarted(bind);
            }
        }
        assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
    }
}
