/*
 * Plain stand-in for the Baidu face SDK (not served here: it needs native code, a licence and the
 * camera), written for this app's calls only. It recognises nothing: a detection or liveness run hands
 * the app the face image a run gives it.
 * Setting: system property szwh.face.image = path of an image file (JPEG or PNG). Unset or unreadable,
 * a run ends with FaceStatusNewEnum.DetectRemindCodeTimeout.
 */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps every setting it is given; a liveness run reports as many actions as the list holds. */
public class FaceConfig {

    private final Map<String, Object> settings = new HashMap<>();
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();

    /** The value last given through the setter named "set" + name (e.g. "MinFaceSize"), or null. */
    public Object getSetting(String name) {
        return settings.get(name);
    }

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = new ArrayList<>(list);
    }

    public void setLivenessRandom(boolean random) {
        settings.put("LivenessRandom", random);
    }

    public void setMinFaceSize(int size) {
        settings.put("MinFaceSize", size);
    }

    public void setNotFaceValue(float value) {
        settings.put("NotFaceValue", value);
    }

    public void setBlurnessValue(float value) {
        settings.put("BlurnessValue", value);
    }

    public void setBrightnessValue(float value) {
        settings.put("BrightnessValue", value);
    }

    public void setOcclusionValue(float value) {
        settings.put("OcclusionValue", value);
    }

    public void setHeadPitchValue(int value) {
        settings.put("HeadPitchValue", value);
    }

    public void setHeadYawValue(int value) {
        settings.put("HeadYawValue", value);
    }

    public void setEyeClosedValue(float value) {
        settings.put("EyeClosedValue", value);
    }

    public void setCacheImageNum(int value) {
        settings.put("CacheImageNum", value);
    }

    public void setOpenMask(boolean value) {
        settings.put("OpenMask", value);
    }

    public void setMaskValue(float value) {
        settings.put("MaskValue", value);
    }

    public void setSound(boolean value) {
        settings.put("Sound", value);
    }

    public void setScale(float value) {
        settings.put("Scale", value);
    }

    public void setCropHeight(int value) {
        settings.put("CropHeight", value);
    }

    public void setEnlargeRatio(float value) {
        settings.put("EnlargeRatio", value);
    }

    public void setSecType(int value) {
        settings.put("SecType", value);
    }
}
