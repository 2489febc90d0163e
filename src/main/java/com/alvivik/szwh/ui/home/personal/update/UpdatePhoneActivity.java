/*
 * Screen that rebinds the logged-in user's mobile number in two steps: a code is requested by SMS
 * for the new number, then the code and number are sent together to update the user's info. Both
 * network calls go through one TongyiLogic, and their replies arrive in onSuccessResponse or
 * onErrorResponse, told apart by the request id passed with each call. The current number is shown
 * from the stored login info, and on success that stored copy is rewritten before the screen
 * closes.
 */
package com.alvivik.szwh.ui.home.personal.update;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更改绑定手机号
 */

public class UpdatePhoneActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.edit_init_phone)
    NoInterceptEventEditText editPhone;
    @BindView(R.id.edit_new_phone)
    NoInterceptEventEditText editNewPhone;

    @BindView(R.id.text_get_code)
    CountDownTextView countCode;
    @BindView(R.id.edit_confirm_code)
    NoInterceptEventEditText editCode;

    /**
     * Stored login user read in init; it stays null when the stored value is not a UserBean, and
     * then the saved info is left as it was on success.
     */
    private UserBean userBean;

    private TongyiLogic tongyiLogic;

    private String newPhone;

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_update_phone)
                .setShowRightAction(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void init() {
        // Both requests use this field, so init must run before any click reaches onClick.
        tongyiLogic=registLogic(new TongyiLogic(this,mContext));
        Object info= BaseInfoSP.getInstance().getValueByKey(mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        if (info instanceof UserBean){
            userBean=(UserBean) info;
            editPhone.setText(userBean.getMobile());
        }

        editNewPhone.setInterceptEvent(true);
        editCode.setInterceptEvent(true);
        // The button is made unclickable on each tick and clickable again when the countdown ends,
        // so another code cannot be requested while the countdown started in onSuccessResponse is
        // running.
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
    protected void afterReLoginAction(List<Integer> reLoginIds) {

    }

    private void getVerifyCode(String phone){
        showProgress();
        // The phone goes with sysCode "zhgd" and purpose "updatePhone"; the reply comes back under
        // R.id.get_verifi_code, which starts the countdown.
        tongyiLogic.getSmsVerifyCode(phone,"zhgd","updatePhone", R.id.get_verifi_code);
    }

    private void updatePhone(){
        Map<String,Object> map=new HashMap<>();
        map.put("captcha",editCode.getText().toString());
        map.put("phone",editNewPhone.getText().toString());
        map.put("sysCode","zhgd");
        tongyiLogic.updateUserInfo(map,R.id.get_change_phone);
    }

    @OnClick({R.id.sure_update_phone_btn,R.id.text_get_code})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sure_update_phone_btn:
                // Only emptiness of the new number and the code is checked; the progress indicator
                // is shown only after both checks pass.
                if (TextUtils.isEmpty(editNewPhone.getText().toString())){
                    AppUtil.toast(mContext,"请输入新手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString())){
                    AppUtil.toast(mContext,"请输入验证码");
                    return;
                }
                showProgress();
                updatePhone();
                break;
            case R.id.text_get_code:
                if (TextUtils.isEmpty(editNewPhone.getText().toString())){
                    AppUtil.toast(mContext,"请输入新手机号");
                    return;
                }
                // newPhone keeps the number the last code was requested for.
                newPhone=editNewPhone.getText().toString();
                getVerifyCode(newPhone);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what){
            case R.id.get_verifi_code:
                AppUtil.toast(mContext, "获取验证码成功");
                // init(60) then start(0) begin the countdown, whose ticks keep the button locked
                // through the listener set in init.
                countCode.init(60);
                countCode.start(0);
                break;
            case R.id.get_change_phone:
                // The stored login info, when present, is updated before finishing, so later screens
                // read the new number.
                if (userBean != null) {
                    userBean.setMobile(editNewPhone.getText().toString());
                    BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_LOGIN_USER_INFO,userBean);
                }
                AppUtil.toast(mContext,"成功更改绑定手机号");
                finish();
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // A failure for either request id shows the server message carried in the BaseResult.
        AppUtil.toast(mContext, result.getMsg());
    }
}
