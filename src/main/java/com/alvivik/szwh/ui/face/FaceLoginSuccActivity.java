/*
 * Runs the face and WeChat login screen on top of FaceLoginActivity, sharing its timer, dialog,
 * image view and login fields. A scan click asks for camera and storage permissions and then
 * starts detection. On success the captured base64 image is decoded, saved as a PNG, uploaded, and
 * the returned file name is sent as a face login request. Server replies come back through
 * onSuccessResponse and onErrorResponse, keyed by message.what: upload leads to face login, face
 * login or WeChat login store the tokens and request user info, and user info opens the home
 * screen after a short delay.
 */
package com.alvivik.szwh.ui.face;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.bumptech.glide.Glide;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.WXVerificationActivity;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceLoginSuccActivity extends FaceLoginActivity {

    /**
     * Bitmap decoded from mBmpStr once detection succeeds; save() writes it to disk for upload.
     */
    private Bitmap bmp;


    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        // The parent handler runs first; the checks below then read mIsCompletion and mBmpStr,
        // which this class only reads.
        super.onDetectCompletion(status,message,base64ImageCropMap,base64ImageSrcMap);
        // 检测成功
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // 检测成功，显示动画效果，并回传图片
            onPause();
            // Cancelling the timer started on the scan click keeps a timeout from firing once a
            // face has been captured.
            if (timeCount != null) {
                timeCount.cancel();
            }
            bmp = base64ToBitmap(mBmpStr);
            Glide.with(mContext).load(R.drawable.icon_face_1).asGif().into(ivFaceLoading);

            // On a successful write this uploads the file, and the upload reply is handled in the
            // rcgk_upload_file case of onSuccessResponse.
            save(bmp, fileDir);

        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On timeout it shows the background, closes the loading dialog, halts detection
            // through onPause and clears isCamera before showing the retry tip.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            if (animDialog != null){
                animDialog.dismiss();
            }
            onPause();
            isCamera = false;
            showDialogTip("AI登录失败，请调整好姿势及周边环境，重新登录，或使用其他登录方式", false, null, true);
        }
    }

    /**
     * Handles the three views wired in FaceLoginSuccActivity_ViewBinding: face scan, account login
     * and WeChat login.
     */
    @OnClick({R.id.iv_face_scan, R.id.iv_login_account, R.id.iv_login_wx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_face_scan:
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        };
                    }

                    @Override
                    public void grantPermission() {
                        // Scanning starts only if mIsInitSuccess is set; otherwise a granted click
                        // does nothing. The order is timer, layout swap from login to scan,
                        // loading image, dialog, then start().
                        if (mIsInitSuccess) {
                            isCamera = true;
                            timeCount.start();
                            rlLogin.setVisibility(View.GONE);
                            rlScan.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(R.mipmap.icon_face_loading).asBitmap().into(ivFaceLoading);
                            animDialog.show();
                            start();
                        }
                    }

                    @Override
                    public void denyPermission() {
                        // 跳转到应用设置页
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(mContext, "没有权限无法打开人脸识别", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.iv_login_account:
                AppUtil.startActivity(mContext, LoginActivity.class);
                finish();
                break;
            case R.id.iv_login_wx:
                // 判断微信是否安装
                if (!AppUtil.isApkInstalled(mContext, "com.tencent.mm")) {
                    AppUtil.toast(mContext, "未安装微信客户端");
                    return;
                }
                // 给微信发送请求
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        // Every branch treats message.obj as a BaseResult.
        BaseResult result = (BaseResult) message.obj;
        switch (message.what) {
            //微信登录成功的回调
            case R.id.setting_login_wx:
                // Empty data from WeChat login sends the user to WXVerificationActivity and stores
                // no tokens.
                if (result.getData() == null) {
                    startActivity(new Intent(mContext, WXVerificationActivity.class));
                    return;
                }
                tokenInfoBean = (TokenInfoBean) result.getData();
                tokenResponse = new TokenResponse();
                // expires_in becomes a String by concatenation, for example 7200 becomes "7200".
                tokenResponse.setExpire(tokenInfoBean.expires_in + "");
                tokenResponse.setToken(tokenInfoBean.jwt_token);
                tokenResponse.setAccess_token(tokenInfoBean.access_token);
                tokenResponse.setRefresh_token(tokenInfoBean.refresh_token);

                // The token is kept three ways: the raw TokenInfoBean, a TokenResponse, and a
                // TokenBean under "token_local".
                BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_TOKEN_INFO, tokenInfoBean);
                BaseInfoSP.getInstance().saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);
                TokenBean tokenBean = new TokenBean();
                tokenBean.setToken(tokenInfoBean.jwt_token);
                tokenBean.setAccess_token(tokenInfoBean.access_token);
                /**
                 * 存储token
                 */
                baseInfoSP.saveInfo(mContext, "token_local", tokenBean);

                // The reply to getUserInfo lands in the home_get_uinfo case. getDailyLife is
                // requested here and again when that reply arrives.
                loginLogic.getUserInfo(R.id.home_get_uinfo);
                loginLogic.getDailyLife(R.id.home_get_daily_life);
                break;
            case R.id.face_login:
                // Stores the same three token records as the WeChat branch, but through the
                // baseInfoSP field.
                tokenInfoBean = (TokenInfoBean) result.getData();
                tokenResponse = new TokenResponse();
                tokenResponse.setExpire(tokenInfoBean.expires_in + "");
                tokenResponse.setToken(tokenInfoBean.jwt_token);
                tokenResponse.setAccess_token(tokenInfoBean.access_token);
                tokenResponse.setRefresh_token(tokenInfoBean.refresh_token);
                baseInfoSP.saveInfo(mContext, Constants.SP_KEY_TOKEN_INFO, tokenInfoBean);
                baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_TOKEN_INFO, tokenResponse);

                TokenBean tokenBean1 = new TokenBean();
                tokenBean1.setToken(tokenInfoBean.jwt_token);
                tokenBean1.setAccess_token(tokenInfoBean.access_token);
                /**
                 * 存储token
                 */
                baseInfoSP.saveInfo(mContext, "token_local", tokenBean1);

                loginLogic.getUserInfo(R.id.home_get_uinfo);
                loginLogic.getDailyLife(R.id.home_get_daily_life);
                break;
            case R.id.home_get_uinfo:
                // Switches to the third animation and then waits 1200 ms before acting, so a reply
                // at time t opens home at t + 1200 ms.
                Glide.with(mContext).load(R.drawable.icon_face_3).asGif().into(ivFaceLoading);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing in this block runs if animDialog is null, so in that case no
                        // user is saved and no navigation happens.
                        if (animDialog != null) {
                            animDialog.dismiss();
                            loginLogic.getDailyLife(R.id.home_get_daily_life);
                            UserBean bean = (UserBean) result.getData();
                            baseInfoSP.saveInfo(mContext, Constants.SP_KEY_LOGIN_USER_INFO, bean);
                            // Clearing IS_RELOGIN records that the user is logged in again.
                            SharedPrefsUtil.putValue(mContext, Constants.IS_RELOGIN, false);
                            setUserData(bean);
                            //重新登录成功后重置跳转登录标记
                            if (isReLogin) {
                                BaseActivity.isGoLogin = false;
                                BaseFragment.isGoLogin = false;
                            }
                            // tokenResponse comes from the face_login or setting_login_wx case,
                            // which must have run earlier.
                            jumpToHome(tokenResponse);
                        }
                    }
                }, 1200);
                break;
            case R.id.rcgk_upload_file:
                // An empty file name ends the flow with the dialog closed and no login request
                // sent.
                if (TextUtils.isEmpty(result.getData().toString())) {
                    animDialog.dismiss();
                    return;
                }
                String picNameResult = (String) result.getData();
                try {
                    // The name is URL-encoded as UTF-8 and then base64 encoded by AppUtil. For
                    // example, "a b.png" becomes "a+b.png" before the base64 step.
                    String encodedName = URLEncoder.encode(picNameResult, "UTF-8");
                    String faceBase64 = AppUtil.getBase64(encodedName);
                    loginLogic.faceLogin(faceBase64, R.id.face_login);
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, only the stack trace is printed, no login request goes
                    // out, and the dialog stays open.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // The loading dialog is closed for every error, whatever the request id.
        if (animDialog != null) {
            animDialog.dismiss();
        }
        BaseResult obj = (BaseResult) message.obj;
        switch (message.what) {
            case R.id.face_login:
                if (animDialog != null) {
                    animDialog.dismiss();
                }
                /**
                 * 出现错误，停止检测并取消计时
                 */
                if (timeCount != null) {
                    // A failed face login stops detection and the timer, returns to the login
                    // layout and sets dialogFlag to "1" before showing the server message.
                    timeCount.cancel();
                }
                isCamera = false;
                onPause();
                rlScan.setVisibility(View.GONE);
                rlLogin.setVisibility(View.VISIBLE);
                dialogFlag = "1";
                //提示错误信息
                showDialogTip(obj.getMsg(), false, null, true);
                break;
            case R.id.setting_login_wx:
                // Code 3002 clears isCurrentAcceptWXMsg and opens WXVerificationActivity with the
                // is_relogin extra. Any other code only shows a toast.
                if (obj.getCode() == 3002) {
                    Constants.isCurrentAcceptWXMsg = false;
                    Intent intent = new Intent(mContext, WXVerificationActivity.class);
                    intent.putExtra("is_relogin", isReLogin);
                    startActivity(intent);
                } else {
                    AppUtil.toast(mContext, obj.getMsg());
                }
                return;
            default:
                AppUtil.toast(mContext, obj.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnReceiveCodeEvent event) {
        // Runs on the main thread. A code is sent to wxLogin only while isCurrentAcceptWXMsg is
        // set and the code is not empty.
        if (Constants.isCurrentAcceptWXMsg && event != null && !AppUtil.isEmpty(event.getCode())) {
            showProgress();
            loginLogic.wxLogin(event.getCode(), R.id.setting_login_wx);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(MessageBean bean) {
        // Any other MessageBean id is ignored.
        if (bean.getId() == R.id.wx_login_finish) {
            finish();
        }
    }

    private void save(Bitmap srcBitmap, File fileDir) {
        // If the write fails, nothing is broadcast or uploaded and the first animation stays on
        // screen.
        String path = getFilePath(fileDir);
        boolean result = saveBitmap(srcBitmap, path);
        if (result) {
            // 通知系统扫描新保存的图片
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            sendBroadcast(intent);

            Glide.with(mContext).load(R.drawable.icon_face_2).asGif().into(ivFaceLoading);

            List<String> filePathList = new ArrayList<>();
            filePathList.add(uri.getPath());

            // The local path is uploaded with "image_face_temp" as the first argument and
            // rcgk_upload_file as the reply id.
            tongyiLogic.uploadToFtp("image_face_temp", filePathList, R.id.rcgk_upload_file);
        }
    }

    public boolean saveBitmap(Bitmap bitmap, String path) {
        // A null bitmap, which base64ToBitmap returns for undecodable data, is reported as a
        // failed write.
        if (bitmap == null) {
            return false;
        }

        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Returns true only when compress succeeds. A false result or an IOException leads to
            // false, and the stream is closed in finally in every case.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    fileOutputStream)) {
                fileOutputStream.flush();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private String getFilePath(File fileDir) {
        // The name has 14 digits down to the second plus ".png". A second save in the same second
        // gets the same name, and FileOutputStream overwrites the earlier file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = simpleDateFormat.format(new Date());

        String fileName = timeStamp + ".png";
        File file = new File(fileDir, fileName);

        return file.getAbsolutePath();
    }

    private Bitmap base64ToBitmap(String base64Data) {
        // NO_WRAP decodes a base64 string without line breaks. BitmapFactory gives null if the
        // bytes are not an image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and dropped so it cannot fire after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Asks for storage access again so that fileDir, if present, can be passed to
        // AppUtil.deleteLocal. A denial leaves the files in place.
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                return new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
            }

            @Override
            public void grantPermission() {
                if (fileDir.exists()) {
                    AppUtil.deleteLocal(fileDir);
                }
            }

            @Override
            public void denyPermission() {

            }
        });

    }

    /**
     * A message with what 1 shows the first animation and posts what 2 one second later, which
     * shows the second. Other values are ignored.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //显示第一段动画，1秒后切换到第二段
                    Glide.with(mContext).load(R.drawable.icon_face_1).asGif().into(ivFaceLoading);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }, 1000);
                    break;
                case 2:
                    Glide.with(mContext).load(R.drawable.icon_face_2).asGif().into(ivFaceLoading);
                    break;
            }
        }
    };
}
