/*
 * Signature capture screen. The send button asks for storage permissions, then for confirmation,
 * then saves the SignatureView drawing as a PNG in the app folder on external storage. It then
 * broadcasts a media scan and uploads the file. The upload's success response carries the image
 * URL, which is sent with the phone string taken from the intent; that request's success shows a
 * tip dialog. init must run first, because it creates fileDir and attendanceLogic, which save
 * relies on.
 */
package com.alvivik.szwh.ui.home.message.notify;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.view.widget.SignatureView;
import com.alvivik.szwh.util.dialoghelper.CustomMsgDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotifySignActivity extends BaseWisdomSiteActivity {

    /**
     * Folder name created directly under the external storage root.
     */
    private String APP_DIR = "com.alvivik.szwh";

    @BindView(R.id.signView)
    SignatureView signView;
    private File fileDir;
    private AttendanceLogic attendanceLogic;
    /**
     * Raw intent string; phone is taken from the part after its first "//".
     */
    private String result = "";
    private String phone = "";

    @OnClick({R.id.iv_back, R.id.bt_reset, R.id.bt_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_reset:
                signView.clear();
                break;
            case R.id.bt_send:
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    }

                    @Override
                    public void denyPermission() {
                        AppUtil.toast(mContext, "关闭权限则无法保存图片到本地");
                    }

                    @Override
                    public void grantPermission() {
                        new CustomMsgDialog(mContext).setMessage("是否签名完毕，确认提交？").setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // fileDir was created in init, so the file is written into the app
                                // folder.
                                save(fileDir);
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        }).show();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void save(File fileDir) {
        String filePath = getFilePath(fileDir);
        // Continues only when the view reports the save succeeded; otherwise nothing is uploaded
        // and no progress is shown.
        if (signView.save(filePath)) {
            // The media-scan broadcast makes the new PNG visible to other apps that read the media
            // store.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            sendBroadcast(intent);
            List<String> imagePath = new ArrayList<>();
            imagePath.add(uri.getPath());
            showProgress("上传签名板图片");
            // Uses R.id.upload_head_img, whose success case in onSuccessResponse chains the second
            // request.
            attendanceLogic.uploadFileNocheck(imagePath, R.id.upload_head_img);
        }
    }

    @Override
    public void init() {
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!TextUtils.isEmpty(getIntent().getStringExtra(Constants.DATA_INTENT))) {
            result = getIntent().getStringExtra(Constants.DATA_INTENT);
            // Everything after the first "//": "a//b" gives index 1, plus 2 is 3, so the result is
            // "b". Without "//", indexOf is -1 and the result is everything after the first
            // character.
            phone = result.substring(result.indexOf("//") + 2);
        }

         // The path ends with a separator, and the timestamped file name is appended to it later
         // by getFilePath.
         String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR + File.separator;
        fileDir = new File(sdDir);
        // mkdirs also creates any missing parent folders.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        setCancelOnClickListener(new BaseWisdomSiteActivity.OnCancelListener() {
            @Override
            public void onCancelClick(View button) {
                finish();
            }
        });

    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        switch (msg.what) {
            case R.id.notify_sign:
                showDialogTip(baseResult.getMsg(), true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                break;
            case R.id.upload_head_img:
                // The upload returns the stored image URL as a String in the result data.
                String imgUrl = (String)baseResult.getData();
                // The second step runs only after the upload has succeeded, and its result comes
                // back as R.id.notify_sign.
                attendanceLogic.autographSending(phone,imgUrl,R.id.notify_sign);
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        // Only failures of the final request are shown as a toast here; upload failures are left
        // to the base class.
        switch (msg.what) {
            case R.id.notify_sign:
                AppUtil.toast(mContext,baseResult.getMsg());
                break;
        }
    }

    private String getFilePath(File file) {
        // The timestamp has one-second resolution, so two saves within the same second produce the
        // same path.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date()) + ".png";
        File signFile = new File(file, fileName);

        return signFile.getAbsolutePath();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(false)
                .setShowBackEnable()
                .setTitle("签名板")
                .setShowRightAction(true)
                .build();


    }

    @Override
    protected void afterReLoginAction(List<Integer> logicId) {

    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_notify_sign;
    }
}
