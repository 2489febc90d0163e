/*
 * Holds only the parsed file's type, which stays null until setType is called. serialVersionUID is
 * fixed at 1 so serialized instances keep a stable identity.
 */
package com.fenvotia.model;

import java.io.Serializable;

/**
 * 所有文件解析结果的基类，type 标明解析出的文件类型，由 FileJson 按扩展名设置
 */
public class DataJson implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 文件类型：ZPW 声波透射，ZIT/PTE 低应变，HT 回弹，REBAR 钢筋
     */
    public enum TypeEnum {
        ZPW, ZIT, PTE, HT, REBAR
    }

    private TypeEnum type;

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }
}
