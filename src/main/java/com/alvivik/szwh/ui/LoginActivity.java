/*
 * Runs the login screen, which offers username/password login, phone plus SMS-code login, WeChat
 * authorization and a forgot-password dialog. init starts a version check, and its response either
 * shows an update dialog or calls goToHome, which skips the form when a token is stored and no
 * re-login was requested. Each request goes through loginLogic with a resource id, and
 * onSuccessResponse or onErrorResponse switches on that id. Every successful login saves the token
 * and then fetches user info. The user-info response then calls jumpToHome, which queues a JPush
 * alias and opens HomeFragmentActivity. current_index is shared by the tab animation and login()
 * to decide which form is validated.
 */
package com.alvivik.szwh.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseVersionBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.home.personal.UpdatePwdActivity;
import com.alvivik.szwh.ui.updateapk.DownloadApkActivity;
import com.alvivik.szwh.ui.updateapk.bean.VersionUpdateBean;
import com.alvivik.szwh.ui.view.DialogAlertView;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.RightDeleteEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 登录页
 */
public class LoginActivity extends BaseWisdomSiteActivity {

    /**
     * Intent extra key. When it is true, goToHome stays on this screen instead of jumping home,
     * and the value is forwarded to WXVerificationActivity on the WeChat error path.
     */
    public static final String IS_RELOGIN = "is_relogin";

    @BindView(R.id.edit_login_phone)
    RightDeleteEditText editPhone;
    @BindView(R.id.edit_login_vercode)
    RightDeleteEditText editVercode;
    @BindView(R.id.btn_get_verificate_code)
    CountDownTextView countCode;
    @BindView(R.id.lin_login_vercode)
    LinearLayout linVercode;

    @BindView(R.id.lin_login_account)
    LinearLayout linAccount;
    /**
     * Container of the account tab, stored at index 0 of titles; tabPush below is index 1,
     * matching the indices used by setTextColor, doAnimation and login().
     */
    @BindView(R.id.lin_tab_account)
    LinearLayout tabYjmsg;
    @BindView(R.id.lin_tab_msg)
    LinearLayout tabPush;
    @BindView(R.id.edit_login_account)
    RightDeleteEditText editAccount;
    @BindView(R.id.edit_login_pwd)
    RightDeleteEditText editPwd;
    @BindView(R.id.text_version_code)
    TextView textVersionCode;
    @BindView(R.id.lin_forget_pwd)
    LinearLayout layoutForgetpwd;
    /**
     * Underline image that doAnimation slides between the two tabs.
     */
    @BindView(R.id.img_line)
    ImageView cursorIv;

    /**
     * Tab containers in index order; setTextColor expects the first child of each to be a
     * TextView.
     */
    private LinearLayout[] titles;
    /**
     * Latest login token, set by the account, phone and WeChat success cases or by jumpHome, and
     * passed on by the user-info case to jumpToHome.
     */
    private TokenResponse tokenResponse;
    private LoginLogic loginLogic;
    /**
     * WeChat API handle, created and registered in init before onClick can send the authorization
     * request.
     */
    private IWXAPI api;



    /**
     * Set in initImageView to 90 dp converted to pixels.
     */
    private int lineWidth; // 导航栏线条的宽度

    /**
     * Created once and reused, while its content view is re-inflated on every showDialog call.
     */
    private Dialog mDialog;
    /**
     * Countdown button of the most recently built forgot-password dialog; the get_pwd_cercode
     * response starts this instance.
     */
    private  CountDownTextView textCode;

    /**
     * Phone number confirmed in the dialog, saved before the verify request so the success case
     * can hand it to UpdatePwdActivity.
     */
    private String phone;
    /**
     * Read from the launching intent in goToHome; if true, a successful user-info fetch also
     * clears both isGoLogin flags.
     */
    private boolean isRelogin = false;
    private int offset = 0;  // 需要偏移(平移)的值
    /**
     * 0 means the account form and 1 the SMS form; login() branches on it.
     */
    private int current_index = 0;  // 记录当前选中的index
    private static final int TAB_COUNT = 2;


