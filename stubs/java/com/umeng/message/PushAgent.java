/*
 * Plain stand-in for the Umeng push SDK, written for this app's calls only. The served package
 * (com.umeng.umsdk:push 6.0.1) does not run here: its classes fail JVM verification, and with
 * verification off enable/disable never answer (they wait on Umeng's push servers).
 * Push is switched on and off and aliases are kept at once, with success. A message is delivered as a
 * tap on its notification: while push is on and the app has set a notification click handler, to its
 * launchApp (Umeng's own channel while the app runs); otherwise (a vendor channel's tap while the app
 * is offline) the app's UmengNotifyClickActivity subclass opens with the message body in the extra
 * "body". Setting: system property szwh.push.message = a message body (the JSON the app reads, e.g.
 * {"extra":"..."}), delivered once when push is enabled; tests may call deliverMessage.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps whether push is on and the aliases by type; answers on the main looper. */
public class PushAgent {

    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private boolean enabled;
    private boolean settingDelivered;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** One agent per application (a new application, as in each test run, gets a fresh one). */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new PushAgent(context);
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void enable(final IUmengCallback callback) {
        enabled = true;
        main.post(() -> {
            if (callback != null) callback.onSuccess();
            String message = System.getProperty("szwh.push.message");
            if (message != null && !settingDelivered) {
                settingDelivered = true;
                deliverMessage(message);
            }
        });
    }

    public void disable(final IUmengCallback callback) {
        enabled = false;
        if (callback != null) main.post(callback::onSuccess);
    }

    public void addAlias(final String alias, String type, final UTrack.ICallBack callback) {
        final boolean ok = alias != null && !alias.isEmpty() && type != null && !type.isEmpty();
        if (ok) {
            synchronized (this) {
                Set<String> set = aliases.get(type);
                if (set == null) aliases.put(type, set = new HashSet<>());
                set.add(alias);
            }
        }
        if (callback != null) main.post(() -> callback.onMessage(ok, ok ? "alias:" + alias + " 添加成功" : "alias 或 type 为空"));
    }

    public void deleteAlias(final String alias, String type, final UTrack.ICallBack callback) {
        final boolean ok;
        synchronized (this) {
            Set<String> set = aliases.get(type);
            ok = set != null && set.remove(alias);
        }
        if (callback != null) main.post(() -> callback.onMessage(ok, ok ? "alias:" + alias + " 删除成功" : "alias:" + alias + " 不存在"));
    }

    /**
     * Delivers a push message as a tap on its notification: while push is on, to the click handler's
     * launchApp when the app has set one; otherwise opens the app's activity that extends
     * UmengNotifyClickActivity, with the body in the extra "body". Returns false when the app has none
     * (or the body is not JSON for the handler).
     */
    public boolean deliverMessage(String body) {
        if (enabled && clickHandler != null) {
            try {
                clickHandler.launchApp(context, new UMessage(new JSONObject(body)));
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) return false;
            for (ActivityInfo a : info.activities) {
                Class<?> c;
                try {
                    c = Class.forName(a.name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (UmengNotifyClickActivity.class.isAssignableFrom(c)) {
                    context.startActivity(new Intent(context, c).putExtra("body", body).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
