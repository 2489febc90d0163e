/*
 * Reads the saved user object and the saved home menu, and posts or removes status-bar
 * notifications. The user comes from BaseInfoSP under a fixed key, and the menu from a JSON list
 * stored through SharedPrefsUtil. Notifications all post on one channel, whose name is taken from
 * the ticker text.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 当前用户、首页菜单与模块通知
 */
public class UserUtil {

    private static final String CHANNEL_ID = "road_construction_warning";

    /**
     * 个人中心保存的用户（"user_info"），没有时为 null
     */
    public static UserBean getUser() {
        Object object = BaseInfoSP.getInstance().getValueByKey(RoadModuleInit.getAppContext(), "user_info");
        // Any stored value that is not a UserBean, null included, gives null rather than a
        // ClassCastException.
        return object instanceof UserBean ? (UserBean) object : null;
    }

    /**
     * 首页保存的菜单（"home_menu_data"）中 id 为 moduleId 的一项，没有时为 null
     */
    public static MenuBean getMenuBean(Context context, String moduleId) {
        String json = SharedPrefsUtil.getValue(context, "home_menu_data", "");
        if (TextUtils.isEmpty(json) || moduleId == null) {
            return null;
        }
        // The JSON is parsed again on every call; a malformed string makes Gson throw
        // JsonSyntaxException to the caller.
        List<MenuBean> menus = new Gson().fromJson(json, new TypeToken<List<MenuBean>>() {
        }.getType());
        if (menus != null) {
            for (MenuBean menu : menus) {
                // moduleId is the receiver of equals, so a menu with a null id does not match.
                if (moduleId.equals(menu.getId())) {
                    return menu;
                }
            }
        }
        return null;
    }

    /**
     * 发一条通知，id 相同的替换前一条
     */
    public static void notification(Context context, String title, String ticker, String content, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, creating a channel that already exists only updates its name to
            // this ticker; the importance stays as it was first set.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ticker, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The channel id is ignored below API 26; setAutoCancel removes the notification when the
        // user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.road_ic_notification)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(content)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    public static void cancelAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
