package com.alvivik.road.construction.lib.ui.transport;

import java.io.Serializable;

/**
 * 首页列表的一行（首页只用列表的头部：沥青、水稳两块菜单）
 */
public class MyData implements Serializable {
}
