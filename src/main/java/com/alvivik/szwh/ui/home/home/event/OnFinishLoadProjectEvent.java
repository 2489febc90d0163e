package com.alvivik.szwh.ui.home.home.event;

/**
 * 项目加载完毕
 */

public class OnFinishLoadProjectEvent {
}
