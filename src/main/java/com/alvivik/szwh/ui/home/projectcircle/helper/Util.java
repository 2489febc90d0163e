package com.alvivik.szwh.ui.home.projectcircle.helper;

/**
 * 圈子页面的工具类（发布页引入，目前没有被调用的方法）
 */
public final class Util {

    private Util() {
    }
}
