/*
 * Plain stand-in for ijkplayer (not served here: it decodes with native code), written for this app's
 * calls only. The video view keeps the address it is given, reports "prepared" to its listener and
 * keeps a playing/paused state; it decodes and shows no video. No setting feeds it.
 */
package tv.danmaku.ijk.media.player;

/** Keeps its data source and whether it plays. */
public class IjkMediaPlayer implements IMediaPlayer {

    private final String dataSource;
    private boolean playing;

    public IjkMediaPlayer(String dataSource) {
        this.dataSource = dataSource;
    }

    /** Loads the native libraries: nothing to load here. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
