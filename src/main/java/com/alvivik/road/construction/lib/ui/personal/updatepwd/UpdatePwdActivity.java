/*
 * Changes the user's password. onClick checks the old password, the new password and the
 * confirmation in that order, stopping at the first failure, then sends MD5 digests of old and new
 * through PersonalLogic. A success reply closes the screen, and any error shows the server
 * message.
 */
package com.alvivik.road.construction.lib.ui.personal.updatepwd;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.PersonalLogic;
import com.alvivik.road.construction.lib.ui.util.DigestUtil;

/**
 * 修改密码：原密码、新密码、确认新密码，密码以 MD5 提交
 */
public class UpdatePwdActivity extends BaseRoadConstructionActivity {

    EditText editOldPwd;
    EditText editNewPwd;
    EditText editConfirmPwd;
    Button btnSure;

    private PersonalLogic personalLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_update_pwd;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("修改密码").build();
    }

    @Override
    public void init() {
        personalLogic = registLogic(new PersonalLogic(this, mContext));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_update_pwd) {
            // Not trimmed, so spaces are part of the password and a field of only spaces passes
            // the empty check.
            String oldPwd = editOldPwd.getText().toString();
            String newPwd = editNewPwd.getText().toString();
            if (TextUtils.isEmpty(oldPwd)) {
                AppUtil.toast(mContext, "请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                AppUtil.toast(mContext, "请输入新密码");
                return;
            }
            // Compares exactly, so "abc" and "abc " are rejected as different.
            if (!newPwd.equals(editConfirmPwd.getText().toString())) {
                AppUtil.toast(mContext, "两次输入的新密码不一致");
                return;
            }
            showProgress();
            // Only the digests are passed on; update_user_pwd is the id onSuccessResponse matches
            // before finishing.
            personalLogic.modifyPassword(DigestUtil.MD5(oldPwd), DigestUtil.MD5(newPwd), R.id.update_user_pwd);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        if (msg.what == R.id.update_user_pwd) {
            AppUtil.toast(mContext, "密码修改成功");
            finish();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Shown for any failed request, using the message of the BaseResult in msg.obj.
        AppUtil.toast(mContext, ((BaseResult) msg.obj).getMsg());
    }
}
