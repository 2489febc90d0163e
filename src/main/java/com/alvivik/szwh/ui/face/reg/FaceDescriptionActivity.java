/*
 * Screen that gets consent before face registration and sets up the face SDK used by it. `init`
 * does three things: it fills the shared liveness action list, pushes a detection config built
 * from that list into the `FaceSDKManager` singleton, and starts SDK initialization. The
 * `mIsInitSuccess` flag records the result on the UI thread. Ticking the privacy icon toggles
 * `checkStatus` and enables or disables the register button. A tap on the enabled button asks for
 * camera and storage permissions, then opens `FaceRegSuccActivity` only if initialization has
 * succeeded. An EventBus subscriber closes the screen when `event_face_reg_finish` is posted, as
 * `FaceRegInfoActivity` does, and shows a dialog on `event_face_reg_fail`.
 */
package com.alvivik.szwh.ui.face.reg;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView3;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.personal.PrivateProtocolActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceDescriptionActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.iv_private)
    ImageView ivPrivate;
    @BindView(R.id.btn_to_face_register)
    Button btn;
    @BindView(R.id.liveness_face_round)
    FaceDetectRoundView3 roundView3;
    /*隐私条例同意状态*/
    private String checkStatus = "0";
    /*初始化是否成功*/
    private boolean mIsInitSuccess;

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_description;
    }

    @Override
    public void init() {
        SzwhApplication.isActionLive = true;
        // Must run before `initLicense`, because `setFaceConfig` copies
        // `SzwhApplication.livenessList` into the SDK config.
        addActionLive();
        initLicense();
        // `checkStatus` is always "0" on entry, so the register button starts disabled and half
        // transparent until the user ticks the privacy icon.
        if (checkStatus.equals("0")) {
            btn.setAlpha((float) 0.5);
            btn.setEnabled(false);
        }
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View v) {

            }
        });
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("AI人脸注册")
                .build();
    }


    @OnClick({R.id.lin_private, R.id.btn_to_face_register, R.id.iv_private})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_private:
                startActivity(new Intent(mContext, PrivateProtocolActivity.class));
                break;
            case R.id.iv_private:
                // Each tap flips the consent state: "0" becomes "1" with a checked icon and an
                // opaque, enabled button, and "1" goes back to the unchecked, half-transparent,
                // disabled state.
                if (checkStatus.equals("0")) {
                    checkStatus = "1";
                    ivPrivate.setImageResource(R.mipmap.icon_deal_checked);
                    btn.setAlpha(1);
                    btn.setEnabled(true);
                } else {
                    checkStatus = "0";
                    ivPrivate.setImageResource(R.mipmap.icon_deal_uncheck);
                    btn.setAlpha((float) 0.5);
                    btn.setEnabled(false);
                }
                break;
            case R.id.btn_to_face_register:
                // Permission results come back through the listener: `denyPermission` or
                // `grantPermission` runs after the base class checks the three permissions listed
                // below.
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                    }

                    @Override
                    public void denyPermission() {
                        // Opens this app's system details page, built from a "package:<name>" URI,
                        // so the user can grant the permissions by hand.
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        // Adds `FLAG_ACTIVITY_NEW_TASK` so the settings page opens in its own
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(mContext, "没有权限无法打开人脸识别", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void grantPermission() {
                        // If SDK initialization failed or has not finished yet, the tap does
                        // nothing visible.
                        if (mIsInitSuccess) {
                            AppUtil.startActivity(mContext, FaceRegSuccActivity.class);
                        }
                    }
                });
                break;
        }
    }

    /*添加活体动作*/
    private void addActionLive() {
        // The list is static and shared; clearing it first keeps repeated `init` calls from adding
        // Eye and HeadLeftOrRight twice.
        SzwhApplication.livenessList.clear();
        SzwhApplication.livenessList.add(LivenessTypeEnum.Eye);
        SzwhApplication.livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
    }

    /*初始化授权工具类*/
    private void initLicense() {
        // The config is set before `initialize`, so the SDK starts with these thresholds and
        // liveness actions.
        setFaceConfig();
        FaceSDKManager.getInstance().initialize(mContext, "alvivik-szwh-face-face-android",
                "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                // The callback may not arrive on the main thread, so the flag update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("dogllf", "人脸识别初始化成功");
                        mIsInitSuccess = true;
                    }
                });
            }

            @Override
            public void initFailure(final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("dogllf", "人脸识别初始化失败 = " + errCode + " " + errMsg);
                        mIsInitSuccess = false;
                    }
                });
            }
        });
    }

    /*传入活体动作去设置*/
    private void setFaceConfig() {
        // Reads the singleton's current config, changes it in place below, and writes it back at
        // the end.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 人脸最小尺寸
        config.setMinFaceSize(200);
        // 人脸检测阈值
        config.setNotFaceValue((float) 0.6);
        // 模糊度范围 (0-1)
        config.setBlurnessValue(0.3f);
        // 最小光照阈值 (0-255)
        config.setBrightnessValue(82f);
        // 人脸遮挡阈值
        config.setOcclusionValue(0.5f);
        // 人脸pitch、yaw角度
        config.setHeadPitchValue(8);
        config.setHeadYawValue(8);
        // 闭眼阀值设置
        config.setEyeClosedValue(0.7f);
        // 设置图片缓存数量
        config.setCacheImageNum(3);
        // 开启口罩检测及口罩阈值
        config.setOpenMask(true);
        config.setMaskValue(0.7f);
        // 设置活体动作
        config.setLivenessTypeList(SzwhApplication.livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(SzwhApplication.isLivenessRandom);
        // 设置开启提示音
        config.setSound(true);
        config.setScale(1.0f);
        config.setCropHeight(640);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);

        // Stores the changed config in the SDK singleton that later face capture screens read
        // from.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * Delivered on the main thread by EventBus; any message with another ID is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(MsgBean msg) {
        if (msg.getMsgId() == R.id.event_face_reg_finish) {
            finish();
        } else if (msg.getMsgId() == R.id.event_face_reg_fail) {
            showDialogTip(msg.getContent(), false, null, true);
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgIdList) {

    }
}
