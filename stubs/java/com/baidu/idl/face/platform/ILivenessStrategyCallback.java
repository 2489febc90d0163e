/*
 * Plain stand-in for the Baidu face SDK (not served here: it needs native code, a licence and the
 * camera), written for this app's calls only. It recognises nothing: a detection or liveness run hands
 * the app the face image a run gives it.
 * Setting: system property szwh.face.image = path of an image file (JPEG or PNG). Unset or unreadable,
 * a run ends with FaceStatusNewEnum.DetectRemindCodeTimeout.
 */
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/** Told the end of a liveness run, with the face images and the number of actions done. */
public interface ILivenessStrategyCallback {

    void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                              HashMap<String, ImageInfo> base64CroppedImageMap, int currentLivenessCount);
}
