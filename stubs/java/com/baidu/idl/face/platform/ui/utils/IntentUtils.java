/*
 * Plain stand-in for the Baidu face SDK (not served here: it needs native code, a licence and the
 * camera), written for this app's calls only. It recognises nothing: a detection or liveness run hands
 * the app the face image a run gives it.
 * Setting: system property szwh.face.image = path of an image file (JPEG or PNG). Unset or unreadable,
 * a run ends with FaceStatusNewEnum.DetectRemindCodeTimeout.
 */
package com.baidu.idl.face.platform.ui.utils;

/** Shares data between the SDK's screens; the stand-in shares none, so release has nothing to free. */
public class IntentUtils {

    private static final IntentUtils INSTANCE = new IntentUtils();

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
