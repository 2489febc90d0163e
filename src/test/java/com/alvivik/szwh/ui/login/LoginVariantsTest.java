/*
 * Covers the ways into the app other than the account and password form, using LoginActivity and
 * the screens it starts, against the StubServerRule server. setUp adds the user, grants
 * permissions, sets the stored IS_READ_USRE_PRIVATE flag, and sets answers for the SMS code and
 * for a version matching the installed one. Tests that need a newer version or a token the server
 * rejects override those answers or the stored token. tearDown idles the main looper and resets
 * the static isGoLogin flags, which would otherwise carry a redirect into the next test. Each test
 * follows started intents with waitForStarted or the activity shadow.
 */
package com.alvivik.szwh.ui.login;

import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.WXVerificationActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.personal.update.UpdatePwdActivity;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.updateapk.DownloadApkActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubdevices.WeChatStandIn;

/**
 * The other ways in: SMS code, a stored session, the installed version and a newer one on the server,
 * WeChat (through the WeChat stand-in) with a bound account or none, a forgotten password, and back to
 * login when the server drops the token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVariantsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Runs before each test, so every LoginActivity built below starts from these answers and this
     * stored state.
     */
    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), Constants.IS_READ_USRE_PRIVATE, true);
        server.data("admin/sms/getVerifyCode", "{code:0, msg:'成功', data:{phone:'13800000000'}}");
        // Version code 1 matches the installed one; tests that want the update dialog replace this
        // answer.
        server.data("szwh/sys/versionupdate/getlatestinfo/1", "{code:0, msg:'成功', data:{code:'1', name:'1.0', description:'', force:0}}");
    }

    @After
    public void tearDown() {
        idle();
        // the pages' "already sent to login" flags are static
        com.alvivik.baselib.base.BaseActivity.isGoLogin = false;
        com.alvivik.baselib.base.BaseFragment.isGoLogin = false;
    }

    /**
     * Depth-first search from view for the first TextView, or subclass, whose text equals text
     * exactly; returns null when no descendant matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPhoneAndItsSmsCodeLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The SMS tab must make the phone-and-code form visible before the fields are filled.
        login.findViewById(R.id.lin_tab_msg).performClick();
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lin_login_msg).getVisibility());
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("13800000000");
        login.findViewById(R.id.btn_get_verificate_code).performClick();
        // The code request answers code 0, and the screen must show the success toast.
        waitFor("the SMS code", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edit_login_vercode)).setText("1234");
        login.findViewById(R.id.text_login).performClick();
        Intent home = waitForStarted(login);
        assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
        // The first loginByPhone request carries the typed code 1234 as smsCode.
        JsonObject sent = server.requests("app/loginByPhone").get(0).getAsJsonObject("fields");
        assertEquals("1234", sent.get("smsCode").getAsString());
    }

    @Test
    public void aStoredSessionGoesStraightHome() {
        // With a session already stored, LoginActivity must start HomeFragmentActivity during
        // setup and pass the stored TokenResponse along.
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getSerializableExtra(Constants.SP_KEY_LOGIN_TOKEN_INFO) instanceof TokenResponse);
    }

    @Test
    public void aNewerVersionOffersTheDownload() {
        // Version code 999 is above the installed one, so the screen must offer the download
        // dialog.
        server.data("szwh/sys/versionupdate/getlatestinfo/1", "{code:0, msg:'成功', data:{code:'999', name:'9.9', description:'修复问题',"
                + " force:0, url:'" + server.baseUrl() + "/apk/szwh.apk'}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits until the latest dialog contains the 立即更新 button; its click must start
        // DownloadApkActivity.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "立即更新").performClick();
        Intent download = shadowOf(login).getNextStartedActivity();
        assertEquals(DownloadApkActivity.class.getName(), download.getComponent().getClassName());
    }

    @Test
    public void theInstalledVersionIsShownAndTheSameOneIsNotOffered() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // awaitCalls lets the version request be answered first; otherwise the missing dialog
        // would prove nothing.
        server.awaitCalls();
        assertEquals("版本信息 v1.0", ((TextView) login.findViewById(R.id.text_version_code)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Installs WeChatStandIn, taps the WeChat icon, and answers the started authorisation intent
     * with code; the answering screen must finish, and the login screen's next started intent is
     * returned.
     */
    private Intent logInWithWeChat(String code) {
        WeChatStandIn.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_login_wx).performClick();
        assertTrue(WeChatStandIn.answer(shadowOf(login).getNextStartedActivity(), code).isFinishing());
        return waitForStarted(login);
    }

    @Test
    public void weChatWithABoundAccountLogsIn() {
        // Code wx-1 has a bound account, so the login goes straight home.
        assertEquals(HomeFragmentActivity.class.getName(), logInWithWeChat("wx-1").getComponent().getClassName());
    }

    /** The binding screen asks for phone and code; a finger on 帐号密码验证？ swaps them for account and password */
    @Test
    public void weChatWithoutABoundAccountAsksToBindOne() {
        Intent bind = logInWithWeChat("wx-unknown");
        assertEquals(WXVerificationActivity.class.getName(), bind.getComponent().getClassName());
        WXVerificationActivity verify = Robolectric.buildActivity(WXVerificationActivity.class, bind).setup().get();
        View phone = verify.findViewById(R.id.edit_phone);
        View account = verify.findViewById(R.id.edit_username);
        // The binding screen starts with phone and code showing and the account field hidden.
        assertTrue(phone.isShown() && verify.findViewById(R.id.et_verification_code).isShown() && !account.isShown());
        TextView mode = verify.findViewById(R.id.tv_change_mode);
        // tap sends a touch on the mode text through the decor view; each tap swaps the two forms
        // and the label.
        tap(verify.getWindow().getDecorView(), mode);
        assertTrue(account.isShown() && verify.findViewById(R.id.et_pwd).isShown() && !phone.isShown());
        assertEquals("手机号验证？", mode.getText().toString());
        tap(verify.getWindow().getDecorView(), mode);
        assertTrue(phone.isShown() && !account.isShown());
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheSmsCheck() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.lin_forget_pwd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input_phone)).setText("1380000");
        dialog.findViewById(R.id.text_get_code).performClick();
        assertEquals("手机号格式不对！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_input_phone)).setText("13800000000");
        dialog.findViewById(R.id.text_get_code).performClick();
        waitFor("the reset code", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.edit_input_code)).setText("9999");
        // Code 9999 is refused by the server; the dialog stays open for another try.
        dialog.findViewById(R.id.text_sure).performClick();
        waitFor("the wrong code refused", () -> "手机号或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.edit_input_code)).setText("1234");
        dialog.findViewById(R.id.text_sure).performClick();
        // With code 1234 the phone and code are passed to UpdatePwdActivity as PHONE and CODE.
        Intent reset = waitForStarted(login);
        assertEquals(UpdatePwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000000", reset.getStringExtra("PHONE"));
        assertEquals("1234", reset.getStringExtra("CODE"));

        // on a phone that never logged in: the new password is set, then back to login, where only it logs in
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class, reset).setup().get();
        ((EditText) screen.findViewById(R.id.edit_new_pwd)).setText("abc1234");
        ((EditText) screen.findViewById(R.id.edit_confirm_pwd)).setText("abc1234");
        screen.findViewById(R.id.sure_update_btn).performClick();
        // Saving the new password must return to LoginActivity, and that intent is used to build
        // the next login screen.
        Intent back = waitForStarted(screen);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        ((EditText) again.findViewById(R.id.edit_login_account)).setText("zhangsan");
        ((EditText) again.findViewById(R.id.edit_login_pwd)).setText("123456");
        again.findViewById(R.id.text_login).performClick();
        // The old password is now refused, and only the new one reaches home.
        waitFor("the old password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) again.findViewById(R.id.edit_login_pwd)).setText("abc1234");
        again.findViewById(R.id.text_login).performClick();
        assertEquals(HomeFragmentActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void anInvalidTokenLeadsBackToLogin() {
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // Overwrites the stored session with a token the server does not accept, so the home
        // page's first request gets a 401.
        TokenResponse stale = new TokenResponse();
        stale.setToken("t-expired");
        stale.setAccess_token("t-expired");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), Constants.SP_KEY_LOGIN_TOKEN_INFO, stale);
        final HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        // Whichever page's request meets the 401 first answers it: a page opens login at once, a list page
        // first asks with its "登录已失效" dialog, whose 确定 then opens login.
        final Intent[] started = new Intent[1];
        waitFor("the login screen", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // On each poll, a showing AlertDialog is confirmed with its positive button, for the
            // case where a list page asks first.
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing()) {
                ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return (started[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        Intent relogin = started[0];
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        // The login screen must be opened as a relogin, both by the IS_RELOGIN extra and by the
        // stored IS_RELOGIN flag.
        assertTrue(relogin.getBooleanExtra(LoginActivity.IS_RELOGIN, false));
        assertTrue(SharedPrefsUtil.getValue(home, Constants.IS_RELOGIN, false));
    }
}
