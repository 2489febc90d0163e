/*
 * Checks that the withdrawal screen first fetches a token and then posts a WeChat payment of the
 * passed balance to the openid of the stored user. setUp binds WeChat details onto the stored
 * login user and serves the token answer. The test opens the screen with a balance extra, waits
 * for the token call, taps withdraw and reads both recorded request bodies.
 */
package com.alvivik.szwh.ui.home.personal;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.personal.balance.WithdrawalActivity;
import com.alvivik.szwh.ui.login.bean.UserBean;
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
 * Withdrawing the activity balance to the bound WeChat: the withdrawal token first, then the
 * payment with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // Reads the stored user, gives it a nickname and openid, and saves it back, so the screen
        // sees an account bound to WeChat.
        UserBean user = (UserBean) BaseInfoSP.getInstance().getValueByKey(RuntimeEnvironment.getApplication(), Constants.SP_KEY_LOGIN_USER_INFO);
        user.setWxNickName("老张");
        user.setWxOpenid("openid-7");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), Constants.SP_KEY_LOGIN_USER_INFO, user);
        server.data("szwh/activities/app/token/getToken", "{code:0, msg:'成功', data:'pay-token-1'}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void theBalanceIsPaidToTheBoundWeChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("balance", "5.5");
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        // The token is requested when the screen opens; the idle lets its answer land before
        // withdraw is tapped.
        waitFor("the withdrawal token", () -> !server.requests("activities/app/token/getToken").isEmpty());
        idle();
        screen.findViewById(R.id.bt_withdrawal).performClick();
        waitFor("the payment", () -> !server.requests("activities/app/pay/payWxOrderToPerson").isEmpty());
        JsonObject pay = server.requests("activities/app/pay/payWxOrderToPerson").get(0).getAsJsonObject("fields");
        assertEquals("openid-7", pay.get("openid").getAsString());
        // The amount is the balance extra "5.5", sent as a string.
        assertEquals("5.5", pay.get("amount").getAsString());
        assertEquals("13800000000", pay.get("mobile").getAsString());
        JsonObject tokenCall = server.requests("activities/app/token/getToken").get(0).getAsJsonObject("fields");
        assertEquals("zhgd", tokenCall.get("sysCode").getAsString());
        // Passes when no toast was shown or the latest toast lacks 失败: the expression gives null
        // in both cases and gives "fail" only when that text is present.
        assertEquals(null, ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().contains("失败") ? "fail" : null);
    }
}
