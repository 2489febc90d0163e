/*
 * Plays audio through one MediaPlayer owned by a singleton that is built on first use, and saves a
 * frame from a video as a JPEG in the cache directory. Local files go through
 * play(FileInputStream), which prepares the player before returning. Remote paths go through
 * play(String, ImageView), which prepares in the background, runs an AnimationDrawable on the view
 * and reports through PlayCallBack. The play methods and the listeners they install share the
 * isLocal, isPlaySuccess and errorReported flags, so each play call sets them again before it
 * starts. getDuration swaps in a new player, so listeners have to be set again after it.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * @Description: 视频播放工具类
 */
public class MediaUtil {

    /**
     * Created by the first getInstance call; later calls ignore their context argument.
     */
    private static MediaUtil instance;
    private Context mContext;
    private MediaPlayer player;
    private boolean isPlay = false;
    /**
     * True after play(FileInputStream) and false after play(String, ImageView); the prepared
     * listener installed by the remote play does nothing while it is true.
     */
    private boolean isLocal = false;
    private EventListener eventListener;
    private static final String TAG = "MediaUtil";
    private boolean errorReported = false;
    private MediaUtil.PlayCallBack playCallBack;
    /**
     * Set only by the prepared listener; the 8-second timeout reads it to decide whether playback
     * never started.
     */
    private boolean isPlaySuccess = false;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * creates the singleton.
     */
    private Handler mHandler = new Handler();

    public PlayCallBack getPlayCallBack() {
        return playCallBack;
    }

    public void setPlayCallBack(PlayCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    public static MediaUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUtil(context);
        }
        return instance;
    }

    private MediaUtil(Context context) {
        // Holding only the application context means the singleton keeps no reference to the
        // caller's activity.
        mContext = context.getApplicationContext();
        player = new MediaPlayer();
    }


    public MediaPlayer getPlayer() {
        return player;
    }

    public void setEventListener(final EventListener eventListener) {
        if (player != null) {
            // play(String, ImageView) replaces this completion listener with its own, and
            // getDuration drops it with the old player, so after either one the listener is no
            // longer told when playback ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    eventListener.onStop();
                }
            });
        }
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void onStop();
    }


    public interface PlayCallBack {
        void OnPlaying();

        void OnBuffering();

        void OnPlayError();
    }


    /**
     * The isPlaying check means a call on an idle, paused or already stopped player does nothing.
     */
    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * Replaces the shared player with a newly created one, so listeners set earlier stay on the
     * old player. The result is in milliseconds, or -1 when the file cannot be opened, which
     * leaves a new empty player in its place.
     */
    public long getDuration(String audioPath) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(SzwhApplication.getContext(), Uri.parse(audioPath));
        if (player == null) {
            player = new MediaPlayer();
            return -1;
        }
        return player.getDuration();
    }

    /**
     * getInstance returns this same object here; try-with-resources closes the stream as soon as
     * play returns.
     */
    private void playLocalAudio(File audio) {
        try (FileInputStream sourceFile = new FileInputStream(audio)) {
            getInstance(mContext).play(sourceFile);
        } catch (IOException e) {
            Log.e("MediaUtil", "play error:" + e.toString());
        }
    }

    public void play(FileInputStream sourceFile) {
        try {
            // The listener is told to stop before the player is reset for the new source.
            if (eventListener != null)
                eventListener.onStop();
            isLocal = true;
            // reset returns the player to the idle state, which setDataSource needs, from any
            // state, including stopped or error.
            player.reset();
            player.setDataSource(sourceFile.getFD());
            // prepare blocks the calling thread until the file is ready; an IOException is only
            // logged, with no PlayCallBack report.
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("MediaUtil", "play error:" + e.toString());
        }
    }

    /**
     * Clearing errorReported lets this call report at most one error, whether it comes from the timeout or
     * from the error listener.
     */
    public void play(String audioPath, ImageView imageView) {
        errorReported = false;
        isPlaySuccess = false;
        if (eventListener != null)
            eventListener.onStop();
        try {
            isLocal = false;
            player.reset();
            player.setDataSource(audioPath);
            // The view's background has to be an AnimationDrawable, because a ClassCastException
            // from this cast is not caught below.
            if (imageView != null)
                ((AnimationDrawable) imageView.getBackground()).start();//播放动画
            // Returns at once; the prepared or error listener fires later, and a source that never
            // prepares is caught only by the timeout.
            player.prepareAsync();
            if (mHandler != null) {
                // Removes a pending timeout left by an earlier call, so that timeout cannot report
                // an error against this play.
                mHandler.removeCallbacksAndMessages(null);
                // 8 秒内未开始播放则按播放失败处理
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPlaySuccess) {
                            errorCallBack(player);
                        }
                    }
                }, 8000);
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // This listener stays on the player until it is replaced, so the isLocal check
                    // stops it from starting or reporting a file opened by play(FileInputStream).
                    if (!isLocal) {
                        mediaPlayer.start();//开始播放
                        isPlaySuccess = true;
                        if (playCallBack != null) {
                            playCallBack.OnPlaying();
                        }
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Selecting frame 0 before stopping leaves the icon on its first frame when
                    // the clip ends.
                    if (imageView != null) {
                        ((AnimationDrawable) imageView.getBackground()).selectDrawable(0);//播放动画选中第一帧
                        ((AnimationDrawable) imageView.getBackground()).stop();//停止动画
                    }
                    stop();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    errorCallBack(mp);
                    // Returning false makes MediaPlayer call the completion listener as well,
                    // which resets the animation and calls stop.
                    return false;
                }
            });
        } catch (IOException e) {
            Log.e("MediaUtil", "play error:" + e.toString());
            // Passing null tells errorCallBack to report the failure without stopping any player.
            errorCallBack(null);
        }
    }

    /**
     * Reports a failure only once per play call, using errorReported. The player is stopped after the
     * callback runs.
     */
    private void errorCallBack(MediaPlayer mp) {
        if (!errorReported) {
            errorReported = true;
            if (playCallBack != null) {
                playCallBack.OnPlayError();
            }
            if (mp != null) {
                mp.stop();
            }
        }
    }

    /**
     * Reads a frame from a local path or an http, https or widevine URL and writes it at JPEG
     * quality 100 to a cache file named from DateUtil.getDateStringGiven, overwriting an existing
     * file of that name. Returns the absolute path, or an empty string if a failure comes before
     * the path is set.
     */
    public static String getLocalVideoBitmapPath(String videoPath) {
        FileOutputStream fos = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        String savePath = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (videoPath.startsWith("http://")
                    || videoPath.startsWith("https://")
                    || videoPath.startsWith("widevine://")) {
                // Network sources use the overload that takes a header map; the map here is empty.
                Map<String, String> headers = new Hashtable<String, String>();
                mediaMetadataRetriever.setDataSource(videoPath, headers);
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }
            // A negative time lets the retriever choose the frame itself; the bitmap can come back
            // null.
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(-1);

            String name = String.format("%s.jpg", DateUtil.getDateStringGiven());
            File localFile = new File(FileUtil.getCacheDir(), name);
            savePath = localFile.getAbsolutePath();
            if (!localFile.exists()) {
                localFile.getParentFile().mkdirs();
                localFile.createNewFile();
            }

            fos = new FileOutputStream(localFile);
            // When the bitmap is null the file is still created and left empty, and its path is
            // still returned.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex.toString());
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (mediaMetadataRetriever != null)
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return savePath == null ? "" : savePath;
    }


}
