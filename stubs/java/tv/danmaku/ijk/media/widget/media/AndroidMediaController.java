/*
 * Plain stand-in for ijkplayer (not served here: it decodes with native code), written for this app's
 * calls only. The video view keeps the address it is given, reports "prepared" to its listener and
 * keeps a playing/paused state; it decodes and shows no video. No setting feeds it.
 */
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.widget.MediaController;

/** The platform's play/pause/seek bar. */
public class AndroidMediaController extends MediaController {

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
