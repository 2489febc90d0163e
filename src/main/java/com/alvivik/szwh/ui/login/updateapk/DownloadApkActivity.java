/*
 * Downloads a new app package and hands it to the system installer. init checks the url, starts
 * the download and posts every callback to mainHandler, so views are updated on the main thread
 * whatever thread the callback runs on. When the file arrives, onDownloaded installs at once; on
 * Android 8.0 and later without install permission, it opens the unknown-sources setting instead
 * and keeps the file in apkFile so onRestart can resume. onDestroy cancels any download still
 * running.
 */
package com.alvivik.szwh.ui.login.updateapk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alvivik.baselib.download.DownloadHelper;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.login.bean.VersionUpdateBean;

import java.io.File;
import java.util.List;

/**
 * 下载新版本安装包（intent 的 "version" 为 VersionUpdateBean），显示进度，下载完成后打开安装
 */
public class DownloadApkActivity extends BaseWisdomSiteActivity {

    /**
     * Authority passed to FileProvider.getUriForFile; it must match a provider declared in the app
     * manifest, or getUriForFile throws IllegalArgumentException.
     */
    private static final String FILE_PROVIDER = "com.alvivik.road.construction.app.fileprovider";

    private ProgressBar progressBar;
    private TextView tvTip;
    /**
     * Bound to the main looper so download callbacks can be moved to the UI thread before they
     * touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 下载完成的安装包 */
    private File apkFile;

    @Override
    public int getLayoutID() {
        return R.layout.activity_download_apk;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void init() {
        progressBar = findViewById(R.id.pro_load);
        tvTip = findViewById(R.id.tv_tip);
        TextView tvUpdate = findViewById(R.id.tv_update);
        VersionUpdateBean versionBean = (VersionUpdateBean) getIntent().getSerializableExtra("version");
        // Leaves early when the extra is missing or the url is empty or lacks the "http" prefix
        // (https passes that prefix test), so the helper only gets web addresses.
        if (versionBean == null || TextUtils.isEmpty(versionBean.getUrl()) || !versionBean.getUrl().startsWith("http")) {
            AppUtil.toast(mContext, "下载失败");
            finish();
            return;
        }
        // Turns literal backslash-n pairs into real line breaks, so "fix A\nfix B" as sent shows
        // as two lines; a null or empty description shows nothing.
        tvUpdate.setText(TextUtils.isEmpty(versionBean.getDescription()) ? "" : versionBean.getDescription().replace("\\n", "\n"));
        tvTip.setText("0%");
        // Saves into the "/szwh" location given to the helper; each of the three listener
        // callbacks posts its work to mainHandler.
        DownloadHelper.get().download(versionBean.getUrl(), "/szwh", new DownloadHelper.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloaded(file);
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the reported value as a percent and moves the bar to it, e.g. 37
                        // shows "37%".
                        tvTip.setText(progress + "%");
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the screen closes after a toast; there is no retry here.
                        AppUtil.toast(mContext, "下载失败，请重新下载");
                        finish();
                    }
                });
            }
        });
    }

    private void onDownloaded(File file) {
        // The download can finish after the user leaves; this guard keeps a finishing activity
        // from touching views or starting the installer.
        if (isFinishing()) {
            return;
        }
        // Kept so onRestart can install this same file once the user grants the permission.
        apkFile = file;
        tvTip.setText("100%");
        progressBar.setProgress(100);
        // From Android 8.0 the app itself must be allowed to install packages, so without that the
        // user is sent to settings first and the install waits for onRestart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            // 需要先允许安装未知来源的应用
            AppUtil.toast(mContext, "请允许安装来自此来源的应用");
            // The package: uri opens the setting for this app rather than the list of all apps.
            startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())));
            return;
        }
        install(file);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从“安装未知应用”设置回来后继续安装
        if (apkFile != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls())) {
            // onRestart runs after returning from any activity, not only settings. A non-null
            // apkFile means a download finished, and below Android 8.0 the permission check is
            // skipped.
            install(apkFile);
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start in its own task, and the read grant lets it open a
        // content uri for a file this app owns.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Shares the file as a FileProvider content uri rather than a file path, with the
        // package-archive MIME type so the system routes it to the installer.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, FILE_PROVIDER, file), "application/vnd.android.package-archive");
        startActivity(intent);
        // Closes this screen once the installer is launched, so onRestart cannot start a second
        // install.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any running download when the screen goes away, including after an install or a
        // failure, so it does not run on for a closed screen.
        DownloadHelper.get().cancelDownload();
        super.onDestroy();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
