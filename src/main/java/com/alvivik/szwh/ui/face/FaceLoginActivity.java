/*
 * Base for the face login screen. init() wires both request logics, the WeChat API, the version
 * label, the camera surface, a temp folder, an animation dialog and a 30-second timer, then starts
 * license setup, whose result lands in mIsInitSuccess. start() resets the detect strategy and
 * feeds camera frames into it until onDetectCompletion stores an image in mBmpStr for a subclass
 * to log in with. setUserData and jumpToHome serve the step after login. isCamera, which this
 * class never sets itself, decides whether onResume restarts detection.
 */
package com.alvivik.szwh.ui.face;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 人脸登录页的基类：初始化人脸 SDK，点击后用前置摄像头做人脸检测（30 秒内没有结果按超时处理），
 * 检测成功时把人脸图片（Base64）放在 mBmpStr，交给子类登录。另有账号登录、微信登录入口。
 */
public abstract class FaceLoginActivity extends BaseWisdomSiteActivity implements IDetectStrategyCallback {

    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.iv_face_scan)
    ImageView ivFaceScan;
    @BindView(R.id.text_version_code)
    TextView textVersionCode;

    /** 检测时长 */
    private static final long DETECT_TIME = 30 * 1000L;

    protected IWXAPI api;
    protected LoginLogic loginLogic;
    protected TongyiLogic tongyiLogic;
    protected BaseInfoSP baseInfoSP;
    protected TokenInfoBean tokenInfoBean;
    protected TokenResponse tokenResponse;
    /** 是否为 token 失效后的重新登录 */
    protected boolean isReLogin;
    /** 人脸 SDK 是否初始化成功 */
    protected boolean mIsInitSuccess;
    /** 检测是否已完成 */
    protected boolean mIsCompletion;
    /** 是否处于摄像头检测中（回到页面时继续检测） */
    protected boolean isCamera;
    /** 检测到的人脸图片，Base64 */
    protected String mBmpStr;
    /** 检测失败时盖住预览的背景 */
    protected View mViewBg;
    /** 检测过程的动画框 */
    protected Dialog animDialog;
    protected ImageView ivFaceLoading;
    protected CountDownTimer timeCount;
    /** 人脸图片的临时目录 */
    protected File fileDir;
    /** "1"：登录失败后回到了登录面板 */
    protected String dialogFlag = "0";

    private SurfaceView surfaceView;
    private final FaceCamera faceCamera = new FaceCamera();
    private IDetectStrategy mIDetectStrategy;

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_login;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void init() {
        loginLogic = registLogic(new LoginLogic(this, mContext));
        tongyiLogic = registLogic(new TongyiLogic(this, mContext));
        baseInfoSP = BaseInfoSP.getInstance();
        // False when the extra is absent, that is, on an ordinary launch.
        isReLogin = getIntent().getBooleanExtra(LoginActivity.IS_RELOGIN, false);
        // Creates the WeChat API handle and registers the app id with it before any WeChat login;
        // the last argument turns off signature checking.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        textVersionCode.setText("版本信息 v" + AppUtil.getLocalVersionName(mContext));
        surfaceView = findViewById(R.id.surface_face);
        mViewBg = findViewById(R.id.view_live_bg);
        // An app-specific external folder, so it needs no storage permission; it is created here
        // once and reused on later launches.
        fileDir = new File(getExternalFilesDir(null), "face");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_face_anim, null);
        ivFaceLoading = dialogView.findViewById(R.id.iv_face_loading);
        animDialog = new Dialog(mContext, R.style.MyDialogStyle);
        animDialog.setContentView(dialogView);
        // Cannot be dismissed with the back key, so it stays on screen until code dismisses it.
        animDialog.setCancelable(false);
        // Ticks every second, but onTick does nothing; only the finish after DETECT_TIME (30 000
        // ms) has an effect.
        timeCount = new CountDownTimer(DETECT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Reports a timeout through the same completion path the SDK uses. With this
                // status the base implementation leaves mBmpStr and mIsCompletion unchanged, so a
                // subclass override decides what a timeout does.
                onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "检测超时", null, null);
            }
        };
        FaceCamera.initLicense(this, new FaceCamera.InitListener() {
            @Override
            public void onInit(boolean success) {
                // Arrives later on the UI thread; until then mIsInitSuccess is false.
                mIsInitSuccess = success;
            }
        });
    }

    /**
     * 开始检测：打开摄像头，每帧交给检测模块
     */
    protected void start() {
        // Clears the previous result first, so the frame callback and onResume treat this as a
        // fresh run.
        mIsCompletion = false;
        mBmpStr = null;
        // Hides the failure cover so the live preview shows again.
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        // Fetched on the first start and then kept; reset() clears its progress, so a retry begins
        // from scratch.
        if (mIDetectStrategy == null) {
            mIDetectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule(this);
        }
        mIDetectStrategy.reset();
        // Frames go to the strategy only until a result is stored. Frames that arrive after
        // mIsCompletion turns true are dropped while the camera keeps running.
        if (!faceCamera.open(surfaceView == null ? null : surfaceView.getHolder(), new FaceCamera.FrameListener() {
            @Override
            public void onFrame(byte[] data) {
                if (mIDetectStrategy != null && !mIsCompletion) {
                    mIDetectStrategy.detectStrategy(data);
                }
            }
        })) {
            // Only a toast is shown; the state stays reset with no camera open.
            AppUtil.toast(mContext, "无法打开相机");
        }
    }

    /**
     * 检测结束：成功时取出最佳人脸图片
     */
    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (status == FaceStatusNewEnum.OK) {
            // Source images are preferred over cropped ones, as bestImage chooses.
            mBmpStr = FaceCamera.bestImage(base64ImageSrcMap, base64ImageCropMap);
            // If OK arrives without any image, mIsCompletion stays false and frames keep feeding
            // the strategy. Other statuses change nothing here.
            mIsCompletion = mBmpStr != null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released, but only while detection is active and
        // unfinished, so a stored mBmpStr is not wiped by start().
        if (isCamera && !mIsCompletion) {
            start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while this page is hidden; mIsCompletion is kept so onResume knows
        // whether to restart.
        faceCamera.close();
    }

    @Override
    protected void onDestroy() {
        // The camera is released before the superclass teardown. The dialog is dismissed so it
        // does not leak a window when the activity goes away while the dialog is showing.
        faceCamera.close();
        if (animDialog != null) {
            animDialog.dismiss();
            animDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 把用户信息存给道路模块
     */
    protected void setUserData(UserBean userBean) {
        // Fully qualified because this file already imports the app's own UserBean.
        com.alvivik.road.construction.lib.ui.home.bean.UserBean mUserBean = new com.alvivik.road.construction.lib.ui.home.bean.UserBean();
        mUserBean.setId(String.valueOf(userBean.getUserId()));
        // fullname goes into the road module's username and username into its loginName.
        mUserBean.setUsername(userBean.getFullname());
        mUserBean.setLoginName(userBean.getUsername());
        mUserBean.setMobile(userBean.getMobile());
        baseInfoSP.saveInfo(mContext, "user_info", mUserBean);
    }

    /**
     * 进入首页
     */
    protected void jumpToHome(TokenResponse tokenBean) {
        Intent intent = new Intent(mContext, HomeFragmentActivity.class);
        // SINGLE_TOP together with REORDER_TO_FRONT brings an existing home activity in the task
        // forward instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The token travels as an extra keyed by the same constant that is used to store it.
        intent.putExtra(Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenBean);
        startActivity(intent);
        // Removes the login page so pressing back on home does not return here.
        finish();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
