/*
 * Finishes a face capture started by the parent activity and turns it into a user lookup. When
 * detection reports OK with mIsCompletion set, it cancels the countdown, decodes the base64
 * capture in mBmpStr, scales it to a 300×400 dp box, re-encodes it as JPEG base64 and sends it to
 * tongyiLogic under the request id R.id.face_user_info. A successful lookup reply puts the user
 * bean and the unscaled image string into static fields of Constants and then opens
 * FaceSignActivity. Any error reply is posted on EventBus instead. A detection timeout shows a
 * retry dialog and sends no request.
 */
package com.alvivik.szwh.ui.face.sign;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.bean.FaceUserBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FaceAnimSuccActivity extends FaceAnimActivity {

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String msg,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        // The parent handles the status first, so mIsCompletion is read only after the parent has
        // processed this call.
        super.onDetectCompletion(status, msg, base64ImageCropMap, base64ImageSrcMap);
        // The lookup needs both the OK status and mIsCompletion; an OK without completion falls
        // through both branches and does nothing here.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {      //识别结束 意味着 整个过程结束 （完成所有动作）
            // Calls the activity's own pause handling directly; this does not move the activity
            // out of the foreground.
            onPause();

            if (timeCount != null) {
                timeCount.cancel();
            }
            Bitmap bitmap_src = base64ToBitmap(mBmpStr);
            // The box is 300×400 dp converted to pixels for the current density, so on a density
            // of 3.0 it is about 900×1200 px.
            Bitmap bmp = FaceSDKManager.getInstance().scaleImage(bitmap_src, //原始比例图片
                    DensityUtils.dip2px(getApplicationContext(), 300),
                    DensityUtils.dip2px(getApplicationContext(), 400));

            // Only this scaled copy goes to the server, while the unscaled mBmpStr is what the
            // next screen displays.
            String base64 = bitmapToBase64(bmp);
            showProgress();
           // The reply comes back tagged with R.id.face_user_info, which onSuccessResponse matches
           // on.
           tongyiLogic.getUserInfoByFace(base64,"zhgd",R.id.face_user_info);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (null != mViewBg) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            onPause();
            showDialogTip("AI识别失败，请调整好姿势及周边环境，重新签到", false, null, true);


        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only the user lookup reply is acted on here; other ids are left to the parent.
        if (msg.what == R.id.face_user_info) {
            FaceUserBean userBean = (FaceUserBean) result.getData();
            // These static fields must be set before startActivity, because FaceSignActivity reads
            // them in its init.
            Constants.FACE_SIGN_USER_BEAN = userBean;
            Constants.FACE_SIGN_BITMAP = mBmpStr;
            AppUtil.startActivity(mContext,FaceSignActivity.class);
            finish();
        }
    }
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // msg.what is not checked, so any failed request posts the fail event with the server
        // message and closes this screen.
        BaseResult result = (BaseResult) msg.obj;
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgId(R.id.event_face_reg_fail);
        msgBean.setContent(result.getMsg());
        EventBus.getDefault().post(msgBean);
        finish();
    }

    /**
     * Returns null for a null bitmap. Otherwise it compresses at JPEG quality 100 into memory and
     * encodes with NO_WRAP, giving a single-line string. Closing a ByteArrayOutputStream has no
     * effect, so toByteArray still returns the data and the second close in finally does nothing.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    // android base64转Bitmap
    private Bitmap base64ToBitmap(String base64Data) {
        // Uses NO_WRAP to match bitmapToBase64; decodeByteArray returns null when the bytes are
        // not a supported image.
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
        // Stops the countdown when the screen is destroyed and drops the reference.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

    }





}
