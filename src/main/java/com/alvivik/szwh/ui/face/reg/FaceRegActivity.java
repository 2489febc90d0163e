/*
 * init() sets up both request logics, the surface, a temp folder and the liveness module, and
 * wires the confirm button to restart the check. onResume starts a run whenever no image is held,
 * and onPause and onDestroy release the camera. onLivenessCompletion either stores the image or
 * shows the SDK's message as the tip.
 */
package com.alvivik.szwh.ui.face.reg;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.face.FaceCamera;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 人脸注册的活体检测页基类：打开页面即用前置摄像头做动作活体检测（SDK 已在注册说明页初始化），
 * 通过后把人脸图片（Base64）放在 mBmpStr，交给子类上传并绑定。
 */
public abstract class FaceRegActivity extends BaseWisdomSiteActivity implements ILivenessStrategyCallback {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv)
    ImageView ivShow;

    protected TongyiLogic tongyiLogic;
    protected ProCircleLogic circleLogic;
    /** 活体检测是否已完成 */
    protected boolean mIsCompletion;
    /** 检测到的人脸图片，Base64 */
    protected String mBmpStr;
    /** 检测失败时盖住预览的背景 */
    protected View mViewBg;
    /** 人脸图片的临时目录 */
    protected File fileDir;

    private SurfaceView surfaceView;
    private final FaceCamera faceCamera = new FaceCamera();
    private ILivenessStrategy mILivenessStrategy;

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_reg;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("人脸注册").build();
    }

    @Override
    public void init() {
        tongyiLogic = registLogic(new TongyiLogic(this, mContext));
        circleLogic = registLogic(new ProCircleLogic(this, mContext));
        surfaceView = findViewById(R.id.surface_face);
        mViewBg = findViewById(R.id.view_live_bg);
        // A separate folder from the login page's "face" folder.
        fileDir = new File(getExternalFilesDir(null), "face_reg");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        tvTip.setText("请正对屏幕，按提示眨眼、左右摇头");
        // Must be set before start() runs, because start() and the frame callback use it without a
        // null check.
        mILivenessStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule(this);
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                // The confirm action restarts the check, for example after a failed run.
                start();
            }
        });
    }

    /**
     * 开始（或重新开始）活体检测
     */
    protected void start() {
        // Clears the result and the strategy's action sequence so a retry begins from the first
        // prompt.
        mIsCompletion = false;
        mBmpStr = null;
        // Hides the failure cover so the live preview shows again.
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        mILivenessStrategy.reset();
        if (!faceCamera.open(surfaceView == null ? null : surfaceView.getHolder(), new FaceCamera.FrameListener() {
            @Override
            public void onFrame(byte[] data) {
                // Once an image is stored, frames are ignored, though the camera keeps previewing
                // until onPause.
                if (!mIsCompletion) {
                    mILivenessStrategy.livenessStrategy(data);
                }
            }
        })) {
            // Only a toast is shown; the check stays reset with no camera open.
            AppUtil.toast(mContext, "无法打开相机");
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64CroppedImageMap, int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) {
            // The map order differs from the detect callback: here the first map holds the full
            // images, which bestImage prefers over the cropped ones.
            mBmpStr = FaceCamera.bestImage(base64ImageMap, base64CroppedImageMap);
            // If OK arrives without any image, mIsCompletion stays false and frames still reach
            // the strategy.
            mIsCompletion = mBmpStr != null;
        } else {
            // On any other status the SDK's message replaces the tip, and mIsCompletion stays
            // false, so frames keep flowing.
            tvTip.setText(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also makes the first start; coming back after an unfinished run begins a new run.
        if (!mIsCompletion) {
            start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the page is hidden; onResume reopens it if no image is held.
        faceCamera.close();
    }

    @Override
    protected void onDestroy() {
        // Released here too, before the superclass teardown.
        faceCamera.close();
        super.onDestroy();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
