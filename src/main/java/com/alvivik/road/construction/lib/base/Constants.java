package com.alvivik.road.construction.lib.base;

/**
 * 模块内共用的状态
 */
public class Constants {

    /**
     * 当前用户能否删除预警（取项目时由 get_warn_delete_permission 的结果设置）
     */
    public static boolean isWarnDeletePermisson = false;
}
