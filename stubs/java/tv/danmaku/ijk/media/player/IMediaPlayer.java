/*
 * Plain stand-in for ijkplayer (not served here: it decodes with native code), written for this app's
 * calls only. The video view keeps the address it is given, reports "prepared" to its listener and
 * keeps a playing/paused state; it decodes and shows no video. No setting feeds it.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    String getDataSource();

    void start();

    void pause();

    boolean isPlaying();
}
