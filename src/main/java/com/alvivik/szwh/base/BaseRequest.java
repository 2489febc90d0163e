package com.alvivik.szwh.base;

/**
 * 请求实体类基类
 */
public class BaseRequest {
}
