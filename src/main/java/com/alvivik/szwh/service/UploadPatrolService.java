/*
 * A started service that keeps a background thread posting an upload-patrol event to EventBus
 * every 30 minutes once Constants.isStart is true. It also promotes itself to the foreground with
 * a status-bar notification on each cycle. Each start command re-registers a screen on/off
 * listener that drives ScreenManager, and swaps in a partial wake lock held up to one year.
 * onDestroy interrupts the thread and releases the listener and the wake lock. The thread shares
 * Constants.isStart and Constants.num with the rest of the app.
 */
package com.alvivik.szwh.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时上传签到轨迹的服务
 */

public class UploadPatrolService extends Service {
    /**
     * Created and started once per service instance in onCreate, and interrupted in onDestroy.
     */
    private UploadThread thread;
    /**
     * Channel id used on Android O and up; startInForeground creates the channel right before it
     * calls startForeground.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "999";
    private static final String NOTIFICATION_CHANNEL_DESC = "Testing";
    private static final String NOTIFICATION_CHANNEL_NAME = "Test";
    /**
     * Package-visible; replaced in onStartCommand and released in onDestroy.
     */
    PowerManager.WakeLock wakeLock;
    private ScreenBroadcastListener listener;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The loop waits until Constants.isStart is set to true elsewhere.
        Constants.isStart=false;
        thread = new UploadThread();
        thread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command runs this again, registering another screen listener in place of
        // the one before.
        final ScreenManager screenManager = ScreenManager.getInstance(this);
        if (listener != null) {
            listener.unregisterListener();
        }
        listener = new ScreenBroadcastListener(this);
        listener.registerListener(new ScreenBroadcastListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                screenManager.finishActivity();
            }

            @Override
            public void onScreenOff() {
                screenManager.startActivity();
            }
        });
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Replaces the field with a new lock on each start command, releasing the one before.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "foregroundservice: mywakelock");
        //1年后自动解锁，防止锁一直未释放
        try {
            // 365 * 24 * 1000 * 60 is 525,600,000, which still fits in an int. The final * 60L
            // makes the product a long of 31,536,000,000 ms, which is one year.
            wakeLock.acquire(365 * 24 * 1000 * 60 * 60L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_REDELIVER_INTENT has the system restart the service after it is killed and deliver
        // the last intent again, so onStartCommand runs once more.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // The interrupt wakes the thread out of either sleep, whose catch returns. An interrupt
        // that arrives between sleeps ends the loop through the isInterrupted check.
        thread.interrupt();
        if (listener != null) {
            listener.unregisterListener();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    private class UploadThread extends Thread {

        @Override
        public void run() {
            while (!isInterrupted()) {
                if(Constants.isStart){
                    // Runs at the start of each 30-minute cycle, so the foreground notification
                    // with id 101 is posted again each time.
                    startInForeground();
                    try {
                        // Constants.num is static and is not reset in this class, so the count
                        // keeps rising across service restarts within the same process.
                        Constants.num++;
                        Log.i("dogllf", "人员签到上传轨迹开始了（" + Constants.num + "）号");
                        MsgBean<Float> msgBean = new MsgBean<>();
                        msgBean.setMsgId(R.id.event_upload_patrol);
                        // The upload itself is done by whichever EventBus subscriber handles a
                        // MsgBean with msgId event_upload_patrol; this thread only signals it.
                        EventBus.getDefault().post(msgBean);
                        // 30*60*1000L is 1,800,000 ms. The first event fires as soon as isStart
                        // turns true, and later ones follow every 30 minutes while it stays true.
                        Thread.sleep(30*60*1000L);
                    } catch (InterruptedException e) {
                        // An interrupt comes only from onDestroy and ends the loop.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Until tracking is switched on, the loop checks once a second instead of
                    // spinning.
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Promotes the service to the foreground with notification id 101; calling it again with the
     * same id updates that notification.
     */
    private void startInForeground() {
        //启动自己，显示到状态栏，在手机设置里可以看到显示的图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, HomeFragmentActivity.class), 0);

            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("掌上施工正在运行")
                    .setContentText("为您持续定位中")
                    .setTicker("TICKER")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();

            // The channel must exist before startForeground posts a notification that names it. It
            // is therefore created here, after the notification is built but before that call.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(NOTIFICATION_CHANNEL_DESC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            startForeground(101, notification);
        } else {
            PendingIntent resultIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                    HomeFragmentActivity.class), 0);
            Notification.Builder mBuilder = new Notification.Builder(this);
            mBuilder.setContentIntent(resultIntent);
            // 设置通知消息的主标题
            mBuilder.setContentTitle("掌上施工正在运行");
            // 设置通知消息的主要内容
            mBuilder.setContentText("为您持续定位中");
            //设置通知时间，默认为系统发出通知的时间
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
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
            startForeground(101, mBuilder.build());
        }
    }
}
