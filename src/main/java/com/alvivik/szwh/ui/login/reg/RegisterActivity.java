/*
 * Collects and confirms a new password, then submits the registration using the person details and
 * the user name, head image and gender passed in the launching Intent. init reads those extras and
 * creates the LoginLogic. The register button checks both password fields and calls
 * LoginLogic.register with the request code R.id.register_sys. The result returns through
 * onSuccessResponse or onErrorResponse, keyed by msg.what. On success it posts a MsgBean with
 * R.id.event_face_reg_finish on the default EventBus and then finishes.
 */
package com.alvivik.szwh.ui.login.reg;

import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.login.bean.RegisterReturnPersonBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_ensure_password)
    EditText editEnsurePassword;
    /**
     * Registered with the base activity through registLogic in init; replies to its requests come
     * back through onSuccessResponse and onErrorResponse.
     */
    private LoginLogic loginLogic;


    private String userName="";
    private String headImg="";
    private String gender="";
    /**
     * Person data from the previous screen. It is null when the extra is absent, and then onClick
     * refuses to submit.
     */
    private RegisterReturnPersonBean personBean = null;

    /**
     * Extra key that RegisterNextStepActivity also uses when it puts the Serializable bean into
     * the Intent.
     */
    public static final String REGISTER_RETURN_PERSON_TAG="person_tag";

    @Override
    public void init() {
        loginLogic = registLogic(new LoginLogic(mContext, mContext));
        userName=getIntent().getStringExtra("user_name");
        headImg=getIntent().getStringExtra("head_img");
        gender=getIntent().getStringExtra("gender");
        personBean = (RegisterReturnPersonBean) getIntent().getSerializableExtra(REGISTER_RETURN_PERSON_TAG);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_register;
    }


    @OnClick(R.id.btn_register)
    public void onClick(View v) {
        //提交数据
        if (AppUtil.isEmpty(editPassword.getText().toString())) {
            AppUtil.toast(mContext, "请填入密码");
            return;
        }
        if (AppUtil.isEmpty(editEnsurePassword.getText().toString())) {
            AppUtil.toast(mContext, "请确认密码");
            return;
        }
        if (!editPassword.getText().toString().equals(editEnsurePassword.getText().toString())) {
            AppUtil.toast(mContext, "两次密码不同，请确认");
            return;
        }

        // Without person data no request is sent, and the user is asked to go back and register
        // again.
        if(personBean!=null){
            showProgress();
            loginLogic.register(personBean.getName(),
                      personBean.getPhone(),
                      personBean.getCompanyName(),
                      editPassword.getText().toString(),
                      editEnsurePassword.getText().toString(),personBean.getDeptCode(),userName,headImg,gender
              ,R.id.register_sys);

        }else {
            AppUtil.toast(mContext, "注册信息错误，请返回重新注册");
        }



    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Only a success carrying the code given to register triggers the event and finish.
        if (msg.what == R.id.register_sys) {
            AppUtil.toast(mContext, "注册成功");
            MsgBean msgBean = new MsgBean();
            msgBean.setMsgId(R.id.event_face_reg_finish);
            // Posted before finish; RegisterNextStepActivity finishes itself on this id, so the
            // whole registration flow closes.
            EventBus.getDefault().post(msgBean);
            finish();

        }

    }


    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Relies on msg.obj being a BaseResult whose message is shown as a toast.
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable().
                setTitle("输入密码")
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> actionList) {

    }
}
