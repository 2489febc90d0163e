/*
 * init() sets up the logic, surface, detect module, a 30-second timer and the confirm button, then
 * requests license setup, whose success starts the first run. Each run resets the strategy,
 * restarts the timer and feeds frames in until onDetectCompletion stores an image. The timer's
 * finish reports a timeout through that same callback. onPause releases the camera but leaves the
 * timer running; onDestroy cancels both.
 */
package com.alvivik.szwh.ui.face.sign;

import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.face.FaceCamera;
import com.alvivik.szwh.ui.logic.TongyiLogic;

import java.util.HashMap;
import java.util.List;

/**
 * 人脸签到的识别页基类：人脸 SDK 授权初始化成功后用前置摄像头做人脸检测（30 秒内没有结果按超时处理），
 * 成功时把人脸图片（Base64）放在 mBmpStr，交给子类识别人员。授权不通过时不检测。
 */
public abstract class FaceAnimActivity extends BaseWisdomSiteActivity implements IDetectStrategyCallback {

    /**
     * 30 * 1000 ms, so 30 seconds pass from start() to the timeout callback.
     */
    private static final long DETECT_TIME = 30 * 1000L;

    protected TongyiLogic tongyiLogic;
    /** 人脸 SDK 是否初始化成功 */
    protected boolean mIsInitSuccess;
    /** 检测是否已完成 */
    protected boolean mIsCompletion;
    /** 检测到的人脸图片，Base64 */
    protected String mBmpStr;
    /** 检测失败时盖住预览的背景 */
    protected View mViewBg;
    protected CountDownTimer timeCount;

    private SurfaceView surfaceView;
    private final FaceCamera faceCamera = new FaceCamera();
    private IDetectStrategy mIDetectStrategy;

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_anim;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("AI人脸签到").build();
    }

    @Override
    public void init() {
        tongyiLogic = registLogic(new TongyiLogic(this, mContext));
        surfaceView = findViewById(R.id.surface_face);
        mViewBg = findViewById(R.id.view_live_bg);
        // Fetched in init, before any start(), because start() and the frame callback use it
        // without a null check.
        mIDetectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule(this);
        // Only onFinish does work. At 30 s it reports DetectRemindCodeTimeout, which the base
        // callback ignores, so subclasses handle a timeout by overriding onDetectCompletion.
        timeCount = new CountDownTimer(DETECT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "检测超时", null, null);
            }
        };
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                // The confirm action starts a fresh run, for example after a timeout.
                start();
            }
        });
        FaceCamera.initLicense(this, new FaceCamera.InitListener() {
            @Override
            public void onInit(boolean success) {
                // On failure mIsInitSuccess stays false, so neither this callback nor onResume
                // ever starts detection.
                mIsInitSuccess = success;
                if (success) {
                    start();
                }
            }
        });
    }

    /**
     * 开始（或重新开始）检测
     */
    protected void start() {
        mIsCompletion = false;
        mBmpStr = null;
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        mIDetectStrategy.reset();
        // cancel and then start restarts the full 30 seconds, so a retry is not cut short by the
        // previous run's timer.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.start();
        }
        if (!faceCamera.open(surfaceView == null ? null : surfaceView.getHolder(), new FaceCamera.FrameListener() {
            @Override
            public void onFrame(byte[] data) {
                // Once an image is stored, frames are dropped while the camera keeps previewing.
                if (!mIsCompletion) {
                    mIDetectStrategy.detectStrategy(data);
                }
            }
        })) {
            AppUtil.toast(mContext, "无法打开相机");
        }
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (status == FaceStatusNewEnum.OK) {
            // Source images are preferred over cropped ones, as bestImage chooses.
            mBmpStr = FaceCamera.bestImage(base64ImageSrcMap, base64ImageCropMap);
            // The timer keeps running after success; its later finish arrives with a timeout
            // status, which this method ignores.
            mIsCompletion = mBmpStr != null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips resumes that come before the license result, since the init callback starts the
        // first run itself. It also keeps a stored image from being cleared.
        if (mIsInitSuccess && !mIsCompletion) {
            start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        faceCamera.close();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so onFinish cannot call back into a destroyed page.
        if (timeCount != null) {
            timeCount.cancel();
        }
        faceCamera.close();
        super.onDestroy();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
