/*
 * Result of a like or unlike request: the record id, the new like count and a status code. All
 * three are ints and read 0 when absent. getObjectName returns null.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 点赞（或取消）后的结果
 */
public class CircleLikeBean extends BaseBean {

    private int id;
    private int likeCount;
    /**
     * A primitive int, so an absent status cannot be told apart from 0.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getObjectName() {
        return null;
    }

}
