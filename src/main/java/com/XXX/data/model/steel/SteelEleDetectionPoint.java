/*
 * Plain value object for one acquisition point on a line; it is not an entity, has no id and is
 * saved only as an element of the list that SteelEleDetectionLine writes into its DETECTION_POINTS
 * column.
 */
package com.XXX.data.model.steel;

/**
 * 钢筋间距测量声波震动法 采集点
 */
public class SteelEleDetectionPoint {
    private String name;//采集点编号
    private Integer no;//采集编号
    private Integer thick;//厚度
    private Integer diameter;//直径
    /**
     * position and signalNum carry the same names and types as the fields of SteelEleSignalNum.
     */
    private Integer position;//物理采集点所在信号索引
    private Integer signalNum;//物理采集点所在波形信号峰值

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public Integer getThick() {
        return thick;
    }

    public void setThick(Integer thick) {
        this.thick = thick;
    }

    public Integer getDiameter() {
        return diameter;
    }

    public void setDiameter(Integer diameter) {
        this.diameter = diameter;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getSignalNum() {
        return signalNum;
    }

    public void setSignalNum(Integer signalNum) {
        this.signalNum = signalNum;
    }
}
