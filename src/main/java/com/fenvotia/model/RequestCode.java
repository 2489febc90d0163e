/*
 * Integer codes distinguishing requests such as server choice, login, upload settings, attachments
 * and file selection.
 */
package com.fenvotia.model;

public class RequestCode {
    /**
     * Values are unique across the class; a new constant should avoid 0 to 10, 83, 84, 100 and
     * 101.
     */
    public static  final int SELECT_SERVER = 0;
    public static  final int LOGIN = 1;

    /**
     * Upload parameter codes per site; the ROCKSEA and XINGHUATONG ones use 83 and 84 instead of
     * continuing this run.
     */
    public static  final int ZBL_UPLOAD_PARA_SET = 2;
    public static  final int RAILWAY_UPLOAD_PARA_SET = 3;

    /** 拍照自带系统相机 */
    public static  final int ATTACH_PICTURE_FILE_USE_SYSTEM_CAMERA = 4;

    /** 自定义拍照，不写出本地硬盘 */
    public static  final int ATTACH_PICTURE_FILE_USE_CUSTOM_CAMERA  = 5;

    public static  final int ATTACH_VOICE_FILE = 6;
    public static  final int ATTACH_VIDEO_FILE = 7;

    public static  final int SELECT_FILE = 8;
    public static  final int DATA_SHOW = 9;
    public static  final int FILE_FILTER_TEXT = 10;
    public static  final int ROCKSEA_UPLOAD_PARA_SET = 83;
    /**
     * 兴化通
     */
    public static  final int XINGHUATONG_UPLOAD_PARA_SET = 84;
    /**
     * 更改上传路径
     */
    public static  final int UPLOAD_URL_SETTING =100;
    /**
     * 钻孔桩业务之 设置混凝土心样
     */
    public static  final int SET_CORE_SAMPLE =101;
}
