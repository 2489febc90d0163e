package com.alvivik.baselib.picture;

/**
 * 按页面的选择打开相机或相册
 */
public class CapturePhotoHelper {

    /** 拍照 */
    public static final int TYPE_CAMERA = 1;
    /** 相册 */
    public static final int TYPE_GALLERY = 0;

    /**
     * @param takePhoto  页面的 getTakePhoto()
     * @param isCompress 是否压缩
     * @param type       1 拍照，0 从相册选
     * @param limit      相册最多选几张
     * @param isCrop     是否裁成正方形（头像）
     */
    public void onClick(TakePhoto takePhoto, boolean isCompress, int type, int limit, boolean isCrop) {
        if (takePhoto == null) {
            return;
        }
        if (type == TYPE_CAMERA) {
            takePhoto.onPickFromCapture(isCompress, isCrop);
        } else {
            takePhoto.onPickFromGallery(limit, isCompress, isCrop);
        }
    }
}
