/*
 * Shows the result of a face sign-in and submits it. init reads the user bean, location and
 * captured image string held in Constants, fills the labels and decodes the image. Confirm writes
 * the scaled image as a timestamped PNG under external storage, sends a media-scanner broadcast
 * and uploads the file. The upload reply, R.id.upload_head_img, supplies the URL that startSign
 * puts into a PersonSignBean for the sign-start request, R.id.send_start_qd. A successful
 * sign-start posts an EventBus event and opens AttendanceActivity, and reset returns to
 * FaceAnimSuccActivity for a new capture.
 */
package com.alvivik.szwh.ui.face.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.bean.FaceUserBean;
import com.alvivik.szwh.ui.home.attendance.AttendanceActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.util.TimeUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceSignActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.iv_face_user)
    ImageView ivFaceUser;
    @BindView(R.id.tvYmdTime)
    TextView tvYmdTime;
    @BindView(R.id.tvHmTime)
    TextView tvHmTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_sign_score)
    TextView tvScore;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_is_mask)
    TextView tvUserIsMask;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHead;

    /**
     * Copied from Constants.FACE_SIGN_USER_BEAN in init; it stays null when that field is null.
     */
    private FaceUserBean userBean;
    private AttendanceLogic attendanceLogic;
    /**
     * Holds the scaled image that confirm saves and uploads. It stays null when there is no user
     * bean or no image string, and then saveBitmap returns false and the failure toast shows.
     */
    private Bitmap bmp;
    protected File fileDir;
    protected String APP_DIR = "com.alvivik.szwh";


    @Override
    public void init() {
        // Created first because the user name shown below is read through it.
        attendanceLogic = registLogic(new AttendanceLogic(mContext, this));
        // The path is the external storage root plus APP_DIR. mkdirs also creates missing parents;
        // if the folder cannot be made, the FileOutputStream in saveBitmap fails later and save
        // shows the failure toast.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + APP_DIR + File.separator;
        fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        tvYmdTime.setText("签到时间：" + TimeUtils.getYmdTimeDiff());
        tvHmTime.setText(TimeUtils.getHmTimeDiff());
        // A missing location only blanks the address here; confirm checks it again before saving.
        if (Constants.FACE_KQQD_LOCATION != null) {
            tvAddress.setText(Constants.FACE_KQQD_LOCATION.getAddrStr());
        } else
            tvAddress.setText("");
        // Without a user bean, no score, name, mask state or image is set.
        if (Constants.FACE_SIGN_USER_BEAN != null) {
            userBean = Constants.FACE_SIGN_USER_BEAN;
            tvScore.setText("AI识别指数：" + userBean.score);
            tvUserName.setText("姓名：" + attendanceLogic.getUser().getFullname());
            // A null mask type is shown the same as type 0, meaning no mask; any other value is
            // shown as masked.
            if (userBean.mask.type != null) {
                if (userBean.mask.type == 0) {
                    tvUserIsMask.setText("是否带口罩：否");
                } else {
                    tvUserIsMask.setText("是否带口罩：是");
                }
            } else {
                tvUserIsMask.setText("是否带口罩：否");
            }
            tvSignTime.setText("签到时间：" + TimeUtils.getDateAllTime());
            String img = Constants.FACE_SIGN_BITMAP;
            // With an empty image string init stops here: the labels stay filled, but the image
            // view is empty and bmp stays null.
            if (TextUtils.isEmpty(img))
                return;
            bmp = base64ToBitmap(img);
            // The view keeps the unscaled decode; bmp is then replaced by the scaled copy used for
            // saving and upload.
            ivFaceUser.setImageBitmap(bmp);
            bmp = FaceSDKManager.getInstance().scaleImage(bmp, //原始比例图片
                    DensityUtils.dip2px(getApplicationContext(), 300),
                    DensityUtils.dip2px(getApplicationContext(), 400));

        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Nothing is saved without a location, because startSign needs it once the upload
                // returns.
                if (Constants.FACE_KQQD_LOCATION == null) {
                    AppUtil.toast(mContext, "定位失败，请稍后重试");
                    break;
                }
                // The file write runs on this thread; the progress indicator is shown once it
                // succeeds.
                save(bmp, fileDir);
                break;
            case R.id.tv_reset:
                // The static fields in Constants keep their old values until the next successful
                // lookup overwrites them.
                AppUtil.startActivity(mContext, FaceAnimSuccActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // A reply counts as successful when its success string is "true" or its code is 0; other
        // replies get only the parent's handling.
        if ("true".equals(result.getSuccess()) || result.getCode() == 0) {
            switch (msg.what) {
                case R.id.send_start_qd:
                    MsgBean msgBean = new MsgBean();
                    // Posts an event with id R.id.get_bd_location_request before leaving for the
                    // attendance screen.
                    msgBean.setMsgId(R.id.get_bd_location_request);
                    EventBus.getDefault().post(msgBean);
                    Intent intent = new Intent(mContext, AttendanceActivity.class);
                    intent.putExtra("TAG_DETAIL", "true");
                    startActivity(intent);
                    finish();
                    break;
                case R.id.upload_head_img:
                    // The upload reply's data is taken as the stored image URL and starts the
                    // second request.
                    startSign((String) result.getData());
                    break;
            }
        }
    }
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Failures of either request only show a toast; the screen stays open, so confirm can be
        // pressed again.
        AppUtil.toast(mContext, result.getMsg());
    }

    private void startSign(String url) {
        // If the location was cleared between confirm and the upload reply, no sign-start request
        // is sent.
        if (Constants.FACE_KQQD_LOCATION != null) {
            PersonSignBean personSignBean = new PersonSignBean();
            personSignBean.setProjectCode(attendanceLogic.getProject().getProjectCode());
            personSignBean.setPhone(attendanceLogic.getUser().getMobile());
            personSignBean.setHealthy(Constants.FACE_HEALTH);
            personSignBean.setType(0);
            personSignBean.setSignType(3);
            personSignBean.setImageUrl(url);
            personSignBean.setTemperature(Constants.FACE_TEMPERATURE);
            personSignBean.setStartTime(TimeUtils.getCurrentTime(new Date()));
            personSignBean.setStartLocation(Constants.FACE_KQQD_LOCATION.getAddrStr());
            personSignBean.setStartLatitudeBd(String.valueOf(Constants.FACE_KQQD_LOCATION.getLatitude()));
            personSignBean.setStartLongitudeBd(String.valueOf(Constants.FACE_KQQD_LOCATION.getLongitude()));
            personSignBean.setSignDate(TimeUtils.getCurrentTime(new Date()));
            // The start sign type is set only for a non-empty flag; otherwise the bean keeps its
            // default.
            if (!TextUtils.isEmpty(Constants.FACE_IS_INELECTRIC))
                personSignBean.setStartSignType(Constants.FACE_IS_INELECTRIC);
            showProgress("开始签到");
            attendanceLogic.persignStart(personSignBean, R.id.send_start_qd);
        }
    }

    /**
     * The file must exist before the broadcast and the upload, since both use its path. For a file
     * URI, uri.getPath() gives back the same absolute path.
     */
    private void save(Bitmap bmp, File fileDir) {
        String absPath = getFilePath(fileDir);
        if (saveBitmap(bmp, absPath)) {
            showProgress();
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(absPath));
            intent.setData(uri);
            sendBroadcast(intent);
            List<String> filelist = new ArrayList<>();
            filelist.add(uri.getPath());
            attendanceLogic.uploadFile(filelist, R.id.upload_head_img);
        } else {
            AppUtil.toast(mContext, "图片保存失败");
        }
    }

    /**
     * Returns true only when PNG compression succeeds and the stream is flushed; the quality 100
     * argument does not matter for PNG. A file that cannot be opened throws FileNotFoundException,
     * which is an IOException, so the method returns false, and the stream is closed in every
     * case.
     */
    public boolean saveBitmap(Bitmap bitmap, String absPath) {
        if (bitmap == null)
            return false;
        File file = new File(absPath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeStream(out);
        }
    }

    /**
     * Close errors are printed and swallowed, so they cannot change the result of saveBitmap.
     */
    private void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getFilePath(File fileDir) {
        // The name is the local time down to the second. Two saves within the same second get the
        // same name, and the second one overwrites the first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = sdf.format(new Date());
        String fileName = timeStamp + ".png";
        File pictureFile = new File(fileDir, fileName);
        return pictureFile.getAbsolutePath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IntentUtils.getInstance().release();
    }


    // android base64转Bitmap
    private Bitmap base64ToBitmap(String base64Data) {
        // Uses NO_WRAP decoding; decodeByteArray returns null when the bytes are not a supported
        // image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_sign;
    }
}
