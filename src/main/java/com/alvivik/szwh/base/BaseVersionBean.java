/*
 * Result type that adds a versionUpdate payload of type T to BaseResult, read and written through
 * its getter and setter.
 */
package com.alvivik.szwh.base;

import com.alvivik.baselib.net.framework.BaseResult;

/**
 * @description： 获取版本更新基类
 */
public class BaseVersionBean<T> extends BaseResult {
  private T versionUpdate ;

  public T getVersionUpdate() {
    return versionUpdate;
  }

  public void setVersionUpdate(T versionUpdate) {
    this.versionUpdate = versionUpdate;
  }
}
