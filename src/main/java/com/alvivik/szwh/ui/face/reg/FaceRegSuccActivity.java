/*
 * Turns a finished liveness check into a face registration: the captured face image is decoded,
 * scaled, written as a PNG into the inherited fileDir, uploaded, and the returned URL is then
 * bound as the user's face. Calls run in a fixed chain: onLivenessCompletion, then save, which
 * starts the upload under request id rcgk_upload_file; its success response starts faceBind under
 * face_bind, and that success opens FaceRegInfoActivity. loadingDialog spans the whole chain and
 * is dismissed on bind success, on any error, or on event 1001. Bind failures and duplicate faces
 * are posted over EventBus as MsgBean event_face_reg_fail, then the page finishes.
 */
package com.alvivik.szwh.ui.face.reg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.alvivik.baselib.constant.BaseMsgEvent;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.FileDealBean;
import com.alvivik.szwh.util.dialoghelper.CustomFaceLoadingDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceRegSuccActivity extends FaceRegActivity {

     /**
      * Collects the URLs returned by the upload; only the entry at index 0 is passed to faceBind.
      */
     private List<FileDealBean> fileUrl = new ArrayList<>();
     /**
      * Created only when liveness succeeds, so every dismiss site checks for null first.
      */
     private CustomFaceLoadingDialog loadingDialog;

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64CroppedImageMap,
                                     int total) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64CroppedImageMap, total);
        // Both the OK status and the inherited mIsCompletion flag are required before registration
        // starts.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            onPause();
            loadingDialog = new CustomFaceLoadingDialog(mContext).setMessage("人脸注册中..");
            loadingDialog.show();
            Bitmap bitmap = base64ToBitmap(mBmpStr);
            // Scales to 300 by 400 dp, converted to pixels for the current screen density, before
            // saving.
            Bitmap scaleBitmap = FaceSDKManager.getInstance().scaleImage(bitmap,
                    DensityUtils.dip2px(getApplicationContext(), 300.0F),
                    DensityUtils.dip2px(getApplicationContext(), 400.0F));
            save(scaleBitmap, fileDir);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            onPause();
            showDialogTip("活体检测失败，请调整好姿势及周边环境，重新检测", false, null, true);
        }

    }




    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult=(BaseResult)msg.obj;
        // Only result code 0 is handled here; any other code takes no action in this method.
        if(baseResult.getCode()==0){
            switch (msg.what){
                case R.id.rcgk_upload_file:
                    List<String> result = (List<String>) baseResult.getData();
                    for(int i=0;i<result.size();i++){
                        FileDealBean bean =new FileDealBean();
                        bean.setUrl(result.get(i));
                        fileUrl.add(bean);
                    }
                    // Binds the first uploaded URL with the fixed tag "zhgd"; the reply comes back
                    // through this method under face_bind.
                    tongyiLogic.faceBind(fileUrl.get(0).getUrl(),"zhgd",R.id.face_bind);
                    break;
                case R.id.face_bind:
                    if(loadingDialog!=null){loadingDialog.dismiss();}
                    AppUtil.toast(mContext,baseResult.getMsg());
                    // A successful bind leads to the info page, tagged with its origin in
                    // "from_page", and closes this one.
                    Intent intent = new Intent(mContext, FaceRegInfoActivity.class);
                    intent.putExtra("from_page", "FaceRegSuccessActivity");
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // The dialog is dismissed for every error before the request id is checked.
        if(loadingDialog!=null){loadingDialog.dismiss();}
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what){
            case R.id.rcgk_upload_file:
                AppUtil.toast(mContext,"上传失败");
                break;
            case R.id.face_bind:
                // A bind failure is reported to subscribers with the server message, rather than
                // shown as a toast, and the page closes.
                MsgBean<String> errorData = new MsgBean<>();
                errorData.setMsgId(R.id.event_face_reg_fail);
                errorData.setContent(baseResult.getMsg());
                EventBus.getDefault().post(errorData);
                finish();
                break;

        }

    }

    /**
     * 接收异步消息
     *
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMsgEvent event) {

        switch (event.getMsgType()) {
            case 1001://人脸已存在
                // Handled like a bind failure, but with a fixed message instead of a server one.
                if(loadingDialog!=null){loadingDialog.dismiss();}
                MsgBean<String> errorData = new MsgBean<>();
                errorData.setMsgId(R.id.event_face_reg_fail);
                errorData.setContent("人脸数据已存在");
                EventBus.getDefault().post(errorData);
                finish();
                break;
        }
    }


    private void save(Bitmap bitmap, File file) {
        String path = getFilePath(file);
        // Once the file is written, a media scanner broadcast is sent for it, and then only its
        // local path is uploaded.
        if (saveBitmap(bitmap, path)) {
            Intent photoIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            photoIntent.setData(uri);
            FaceRegSuccActivity.this.sendBroadcast(photoIntent);
            List<String> fileUrl =new ArrayList<>();
            fileUrl.add(uri.getPath());
            circleLogic.uploadProcirFile(fileUrl,R.id.rcgk_upload_file);
                   } else {
            if(loadingDialog!=null){loadingDialog.dismiss();}
            AppUtil.toast(mContext,"保存失败");
        }
    }

    /**
     * Returns true only when compress succeeds and the stream is flushed; a null bitmap, such as
     * one from undecodable Base64 data, returns false at once.
     */
    public boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        boolean ret = false;
        File f = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 50 has no effect on the output.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos)) {
                fos.flush();
                ret = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the stream is closed even after a failed compress or an
            // IOException.
            closeStream(fos);
        }
        return ret;
    }

    private void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取照片路径
     *
     * @param file 文件
     * @return 完整路径名
     */
    private String getFilePath(File file) {
        // Names the file from the current time, to the second, as 14 digits plus ".png"; two saves
        // within the same second share a name, and the second overwrites the first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = formatter.format(curDate);
        String name = curTime.trim() + ".png";
        File photoFile = new File(file, name);
        return photoFile.getAbsolutePath();
    }

    private Bitmap base64ToBitmap(String base64Data) {
        // Decodes with the NO_WRAP flag; if the bytes are not an image, decodeByteArray returns
        // null.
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
        // Deletes the inherited fileDir, including the PNG written by save, when the activity is
        // destroyed.
        if (fileDir.exists()) {
            AppUtil.deleteLocal(fileDir);
        }
    }
}
