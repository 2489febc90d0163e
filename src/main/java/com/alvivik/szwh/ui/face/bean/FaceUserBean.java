/*
 * Plain data holder for a face user result with score text and nested mask data.
 */
package com.alvivik.szwh.ui.face.bean;

import com.alvivik.baselib.base.BaseBean;

public class FaceUserBean extends BaseBean{

    public String userName;
    public String score;
    public MaskBean mask;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * Non-static inner class: each instance needs an enclosing FaceUserBean.
     */
    public class MaskBean{

        public double probability;
        public Integer type;

    }
}
