/*
 * Runs the personal-profile tab. It reads the cached UserBean from BaseInfoSP and shows the user's
 * name, avatar, company list, WeChat binding and face-recognition status. Clicks either open other
 * activities or start requests through LoginLogic or TongyiLogic, each tagged with a resource id.
 * onResponse then dispatches on that id to update the views and re-save the UserBean, so userBean,
 * faceId, headUrl and reviewPicList are shared between the click handlers and the response
 * handlers. EventBus delivers the WeChat auth code and face-registration events, and takeSuccess
 * starts the avatar upload that ends in the upload_head_img response. init must run before any
 * click, because it creates the logic objects, the WeChat API and the photo helpers.
 */
package com.alvivik.szwh.ui.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.reg.FaceDescriptionActivity;
import com.alvivik.szwh.ui.face.reg.FaceRegInfoActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.personal.adapter.PersonDepartAdapter;
import com.alvivik.szwh.ui.home.personal.balance.BalanceActivity;
import com.alvivik.szwh.ui.home.personal.update.UpdatePhoneActivity;
import com.alvivik.szwh.ui.home.personal.update.UpdatePwdActivity;
import com.alvivik.szwh.ui.home.projectcircle.mycamera.MyCameraActivity;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.alvivik.szwh.util.UserUtil;
import com.alvivik.szwh.util.dialoghelper.CustomMsgDialog;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.stv_version)
    SuperTextView stvVersion;
    private HomeFragmentActivity fragmentActivity;
    private IWXAPI api;
    private LoginLogic loginLogic;
    private TongyiLogic tongyiLogic;
    private CapturePhotoHelper capturePhotoHelper;
    private BottomSelectDialogHelper bottomSelectDialogHelper;

    @Override
    public int getContentView() {
        return R.layout.fragment_personal;
    }

    @BindView(R.id.text_wx_nick_name)
    TextView tvBindWx;
    @BindView(R.id.user_head_iv)
    CircleImageView imageUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.super_user_list)
    SuperRecyclerView rcUserInfo;

    private PersonDepartAdapter personDepartAdapter;
    /**
     * Cached login user. It is loaded in initUserInfo, mutated by the response handlers and saved
     * back under SP_KEY_LOGIN_USER_INFO after each change, and it stays null if the cache held no
     * UserBean.
     */
    private UserBean userBean;
    /**
     * Empty means no registered face. The lin_bind_face click uses this to choose between the
     * description screen and the registration-info screen.
     */
    private String faceId = "";
    @BindView(R.id.text_bind_face)
    TextView tvBindFace;
    private String headUrl = "";
    /**
     * Holds at most one URL, the current avatar, because it is cleared before every add. A tap on
     * the avatar previews it from index 0 only when it is non-empty.
     */
    private List<String> reviewPicList = new ArrayList<>();
    private String requestResult = "";
    @BindView(R.id.ll)
    RelativeLayout rlLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void init() {
        // Both logic objects are registered with this fragment, so the results of requests started
        // through them come back to onResponse and onErrorResponse.
        loginLogic = registLogic(new LoginLogic(this, getActivity()));
        tongyiLogic = registLogic(new TongyiLogic(this, getActivity()));
        fragmentActivity = (HomeFragmentActivity) getActivity();
        // The WeChat API is created and registered here, so api is usable only after init has run.
        // The unbound branch of the lin_bind_wx click sends its auth request through it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // Shows the installed version name with a "v" prefix in the right-hand text of the version
        // row.
        stvVersion.setRightString("v" + AppUtil.getLocalVersionName(getActivity()));
        capturePhotoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(getActivity());
        initUserInfo();
    }

    //初始化用户信息
    public void initUserInfo() {
        // Nothing is drawn if the cache holds anything other than a UserBean, including null. In
        // that case the views keep their layout defaults and userBean stays null.
        Object obj = BaseInfoSP.getInstance().getValueByKey(getActivity(), Constants.SP_KEY_LOGIN_USER_INFO);
        if (obj instanceof UserBean) {
            userBean = (UserBean) obj;
            initPersonDepart(userBean);
            tvUserName.setText(TextUtils.isEmpty(userBean.getFullname()) ? "" : userBean.getFullname());
            // The avatar and preview list change only when the cached head image is non-empty.
            // Otherwise the CircleImageView keeps whatever it showed before.
            if (!TextUtils.isEmpty(userBean.getHeadImage())) {
                reviewPicList.clear();
                headUrl = userBean.getHeadImage();
                reviewPicList.add(headUrl);
                setUserHead(headUrl);
            }
            if (TextUtils.isEmpty(userBean.getWxNickName())) {
                tvBindWx.setText("绑定微信");
            } else {
                tvBindWx.setText(userBean.getWxNickName() + " (去解绑)");
            }
            // Face status comes from two fields. A faceFlag that is empty or the literal string
            // "null" is handled the same as any flag other than "0": the label depends only on
            // faceId. For example, faceFlag "1" with faceId "abc" shows 已注册 and sets faceId to
            // "abc", while faceFlag "0" shows 已关闭 whatever the faceId.
            if (TextUtils.isEmpty(userBean.getFaceFlag())
                    || userBean.getFaceFlag().equals("null")) {
                //没有设置过人脸识别
                if (TextUtils.isEmpty(userBean.getFaceId())) {
                    faceId = "";
                    tvBindFace.setText("未注册");
                    tvBindFace.setTextColor(getResources().getColor(R.color.color_FFA100));
                } else {
                    faceId = userBean.getFaceId();
                    tvBindFace.setText("已注册");
                    tvBindFace.setTextColor(0xFFFF8930);
                }
            } else {
                // Only the exact string "0" counts as closed. This branch leaves the field faceId
                // unchanged.
                if (userBean.getFaceFlag().equals("0")) {
                    //已关闭
                    tvBindFace.setText("已关闭");
                    tvBindFace.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    if (TextUtils.isEmpty(userBean.getFaceId())) {
                        faceId = "";
                        tvBindFace.setText("未注册");
                        tvBindFace.setTextColor(getResources().getColor(R.color.color_FFA100));
                    } else {
                        faceId = userBean.getFaceId();
                        tvBindFace.setText("已注册");
                        tvBindFace.setTextColor(0xFFFF8930);
                    }
                }
            }
        }
    }

    /**
     * Picasso shows the default header icon while loading and if loading fails.
     */
    private void setUserHead(String imgUrl) {
        Picasso.with(getActivity()).load(imgUrl)
                .error(R.mipmap.icon_user_header)
                .placeholder(R.mipmap.icon_user_header)
                .into(imageUserHeader);
    }

    /**
     * The list is set up with paging and pull-to-refresh turned off, since the company list is
     * shown in full from the cached user.
     */
    private void initPersonDepart(UserBean userBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcUserInfo.setLayoutManager(layoutManager);
        rcUserInfo.setLoadMoreEnabled(false);
        rcUserInfo.setRefreshEnabled(false);
        // An adapter is attached only when the user has at least one company. With a null or empty
        // list the recycler is left without an adapter.
        if (userBean != null && userBean.getSysCompanyList() != null && userBean.getSysCompanyList().size() > 0) {
            personDepartAdapter = new PersonDepartAdapter(getActivity(), userBean.getSysCompanyList());
            personDepartAdapter.setWhite(true);
            rcUserInfo.setAdapter(personDepartAdapter);
            personDepartAdapter.notifyDataSetChanged();
        }
    }


    //人脸注册完成或人脸功能关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(MsgBean msgBean) {
        // A finished face registration carries the new face id in the event content, which becomes
        // faceId so the next face click opens the info screen. A close event changes only the
        // label and keeps faceId.
        if (msgBean.getMsgId() == R.id.event_face_reg_finish) {
            faceId = msgBean.getContent();
            tvBindFace.setText("已注册");
            tvBindFace.setTextColor(0xFFFF8930);
        } else if (msgBean.getMsgId() == R.id.event_face_close) {
            tvBindFace.setText("已关闭");
            tvBindFace.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * 微信登录返回的code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        // The code returned by the WeChat authorization is sent with system code "zhgd". The
        // result arrives in onResponse under setting_bind_wx, and an empty or missing code is
        // ignored.
        if (event != null && !AppUtil.isEmpty(event.getCode())) {
            tongyiLogic.wxBind(event.getCode(), "zhgd", R.id.setting_bind_wx);
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    /**
     * ButterKnife routes every listed view to this single method, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_exit_login, R.id.stv_my_camera, R.id.stv_balance,
            R.id.stv_update_pwd, R.id.stv_version, R.id.lin_bind_wx, R.id.lin_bind_face,
            R.id.stv_update_header, R.id.stv_update_phone, R.id.stv_user_private, R.id.user_head_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit_login: //退出登录
                // Logout proceeds only when ClickEffectUtil.isFastClick() returns true. It clears
                // the token, the selected project, the project code and the cached bid, car and
                // type lists, then the push alias flag stored per user id.
                if (ClickEffectUtil.isFastClick()) {
                    BaseInfoSP.getInstance().removeInfo(getActivity(), Constants.SP_KEY_LOGIN_TOKEN_INFO);
                    //清除项目相关字段信息
                    BaseInfoSP.getInstance().removeInfo(getActivity(), Constants.SP_KEY_SELECTED_PROJECT);
                    //清除通用项目名称
                    BaseInfoSP.getInstance().removeInfo(getActivity(), "project_code");
                    //清除合同段数据
                    BaseInfoSP.getInstance().removeInfo(getActivity(), Constants.BIDBEANLIST);
                    BaseInfoSP.getInstance().removeInfo(getActivity(), Constants.CARIDLIST);
                    BaseInfoSP.getInstance().removeInfo(getActivity(), Constants.LQTYPELIST);
                    //清除推送相关缓存信息
                    SharedPrefsUtil.clearData(getActivity(), Constants.SETALIAS + "_" + UserUtil.getUser().getUserId());

                    // The application context and current user are captured into finals so that
                    // the asynchronous push callbacks do not depend on this fragment, whose
                    // activity is finished a few lines later.
                    final Context appContext = getActivity().getApplicationContext();
                    final UserBean logoutUser = userBean;
                    PushAgent.getInstance(getActivity()).disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            // With no cached user there is no mobile number to remove as an alias,
                            // so only push disabling takes effect.
                            if (logoutUser == null) {
                                return;
                            }
                            PushAgent.getInstance(appContext).deleteAlias(logoutUser.getMobile(),
                                    Constants.UMENG_ALIAS, new UTrack.ICallBack() {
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
                    // After the push shutdown is requested, the re-login flag is cleared,
                    // UserUtil.cancelAll runs, the login screen starts and the host activity
                    // finishes.
                    SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, false);
                    com.alvivik.road.construction.lib.ui.util.UserUtil.cancelAll(getActivity());
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    getActivity().finish();
                }
                break;
            case R.id.stv_balance:
                AppUtil.startActivity(getActivity(), BalanceActivity.class);
                break;
            case R.id.stv_my_camera:
                AppUtil.startActivity(getActivity(), MyCameraActivity.class);
                break;
            case R.id.stv_update_pwd:
                AppUtil.startActivity(getActivity(), UpdatePwdActivity.class);
                break;
            case R.id.lin_bind_wx:
                if (userBean != null) {
                    // An empty WeChat nickname means "not bound". In that case a WeChat auth
                    // request is sent; otherwise a confirmation dialog leads to unbinding.
                    if (TextUtils.isEmpty(userBean.getWxNickName())) {
                        //未绑定微信
                        boolean isWxInstall = AppUtil.isApkInstalled(getActivity(), "com.tencent.mm");
                        // Without the WeChat app installed the method returns at once and no
                        // request is sent.
                        if (!isWxInstall) {
                            AppUtil.toast(getActivity(), "未安装微信客户端");
                            return;
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "none";
                        api.sendReq(req);
                    } else {
                        //已经绑定微信
                        new CustomMsgDialog(getActivity()).setMessage("确定解除微信绑定?")
                                .setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        showProgress();
                                        tongyiLogic.wxUntied("zhgd", R.id.setting_unbind_wx);
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.lin_bind_face:
                // The closed state is read back from the label text, not from userBean, so the
                // label set by initUserInfo, finishLogin or face_open_close decides this branch.
                if (tvBindFace.getText().toString().equals("已关闭")) {
                    new CustomMsgDialog(getActivity())
                            .setMessage("你已关闭人脸AI功能\n是否开启？")
                            .setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // Re-enabling sends faceFlag "1" for system "zhgd". The
                                    // face_open_close response then updates the cached flag and
                                    // the label.
                                    fragmentActivity.showProgress("开启人脸识别..");
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("faceFlag", "1");
                                    map.put("sysCode", "zhgd");
                                    tongyiLogic.updateUserInfo(map, R.id.face_open_close);
                                }

                                @Override
                                public void onNegtiveClick() {
                                }
                            }).show();
                } else if (faceId.equals("")) {
                    // Reached only when face is not closed and no face id is known, for example
                    // after a fresh login whose user has no faceId.
                    AppUtil.startActivity(getActivity(), FaceDescriptionActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), FaceRegInfoActivity.class);
                    intent.putExtra("from_page", "PersonalFragment");
                    startActivity(intent);
                }
                break;
            case R.id.stv_update_header: //更新头像
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        // Both options start the capture through the host activity's TakePhoto
                        // instance and differ only in the third argument, 1 here and 0 for picking
                        // a picture. The images come back through takeSuccess.
                        capturePhotoHelper.onClick(fragmentActivity.getTakePhoto(), true, 1, 1, true);
                    }

                    @Override
                    public void onSelectPicture() {
                        capturePhotoHelper.onClick(fragmentActivity.getTakePhoto(), true, 0, 1, true);
                    }

                    @Override
                    public void recordVideo() {

                    }
                });
                break;
            case R.id.stv_update_phone: //修改手机号
                AppUtil.startActivity(getActivity(), UpdatePhoneActivity.class);
                break;
            case R.id.stv_user_private: //个人隐私
                AppUtil.startActivity(getActivity(), PrivateProtocolActivity.class);
                break;
            case R.id.user_head_iv:
                // Preview opens only when an avatar URL has been loaded from the cache or an
                // upload.
                if (reviewPicList.size() > 0) {
                    PicturePreviewActivity.actionStart(getActivity(), reviewPicList, 0);
                }
                break;
        }
    }

    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        // Every case uses the message object as a BaseResult, so each response routed here is
        // expected to carry one.
        BaseResult mBaseData = (BaseResult) message.obj;
        switch (message.what) {
            case R.id.upload_head_img:  //修改头像
                if (fragmentActivity != null)
                    fragmentActivity.hideProgress();
                // On a non-empty returned URL the avatar, preview list and cached user are all
                // updated. For example, a returned "u2" replaces "u1" in reviewPicList and in the
                // saved UserBean.
                if (!TextUtils.isEmpty(mBaseData.getData().toString())) {
                    reviewPicList.clear();
                    headUrl = (String) mBaseData.getData();
                    reviewPicList.add(headUrl);
                    setUserHead(headUrl);
                    userBean.setHeadImage(headUrl);
                    BaseInfoSP.getInstance().saveInfo(getActivity(), Constants.SP_KEY_LOGIN_USER_INFO, userBean);
                }
                // The profile update is sent even when the upload returned nothing. In that case
                // headUrl still holds the previous avatar, or "" if none was ever set.
                Map<String, Object> map = new HashMap<>();
                map.put("avatar", headUrl);
                map.put("sysCode", "zhgd");
                tongyiLogic.updateUserInfo(map, R.id.update_user_pwd);
                break;
            case R.id.setting_bind_wx: //绑定微信
                // After binding succeeds, the user is fetched again so that the home_get_uinfo
                // case can save the new WeChat nickname and refresh the label.
                loginLogic.getUserInfo(R.id.home_get_uinfo);
                loginLogic.activityIsExist("BIND_WX_ITEM", R.id.get_party_score);
                AppUtil.toast(getActivity(), getResources().getString(R.string.bind_wx_success));
                break;
            case R.id.setting_unbind_wx: //解除绑定
                // Unbinding clears the nickname, openid and unionid locally and saves them, so a
                // later initUserInfo shows the unbound state without a fetch.
                if (userBean != null) {
                    userBean.setWxNickName("");
                    userBean.setWxOpenid("");
                    userBean.setWxUnionid("");
                    BaseInfoSP.getInstance().saveInfo(getActivity(), Constants.SP_KEY_LOGIN_USER_INFO, userBean);
                    tvBindWx.setText("微信绑定");
                    AppUtil.toast(getActivity(), getResources().getString(R.string.unbind_wx_personal));
                }
                break;
            case R.id.home_get_uinfo:  //获取用户信息
                // The fetched user replaces the cached one entirely, and the WeChat label is
                // recomputed from its nickname.
                userBean = (UserBean) mBaseData.getData();
                BaseInfoSP.getInstance().saveInfo(getActivity(), Constants.SP_KEY_LOGIN_USER_INFO, userBean);
                if (TextUtils.isEmpty(userBean.getWxNickName())) {
                    tvBindWx.setText("微信绑定");
                } else {
                    tvBindWx.setText(userBean.getWxNickName() + " (去解绑)");
                }
                break;
            case R.id.face_open_close:   //修改人脸配置信息
                AppUtil.toast(getActivity(), mBaseData.getMsg());
                // faceFlag is set to "1" locally to match the request just sent. The label is then
                // recomputed from faceId in the same way as in initUserInfo.
                userBean.setFaceFlag("1");
                BaseInfoSP.getInstance().saveInfo(getActivity(), Constants.SP_KEY_LOGIN_USER_INFO, userBean);
                if (TextUtils.isEmpty(userBean.getFaceId())) {
                    faceId = "";
                    tvBindFace.setText("未注册");
                    tvBindFace.setTextColor(getResources().getColor(R.color.color_FFA100));
                } else {
                    faceId = userBean.getFaceId();
                    tvBindFace.setText("已注册");
                    tvBindFace.setTextColor(getResources().getColor(R.color.color_green_you));
                }
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // Every failed request tagged by this fragment ends in a toast of the server message.
        BaseResult baseData = (BaseResult) message.obj;
        AppUtil.toast(getActivity(), baseData.getMsg());
    }

    public void takeSuccess(TResult result) {
        // Each image's compressed path is collected, so a single capture yields a one-element list
        // for the avatar upload.
        List<TImage> images = result.getImages();
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            picList.add(images.get(i).getCompressPath());
        }
        // The progress shown here is hidden in the upload_head_img case of onResponse.
        if (fragmentActivity != null)
            fragmentActivity.showProgress();
        loginLogic.updateHeadImage(picList, R.id.upload_head_img);
    }

    public void takeCancel() {
    }

    public void takeFail(TResult result, String msg) {
        // Capture failures only show the library's message, and the current avatar stays as it is.
        AppUtil.toast(getActivity(), msg);
    }

    @Override
    protected void afterReLoginAction(final List<Integer> errorResponseIDs) {
    }
}
