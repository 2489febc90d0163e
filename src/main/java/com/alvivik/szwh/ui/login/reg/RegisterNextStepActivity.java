/*
 * First registration step. It collects login name, real name, ID card number, phone and SMS
 * verification code. The code button checks the phone and requests a code under
 * R.id.register_get_verify_code; on success a countdown starts, and the button stays unclickable
 * until it ends. The next button checks every field and calls registerNextStep under
 * R.id.register_next_step. A successful reply's RegisterReturnPersonBean goes, with login name,
 * head image and gender, to RegisterActivity. Code-request failures toast and next-step failures
 * show a dialog. The screen finishes when onEventPost receives R.id.event_face_reg_finish.
 */
package com.alvivik.szwh.ui.login.reg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.login.bean.RegisterReturnPersonBean;
import com.alvivik.szwh.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 输入手机和身份证信息的界面
 * */
public class RegisterNextStepActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.edit_loginname)
    EditText editLoginname;
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_id_card_num)
    EditText editIdCardNum;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.btn_get_verificate_code)
    CountDownTextView countCode;
    private LoginLogic loginLogic;
    /**
     * Created on the first error and then reused; its content view is replaced on every showDialog
     * call.
     */
    private Dialog mDialog;

    @Override
    public void init() {
        loginLogic = registLogic(new LoginLogic(mContext, mContext));
        // Keeps the code button unclickable while the countdown runs and enables it again when it
        // finishes, so repeated code requests are blocked.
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
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_register_next_step;
    }


    @OnClick({R.id.btn_get_verificate_code, R.id.btn_next_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_verificate_code:
                if (!validatePhoneEdit()) {
                    return;
                }
                // Only the code request shows progress; the next-step request below is sent
                // without it.
                showProgress();
                loginLogic.getRegisterVerifyCode(editPhone.getText().toString(),
                        R.id.register_get_verify_code);
                break;
            case R.id.btn_next_step:
                // Sends nothing unless every check passes; the failing check has already shown its
                // toast.
                if (validateEditIsNotEmpty()){
                    loginLogic.registerNextStep(editLoginname.getText().toString(),
                            editUsername.getText().toString(),
                            editIdCardNum.getText().toString(),
                            editPhone.getText().toString(),
                            editVerificationCode.getText().toString(),
                            R.id.register_next_step);
                }
                break;
        }
    }


    private void showDialog(String error) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // A fresh view is inflated each time, so the shown text and the OK listener belong to the
        // current content.
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.dialog_register_error, null);
        mDialog.setContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(error);
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.register_get_verify_code:
                // Success is a string compared with "true"; any other value, null included, skips
                // the countdown and leaves the button clickable.
                if ("true".equals(result.getSuccess())) {
                    // Starts the countdown with the value 60; ticks keep the button disabled
                    // through the listener set in init.
                    countCode.init(60L);
                    countCode.start(0);
                }
                break;
            case R.id.register_next_step:
                if ("true".equals(result.getSuccess())) {
                    // Relies on the reply's data being a RegisterReturnPersonBean.
                    RegisterReturnPersonBean personBean = (RegisterReturnPersonBean) result.getData();

                    Intent intent = new Intent(mContext, RegisterActivity.class);
                    intent.putExtra("user_name", editLoginname.getText().toString());
                    // A null or empty head image or gender is sent as "", so RegisterActivity
                    // receives a non-null string for these two.
                    intent.putExtra("head_img", TextUtils.isEmpty(personBean.getHeadImage()) ? "" : personBean.getHeadImage());
                    intent.putExtra("gender", TextUtils.isEmpty(personBean.getGender()) ? "" : personBean.getGender());
                    // The whole bean travels as a Serializable extra under the key
                    // RegisterActivity reads in init.
                    intent.putExtra(RegisterActivity.REGISTER_RETURN_PERSON_TAG, personBean);
                    startActivity(intent);
                } else {
                    // A reply whose success flag is not "true" keeps the user here and shows the
                    // server message in the dialog.
                    showDialog(result.getMsg());
                }
                break;
        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.register_get_verify_code:
                AppUtil.toast(mContext, result.getMsg());
                break;
            case R.id.register_next_step:
                showDialog(result.getMsg());
                break;
        }
    }

    /**
     * Used by both buttons. An empty phone gets its own message before the format check, so "" and
     * "123" give different toasts.
     */
    private boolean validatePhoneEdit() {
        if (AppUtil.isEmpty(editPhone.getText().toString())) {
            AppUtil.toast(mContext, "请输入联系方式");
            return false;
        }
        if (!StringUtil.isPhoneNumber(editPhone.getText().toString())) {
            AppUtil.toast(mContext, "请输入有效手机号码");
            return false;
        }
        return true;
    }

    /**
     * Order matters: login name, name, ID presence, phone, code, and only then the ID card format.
     * An ID like "123" therefore gets its format toast only once all other fields are valid.
     */
    private boolean validateEditIsNotEmpty() {
        if(AppUtil.isEmpty(editLoginname.getText().toString())){
            AppUtil.toast(mContext,"请输入登录名");
            return false;
        }

        if(AppUtil.isEmpty(editUsername.getText().toString())){
            AppUtil.toast(mContext,"请输入姓名");
            return false;
        }
        if(AppUtil.isEmpty(editIdCardNum.getText().toString())){
            AppUtil.toast(mContext,"请输入身份证号");
            return false;
        }
        if(!validatePhoneEdit()){
            return false;
        }
        if(AppUtil.isEmpty(editVerificationCode.getText().toString())){
            AppUtil.toast(mContext,"请输入验证码");
            return false;
        }

        if(!StringUtil.isIDCard(editIdCardNum.getText().toString())){
            AppUtil.toast(mContext,"请输入合法身份证号");
            return false;
        }
        return true;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable().
                setTitle("人员信息注册")
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(MsgBean msgBean) {
        // Other message ids are ignored, so only the finish event from RegisterActivity closes
        // this screen.
        if (msgBean != null) {
            if (msgBean.getMsgId() == R.id.event_face_reg_finish) {
                finish();
            }
        }
    }


    @Override
    protected void afterReLoginAction(List<Integer> actionList) {

    }

}
