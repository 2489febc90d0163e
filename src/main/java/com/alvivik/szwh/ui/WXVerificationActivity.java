/*
 * Runs a verification step that ends in a WeChat login. The user proves identity either by phone
 * plus SMS code or by username plus password. A successful login stores the tokens and asks WeChat
 * for authorization. The code WeChat returns arrives as an OnReceiveCodeEvent and is sent to
 * wxBind, then the user info is loaded. Every server reply comes back through onSuccessResponse or
 * onErrorResponse, keyed by the request id passed to each logic call, so each step starts the
 * next. tokenResponse is filled by the login reply and read by the later home_get_uinfo reply, so
 * that order must hold.
 */
package com.alvivik.szwh.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.util.AESBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXVerificationActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_get_verificate_code)
    CountDownTextView btnGetVerificateCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.layout_phone_verification)
    LinearLayout layoutPhoneVerification;
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.layout_account_verification)
    LinearLayout layoutAccountVerification;
    @BindView(R.id.tv_change_mode)
    TextView tvChangeMode;
    private LoginLogic loginLogic;
    private TongyiLogic tongyiLogic;
    private IWXAPI api;
    /**
     * Kept in fields because the login reply fills them and a later, separate callback
     * (home_get_uinfo) still needs tokenResponse.
     */
    private TokenInfoBean tokenInfoBean;
    private TokenResponse tokenResponse;
    /**
     * Intent extra key read in init to decide whether the relogin cleanup runs after the user info
     * loads.
     */
    public String IS_RELOGIN = "is_relogin";
    /**
     * Chooses which form btn_verification checks and submits; tv_change_mode flips it and swaps
     * the visible layout.
     */
    private boolean isPhoneVerification = true;
    private boolean isRelogin = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_szwh_wx_verification;
    }

    @Override
    public void init() {
        // Defaults to false when the caller sends no extra, so the relogin cleanup is skipped.
        isRelogin = getIntent().getBooleanExtra(IS_RELOGIN, false);
        loginLogic = registLogic(new LoginLogic(this, mContext));
        tongyiLogic = registLogic(new TongyiLogic(this, mContext));
        Constants.isCurrentAcceptWXMsg = false;
        // The WeChat API object is created and registered here, before authorizeWX can call
        // sendReq on it.
        api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // While the countdown runs the button is not clickable, which blocks repeated SMS
        // requests, and it becomes clickable again when the countdown finishes.
        btnGetVerificateCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                btnGetVerificateCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btnGetVerificateCode.setClickable(true);
            }
        });
        // ORs the underline flag into the existing paint flags so the other text flags are kept.
        tvChangeMode.getPaint().setFlags(tvChangeMode.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("微信验证")
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCodeList) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Every reply routed here is cast to BaseResult, including the setting_bind_wx case that
        // does not read it.
        BaseResult result = (BaseResult) msg.obj;

        switch (msg.what) {
            case R.id.get_verifi_code:
                // The countdown starts only after the server accepts the SMS request, so a failed
                // request leaves the button usable.
                btnGetVerificateCode.init(60);
                btnGetVerificateCode.start(0);
                break;
            case R.id.account_login:
            case R.id.get_phone_login:
                // Only the exact string "true" moves on; any other value ends this branch without
                // a message or a WeChat request.
                if ("true".equals(result.getSuccess())) {
                    tokenInfoBean = (TokenInfoBean) result.getData();
                    tokenResponse = new TokenResponse();
                    // The numeric expires_in is joined with "" to get the String that
                    // TokenResponse stores.
                    tokenResponse.setExpire(tokenInfoBean.expires_in + "");
                    tokenResponse.setToken(tokenInfoBean.jwt_token);
                    tokenResponse.setAccess_token(tokenInfoBean.access_token);
                    tokenResponse.setRefresh_token(tokenInfoBean.refresh_token);
                    // The same login is saved under three keys in different shapes: the full
                    // TokenInfoBean, the TokenResponse, and a TokenBean holding just the JWT and
                    // access token.
                    BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_TOKEN_INFO, tokenInfoBean);
                    BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);

                    TokenBean tokenBean = new TokenBean();
                    tokenBean.setToken(tokenInfoBean.jwt_token);
                    tokenBean.setAccess_token(tokenInfoBean.access_token);
                    BaseInfoSP.getInstance().saveInfo(mContext, "token_local", tokenBean);

                    // WeChat authorization is requested only after every token is saved.
                    authorizeWX();
                }
                break;
            case R.id.setting_bind_wx:
                // WeChat bound, now load the user info
                loginLogic.getUserInfo(R.id.home_get_uinfo);
                break;
            case R.id.home_get_uinfo:
                UserBean info = (UserBean) result.getData();
                BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_LOGIN_USER_INFO, info);
                // Passes the tokenResponse built in the login branch, so the home screen gets the
                // tokens from this activity's own login.
                jumpToHome(tokenResponse);
                if (isRelogin) {
                    BaseActivity.isGoLogin = false;
                    BaseFragment.isGoLogin = false;
                    // 0 equals Activity.RESULT_CANCELED, which is the result returned to the
                    // caller on relogin.
                    setResult(0);
                }
                MessageBean messageBean = new MessageBean();
                // Other EventBus subscribers learn that the WeChat login finished through this
                // wx_login_finish id.
                messageBean.setId(R.id.wx_login_finish);
                EventBus.getDefault().post(messageBean);
                finish();
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        // The server message is shown as a toast for every failed request, whatever step it
        // belongs to.
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());
    }

    private void getVerificateCode(String username) {
        // The reply comes back to onSuccessResponse as get_verifi_code, where it starts the
        // countdown.
        loginLogic.getSmsVerifyCode(username, "zhgd", "login", R.id.get_verifi_code);
    }

    @OnClick({R.id.btn_get_verificate_code, R.id.btn_verification, R.id.tv_change_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verificate_code:
                // Only emptiness is checked; the phone number's format is left to the server.
                if (AppUtil.isEmpty(editPhone.getText().toString())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                showProgress("正在获取验证码...");

                getVerificateCode(editPhone.getText().toString());
                break;
            case R.id.btn_verification:
                if (isPhoneVerification) {
                    String phone = editPhone.getText().toString();
                    String verificationCode = etVerificationCode.getText().toString();
                    if (AppUtil.isEmpty(phone)) {
                        AppUtil.toast(this, "请输入手机号");
                        return;
                    }
                    if (AppUtil.isEmpty(verificationCode)) {
                        AppUtil.toast(this, "请输入验证码");
                        return;
                    }
                    showProgress();
                    loginByPhone(phone, verificationCode);
                } else {
                    String uname = editUsername.getText().toString();
                    String upwd = etPwd.getText().toString();

                    if (AppUtil.isEmpty(uname)) {
                        AppUtil.toast(this, "请输入用户名");
                        return;
                    }
                    if (AppUtil.isEmpty(upwd)) {
                        AppUtil.toast(this, "请输入密码");
                        return;
                    }
                    showProgress();
                    // The fields are read again here; they hold the same values already checked
                    // above.
                    accountLogin(editUsername.getText().toString(), etPwd.getText().toString());
                }

                break;
            case R.id.tv_change_mode:
                // Only visibility and the label change; text typed into either form stays.
                isPhoneVerification = !isPhoneVerification;
                if (isPhoneVerification) {
                    layoutPhoneVerification.setVisibility(View.VISIBLE);
                    layoutAccountVerification.setVisibility(View.GONE);
                    tvChangeMode.setText("帐号密码验证？");
                } else {
                    layoutPhoneVerification.setVisibility(View.GONE);
                    layoutAccountVerification.setVisibility(View.VISIBLE);
                    tvChangeMode.setText("手机号验证？");
                }
                break;
        }
    }

    private void accountLogin(String uname, String upwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileOrUsername", uname);
        // The password is encrypted with AESBean before it goes into the request; the plain text
        // is never put in the map.
        params.put("password", AESBean.encrypt(upwd, "YOUR_AES_KEY_16B"));
        loginLogic.accountLogin(params, R.id.account_login);
    }

    private void loginByPhone(String phone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCode", verifyCode);
        loginLogic.loginByPhone(params, R.id.get_phone_login);
    }

    /**
     * Without the WeChat package installed the user gets a toast and the chain stops, leaving the
     * tokens saved but no binding done.
     */
    private void authorizeWX() {
        if (!AppUtil.isApkInstalled(mContext, "com.tencent.mm")) {
            AppUtil.toast(mContext, "未安装微信客户端");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        // The result is not returned here; the authorization code arrives later as an
        // OnReceiveCodeEvent handled by onEvent.
        api.sendReq(req);

    }

    private void jumpToHome(TokenResponse tokenResponse) {
        Intent intent = new Intent(mContext, HomeFragmentActivity.class);
        // The token object is sent as an extra under the same key used to save it in BaseInfoSP.
        intent.putExtra(Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);
        startActivity(intent);
    }

    /**
     * Runs on the main thread; a null event or an empty code is ignored, so nothing is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        if (event != null && !AppUtil.isEmpty(event.getCode())) {
            tongyiLogic.wxBind(event.getCode(), "zhgd", R.id.setting_bind_wx);
        }
    }
}
