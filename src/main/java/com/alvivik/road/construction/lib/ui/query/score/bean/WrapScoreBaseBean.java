package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.io.Serializable;

/**
 * 评分图表接口返回的外包一层，data 为图表数据
 */
public class WrapScoreBaseBean<T> implements Serializable {
    private T data;

    public T getData() {
        return data;
    }
}
