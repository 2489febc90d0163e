package stubdevices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the WeChat app, the app's sign-in host (it can't be had here), behind Robolectric's
 * package manager. {@link #install()} installs WeChat's package, so the app sends its auth request
 * (SendAuth.Req, through the SDK's sendReq, to WeChat's entry activity). {@link #answer(Intent, String)}
 * answers that request as a user's consent does: a SendAuth.Resp with the code and the request's state
 * and transaction, put into a Bundle and sent from WeChat's package by the SDK's own MMessageActV2 to the
 * asking app's {@code <package>.wxapi.WXEntryActivity}. That activity must be declared and exported (WeChat
 * is another app); the stand-in opens it with the answer and hands it back.
 */
public final class WeChatStandIn {

    private WeChatStandIn() {
    }

    public static void install() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    public static Activity answer(Intent request, String code) {
        if (request == null || request.getComponent() == null
                || !ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME.equals(request.getComponent().getPackageName())
                || request.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_SENDAUTH) {
            throw new IllegalArgumentException("not an auth request to WeChat: " + request);
        }
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.content = String.valueOf(request.getStringExtra(ConstantsAPI.CONTENT)).replace("sendreq", "sendresp");
        args.bundle = bundle;
        args.launchMode = ConstantsAPI.LaunchApplication.LAUNCH_MODE_USING_START_ACTIVITY;
        final Intent[] sent = new Intent[1];
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        if (!MMessageActV2.send(weChat, args) || sent[0] == null) {
            throw new IllegalStateException("WeChat could not send its answer to " + args.targetPkgName);
        }
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent[0], 0);
        if (entry == null || !entry.activityInfo.exported) {
            throw new IllegalStateException("no exported " + sent[0].getComponent().getClassName() + " in the manifest");
        }
        try {
            Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, sent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
