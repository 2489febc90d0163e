/*
 * Integer codes for file parse settings and results. NONE and ONLYPARSE both equal 0, and
 * AUTOUPLOAD and UNKNOWN_FILE_TYPE both equal 1, so each pair shares one value.
 */
package com.fenvotia.parse;

/**
 * 文件解析状态
 */
public class FileParseStatus {

    public static final int FPS_PARSE_NONE = 0 ;//不进行解析
    public static final int FPS_PARSE_ONLYPARSE = 0;//只进行解析
    public static final int FPS_PARSE_AUTOUPLOAD = 1;//解析后自动上传
    public static final int FPS_PARSE_UNKNOWN_FILE_TYPE = 1 ;//未知文件类型
    public static final int FPS_PARSE_SUCCEED = 2 ;//解析成功
    public static final int FPS_PARSE_ERROR = 3 ;//解析错误
    public static final int FPS_PARSE_NONEED = 4 ;//无需解析
}
