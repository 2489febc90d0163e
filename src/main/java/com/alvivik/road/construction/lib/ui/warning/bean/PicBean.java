/*
 * Holds a single picture address in pic, with no display name.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 上传处理图片后服务器返回的地址
 */
public class PicBean extends BaseBean {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