    private BaseInfoSP baseInfoSP;

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_new_login;
    }

    @Override
    public void init() {
        // The id passed with each loginLogic request comes back as message.what in the response
        // handlers below.
        loginLogic = (LoginLogic) registLogic(new LoginLogic(this, mContext));
        // The API must be created and registered with the app id before sendReq is used for WeChat
        // login.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        JPushInterface.resumePush(getApplicationContext());
        baseInfoSP = BaseInfoSP.getInstance();

        textVersionCode.setText("版本信息 v" + AppUtil.getLocalVersionName(mContext));
        titles = new LinearLayout[]{tabYjmsg, tabPush};
        initImageView();
        // Keeps the SMS-code button unclickable while the countdown runs, so no second code can be
        // requested until onFinish re-enables it.
        countCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                countCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                countCode.setClickable(true);
            }

        });
        // Pre-fills the account field with the stored username and puts the cursor at its end;
        // when no UserBean is stored, the field is left untouched.
        Object infoBean = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        if (infoBean == null || !(infoBean instanceof UserBean)){

        }else {
            UserBean userBean= (UserBean) infoBean;
            editAccount.setText(TextUtils.isEmpty(userBean.getUsername())?"":userBean.getUsername());
            editAccount.setSelection(editAccount.getText().length());
        }
        // Navigation waits for this response: it either shows the update dialog or calls goToHome.
        loginLogic.getVersionInfo(R.id.get_version_info);

    }


    /**
     * Jumps home only when neither the intent extra nor the stored Constants.IS_RELOGIN flag is
     * true; a null intent jumps directly. For example, extra false with stored flag true keeps the
     * login form on screen.
     */
    private void goToHome() {
        // 不是重新登录就直接跳转首页
        Intent intent = getIntent();
        if (intent == null) {
            jumpHome();
        } else {
            isRelogin = intent.getBooleanExtra(IS_RELOGIN, false);
            boolean isRelogin1 = SharedPrefsUtil.getValue(mContext, Constants.IS_RELOGIN, false);
            if(!isRelogin && !isRelogin1){
                jumpHome();
            }
        }
    }

    /**
     * Centres the underline under the first tab. For example, with a 1080 px screen and a line of
     * 270 px, offset = (540 - 270) / 2 = 135.
     */
    private void initImageView() {
        lineWidth = DisplayUtil.dpTopx(90);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        offset = ((screenW / TAB_COUNT) - lineWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // The offset is applied both as an image matrix and as a left margin, and the later
        // animation translates from that start.
        cursorIv.setImageMatrix(matrix);    //设置滑动下划线的初始位置
        LinearLayout.LayoutParams cursorParams = (LinearLayout.LayoutParams) cursorIv
                .getLayoutParams();
        cursorParams.setMargins(offset, 0, 0, 0);
        cursorIv.setLayoutParams(cursorParams);
        setTextColor(0);
        doAnimation(0);
    }

    /**
     * one is the distance between matching points of adjacent tabs: 135 * 2 + 270 = 540, half the
     * screen. Moving from index 0 to 1 translates from 0 to 540 px, and setFillAfter keeps the
     * line at its end position. current_index is updated last, so the next animation starts from
     * here.
     */
    private void doAnimation(int index) {
        int one = offset *2 + lineWidth;
        Animation animation = new TranslateAnimation(one * current_index, one
                * index, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        cursorIv.startAnimation(animation);
        setTextColor(index);
        current_index = index;
    }

    /**
     * Colours the selected tab's label blue and every other label grey.
     */
    private void setTextColor(int index) {
        for (int i = 0; i < titles.length; i++) {
            TextView textView = (TextView) (titles[i].getChildAt(0));
            if (i == index) {
                textView.setTextColor(getResources().getColor(R.color.color_tab_blue));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_A4A4A4));
            }
        }
    }

    /**
     * Each tab click switches the highlighted tab, the underline and the visible form. Hiding the
     * forget-password link with INVISIBLE keeps its layout space, unlike the GONE forms.
     */
    @OnClick({R.id.text_login, R.id.btn_get_verificate_code, R.id.lin_tab_account, R.id.lin_tab_msg, R.id.lin_forget_pwd,R.id.lin_wx_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_tab_account:
                setTextColor(0);
                doAnimation(0);
                linAccount.setVisibility(View.VISIBLE);
                layoutForgetpwd.setVisibility(View.VISIBLE);
                linVercode.setVisibility(View.GONE);
                break;
            case R.id.lin_tab_msg:
                setTextColor(1);
                doAnimation(1);
                linAccount.setVisibility(View.GONE);
                layoutForgetpwd.setVisibility(View.INVISIBLE);
                linVercode.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_forget_pwd:
                showDialog();
                break;
            case R.id.text_login:
                login();
                break;
            // The phone field must be non-empty; the countdown starts only when the
            // get_verifi_code response reports success.
            case R.id.btn_get_verificate_code:
                if (AppUtil.isEmpty(editPhone.getText().toString())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                showProgress("正在获取验证码...");
                getVerificateCode(editPhone.getText().toString());
                break;
            // Needs the WeChat package installed. The authorization code returns later as an
            // OnReceiveCodeEvent handled by onEvent.
            case R.id.lin_wx_login:
                if(!AppUtil.isApkInstalled(mContext,"com.tencent.mm")){
                    AppUtil.toast(mContext,"未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                break;
        }
    }

    /**
     * Validates the form chosen by current_index and shows a toast at the first empty field. The
     * password is hashed by StringUtil.MD5 before sending, while the SMS code is sent unchanged.
     */
    private void login() {
        if (current_index == 0) {
            if (AppUtil.isEmpty(editAccount.getText().toString())) {
                AppUtil.toast(mContext, "请输入用户名");
                return;
            }
            if (AppUtil.isEmpty(editPwd.getText().toString())) {
                AppUtil.toast(mContext, "请输入密码");
                return;
            }
            showProgress("正在登录....");
            accountLogin(editAccount.getText().toString(), StringUtil.MD5(editPwd.getText().toString()));
        } else {
            if (AppUtil.isEmpty(editPhone.getText().toString())) {
                AppUtil.toast(mContext, "请输入手机号");
                return;
            }
            if (AppUtil.isEmpty(editVercode.getText().toString())) {
                AppUtil.toast(mContext, "请输入验证码");
                return;
            }
            showProgress("正在登录....");
            loginByPhone(editPhone.getText().toString(), editVercode.getText().toString());
        }
    }

    /**
     * Set by jumpToHome and read by mAliasCallback to build the per-user success key.
     */
    private UserBean userBeanInfo;
    /**
     * message.what value for the alias-setting handler.
     */
    private static final int  MSG_SET_ALIAS=1001;// 设置别名Flag
    /**
     * If a UserBean is stored, queues a JPush alias of its user id unless the per-user flag is
     * "true", then saves the library user bean. In every case it opens HomeFragmentActivity with
     * the token, using single-top and reorder-to-front flags, and finishes this screen.
     */
    private void jumpToHome(TokenResponse response) {
        Object infoBean = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        if (infoBean != null && infoBean instanceof UserBean) {
                userBeanInfo = (UserBean) infoBean;
                // For user id 42 the key is Constants.SETALIAS + "_42"; a missing or non-"true"
                // value triggers the alias request.
                String isSuccess = SharedPrefsUtil.getValue(mContext, Constants.SETALIAS + "_" + userBeanInfo.getUserId(), "");
                if (TextUtils.isEmpty(isSuccess) || !isSuccess.equals("true")){
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,String.valueOf(userBeanInfo.getUserId())));
                }else{
                    if(!isSuccess.equals("true")) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(userBeanInfo.getUserId())));
                    }
                }
                setUserData(userBeanInfo);
        }
        Intent intent = new Intent(mContext, HomeFragmentActivity.class);

        // setFlags replaces any existing flags, and addFlags then adds reorder-to-front to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(Constants.SP_KEY_LOGIN_TOKEN_INFO, response);
        startActivity(intent);
        finish();
    }



    /**
     * Proceeds only when the stored token entry is a TokenResponse; otherwise the login form
     * stays.
     */
    private void jumpHome(){

        Object infoBean = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO);
        if (infoBean instanceof TokenResponse){
            tokenResponse = (TokenResponse) infoBean;
            jumpToHome(tokenResponse);
        }

    }

    //设置别名的Handler
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Routing alias setting through the handler lets the first attempt and the delayed
                // retry in mAliasCallback share one path.
                case MSG_SET_ALIAS:  JPushInterface.setAliasAndTags(getApplicationContext(),  (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    //设置别名回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 stores "true" under the per-user key, so later jumpToHome calls skip the
            // request. Code 6002 re-queues the same alias after 1000 * 60 = 60000 ms. Any other
            // code is only logged, with no retry.
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    SharedPrefsUtil.putValue(mContext, Constants.SETALIAS + "_" + userBeanInfo.getUserId(), "true");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };
    /**
     * Because the layout is re-inflated each time, fields start empty and listeners bind to the
     * new views. The local editPhone shadows the login-form field of the same name.
     */
    private void showDialog(){
        if (mDialog==null) {
            mDialog = new Dialog(this, R.style.MyDialogStyle);
        }
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_getpwd_code, null);
        mDialog.setContentView(view);

        final NoInterceptEventEditText editPhone = (NoInterceptEventEditText) view.findViewById(R.id.edit_input_phone);
        editPhone.setInterceptEvent(true);
        final NoInterceptEventEditText editCode= (NoInterceptEventEditText) view.findViewById(R.id.edit_input_code);
        editCode.setInterceptEvent(true);
        textCode= (CountDownTextView) view.findViewById(R.id.text_get_code);
        // Requires a phone number; the countdown starts in the get_pwd_cercode response case, not
        // here.
        textCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editPhone.getText())){
                    AppUtil.toast(mContext,"请输入手机号");
                    return;
                }
                showProgress("正在获取验证码...");
                getVerifyCode(editPhone.getText().toString());
            }
        });
        textCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                    textCode.setClickable(false);
            }



            @Override
            public void onFinish() {
                textCode.setClickable(true);
            }

        });
        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Requires both fields, stores the phone, and sends phone and verify to verifyCheck. The
        // dialog is dismissed only in the get_verifi_check success case.
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editPhone.getText())){
                    AppUtil.toast(mContext,"请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText())){
                    AppUtil.toast(mContext,"请输入验证码");
                    return;
                }
                phone = editPhone.getText().toString();
                Map<String, Object> param = new HashMap<>();
                param.put("phone",editPhone.getText().toString());
                param.put("verify",editCode.getText().toString());
                loginLogic.verifyCheck(param, R.id.get_verifi_check);
            }
        });
        mDialog.show();
    }


    /**
     * Password-reset code request, answered under get_pwd_cercode.
     */
    private void getVerifyCode(String phone){
        loginLogic.getVerifyCode(phone, R.id.get_pwd_cercode);
    }

    /**
     * SMS-login code request, answered under get_verifi_code.
     */
    private void getVerificateCode(String phone) {
        loginLogic.getPhoneVerifyCode(phone, R.id.get_verifi_code);
    }

    /**
     * pwd carries the SMS code, sent under the smsCode key.
     */
    private void loginByPhone(String phone, String pwd) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("smsCode", pwd);
        loginLogic.loginByPhone(param, R.id.get_check_login);
    }

    /**
     * password arrives already MD5-hashed by login().
     */
    private void accountLogin(String mobileOrUsername, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobileOrUsername", mobileOrUsername);
        param.put("password", password);
        loginLogic.accountLogin(param, R.id.account_login);
    }

    /**
     * Last request in every login flow; its success case calls jumpToHome.
     */
    private void getUserInfo() {
        loginLogic.getUserInfo(R.id.home_get_uinfo);
    }

    /**
     * Every response arrives as a BaseResult, and the login cases compare getSuccess() against the
     * string "true".
     */
    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult data = (BaseResult) message.obj;
        switch (message.what) {
            // Stores the token twice, once as the full TokenResponse and once wrapped in a
            // TokenBean under "token_local", and only then fetches user info.
            case R.id.account_login:
                if ("true".equals(data.getSuccess())) {
                    tokenResponse = (TokenResponse) data.getData();
                    baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);
                    TokenBean tokenBean = new TokenBean();
                    tokenBean.setToken(tokenResponse.getToken());
                    baseInfoSP.saveInfo(mContext, "token_local", tokenBean);
                    getUserInfo();
                }
                break;
            case R.id.get_verifi_code:
                if("true".equals(data.getSuccess())) {
                    countCode.init(60L);
                    countCode.start(0);
                }
                break;
            // Initialises and starts the countdown on the dialog's code button, without the
            // success check that get_verifi_code makes.
            case R.id.get_pwd_cercode:
                textCode.init(60L);
                textCode.start(0);
                break;
            case R.id.get_verifi_check:
                mDialog.dismiss();
                Intent intent =new Intent(mContext,UpdatePwdActivity.class);
                intent.putExtra("PHONE",phone);
                startActivity(intent);
                break;
            case R.id.get_check_login:
                if ("true".equals(data.getSuccess())) {
                    tokenResponse = (TokenResponse) data.getData();
                    baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);
                    TokenBean tokenBean = new TokenBean();
                    tokenBean.setToken(tokenResponse.getToken());
                    baseInfoSP.saveInfo(mContext, "token_local", tokenBean);
                    getUserInfo();
                }
                break;

            // Saves the user, clears the stored re-login flag so a later goToHome can jump
            // directly, and resets the isGoLogin flags when this was a re-login.
            case R.id.home_get_uinfo:
                if ("true".equals(data.getSuccess())) {
                    UserBean bean = (UserBean) data.getData();
                    baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_USER_INFO, bean);
                    SharedPrefsUtil.putValue(mContext,Constants.IS_RELOGIN,false);
                    setUserData(bean);
                    if(isRelogin){
                        BaseActivity.isGoLogin = false;
                        BaseFragment.isGoLogin = false;
                    }
                    jumpToHome(tokenResponse);
                }
                break;
            // Compares the local version code with the parsed server code. Local 5 with server "6"
            // shows the update dialog, while server "5" or a null update calls goToHome. A
            // non-numeric code makes Integer.parseInt throw.
            case R.id.get_version_info://获取最新版本号
                VersionUpdateBean versionInfo = (VersionUpdateBean) ((BaseVersionBean)data).getVersionUpdate();
                if(versionInfo!=null) {
                    int version = AppUtil.getLocalVersionCode(mContext);
                    if (version < Integer.parseInt(versionInfo.getCode())) {
                        showUpdateDialog(versionInfo);
                    } else {
                        goToHome();
                    }
                }else {
                    goToHome();
                }
                break;

            // Null data opens WXVerificationActivity without the re-login extra. Otherwise the
            // token is saved the same way as in the other login cases.
            case R.id.setting_login_wx:
                if(data.getData() == null)
                {
                    startActivity(new Intent(mContext,WXVerificationActivity.class));
                }else {
                    tokenResponse = (TokenResponse) data.getData();
                    if (tokenResponse != null) {
                        BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);
                        TokenBean tokenBean = new TokenBean();
                        tokenBean.setToken(tokenResponse.getToken());
                        baseInfoSP.saveInfo(mContext, "token_local", tokenBean);
                        getUserInfo();
                    }
                }
                break;
        }
    }

    /**
     * For the WeChat request with error code 3002, it stops accepting WeChat codes and opens
     * WXVerificationActivity; onResume re-enables them. Other WeChat errors are ignored, and every
     * other request shows the server message.
     */
    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult data = (BaseResult) message.obj;

        switch (message.what){
            case R.id.setting_login_wx:
                if(data.getCode() == 3002){
                    Constants.isCurrentAcceptWXMsg =false;
                    Intent intent = new Intent(mContext,WXVerificationActivity.class);
                    intent.putExtra(IS_RELOGIN,isRelogin);
                    startActivity(intent);
                }
                break;
            default:
                AppUtil.toast(mContext, data.getMsg());
                break;
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> errorIds) {

    }

    /**
     * Copies userId into id, fullname into username and username into loginName, then saves the
     * result under "user_info".
     */
    private void setUserData(UserBean bean){
        com.alvivik.road.construction.lib.ui.home.bean.UserBean userBean = new com.alvivik.road.construction.lib.ui.home.bean.UserBean();
        userBean.setId(String.valueOf(bean.getUserId()));
        userBean.setUsername(bean.getFullname());
        userBean.setLoginName(bean.getUsername());
        userBean.setMobile(bean.getMobile());
        BaseInfoSP.getInstance().saveInfo(mContext,"user_info",userBean);

    }
    /**
     * Builds a non-cancellable dialog that is forced when getForce() is 1. Cancel continues to
     * goToHome, while update opens DownloadApkActivity and leaves this screen open.
     */
    private void showUpdateDialog(final VersionUpdateBean versionInfo){
        DialogAlertView alertView = new DialogAlertView.Builder(mContext)
                .setTitle("发现新版本 v"+versionInfo.getName())
                .setMessage(versionInfo.getDescription())
                .setCancelable(false)
                .setForceupdate(versionInfo.getForce()==1)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToHome();
                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext,DownloadApkActivity.class);
                        intent.putExtra("version",versionInfo);
                        startActivity(intent);
                    }
                })
                .create();
        alertView.show();
    }

    /**
     * Re-enables WeChat code handling each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constants.isCurrentAcceptWXMsg =true;
    }

    /**
     * Acts only while WeChat codes are accepted and the event carries a non-empty code; the
     * response is handled under setting_login_wx.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        if(Constants.isCurrentAcceptWXMsg) {
            if (event != null && !AppUtil.isEmpty(event.getCode())) {
                showProgress();
                loginLogic.wxLogin(event.getCode(), R.id.setting_login_wx);
            }
        }
    }

    /**
     * Closes this screen when a MessageBean carries the wx_login_finish id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(MessageBean bean){
        if(bean.getId() == R.id.wx_login_finish){
            finish();
        }
    }
}
