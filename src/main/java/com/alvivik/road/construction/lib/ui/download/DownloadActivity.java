/*
 * Downloads an app update package and hands it to the system installer. init reads a version
 * record from the intent, shows its description and asks for storage permissions; on grant it
 * posts a StartDownloadEvent, whose BACKGROUND subscriber runs the download. The download listener
 * posts UpdateProgressEvent with status 0 (finished), 1 (progress) or 2 (failed), which
 * onUpdateProgress handles on the main thread. On Android O and above, installing waits until the
 * app may request package installs: the user is sent to the settings page, and onActivityResult
 * retries. appFilePath carries the downloaded path from the event handler to that retry.
 */
package com.alvivik.road.construction.lib.ui.download;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.download.DownloadHelper;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.download.event.StartDownloadEvent;
import com.alvivik.road.construction.lib.ui.download.event.UpdateProgressEvent;
import com.alvivik.road.construction.lib.ui.view.AlertView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class DownloadActivity extends BaseRoadConstructionActivity {

    @BindView(R.id.pro_load)
    ProgressBar progressBar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    /**
     * Request code linking the settings launch in toInstallPermissionSettingIntent to the check in
     * onActivityResult.
     */
    private static final int INSTALL_PERMISSION_CODE = 88;
    /**
     * Absolute path of the downloaded package, set only when a status 0 event arrives;
     * onActivityResult reuses it after the user returns from settings.
     */
    private String appFilePath;
    /**
     * Kept so the back-press dialog can cancel a running download; stays null until download has
     * been called.
     */
    private DownloadHelper downloadHelper;

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_download;
    }

    @Override
    public void init() {
        // Without a "version" extra nothing is shown, no permission is asked and no download
        // starts, but the screen stays open.
        VersionBean versionBean = (VersionBean) getIntent().getSerializableExtra("version");
        if (versionBean != null) {
            // The description holds line breaks as a literal backslash followed by n; replace
            // turns each into a real newline before display.
            tvUpdate.setText(versionBean.getDescription().replace("\\n", "\n"));
            requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                @Override
                public String[] initPermissionList() {
                    return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                @Override
                public void denyPermission() {
                    AppUtil.toast(mContext, "请到系统设置中打开读取文件权限，否则更新功能不可用");
                    finish();
                }

                @Override
                public void grantPermission() {
                    // Any URL starting with "http" passes, which already includes "https"; any
                    // other value ends the screen with a failure toast.
                    if (versionBean.getApkUrl().startsWith("http") || versionBean.getApkUrl().startsWith("https")) {
                        // Posting an event instead of calling download directly hands the work to
                        // the BACKGROUND subscriber, which EventBus runs off the main thread when
                        // the post comes from the main thread.
                        EventBus.getDefault().post(new StartDownloadEvent(versionBean.getApkUrl()));
                    } else {
                        AppUtil.toast(mContext, "下载失败");
                        finish();
                    }

                }
            });
        }


    }

    /**
     * Runs the download on an EventBus background thread; the listener callbacks then post
     * progress events back to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(StartDownloadEvent event) {
        if (event != null) {
            download(event.getUrl());
        }
    }

    /**
     * Delivered on the main thread so the views can be changed; the status values match those
     * posted by the listener in download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgress(UpdateProgressEvent event) {
        if (event != null) {
            switch (event.getStatus()) {
                // Finished download: picks the install route by OS level, an installer through
                // FileProvider on N and above (O and above also need install permission), or a
                // plain file URI below N.
                case 0:
                    AppUtil.toast(mContext, "文件下载到：" + event.getFilePath());
                    appFilePath = event.getFilePath();
                    // Example: on API 26 without install permission, noInstallPermission shows the
                    // dialog and the install waits until onActivityResult finds the permission
                    // granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean canInstall = getPackageManager().canRequestPackageInstalls();
                        if (!canInstall) {
                            noInstallPermission();
                        } else {
                            installAPPOverN(appFilePath);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            installAPPOverN(appFilePath);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri = Uri.parse("file://" + event.getFilePath());
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            mContext.startActivity(intent);
                            finish();
                        }
                    }
                    break;
                case 1:
                    // Example: progress 42 shows "42%" and sets the bar to 42.
                    tvTip.setText(event.getProgress() + "%");
                    progressBar.setProgress(event.getProgress());
                    break;
                case 2:
                    AppUtil.toast(mContext, "下载失败，请重新下载");
                    finish();
                    break;
            }
        }
    }

    /**
     * The dialog can't be dismissed and offers only the settings button, so the screen stays
     * blocked until the user leaves for settings.
     */
    private void noInstallPermission() {
        new AlertView.Builder(this)
                .setTitle("安装权限")
                .setMessage("需要打开允许来自此来源，请去设置中开启此权限")
                .setCancelable(false)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toInstallPermissionSettingIntent();
                    }
                })
                .create().show();
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    private void toInstallPermissionSettingIntent() {
        // The "package:" URI opens this app's own entry on the unknown-sources settings page.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result arrives in onActivityResult under INSTALL_PERMISSION_CODE, where permission
        // is checked again.
        startActivityForResult(intent, INSTALL_PERMISSION_CODE);
    }

    /**
     * 安装应用
     */
    private void installAPPOverN(String appFilePath) {
        File file = new File(appFilePath);
        // Builds a content URI through FileProvider; the authority must match a provider declared
        // in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, "com.alvivik.road.construction.app.fileprovider", file);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI, which it couldn't open without this grant.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(installIntent);
        // The screen closes as soon as the installer is launched; it doesn't wait for the install
        // result.
        finish();
    }


    private void download(String url) {
        downloadHelper = DownloadHelper.get();
        // Saves under the given relative folder; each callback only posts an event, so UI changes
        // happen in onUpdateProgress on the main thread.
        downloadHelper.download(url, "/路面施工3.0", new DownloadHelper.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Status 0 with progress 100 and the file's absolute path, which becomes
                // appFilePath.
                EventBus.getDefault().post(new UpdateProgressEvent(0, 100, file.getAbsolutePath()));
            }

            @Override
            public void onDownloading(int progress) {
                EventBus.getDefault().post(new UpdateProgressEvent(1, progress));
            }

            @Override
            public void onDownloadFailed() {
                // Status 2 makes onUpdateProgress show a failure toast and close the screen.
                EventBus.getDefault().post(new UpdateProgressEvent(2, 0));
            }
        });
    }


    /**
     * Photo callbacks are left empty because this screen takes no photos.
     */
    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    protected void afterReloginAction(List<Integer> helpCodes) {

    }

    protected void afterReLoginAction(List helpCodes) {
        throw new AbstractMethodError();
    }

    /**
     * Runs after the settings page returns; if installs are still not allowed the dialog shows
     * again, so the loop repeats until the user grants it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_PERMISSION_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
                installAPPOverN(appFilePath);
            } else {
                noInstallPermission();
            }
        }
    }

    /**
     * Back doesn't leave directly; it asks first whether to cancel the download.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog() {
        new AlertView.Builder(this)
                .setTitle("友情提示")
                .setMessage("新版本正在下载，确定取消吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // downloadHelper is still null if the download never started, for example
                        // while storage permission is pending.
                        if (downloadHelper != null) {
                            downloadHelper.cancelDownload();
                        }
                        finish();
                    }
                })
                .create().show();
    }
}
