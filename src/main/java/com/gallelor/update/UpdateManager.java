package com.gallelor.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.gallelor.base.BaseLogic;
import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Asks the app's server (the address ReboundDeviceInit holds) for the latest Android version and
 * compares its code with the installed version code: a newer one is shown with its name and
 * description, otherwise the user is told the app is up to date.
 */
public class UpdateManager implements OKHttpLogic.Receiver {

    /** The client number of the Android app on the version service. */
    private static final int CLIENT_ANDROID = 1;
    private static final int REQUEST_VERSION = 1;

    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    public void checkUpdate() {
        new VersionLogic(this, mContext).getLatestVersion();
    }

    @Override
    public void onLogicResponse(int kind, Message msg) {
        BaseResult result = (BaseResult) msg.obj;
        if (kind != OKHttpLogic.RESPONSE_SUCCESS) {
            Toast.makeText(mContext, "检查更新失败：" + result.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<?, ?> version = result.getData() instanceof Map ? (Map<?, ?>) result.getData() : null;
        int latest = version == null ? 0 : parseCode(version.get("code"));
        if (latest <= AppUtil.getLocalVersionCode(mContext)) {
            Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        Object description = version.get("description");
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 v" + version.get("name"))
                .setMessage(description == null ? "" : description.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static int parseCode(Object code) {
        if (code == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(code.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface VersionApi {
        @GET("sys/versionupdate/getlatestinfo/{client}")
        Observable<BaseResult<Map<String, Object>>> getLatestInfo(@Path("client") int client);
    }

    static class VersionLogic extends BaseLogic {
        private final VersionApi api;

        VersionLogic(Object component, Context context) {
            super(component, context);
            api = create(VersionApi.class);
        }

        void getLatestVersion() {
            sendRequest(api.getLatestInfo(CLIENT_ANDROID), REQUEST_VERSION);
        }
    }
}
