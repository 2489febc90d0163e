/*
 * Screen for changing the login password in one of two modes, chosen by isForgetPwd. In the normal
 * mode the old, new and confirmed passwords go to updateUserInfo; in the forgot mode an SMS code
 * and phone stand in for the old password and go to forgetUpPassword. The forgot mode is entered
 * either from non-empty intent extras, or through a dialog that requests a code, checks it with
 * the server, and only then hides the old-password row. Either successful change logs the user
 * out: stored session data is removed, push is disabled and the login screen opens.
 */
package com.alvivik.szwh.ui.home.personal.update;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.util.PwdCheckUtil;
import com.alvivik.szwh.util.UserUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更改登陆密码
 */
public class UpdatePwdActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.edit_old_pwd)
    NoInterceptEventEditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    NoInterceptEventEditText editNewPwd;
    @BindView(R.id.edit_confirm_pwd)
    NoInterceptEventEditText editConfirmPwd;
    @BindView(R.id.lin_input_od_pwd)
    LinearLayout oldpwdLayout;
    @BindView(R.id.lin_forget_pwd)
    LinearLayout forgetpwd;

    private LoginLogic loginLogic;

    /**
     * The dialog object is reused each time it opens; textCode is the code button of the most
     * recently inflated dialog content, and onSuccessResponse starts its countdown.
     */
    private Dialog mDialog;
    //验证码
    private CountDownTextView textCode;

    /**
     * Becomes true from a non-empty PHONE extra or after a code passes the check; it switches both
     * the validation in onClick and the request in updatePwd.
     */
    private boolean isForgetPwd = false;
    /**
     * phone and forgetPwdCode carry the forgot-mode credentials into updatePwd; init overwrites
     * them from the intent, and they may be null there when the extras are absent, and the dialog
     * overwrites them on confirm.
     */
    private String phone = "";
    private String forgetPwdCode = "";
    private TongyiLogic tongyiLogic;
    private UserBean userBean;

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_update_pwd)
                .setShowRightAction(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void init() {
        loginLogic = registLogic(new LoginLogic(this, mContext));
        tongyiLogic=registLogic(new TongyiLogic(this,mContext));
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("PHONE");
            forgetPwdCode = getIntent().getStringExtra("CODE");
            Log.i("dogllf", "手机号" + phone);
            // An empty or absent PHONE keeps the normal mode; the CODE extra is stored either way
            // but is only sent in the forgot mode.
            if (!TextUtils.isEmpty(phone)) {
                oldpwdLayout.setVisibility(View.GONE);
                forgetpwd.setVisibility(View.GONE);
                isForgetPwd = true;
            }
        }
        Object info = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        if (info instanceof UserBean) {
            userBean = (UserBean) info;
        }
        editOldPwd.setInterceptEvent(true);
        editNewPwd.setInterceptEvent(true);
        editConfirmPwd.setInterceptEvent(true);
    }

    @Override
    protected void afterReLoginAction(List<Integer> reLoginIds) {

    }

    /**
     * Both branches send the two new-password fields as newPassword and newPassword1 with sysCode
     * "zhgd". The forgot branch sends the code and phone in place of the old password and replies
     * under its own id. Only that branch calls showProgress here.
     */
    private void updatePwd(boolean isForget){
        if (isForget){
            showProgress();
            Map<String,Object> map=new HashMap<>();
            map.put("captcha",forgetPwdCode);
            map.put("newPassword",editNewPwd.getText().toString());
            map.put("newPassword1",editConfirmPwd.getText().toString());
            map.put("phone",phone);
            map.put("sysCode","zhgd");
            tongyiLogic.forgetUpPassword(map,R.id.update_forget_pwd);
        }else {
            Map<String,Object>map=new HashMap<>();
            map.put("password",editOldPwd.getText().toString());
            map.put("newPassword",editNewPwd.getText().toString());
            map.put("newPassword1",editConfirmPwd.getText().toString());
            map.put("sysCode","zhgd");
            tongyiLogic.updateUserInfo(map,R.id.update_user_pwd);
        }
    }


    private void getVerifyCode(String phone) {
        // The code is requested through loginLogic rather than tongyiLogic; the reply under
        // R.id.get_verifi_code starts textCode counting down.
        loginLogic.loginVerifyCode(phone, R.id.get_verifi_code);
    }

    private void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(UpdatePwdActivity.this, R.style.MyDialogStyle);
        }
        // Content is inflated fresh on every call, so any previously typed code is dropped and
        // textCode points at the new button.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_getpwd_code, null);
        mDialog.setContentView(view);
        final NoInterceptEventEditText editPhone = view.findViewById(R.id.edit_input_phone);
        editPhone.setInterceptEvent(true);
        // The phone field is filled from the stored user and disabled, so the code goes to the
        // number on record.
        editPhone.setText(userBean.getMobile());
        editPhone.setEnabled(false);
        final NoInterceptEventEditText editCode = view.findViewById(R.id.edit_input_code);
        editCode.setInterceptEvent(true);
        textCode = view.findViewById(R.id.text_get_code);

        textCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editPhone.getText())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                showProgress();
                getVerifyCode(editPhone.getText().toString());
            }
        });
        // The code button stays locked while a countdown runs and is unlocked when it ends.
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
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editPhone.getText())) {
                    AppUtil.toast(mContext, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText())) {
                    AppUtil.toast(mContext, "请输入验证码");
                    return;
                }
                // phone and forgetPwdCode are stored before the check, so that updatePwd can still
                // send them after R.id.get_verifi_check succeeds and the dialog is gone.
                phone = editPhone.getText().toString();
                forgetPwdCode = editCode.getText().toString();
                showProgress();
                // Checks the code for purpose "forgetPassword"; the screen switches to the forgot
                // mode only in the success callback.
                tongyiLogic.checkVerifyCode(forgetPwdCode,
                        phone,"zhgd","forgetPassword", R.id.get_verifi_check);

            }
        });

        mDialog.show();
    }

    @OnClick({R.id.sure_update_btn, R.id.text_remember_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_update_btn:
                // The old password is required only in the normal mode.
                if (!isForgetPwd) {
                    if (TextUtils.isEmpty(editOldPwd.getText().toString())) {
                        AppUtil.toast(mContext, "请输入旧密码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(editNewPwd.getText().toString())) {
                    AppUtil.toast(mContext, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(editConfirmPwd.getText().toString())) {
                    AppUtil.toast(mContext, "请输入确认密码");
                    return;
                }
                // Checks run in order: emptiness, match, length of at least 6, then
                // PwdCheckUtil.isMfind, each failing with its own toast. For example, "abc12"
                // typed twice passes the match check but stops at the length check, since 5 < 6.
                if (!editNewPwd.getText().toString().equals(editConfirmPwd.getText().toString())) {
                    AppUtil.toast(mContext, "两次密码输入不一致");
                    return;
                }
                if (editNewPwd.getText().length() < 6 || editConfirmPwd.getText().length() < 6) {
                    AppUtil.toast(mContext, "密码长度至少为6位");
                    return;
                }
                //新密码必须是字母和数字组合
                if (!PwdCheckUtil.isMfind(editNewPwd.getText().toString())) {
                    AppUtil.toast(mContext, "新密码需同时包含字母和数字");
                    return;
                }
                updatePwd(isForgetPwd);
                break;
            case R.id.text_remember_pwd:
                showDialog();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Replies are told apart by the request id in msg.what.
        if (msg.what == R.id.get_verifi_code) {
            textCode.init(60);
            textCode.start(0);
        } else if (msg.what == R.id.get_verifi_check) {
            // A passed code check hides the old-password row and the forgot link and closes the
            // dialog; the new passwords are then submitted with the normal confirm button.
            oldpwdLayout.setVisibility(View.GONE);
            isForgetPwd = true;
            mDialog.dismiss();
            forgetpwd.setVisibility(View.GONE);
        }else if (msg.what==R.id.update_user_pwd){
            AppUtil.toast(mContext,"密码修改成功");
            exitLogin();
        }else if (msg.what==R.id.update_forget_pwd){
            AppUtil.toast(mContext,"密码修改成功");
            exitLogin();
        }
    }

    /**
     * 退出时调用
     */
    public void exitLogin() {
        //去登陆页时清楚登陆信息
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.SP_KEY_TOKEN_INFO);
        // Session-bound values are removed so that the login screen starts without the previous
        // tokens, project selection or cached lists.
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO);
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.SP_KEY_SELECTED_PROJECT);
        BaseInfoSP.getInstance().removeInfo(mContext, "project_code");
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.BIDBEANLIST);
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.CARIDLIST);
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.LQTYPELIST);
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.SP_KEY_MY_LIST);
        //清除别名存储的标志
        SharedPrefsUtil.clearData(mContext, Constants.SETALIAS + "_" + UserUtil.getUser().getUserId());
        //关闭推送服务
        PushAgent.getInstance(mContext).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                //关闭服务时删除用户别名
                if (userBean == null) return;
                // Runs only after push is disabled successfully and only when a stored user
                // exists; it removes the alias made of the stored mobile under
                // Constants.UMENG_ALIAS and only logs the result. Nothing happens on failure.
                PushAgent.getInstance(UpdatePwdActivity.this.mContext.getApplicationContext()).deleteAlias(
                        userBean.getMobile(),
                        Constants.UMENG_ALIAS, new UTrack
                                .ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                Log.i("dogllf", Constants.UMENG_ALIAS + "删除===" + s);
                            }
                        });
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        //清楚重登陆的标志
        SharedPrefsUtil.putValue(mContext, Constants.IS_RELOGIN, false);

        com.alvivik.road.construction.lib.ui.util.UserUtil.cancelAll(mContext);

        // Opens the login screen and finishes this one, so the user must log in again with the new
        // password.
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Any failed request, including the code check, shows the server message and leaves the
        // mode unchanged.
        AppUtil.toast(mContext, result.getMsg());
    }
}
