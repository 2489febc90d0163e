/*
 * Runs the personal tab: it shows user name, app version, department label and WeChat binding
 * state, and routes taps to settings, password, feedback, project, privacy screens, logout or
 * WeChat bind and unbind. Server calls go through tongyiLogic and homeLogic, each tagged with an
 * R.id request code, and replies return to onResponse or onErrorResponse keyed on msg.what. The
 * UserBean cached under "user_info" is what initView renders. The bind, user-info and unbind
 * replies update that cache and call initView again. Binding WeChat takes two steps: onClick sends
 * an auth request, and the returned code arrives later as an OnReceiveCodeEvent.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.bean.PersonalDeptBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.logic.TongyiLogic;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.personal.setting.FeedBackActivity;
import com.alvivik.road.construction.lib.ui.personal.setting.SettingActivity;
import com.alvivik.road.construction.lib.ui.personal.updatepwd.UpdatePwdActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.AlertView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseRoadConstructionFragment {

    /**
     * Becomes true at the end of init. Only after that does setUserVisibleStatus refresh the
     * department type, by which time tongyiLogic exists.
     */
    private boolean isFirst = false;//是否是第一次进来
    /**
     * Filled by initView from the cache. It stays null when no UserBean is stored, and then the
     * WeChat bind tap does nothing.
     */
    private UserBean userInfo = null;

    @Override
    public int getContentView() {
        return R.layout.road_personal_fragment;
    }

    @Override
    public void init() {
        // Both logic objects must exist before getUserDeptType below and before any click or event
        // handler uses them.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        tongyiLogic = registLogic(new TongyiLogic(this, getContext()));
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        String versionName = getVersionName(getActivity());
        // If the package lookup fails, getVersionName returns an empty string and the label reads
        // just "V".
        textVersionCode.setText("V" + versionName);
        initView();
        // The reply arrives in onResponse under get_user_dept_type and sets the work label and the
        // visibility of the setting row.
        tongyiLogic.getUserDeptType(R.id.get_user_dept_type);
        isFirst = true;
    }

    private void initView() {
        Object rowInfo  = BaseInfoSP.getInstance().getValueByKey(getActivity(), "user_info");
        // Anything other than a UserBean under this key, including nothing stored, leaves the
        // views and userInfo unchanged.
        if(rowInfo instanceof UserBean){
            userInfo = ((UserBean) rowInfo);
            if(userInfo != null){
                textUsername.setText(TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
                // An empty WeChat nickname counts as not bound: the label offers binding and the
                // nickname text is cleared. Otherwise the nickname is shown in parentheses.
                if (AppUtil.isEmpty(userInfo.getWxNickName())) {
                    tvBindWX.setText("去绑定");
                    tvWXNickName.setText("");
                } else {
                    tvBindWX.setText("去解绑");
                    tvWXNickName.setText("(" + userInfo.getWxNickName() + ")");
                }
            }
        }

    }

    @Override
    public void setUserVisibleStatus(boolean visible) {
        if(visible){
            // Skips the first visibility change before init has run, because tongyiLogic would not
            // exist yet.
            if(isFirst){
                tongyiLogic.getUserDeptType(R.id.get_user_dept_type);
            }
        }
    }

    /**
     * 获取当前本地apk的版本
     */
    private String getVersionName(Context mContext) {
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        String versionName = "";
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        int view_id = view.getId();
        if (view_id == R.id.rel_setting_sys) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (view_id == R.id.lin_updatepwd) {
            startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
        } else if (view_id == R.id.lin_feedback) {
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if (view_id == R.id.lin_pro_manager) {
            startActivity(new Intent(getActivity(), ProjectManagerActivity.class));
        } else if (view_id == R.id.btn_exit_login) {
                BaseInfoSP.getInstance().removeInfo(getActivity(), "token_local");
                BaseInfoSP.getInstance().removeInfo(getActivity(), "current_project");
                BaseInfoSP.getInstance().removeInfo(getActivity(), "is_shuiwen");
                BaseInfoSP.getInstance().removeInfo(getActivity(), "is_asphalt");
            SharedPrefsUtil.clearData(getActivity(),"home_bid_data");
            SharedPrefsUtil.clearData(getActivity(),"option_bid");
            SharedPrefsUtil.clearData(getActivity(),"home_menu_data");
            PushAgent.getInstance(getActivity()).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
            UserUtil.cancelAll(getActivity());
            startActivity(new Intent(getContext(),RoadModuleInit.getJumpLoginClazz()));
            getActivity().finish();
        } else if (view_id == R.id.layout_bind_wx) {
            // Taps are ignored while no cached UserBean has been loaded.
            if (userInfo != null) {
                if (AppUtil.isEmpty(userInfo.getWxNickName())) {
                    // The WeChat client must be installed; this check runs before any auth request
                    // is built.
                    if (!AppUtil.isApkInstalled(getActivity(), "com.tencent.mm")) {
                        AppUtil.toast(getActivity(), "未安装微信客户端");
                        return;
                    }
                    // The auth result is not read here. The code comes back through onEvent, which
                    // sends it to the server for binding.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                } else {
                    unBind();
                }
            }
        }else if (view_id == R.id.lin_user_private) {
            startActivity(new Intent(getActivity(), PrivateProtocolActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        // A null event or empty code is dropped. Otherwise the code is bound with request id
        // bind_wx, and onResponse handles the reply.
        if (event != null && !AppUtil.isEmpty(event.getCode())) {
            tongyiLogic.wxBind(event.getCode(), "lmsg3", R.id.bind_wx);
        }
    }

    /**
     * Asks for confirmation. Only the positive button shows progress and sends the unbind request,
     * whose reply is handled under unbind_wx.
     */
    private void unBind() {
        new AlertView.Builder(getActivity())
                .setMessage("确定解除微信绑定？")
                .setCancelable(false)
                .setNegativeButton("取消",  "#000000", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定",  "#000000", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        unbindWX();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void unbindWX() {
        tongyiLogic.wxUntied("lmsg3", R.id.unbind_wx);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Every reply carries a BaseResult in msg.obj. Its data is cast to the bean type that
        // belongs to each request id.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_user_dept_type) {
            PersonalDeptBean bean = (PersonalDeptBean) result.getData();
            textUserWork.setText(!TextUtils.isEmpty(bean.label) ? bean.label : "");
            // The setting row is hidden for an empty label and for any label other than "信息化监控单位".
            // Nothing here makes it visible again.
            if(TextUtils.isEmpty(bean.label)){
                settingLayout.setVisibility(View.GONE);
            }else{
                if(!"信息化监控单位".equals(bean.label)){
                    settingLayout.setVisibility(View.GONE);
                }
            }
        } else if (msg.what == R.id.bind_wx) {
            // After a successful bind the label switches at once, then the full user info is
            // fetched so the cached nickname gets refreshed.
            tvBindWX.setText("去解绑");
            homeLogic.userInfo(R.id.get_user_info);
        } else if (msg.what == R.id.get_user_info) {
            UserBean bean = (UserBean) result.getData();
            // The fresh user is saved before initView, because initView reads the cache rather
            // than this bean.
            BaseInfoSP.getInstance().saveInfo(getActivity(),"user_info",bean);
            initView();
        } else if (msg.what == R.id.unbind_wx) {
            AppUtil.toast(getActivity(), "解绑成功");
            // userInfo is non-null here, since the unbind request is only sent from the bind tap
            // while userInfo is set. Clearing the nickname and re-rendering switches the label
            // back to binding.
            userInfo.setWxNickName("");
            BaseInfoSP.getInstance().saveInfo(getActivity(),"user_info",userInfo);
            initView();
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only bind failures are reported. The error text is shown when present, and the message
        // otherwise.
        if (msg.what == R.id.bind_wx) {
            if (TextUtils.isEmpty(result.getError())) {
                AppUtil.toast(getActivity(), result.getMsg());
            } else {
                AppUtil.toast(getActivity(), result.getError());
            }
        }
    }

    protected void afterReloginAction(List<Integer> responseTypes) {

    }

    // 微信登录、绑定信息
    private IWXAPI api;

    // 服务器
    private TongyiLogic tongyiLogic;
    private HomeLogic homeLogic;

    /**
     * Assigned by PersonalFragment_ViewBinding and read by init and initView, so binding has to
     * happen before init.
     */
    RelativeLayout layoutBindWX;
    TextView tvBindWX;
    TextView tvWXNickName;
    TextView textVersionCode;
    TextView textUserWork;
    TextView textUsername;
    RelativeLayout settingLayout;
}
