/*
 * Login screen offering password login, SMS-code login, WeChat authorization, a face-login entry,
 * registration and a forgot-password dialog. Requests go out through LoginLogic and TongyiLogic,
 * each tagged with a resource id. Replies come back to onSuccessResponse or onErrorResponse, which
 * branch on that id in msg.what. A successful login stores the token in three shapes and then
 * requests user info; only the user-info reply opens the home screen. On start, a stored token can
 * skip the form entirely unless a re-login is flagged by the launching intent or by a stored
 * preference.
 */
package com.alvivik.szwh.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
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
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.WXVerificationActivity;
import com.alvivik.szwh.ui.face.FaceLoginSuccActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.home.personal.update.UpdatePwdActivity;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.login.bean.VersionUpdateBean;
import com.alvivik.szwh.ui.login.reg.RegisterNextStepActivity;
import com.alvivik.szwh.ui.login.updateapk.DownloadApkActivity;
import com.alvivik.szwh.ui.util.AESBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.RightDeleteEditText;
import com.alvivik.szwh.ui.view.widget.DialogAlertView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseWisdomSiteActivity {

    /*
     * 是否需要验证重新登录
     *
     */
    private boolean isReLogin = false;
    /**
     * Intent extra key read in goToHome; when its value is true, a stored token does not skip the
     * form. The same string is passed literally to WXVerificationActivity on a 3002 error.
     */
    public static final String IS_RELOGIN = "is_relogin";

    @BindView(R.id.text_version_code)
    TextView tvVersionCode;

    @BindView(R.id.view_stub_user)
    ViewStub viewStub;

    /**
     * The tab title and underline views below are restyled by the tab clicks in onClick to mark
     * the active tab.
     */
    @BindView(R.id.tv_account)
    TextView tvTabAccount;
    @BindView(R.id.tv_account_line)
    TextView tvTabAccountLine;
    @BindView(R.id.tv_msg)
    TextView tvTabMsg;
    @BindView(R.id.tv_msg_line)
    TextView tvTabMsgLine;

    @BindView(R.id.edit_login_account)
    RightDeleteEditText etAccount;
    @BindView(R.id.edit_login_pwd)
    RightDeleteEditText etPwd;

    @BindView(R.id.edit_login_phone)
    RightDeleteEditText etPhone;
    @BindView(R.id.edit_login_vercode)
    RightDeleteEditText etLoginCode;
    /**
     * Countdown button for SMS login; init gives it a tick listener that keeps it unclickable
     * while counting.
     */
    @BindView(R.id.btn_get_verificate_code)
    CountDownTextView getLoginCode;
    @BindView(R.id.lin_login_account)
    LinearLayout linLoginAccount;
    @BindView(R.id.lin_login_msg)
    LinearLayout linLoginMsg;

    /**
     * Created and registered in init, then used only to send the WeChat authorization request.
     */
    private IWXAPI api;
    private LoginLogic loginLogic;
    private TongyiLogic tongyiLogic;
    private BaseInfoSP baseInfoSP;


    /**
     * Set by the tab clicks. The login button checks only for "1"; any other value takes the SMS
     * branch.
     */
    private String loginType = "1";  // 1.账号登录    2 短信登录

    //region  ************************忘记密码*********************************
    private CountDownTextView forgetGetCode;
    //忘记密码Dialog
    private Dialog forgetDialog;
    //忘记密码Phone
    private String forgetPhone;
    //忘记密码Code
    private String forgetCode;
    //endregion

    //token信息
    private TokenInfoBean tokenInfoBean;
    /**
     * Set on each login success, or loaded from storage by jumpHome. The user-info reply passes it
     * to jumpToHome, so it must be set before getUserInfo is called.
     */
    private TokenResponse tokenBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        // The logic objects are created first because the branches at the end of init may already
        // call loginLogic.
        loginLogic = registLogic(new LoginLogic(this, mContext));
        tongyiLogic = registLogic(new TongyiLogic(this, mContext));
        this.baseInfoSP = BaseInfoSP.getInstance();
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        tvVersionCode.setText("版本信息 v" + AppUtil.getLocalVersionName(mContext));

        this.getLoginCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                getLoginCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                getLoginCode.setClickable(true);
            }
        });

        // Refills the last username only when the stored object is a UserBean, then moves the
        // cursor to the end of the text.
        Object obj = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        if (obj != null && obj instanceof UserBean) {
            UserBean userBean = (UserBean) obj;

            etAccount.setText(TextUtils.isEmpty(userBean.getUsername()) ? "" : userBean.getUsername());

            etAccount.setSelection(etAccount.getText().length());
        }

        // If the agreement flag is unset, the agreement dialog is shown instead. Otherwise a
        // stored TokenResponse goes straight to goToHome with no version check. Anything else,
        // including nothing stored, asks for version info, whose reply ends in goToHome or the
        // update dialog.
        if (SharedPrefsUtil.getValue(mContext, Constants.IS_READ_USRE_PRIVATE, false)) {
            Object object = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO);
            if (object != null) {
                if (object instanceof TokenResponse) {
                    goToHome();
                } else {
                    loginLogic.getVersionInfo(R.id.get_version_info);
                }
            } else {
                loginLogic.getVersionInfo(R.id.get_version_info);
            }
        } else {
            showAgreeDialog(loginLogic);
        }
    }


    /*
     * 不是重新登录时，直接进入首页
     */
    private void goToHome() {
        // Skips to home only when neither the intent extra nor the stored IS_RELOGIN flag is true.
        // For example, with a stored flag of true the form stays up until a login succeeds and the
        // user-info reply clears the flag. With a null intent, home is opened without checking the
        // flags.
        Intent intent = getIntent();
        if (intent != null) {
            this.isReLogin = intent.getBooleanExtra(IS_RELOGIN, false);
            boolean isReLoginStored = SharedPrefsUtil.getValue(mContext, Constants.IS_RELOGIN, false);
            if (!isReLogin && !isReLoginStored) {
                jumpHome();
            }
        } else {
            jumpHome();
        }
    }

    private void jumpHome() {
        // Re-reads the token from storage. When no TokenResponse is stored, as on a version-check
        // reply before any login, nothing happens and the form stays visible.
        Object object = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO);
        if (object instanceof TokenResponse) {
            tokenBean = (TokenResponse) object;
            jumpToHome(tokenBean);
        }
    }

    /**
     * function ：进入首页
     */
    private void jumpToHome(TokenResponse tokenBean) {
        Intent intent = new Intent(mContext, HomeFragmentActivity.class);
        // SINGLE_TOP with REORDER_TO_FRONT brings a running home activity forward instead of
        // stacking a new one. finish then removes the login screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenBean);
        startActivity(intent);
        finish();
    }

    /**
     * function ：设置SDK用户信息
     */
    private void setUserData(UserBean userBean) {
        // Maps the app's user onto the library's user class: the numeric userId becomes a string
        // id, fullname goes to username, and username goes to loginName. The result is saved under
        // "user_info".
        com.alvivik.road.construction.lib.ui.home.bean.UserBean mUserBean = new com.alvivik.road.construction.lib.ui.home.bean.UserBean();
        mUserBean.setId(String.valueOf(userBean.getUserId()));
        mUserBean.setUsername(userBean.getFullname());
        mUserBean.setLoginName(userBean.getUsername());
        mUserBean.setMobile(userBean.getMobile());
        BaseInfoSP.getInstance().saveInfo(mContext, "user_info", mUserBean);
    }

    /**
     * Receives the WeChat authorization code on the main thread. It is used only while
     * isCurrentAcceptWXMsg is true: onResume sets it, and it is cleared before
     * WXVerificationActivity opens on a 3002 error. A null event or an empty code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        if (Constants.isCurrentAcceptWXMsg) {
            if (event != null && !AppUtil.isEmpty(event.getCode())) {
                showProgress();
                loginLogic.wxLogin(event.getCode(), R.id.setting_login_wx);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(MessageBean msgEvent) {
        // Closes this screen when another component posts a MessageBean with the wx_login_finish
        // id.
        if (msgEvent.getId() == R.id.wx_login_finish) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables WeChat code handling after returning from a screen that disabled it.
        Constants.isCurrentAcceptWXMsg = true;

    }


    @OnClick({R.id.lin_tab_account, R.id.lin_tab_msg, R.id.btn_get_verificate_code, R.id.text_login,
            R.id.lin_register, R.id.lin_forget_pwd, R.id.iv_login_face, R.id.iv_login_wx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_face:
                // Guarded by ClickEffectUtil.isFastClick before opening face login. This screen is
                // finished after starting it.
                if (ClickEffectUtil.isFastClick()) {
                    AppUtil.startActivity(mContext, FaceLoginSuccActivity.class);
                    finish();
                }
                break;
            case R.id.iv_login_wx://登录微信
                // Checks for the WeChat client by package name; returning early skips sending the
                // request.
                if (!AppUtil.isApkInstalled(mContext, "com.tencent.mm")) {
                    AppUtil.toast(mContext, "未安装微信客户端");
                    return;
                }

                // The authorization result does not come back here; it arrives later as an
                // OnReceiveCodeEvent handled by onEvent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                break;

            case R.id.lin_forget_pwd://忘记密码
                showDialog();
                break;

            case R.id.lin_tab_account://账号登录
                // The active tab gets 19 size bold dark text and a visible underline, the other
                // tab 16 size normal grey text with no underline. The matching input panel is
                // shown and the other hidden; text in the hidden panel is kept.
                loginType = "1";
                tvTabMsg.setTextSize(16);
                tvTabMsg.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                tvTabMsg.setTypeface(null, Typeface.NORMAL);
                tvTabMsg.invalidate();
                tvTabMsgLine.setVisibility(View.GONE);

                tvTabAccount.setTextSize(19);
                tvTabAccount.setTextColor(getResources().getColor(R.color.color_3B3B3B));
                tvTabAccount.setTypeface(null, Typeface.BOLD);
                tvTabAccount.invalidate();
                tvTabAccountLine.setVisibility(View.VISIBLE);

                linLoginAccount.setVisibility(View.VISIBLE);
                linLoginMsg.setVisibility(View.GONE);
                break;
            case R.id.lin_tab_msg://验证登录
                loginType = "2";
                tvTabAccount.setTextSize(16);
                tvTabAccount.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                tvTabAccount.setTypeface(null, Typeface.NORMAL);
                tvTabAccount.invalidate();
                tvTabAccountLine.setVisibility(View.GONE);

                tvTabMsg.setTextSize(19);
                tvTabMsg.setTextColor(getResources().getColor(R.color.color_3B3B3B));
                tvTabMsg.setTypeface(null, Typeface.BOLD);
                tvTabMsg.invalidate();
                tvTabMsgLine.setVisibility(View.VISIBLE);

                linLoginAccount.setVisibility(View.GONE);
                linLoginMsg.setVisibility(View.VISIBLE);

                break;

            case R.id.btn_get_verificate_code://获取验证码
                // Only an empty phone number is rejected here. The countdown starts only in the
                // get_verifi_code success branch, so a failed request leaves the button clickable.
                if (AppUtil.isEmpty(etPhone.getText().toString())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                showProgress("正在获取验证码...");
                getLoginCode(etPhone.getText().toString());
                break;

            case R.id.text_login:
                // Both branches reject empty fields with a toast before showing progress and
                // sending the request.
                if (loginType.equals("1")) {//账号登录
                    if (AppUtil.isEmpty(etAccount.getText().toString())) {
                        AppUtil.toast(mContext, "请输入用户名");
                        return;
                    }

                    if (AppUtil.isEmpty(etPwd.getText().toString())) {
                        AppUtil.toast(mContext, "请输入密码");
                        return;
                    }
                    showProgress("正在登录..");
                    loginAccount(etAccount.getText().toString(), etPwd.getText().toString());

                } else {//短信登录
                    if (AppUtil.isEmpty(etPhone.getText().toString())) {
                        AppUtil.toast(mContext, "请输入手机号");
                        return;
                    }
                    if (AppUtil.isEmpty(etLoginCode.getText().toString())) {
                        AppUtil.toast(mContext, "请输入验证码");
                        return;
                    }

                    showProgress("正在登录....");
                    loginPhone(etPhone.getText().toString(), etLoginCode.getText().toString());
                }

                break;

            case R.id.lin_register:

                AppUtil.startActivity(mContext, RegisterNextStepActivity.class);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is treated as a BaseResult, and msg.what is the id passed when the request was
        // made.
        final BaseResult result = (BaseResult) msg.obj;

        switch (msg.what) {
            // Password and SMS logins share this branch. TokenInfoBean is copied into a
            // TokenResponse, with expires_in turned into a string by concatenation, so 7200
            // becomes "7200". Both beans are then stored under their own keys.
            case R.id.account_login://登录成功
            case R.id.get_phone_login: {//手机登录成功

                tokenInfoBean = (TokenInfoBean) result.getData();

                tokenBean = new TokenResponse();
                tokenBean.setExpire(tokenInfoBean.expires_in + "");
                tokenBean.setToken(tokenInfoBean.jwt_token);
                tokenBean.setAccess_token(tokenInfoBean.access_token);
                tokenBean.setRefresh_token(tokenInfoBean.refresh_token);
                baseInfoSP.saveInfo(mContext, Constants.SP_KEY_TOKEN_INFO, tokenInfoBean);
                baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenBean);

                // 将token 信息保存到 SDK
                TokenBean mTokenBean = new TokenBean();
                // The library copy holds only the jwt and access tokens; the refresh token and
                // expiry are not copied.
                mTokenBean.setToken(tokenInfoBean.jwt_token);
                mTokenBean.setAccess_token(tokenInfoBean.access_token);
                baseInfoSP.saveInfo(mContext, "token_local", mTokenBean);

                // Navigation waits for the home_get_uinfo reply triggered here.
                getUserInfo();

                break;
            }
            case R.id.home_get_uinfo://获取用户信息成功

                // Stores the user, then clears the stored re-login flag so a later launch with a
                // token skips the form. Next it saves the library copy of the user, resets both
                // base classes' isGoLogin flags if this was a re-login, and opens home with the
                // token set at login.
                loginLogic.getDailyLife(R.id.home_get_daily_life);

                UserBean userBean = (UserBean) result.getData();

                baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_USER_INFO, userBean);

                SharedPrefsUtil.putValue(mContext, Constants.IS_RELOGIN, false);
                setUserData(userBean);

                if (isReLogin) {
                    BaseActivity.isGoLogin = false;
                    BaseFragment.isGoLogin = false;
                }
                Constants.ACTIVITY_LOGIN_ITEM = "0";
                jumpToHome(tokenBean);
                break;
            case R.id.get_version_info:
                VersionUpdateBean versionBean = (VersionUpdateBean) result.getData();
                if (versionBean != null) {
                    // The server code is parsed as an int and compared with the local version
                    // code. For example, local 12 with server "13" shows the update dialog, while
                    // server "12" goes to goToHome. A null body also goes to goToHome.
                    if (AppUtil.getLocalVersionCode(mContext) < Integer.parseInt(versionBean.getCode())) {
                        showUpdateDialog(versionBean);
                    } else {
                        goToHome();
                    }
                } else {
                    goToHome();
                }
                break;
            case R.id.get_verifi_code://获取短信验证码
                AppUtil.toast(mContext, "获取验证码成功");
                // The countdown is initialised with 60 and started only once the server reports
                // the code was sent.
                getLoginCode.init(60L);
                getLoginCode.start(0);
                break;
            case R.id.get_pwd_cercode://获取短信验证码
                AppUtil.toast(mContext, "获取验证码成功");
                // The dialog's own countdown button; forgetGetCode was set by the latest
                // showDialog, the only place this request is issued from.
                forgetGetCode.init(60L);
                forgetGetCode.start(0);
                break;

            case R.id.get_verifi_check://验证短信验证码
                // The code has been verified, so the dialog closes and the phone and code captured
                // at the confirm tap are handed to UpdatePwdActivity.
                forgetDialog.dismiss();
                Intent intent = new Intent(mContext, UpdatePwdActivity.class);
                intent.putExtra("PHONE", forgetPhone);
                intent.putExtra("CODE", forgetCode);
                startActivity(intent);
                break;
            case R.id.setting_login_wx:
                // A reply with no data opens WXVerificationActivity. Otherwise the token is stored
                // exactly as in the password-login branch and user info is requested.
                if (result.getData() == null) {
                    startActivity(new Intent(mContext, WXVerificationActivity.class));
                } else {

                    tokenInfoBean = (TokenInfoBean) result.getData();

                    tokenBean = new TokenResponse();
                    tokenBean.setExpire(tokenInfoBean.expires_in + "");
                    tokenBean.setToken(tokenInfoBean.jwt_token);
                    tokenBean.setAccess_token(tokenInfoBean.access_token);
                    tokenBean.setRefresh_token(tokenInfoBean.refresh_token);
                    baseInfoSP.saveInfo(mContext, Constants.SP_KEY_TOKEN_INFO, tokenInfoBean);
                    baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenBean);

                    // 将token 信息保存到 SDK
                    TokenBean mTokenBean = new TokenBean();
                    mTokenBean.setToken(tokenInfoBean.jwt_token);
                    mTokenBean.setAccess_token(tokenInfoBean.access_token);
                    baseInfoSP.saveInfo(mContext, "token_local", mTokenBean);

                    getUserInfo();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.setting_login_wx://登录微信
                // Error code 3002 stops handling further WeChat codes until onResume and opens
                // WXVerificationActivity with the current re-login flag. Every other error, for
                // any request, shows the server message.
                if (result.getCode() == 3002) {
                    Constants.isCurrentAcceptWXMsg = false;
                    Intent intent = new Intent(mContext, WXVerificationActivity.class);
                    intent.putExtra("is_relogin", isReLogin);
                    startActivity(intent);
                } else {
                    AppUtil.toast(mContext, result.getMsg());
                }
                break;
            default:
                AppUtil.toast(mContext, result.getMsg());
                break;
        }
    }

    /**
     * 重新登录成功后需要继续处理的操作
     *
     * @param option 需要处理的操作
     */
    @Override
    protected void afterReLoginAction(List<Integer> option) {

    }

    /**
     * function ：手机号获取登录验证码
     */
    private void getLoginCode(String phone) {

        // The reply arrives tagged get_verifi_code, which starts the login countdown.
        tongyiLogic.getSmsVerifyCode(phone, "zhgd", "login", R.id.get_verifi_code);
    }

    /**
     * function ：手机号获取忘记密码验证码
     */
    private void getForgetCode(String phone) {
        // Uses loginLogic rather than tongyiLogic; the reply, tagged get_pwd_cercode, starts the
        // dialog's countdown.
        loginLogic.loginVerifyCode(phone, R.id.get_pwd_cercode);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The home_get_uinfo reply to this request decides navigation.
        loginLogic.getUserInfo(R.id.home_get_uinfo);//获取用户信息
        loginLogic.getDailyLife(R.id.home_get_daily_life);
    }

    /**
     * function ：账号登录
     */
    private void loginAccount(String account, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileOrUsername", account);
        // The password is encrypted with AESBean before it goes into the request map; the account
        // text is sent as typed.
        map.put("password", AESBean.encrypt(pwd, "YOUR_AES_KEY_16B"));
        loginLogic.accountLogin(map, R.id.account_login);
    }

    /**
     * function ：短信登录
     */
    private void loginPhone(String phone, String verifiCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The phone and SMS code are sent exactly as typed.
        map.put("smsCode", verifiCode);
        loginLogic.loginByPhone(map, R.id.get_phone_login);
    }

    //region 忘记密码事件
    private void showDialog() {
        // The Dialog object is reused, but a fresh view is inflated on every opening. The fields
        // therefore start empty and forgetGetCode points at the new button, not one still counting
        // from an earlier opening.
        if (forgetDialog == null) {
            forgetDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_getpwd_code,
                null);
        forgetDialog.setContentView(dialogView);

        final NoInterceptEventEditText editPhone = dialogView.findViewById(R.id.edit_input_phone);
        editPhone.setInterceptEvent(true);

        final NoInterceptEventEditText editCode = dialogView.findViewById(R.id.edit_input_code);
        editCode.setInterceptEvent(true);

        forgetGetCode = dialogView.findViewById(R.id.text_get_code);
        forgetGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a code only for a non-empty entry exactly 11 characters long; a
                // 10-character entry gets the format toast.
                if (!TextUtils.isEmpty(editPhone.getText()) && editPhone.getText().toString().length() == 11) {
                    showProgress("正在获取验证码...");
                    getForgetCode(editPhone.getText().toString());
                } else {
                    AppUtil.toast(mContext, "手机号格式不对！");
                }
            }
        });

        this.forgetGetCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                forgetGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                forgetGetCode.setClickable(true);
            }
        });

        dialogView.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetDialog.dismiss();
            }
        });

        //确定
        dialogView.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here. The phone and code are kept in fields so the
                // get_verifi_check reply can forward them, and the dialog stays open until that
                // reply arrives.
                if (TextUtils.isEmpty(editPhone.getText())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText())) {
                    AppUtil.toast(mContext, "请输入验证码");
                    return;
                }

                forgetPhone = editPhone.getText().toString();
                forgetCode = editCode.getText().toString();

                tongyiLogic.checkVerifyCode(forgetCode, forgetPhone, "zhgd", "forgetPassword", R.id.get_verifi_check);

            }
        });
        forgetDialog.show();
    }
    //endregion


    /*
     * 功 能 : 跟新对话框
     **/
    private void showUpdateDialog(final VersionUpdateBean versionInfo) {
        // The dialog cannot be cancelled by the user, and force update is set when getForce()
        // returns 1. Cancel continues to goToHome, while update opens DownloadApkActivity with the
        // version bean and leaves this screen underneath.
        new DialogAlertView
                .Builder(mContext)
                .setTitle("发现新版本 v" + versionInfo.getName())
                .setMessage(versionInfo.getDescription())
                .setCancelable(false)
                .setForceupdate(versionInfo.getForce() == 1 ? true : false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToHome();
                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, DownloadApkActivity.class);
                        intent.putExtra("version", versionInfo);
                        startActivity(intent);
                    }
                }).create().show();


    }
}
