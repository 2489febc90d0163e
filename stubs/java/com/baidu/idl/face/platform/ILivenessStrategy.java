/*
 * Plain stand-in for the Baidu face SDK (not served here: it needs native code, a licence and the
 * camera), written for this app's calls only. It recognises nothing: a detection or liveness run hands
 * the app the face image a run gives it.
 * Setting: system property szwh.face.image = path of an image file (JPEG or PNG). Unset or unreadable,
 * a run ends with FaceStatusNewEnum.DetectRemindCodeTimeout.
 */
package com.baidu.idl.face.platform;

/** A liveness run fed camera frames; the stand-in ends the run at the first frame. */
public interface ILivenessStrategy {

    void livenessStrategy(byte[] imageData);

    void reset();
}
