/*
 * Response envelope parsed by Gson, and also built directly for failures with the two-argument
 * constructor.
 */
package com.alvivik.baselib.net.framework;

import java.io.Serializable;

/**
 * 服务端统一返回的外层结构：{"code":0,"msg":"…","data":…}。
 * code 为 0 表示成功，401 表示 token 失效；部分接口另带 success（"true"/"false"）和 error 文本。
 */
public class BaseResult<T> implements Serializable {

    /** 成功 */
    public static final int CODE_SUCCESS = 0;
    /** token 失效，需要重新登录 */
    public static final int CODE_INVALID_TOKEN = 401;
    /** 网络不通或返回无法解析时的 code（同时作为 Message.what 交给 onErrorResponse） */
    public static final int CODE_NET_ERROR = 44444;

    /**
     * Stays 0 (CODE_SUCCESS) when the JSON has no code field, so such a body counts as success
     * when OKHttpLogic dispatches it and as "no code" in its error parsing.
     */
    private int code;
    private String msg;
    private T data;
    private String success;
    private String error;

    public BaseResult() {
    }

    public BaseResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
