/*
 * Plain value object pairing a test point number with the index and peak of its waveform signal;
 * like SteelEleDetectionPoint it has no id and is stored only inside the SIGNAL_NUMS column of
 * SteelEleDetectionLine.
 */
package com.XXX.data.model.steel;

/**
 * 钢筋间距测量声波震动法 信号号和位置编号及信号峰值
 */
public class SteelEleSignalNum {
    private Integer no;//测试点编号
    private Integer position;//物理采集点所在波形信号索引
    private Integer signalNum;//物理采集点所在波形信号峰值

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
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
