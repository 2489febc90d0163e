/*
 * Password-change screen with two modes that share isForgetPwd and phone. In normal mode it checks
 * the old, new and confirm fields, then sends MD5 digests of the old and new passwords through
 * loginLogic.updatePwd. Forget mode starts when the intent carries a non-empty PHONE extra, or
 * after the dialog's phone and code pass verifyCheck. It hides the old-password and forgot rows
 * and sends the new password by phone. Each request carries a view id that onSuccessResponse
 * compares with message.what to tell the replies apart.
 */
package com.alvivik.szwh.ui.home.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.util.DigestUtil;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.LoginActivity;
import com.alvivik.szwh.ui.LoginLogic;
import com.alvivik.szwh.ui.UpdatepwdBean;
import com.alvivik.szwh.ui.UserBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.util.PwdCheckUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.edit_old_pwd)
    NoInterceptEventEditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    NoInterceptEventEditText editNewPwd;
    @BindView(R.id.edit_confirm_pwd)
    NoInterceptEventEditText editConfirmPwd;
    @BindView(R.id.lin_forget_pwd)
    LinearLayout forgetpwd;
    @BindView(R.id.lin_input_od_pwd)
    LinearLayout oldpwdLayout;
    /**
     * Loaded from the saved login info in init; it stays null when the stored value is not a
     * UserBean.
     */
    private UserBean userBean;
    private LoginLogic loginLogic;
    private Dialog mDialog;
    private CountDownTextView textCode;
    /**
     * Set to true only by a non-empty PHONE extra or a successful code check, and no code in this
     * class sets it back to false.
     */
    private boolean isForgetPwd = false;
    /**
     * Filled from the PHONE extra or from the dialog's phone field; forgetUpPassword sends this
     * value.
     */
    private String phone ;
    @Override
    public void init() {
        // onSuccessResponse compares the ids passed to this object's calls against message.what.
        loginLogic = (LoginLogic) registLogic(new LoginLogic(this, mContext));
        if(getIntent()!=null){
            phone = getIntent().getStringExtra("PHONE");
            // A missing or empty extra keeps the screen in normal mode, with the old-password row
            // visible.
            if(!TextUtils.isEmpty(phone)){
                oldpwdLayout.setVisibility(View.GONE);
                forgetpwd.setVisibility(View.GONE);
                isForgetPwd = true;
            }
        }
        Object object = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        if(object instanceof UserBean){
            userBean = (UserBean) object;
        }

        editOldPwd.setInterceptEvent(true);
        editNewPwd.setInterceptEvent(true);
        editConfirmPwd.setInterceptEvent(true);
    }

    private void updatePwd(boolean isForgetPwd){
        if(isForgetPwd){
            // Passing the new-password digest as both arguments gives the same result as using the
            // confirm field, because onClick has already required the two fields to match.
            forgetUpPassword(DigestUtil.MD5(editNewPwd.getText().toString()),DigestUtil.MD5(editNewPwd.getText().toString()),phone);
        }else{
            UpdatepwdBean updatepwdBean = new UpdatepwdBean();
            // Both passwords are sent as MD5 digests, not as raw text.
            updatepwdBean.setPassword(DigestUtil.MD5(editOldPwd.getText().toString()));
            updatepwdBean.setNewPassword(DigestUtil.MD5(editNewPwd.getText().toString()));
            loginLogic.updatePwd(updatepwdBean,R.id.update_user_pwd);
        }
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable()
                .setTitle(R.string.text_update_pwd).setShowRightAction(true).build();
    }

    private void getVerifyCode(String phone){
        loginLogic.getVerifyCode(phone,R.id.get_verifi_code);

    }
    private void forgetUpPassword(String confirmPassword,String newPassword,String phone){
        Map<String,Object> map = new HashMap<>();
        map.put("confirmPassword",confirmPassword);
        map.put("newPassword",newPassword);
        map.put("phone",phone);
        loginLogic.forgetUpPassword(map,R.id.update_forget_pwd);
    }
    private void showDialog(){
        // The dialog is created once and reused. The content is inflated again on every show, so
        // the fields start empty and textCode points to the newest button.
        if(mDialog ==null)
            mDialog = new Dialog(this, R.style.MyDialogStyle);
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_getpwd_code,null);
        mDialog.setContentView(viewDialog);
        final NoInterceptEventEditText editPhone =  viewDialog.findViewById(R.id.edit_input_phone);
        editPhone.setInterceptEvent(true);
        final NoInterceptEventEditText editCode =  viewDialog.findViewById(R.id.edit_input_code);
        editCode.setInterceptEvent(true);
        textCode = viewDialog.findViewById(R.id.text_get_code);
        textCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the phone number's format is not checked.
                if(TextUtils.isEmpty(editPhone.getText())){
                    AppUtil.toast(mContext,"请输入手机号");
                    return ;
                }
                showProgress();
                getVerifyCode(editPhone.getText().toString());
            }
        });
        textCode.setOnTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick() {
                // Clicks stay disabled for the whole countdown and are turned back on in onFinish,
                // which allows one code request per countdown.
                textCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                textCode.setClickable(true);
            }
        });
        viewDialog.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(editPhone.getText())){
                    AppUtil.toast(mContext,"请输入手机号");
                    return ;
                }
                if(TextUtils.isEmpty(editCode.getText())){
                    AppUtil.toast(mContext,"请输入验证码");
                    return ;
                }
                // phone is saved before verification returns, so a later forget request uses this
                // number.
                phone = editPhone.getText().toString();
                showProgress();
                Map<String,Object> map = new HashMap<>();
                map.put("phone",editPhone.getText().toString());
                map.put("verify",editCode.getText().toString());
                loginLogic.verifyCheck(map,R.id.get_verifi_check);
            }
        });
        mDialog.show();
    }
    @OnClick({R.id.sure_update_btn, R.id.text_remember_pwd})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sure_update_btn:
                // Checks run in this order: old password (normal mode only), new, confirm,
                // equality, length of at least 6, then PwdCheckUtil.isMfind. The first failure
                // shows a toast and returns. For example, "abc12" typed in both fields passes the
                // equality check and stops at the length check.
                if(!isForgetPwd&&TextUtils.isEmpty(editOldPwd.getText().toString())){
                    AppUtil.toast(mContext,"请输入旧密码");
                    return ;
                }
                if(TextUtils.isEmpty(editNewPwd.getText().toString())){
                    AppUtil.toast(mContext,"请输入新密码");
                    return ;
                }
                if(TextUtils.isEmpty(editConfirmPwd.getText().toString())){
                    AppUtil.toast(mContext,"请输入确认密码");
                    return ;
                }
                if(!editNewPwd.getText().toString().equals(editConfirmPwd.getText().toString())){
                    AppUtil.toast(mContext,"两次密码输入不一致");
                    return ;
                }
                // Because the equality check has already passed, the confirm length always equals
                // the new length here.
                if(editNewPwd.getText().length()<6||editConfirmPwd.getText().length()<6){
                    AppUtil.toast(mContext,"密码长度至少为6位");
                    return ;
                }
                if(!PwdCheckUtil.isMfind(editNewPwd.getText().toString())){
                    AppUtil.toast(mContext,"新密码需同时包含字母和数字");
                    return ;
                }
                updatePwd(isForgetPwd);
                break;
            case R.id.text_remember_pwd:
                showDialog();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        // success has to be exactly the string "true". Any other value, including null, falls
        // through to the else branch and shows getMsg.
        if("true".equals(baseResult.getSuccess())){
            if(message.what==R.id.update_user_pwd){
                AppUtil.toast(mContext,"密码修改成功");
                // The saved user copy gets the new password's digest, so the stored info matches
                // the account.
                userBean.setPassword(DigestUtil.MD5(editNewPwd.getText().toString()));
                BaseInfoSP.getInstance().saveInfo(mContext,Constants.SP_KEY_LOGIN_USER_INFO,userBean);
                //退出登录
                BaseInfoSP.getInstance().removeInfo(mContext,Constants.SP_KEY_LOGIN_TOKEN_INFO);
                Intent intent = new Intent(mContext, RoadModuleInit.getJumpLoginClazz());
                // NEW_TASK with CLEAR_TASK replaces the whole task, so pressing back cannot return
                // to screens opened before the password change.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }else if(message.what==R.id.get_verifi_code){
                // The countdown starts only once the server has confirmed the code request, not at
                // the moment of the tap.
                textCode.init(60L);
                textCode.start(0);
            }else if(message.what==R.id.get_verifi_check){
                // This switches to forget mode, the same state the PHONE extra produces, so the
                // next submit skips the old-password check and calls forgetUpPassword.
                oldpwdLayout.setVisibility(View.GONE);
                isForgetPwd = true;
                mDialog.dismiss();
                forgetpwd.setVisibility(View.GONE);
            }else if(message.what==R.id.update_forget_pwd){
                AppUtil.toast(mContext,"密码修改成功");
                // Unlike the normal-mode path, this opens LoginActivity directly and finishes only
                // this screen, with no task flags.
                BaseInfoSP.getInstance().removeInfo(mContext,Constants.SP_KEY_LOGIN_TOKEN_INFO);
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        }else{
            AppUtil.toast(mContext,baseResult.getMsg());
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        // The error path also casts message.obj to BaseResult and shows its message.
        AppUtil.toast(mContext,baseResult.getMsg());
    }

    @Override
    protected void afterReloginAction(List<Integer> afterEntryTaskList) {

    }
}
