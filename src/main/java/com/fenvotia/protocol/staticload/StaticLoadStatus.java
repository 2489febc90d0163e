/*
 * Snapshot of a running static load test as reported for one terminal: alarm flag, control and
 * loading state codes, eight settlement displacements, test level, current and target load, and
 * press or pull direction. Every field is public, and most have a plain getter and setter that
 * store and return the value unchanged; TermID, pileNo and testDir have none.
 */
package com.fenvotia.protocol.staticload;

public class StaticLoadStatus {
    public String TermID;//终端号
    public String pileNo;//桩号
    public int alarmStatus; //报警状态,0-正常，1-报警
    public byte controlState;//控制标志 0-慢速维持 1-恒定速率 2-维持压力 3-恒定力控制 4-沉降稳定
    public byte loadControlState;//加载控制状态 0-停止加载 1-正在加载 2-正在卸载 3-正在回零
    /**
     * The displacements are eight separate fields rather than an array, and each accessor pair
     * reads or writes only its own field.
     */
    public float offset1;//沉降1位移
    public float offset2;//沉降2位移
    public float offset3;//沉降3位移
    public float offset4;//沉降4位移
    public float offset5;//沉降5位移
    public float offset6;//沉降6位移
    public float offset7;//沉降7位移
    public float offset8;//沉降8位移
    public int testLevel;//测试等级,0-等级都不显示（初值）1-升降序加载 2- 升降序卸载 3-测试负载
    public int curLoad;//当前载荷G
    public int targetLoad;//目标载荷G
    public byte testDir; //测试方向，0-压 1-拔

    public int getTargetLoad() {
        return targetLoad;
    }

    public void setTargetLoad(int targetLoad) {
        this.targetLoad = targetLoad;
    }

    public int getCurLoad() {
        return curLoad;
    }

    public void setCurLoad(int curLoad) {
        this.curLoad = curLoad;
    }

    public int getTestLevel() {
        return testLevel;
    }

    public void setTestLevel(int testLevel) {
        this.testLevel = testLevel;
    }

    public byte getLoadControlState() {
        return loadControlState;
    }

    /**
     * Stores any byte as given; values outside the 0-3 table in the field comment are not
     * rejected.
     */
    public void setLoadControlState(byte loadControlState) {
        this.loadControlState = loadControlState;
    }

    public float getOffset1() {
        return offset1;
    }

    public void setOffset1(float offset1) {
        this.offset1 = offset1;
    }

    public float getOffset2() {
        return offset2;
    }

    public void setOffset2(float offset2) {
        this.offset2 = offset2;
    }

    public float getOffset3() {
        return offset3;
    }

    public void setOffset3(float offset3) {
        this.offset3 = offset3;
    }

    public float getOffset4() {
        return offset4;
    }

    public void setOffset4(float offset4) {
        this.offset4 = offset4;
    }

    public float getOffset5() {
        return offset5;
    }

    public void setOffset5(float offset5) {
        this.offset5 = offset5;
    }

    public float getOffset6() {
        return offset6;
    }

    public void setOffset6(float offset6) {
        this.offset6 = offset6;
    }

    public float getOffset7() {
        return offset7;
    }

    public void setOffset7(float offset7) {
        this.offset7 = offset7;
    }

    public float getOffset8() {
        return offset8;
    }

    public void setOffset8(float offset8) {
        this.offset8 = offset8;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public byte getControlState() {
        return controlState;
    }

    /**
     * Likewise accepts any byte; the field comment defines codes 0 through 4.
     */
    public void setControlState(byte controlState) {
        this.controlState = controlState;
    }
}
