/*
 * Plain stand-in for the Baidu face SDK (not served here: it needs native code, a licence and the
 * camera), written for this app's calls only. It recognises nothing: a detection or liveness run hands
 * the app the face image a run gives it.
 * Setting: system property szwh.face.image = path of an image file (JPEG or PNG). Unset or unreadable,
 * a run ends with FaceStatusNewEnum.DetectRemindCodeTimeout.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The round frame a face is shown in during a run; a plain view here. */
public class FaceDetectRoundView3 extends View {

    public FaceDetectRoundView3(Context context) {
        super(context);
    }

    public FaceDetectRoundView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
