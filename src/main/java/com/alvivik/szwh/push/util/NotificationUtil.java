/*
 * Builds and posts local notifications through NotificationManager in three styles. The
 * showNotification overloads chain down, filling in default arguments, to one builder that wraps
 * the caller's intent as either an activity or a broadcast PendingIntent. show and notification
 * both open HomeFragmentActivity. show uses a tagged full-screen intent on Lollipop and up, and
 * notification posts to the high-importance "update_success" channel on Android O and up. cancel
 * removes a notification by id.
 */
package com.alvivik.szwh.push.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;

public class NotificationUtil {

    public static void showNotification(Context context, String title, String msg, Intent intent, int id) {
        showNotification(context, title, msg, intent, id, Notification.DEFAULT_SOUND);
    }

    public static void showNotification(Context context, String title, String msg, Intent intent, int id, int ring) {
        showNotification(context, title, msg, intent, id, ring, Notification.FLAG_AUTO_CANCEL);
    }

    /**
     * ring goes straight to setDefaults, so it takes Notification.DEFAULT_* bits such as
     * DEFAULT_SOUND or DEFAULT_ALL. id is the key manager.notify uses, so a second call with the
     * same id replaces the first notification.
     */
    public static void showNotification(Context context, String title, String msg, Intent intent, int id, int ring, int flag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notify = null;
        Notification.Builder builder = new Notification.Builder(context);
        //设置状态栏中的小图片，尺寸一般建议在24×24，这个图片同样也是在顶部状态栏中的消息列表也可以看到，
        // 如果没有设置上面的setLargeIcon()这个图片就是这个图片
        builder.setSmallIcon(R.mipmap.ic_launcher);//设置通知小ICON
        //设置通知内容
        builder.setContentTitle(title);
        builder.setContentText(msg);
        builder.setDefaults(ring);
        // setFlags writes into the caller's own Intent object, replacing any flags it already
        // carried.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = null;
        // Intents with no action or a standard android.intent. action are launched as activities,
        // and any other action is sent as a broadcast. For example "android.intent.action.VIEW"
        // opens an activity, while a custom "app.OPEN" action reaches a receiver.
        if (intent.getAction() == null || intent.getAction().startsWith("android.intent.")) {
            // A random request code from 0 to 65535 usually makes each call's PendingIntent
            // distinct. FLAG_CANCEL_CURRENT then does not cancel the intent behind an earlier
            // notification that wraps an equal intent.
            pi = PendingIntent.getActivity(context, (int) (Math.random() * 65536), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {//for jpush
            pi = PendingIntent.getBroadcast(context, (int) (Math.random() * 65536), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        builder.setContentIntent(pi);
        notify = builder.build();
        manager.notify(id, notify);
    }

    /**
     * Matches by id with no tag, so the tagged notifications that show posts on Lollipop and up
     * are not matched by this call.
     */
    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    public static void show(Context context, String title, String msg, int noticeId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // On Lollipop and up the tag and noticeId together form the notification key; for noticeId
        // 7 the tag is "7jpush".
        String tag = noticeId + "jpush";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent i = new Intent(context, HomeFragmentActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous call's PendingIntent
            // and makes a new one, since the wrapped intent is always the same.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setSmallIcon(R.mipmap.icon_app_logo);
            builder.setContentTitle(title);
            builder.setContentText(msg);
            // The full-screen intent is the only tap action set in this branch, and the true
            // argument marks it high priority.
            builder.setFullScreenIntent(pendingIntent, true);
            manager.notify(tag, noticeId, builder.build());
        } else {
            Intent pushIntent = new Intent(context, HomeFragmentActivity.class);
            // 设置 PendingIntent
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, pushIntent, 0);// 默认
            builder.setContentIntent(contentIntent);
            // 该通知显示的时间
            builder.setWhen(System.currentTimeMillis());
            // 设置通知的图标
            builder.setSmallIcon(R.mipmap.icon_app_logo);
            //通知在通知栏上的图标
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_logo));
            // 消息被点击后，消息自动消失
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
            // 通知标题
            builder.setContentTitle(title);
            // 通知内容
            builder.setContentText(msg);
            manager.notify(noticeId, builder.build());
        }
    }

    /**
     * code is the notification id, so repeating a code replaces that notification.
     */
    public static void notification(Context context, String contentTitle, String ticker, String content, int code) {
        NotificationManager notificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, HomeFragmentActivity.class);
        Bundle bundle = new Bundle();
        // 推送跳转参数
        bundle.putString("TYPE", "123");
        resultIntent.putExtras(bundle);
        // Request code 0 with flag 0 hands back any existing PendingIntent for this intent; it
        // carries the same TYPE extra because that value never changes.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);

        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "update_success";
            String CHANNEL_ONE_NAME = "update_success_notification";
            // From Android O a notification must name a channel. The channel is therefore created
            // before the notification that uses it is posted, and later calls create it again
            // under the same id.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,CHANNEL_ONE_NAME, android.app.NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notify = new Notification.Builder(context)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setContentTitle(contentTitle)
                    .setTicker(ticker)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.icon_app_logo)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setGroupSummary(false)
                    .setGroup("group")
                    .build();
            notificationManager.notify(code, notify);
        }else {
            Notification.Builder mBuilder = new Notification.Builder(context);
            mBuilder.setContentIntent(contentIntent);
            // 设置通知消息的主标题
            mBuilder.setContentTitle(contentTitle);
            mBuilder.setTicker(ticker);
            // 设置通知消息的主要内容
            mBuilder.setContentText(content);
            //设置通知时间，默认为系统发出通知的时间
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.mipmap.icon_app_logo);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_logo));
            //设置通知为点击后自动消失
            mBuilder.setAutoCancel(true);
            //设置默认的声音、三色灯与振动器
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            // 设置通知优先级(震动等事件)
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setGroupSummary(false).setGroup("group");
            }
            notificationManager.notify(code, mBuilder.build());

        }

    }
}
