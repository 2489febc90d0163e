/*
 * Holds one picture address attached to a submission, in the same shape as PicBean and the nested
 * class in WarnDealBean.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 提交处理时带的图片地址
 */
public class ProcessPicListBean extends BaseBean {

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
