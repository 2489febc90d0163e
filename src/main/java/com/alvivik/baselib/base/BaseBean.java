/*
 * Abstract serializable base whose only member asks each subclass for a display name.
 */
package com.alvivik.baselib.base;

import java.io.Serializable;

/**
 * 实体类的基类：可序列化（存本地、放进 Intent），getObjectName 给出选择器等处显示的名称
 */
public abstract class BaseBean implements Serializable {

    public abstract String getObjectName();
}
