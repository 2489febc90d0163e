/*
 * Plain data holder for one face registration record, kept in public fields with no logic.
 */
package com.alvivik.szwh.ui.face.bean;

import com.alvivik.baselib.base.BaseBean;

public class FaceRegInfoBean extends BaseBean {
    public Integer id;
    public String face;
    public String faceToken;
    public Integer faceUserId;
    public String createTime;
    public String updateTime;
    public String createBy;
    public String updateBy;
    public String remark;
    public String searchValue;
    /**
     * Unlike the Integer fields, this primitive stays false rather than null when never assigned.
     */
    public boolean delFlag;

    @Override
    public String getObjectName() {
        return null;
    }
}
