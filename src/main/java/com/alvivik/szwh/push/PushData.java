package com.alvivik.szwh.push;

import java.io.Serializable;

/**
 * Gson fills this from push JSON. Keys missing from the JSON leave projectId and projectCode as ""
 * and the other fields null.
 */
public class PushData implements Serializable {

    /**
     * type : daily                 跳转的页面
     * date : 施工日报日期
     * type_child : 1
     * projectId                    当前的标段ID
     * projectCode                  当前的标段编码
     */
    public String type_child;
    public String type; // 根据不同的type值跳转到对应的页面
    public String date;
    public String menu_id;
    public String menu_identify;//网页类型
    public String projectId = "";//当前的标段ID
    public String projectCode = "";//当前的标段编码

    public String msg;
    public String key;
    public String money;

}
