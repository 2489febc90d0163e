/*
 * Holds one grouped test-point record as a mutable data holder. Readings and pile positions are
 * strings, identifiers and sequence numbers are ints, and per-sample sub-readings sit in four
 * lists whose elements are all SampleWaterRateListBean. Every getter returns its field unchanged
 * and every setter overwrites it, so the class does no validation, parsing, rounding or
 * derivation. Unset String and List fields read as null and unset ints read as 0, so callers must
 * handle both before doing arithmetic or iterating.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * 试验点分组对象
 *
 */
public class ExperimentGroupListBean extends BaseBean {
    /**
     * 主键
     */
    private int id;
    /**
     * compacetness_check_id
     * 压实度检测试验报告id
     */
    private int compacetnessCheckId;
    /**
     * 起始桩号
     */
    private String samplePileNumberLi;
    /**
     * Stored as a string beside samplePileNumberLi. The class never joins the two into a single
     * station value, so any combined form is built by the caller.
     */
    private String samplePileNumberMeter;
    /**
     * 分组序号
     */
    private int groupSeqno;
    /**
     * 序号
     */
    private int seqno;
    /**
     * 样品高度 样品面积
     */
    private String c;
    /**
     * 表字典key
     */
    private String cmstdDicKey;
    /**
     * 检测面
     */
    private String detectionSurface;
    /**
     * 表字典value
     */
    private String cmstdDicValue;
    /**
     * 单元编号
     */
    private int cellno;
    /**
     * 样品体积
     */
    private String m1;
    /**
     * m4样品总质量
     */
    private String m4;
    /**
     * 含水率
     */
    private String m13;
    /**
     * m5 环刀质量
     */
    private String m5;
    /**
     * 环刀+试样总质量
     */
    private String m6;
    /**
     * 标段按含水率多个子数据
     */
    private List<SampleWaterRateListBean> sampleWaterRateList;
    /**
     * 桩号
     */
    private String stationPosition;
    /**
     * 压实厚度
     */
    private String m12;
    /**
     * 样品深度
     */
    private String sampleDepth;
    /**
     * 是否选中
     */
    private boolean isChecked;

    /**
     * deflectionStationGroupId
     */
    private int deflectionStationGroupId;

    /**
     * 车道
     */
    private String lane;
    /**
     * These eight position strings are free-form, and nothing checks that a start comes before an
     * end or that left and right agree. The six left, right and measure fields recur with
     * identical names in StationListBean and SampleWaterRateListBean; pileNumberLi and
     * pileNumberMeter exist only here.
     */
    private String leftEndNumber;
    private String leftStartNumber;
    private String measurePileNumberLi;
    private String measurePileNumberMeter;
    /**
     * This pair is separate from samplePileNumberLi/Meter and measurePileNumberLi/Meter. Each pair
     * has its own accessors, and nothing copies a value from one pair to another.
     */
    private String pileNumberLi;
    private String pileNumberMeter;
    private String rightEndNumber;
    private String rightStartNumber;

    /**
     * Under JavaBeans naming, this pair with setChecked exposes a property called checked, even
     * though the field is named isChecked. The flag starts as false until set.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * An int id defaults to 0, so a stored 0 cannot be told apart from an id that was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This id is kept separately from id and deflectionStationGroupId, and the class keeps no
     * relation between these ids.
     */
    public int getCompacetnessCheckId() {
        return compacetnessCheckId;
    }

    public void setCompacetnessCheckId(int compacetnessCheckId) {
        this.compacetnessCheckId = compacetnessCheckId;
    }

    public String getSamplePileNumberLi() {
        return samplePileNumberLi;
    }

    public void setSamplePileNumberLi(String samplePileNumberLi) {
        this.samplePileNumberLi = samplePileNumberLi;
    }

    public String getSamplePileNumberMeter() {
        return samplePileNumberMeter;
    }

    public void setSamplePileNumberMeter(String samplePileNumberMeter) {
        this.samplePileNumberMeter = samplePileNumberMeter;
    }

    public String getStationPosition() {
        return stationPosition;
    }

    public void setStationPosition(String stationPosition) {
        this.stationPosition = stationPosition;
    }

    public String getSampleDepth() {
        return sampleDepth;
    }

    public void setSampleDepth(String sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    /**
     * The m-prefixed values are held as raw strings. None of them is parsed or recomputed from the
     * others here, so a caller that changes one must update any dependent value itself.
     */
    public String getM5() {
        return m5;
    }

    public void setM5(String m5) {
        this.m5 = m5;
    }

    public String getM6() {
        return m6;
    }

    public void setM6(String m6) {
        this.m6 = m6;
    }

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getM4() {
        return m4;
    }

    public void setM4(String m4) {
        this.m4 = m4;
    }

    public String getM12() {
        return m12;
    }

    public void setM12(String m12) {
        this.m12 = m12;
    }

    public String getM13() {
        return m13;
    }

    public void setM13(String m13) {
        this.m13 = m13;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getCmstdDicKey() {
        return cmstdDicKey;
    }

    public void setCmstdDicKey(String cmstdDicKey) {
        this.cmstdDicKey = cmstdDicKey;
    }

    public String getCmstdDicValue() {
        return cmstdDicValue;
    }

    public void setCmstdDicValue(String cmstdDicValue) {
        this.cmstdDicValue = cmstdDicValue;
    }

    public int getCellno() {
        return cellno;
    }

    public void setCellno(int cellno) {
        this.cellno = cellno;
    }

    public int getGroupSeqno() {
        return groupSeqno;
    }

    public void setGroupSeqno(int groupSeqno) {
        this.groupSeqno = groupSeqno;
    }

    public int getSeqno() {
        return seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean. It is null until a list is set.
     */
    public List<SampleWaterRateListBean> getSampleWaterRateList() {
        return sampleWaterRateList;
    }

    /**
     * Stores the caller's list reference as it is. Later changes the caller makes to that list
     * also show through this bean.
     */
    public void setSampleWaterRateList(List<SampleWaterRateListBean> sampleWaterRateList) {
        this.sampleWaterRateList = sampleWaterRateList;
    }

    /**
     * 锤重
     */
    private String hammerNumber;

    public String getHammerNumber() {
        return hammerNumber;
    }

    public void setHammerNumber(String hammerNumber) {
        this.hammerNumber = hammerNumber;
    }

    /**
     * 路基承载力实测值
     */
    private String measuredSubgradeBearingCapacity;

    /**
     * The bearing-capacity, penetration and hammer values are plain strings. The class relates
     * none of them to the others, so any calculation that links them happens in the caller.
     */
    public String getMeasuredSubgradeBearingCapacity() {
        return measuredSubgradeBearingCapacity;
    }

    public void setMeasuredSubgradeBearingCapacity(String measuredSubgradeBearingCapacity) {
        this.measuredSubgradeBearingCapacity = measuredSubgradeBearingCapacity;
    }

    /**
     * 贯入深度
     */
    private String penetrationDepth;

    public String getPenetrationDepth() {
        return penetrationDepth;
    }

    public void setPenetrationDepth(String penetrationDepth) {
        this.penetrationDepth = penetrationDepth;
    }

    /**
     * 桩号公里
     */
    public String getPileNumberLi() {
        return pileNumberLi;
    }

    public void setPileNumberLi(String pileNumberLi) {
        this.pileNumberLi = pileNumberLi;
    }

    /**
     * 桩号米
     */
    public String getPileNumberMeter() {
        return pileNumberMeter;
    }

    public void setPileNumberMeter(String pileNumberMeter) {
        this.pileNumberMeter = pileNumberMeter;
    }

    /**
     * 土质描述
     */
    private String soilDescription;

    public String getSoilDescription() {
        return soilDescription;
    }

    public void setSoilDescription(String soilDescription) {
        this.soilDescription = soilDescription;
    }

    /**
     * 平均每平方米用量（石灰）
     */
    private String averageConsumption;

    public String getAverageConsumption() {
        return averageConsumption;
    }

    public void setAverageConsumption(String averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    /**
     * 设计计算
     */
    private String designCalculat;

    public String getDesignCalculat() {
        return designCalculat;
    }

    public void setDesignCalculat(String designCalculat) {
        this.designCalculat = designCalculat;
    }

    /**
     * 水泥剂量结果
     */
    private String matrixDose;

    public String getMatrixDose() {
        return matrixDose;
    }

    public void setMatrixDose(String matrixDose) {
        this.matrixDose = matrixDose;
    }

    /**
     * 备注
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 集灰用量 水泥/灰剂量
     */
    private List<SampleWaterRateListBean> greyDoseDataList;

    /**
     * Uses the same element type as sampleWaterRateList, stockDrawingDataList and
     * thicknessReinforcementDataList. Within this class, the field that holds an item is the only
     * thing that marks which list it belongs to.
     */
    public List<SampleWaterRateListBean> getGreyDoseDataList() {
        return greyDoseDataList;
    }

    public void setGreyDoseDataList(List<SampleWaterRateListBean> greyDoseDataList) {
        this.greyDoseDataList = greyDoseDataList;
    }

    /**
     * 平均值
     */
    private String average;

    /**
     * The average is not computed from any of the child lists here. It can disagree with the list
     * items until a caller sets it again.
     */
    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * This list follows the same rules as the other child lists: the reference is stored and
     * returned without copying, and it is null until set.
     */
    private List<SampleWaterRateListBean> stockDrawingDataList;

    public List<SampleWaterRateListBean> getStockDrawingDataList() {
        return stockDrawingDataList;
    }

    public void setStockDrawingDataList(List<SampleWaterRateListBean> stockDrawingDataList) {
        this.stockDrawingDataList = stockDrawingDataList;
    }

    /**
     * Overrides the BaseBean method and returns null for every instance, so nothing in this class
     * supplies a name.
     */
    @Override
    public String getObjectName() {
        return null;
    }


    /**
     * Stays 0 until set. It is independent of id and compacetnessCheckId.
     */
    public int getDeflectionStationGroupId() {
        return deflectionStationGroupId;
    }

    public void setDeflectionStationGroupId(int deflectionStationGroupId) {
        this.deflectionStationGroupId = deflectionStationGroupId;
    }

    /**
     * The lane is a free-form string, and no set of allowed values is enforced.
     */
    public String getLane() {
        return lane;
    }

    public void setLane(String lane) {
        this.lane = lane;
    }

    public String getLeftEndNumber() {
        return leftEndNumber;
    }

    public void setLeftEndNumber(String leftEndNumber) {
        this.leftEndNumber = leftEndNumber;
    }

    public String getLeftStartNumber() {
        return leftStartNumber;
    }

    public void setLeftStartNumber(String leftStartNumber) {
        this.leftStartNumber = leftStartNumber;
    }

    public String getMeasurePileNumberLi() {
        return measurePileNumberLi;
    }

    public void setMeasurePileNumberLi(String measurePileNumberLi) {
        this.measurePileNumberLi = measurePileNumberLi;
    }

    public String getMeasurePileNumberMeter() {
        return measurePileNumberMeter;
    }

    public void setMeasurePileNumberMeter(String measurePileNumberMeter) {
        this.measurePileNumberMeter = measurePileNumberMeter;
    }

    public String getRightEndNumber() {
        return rightEndNumber;
    }

    public void setRightEndNumber(String rightEndNumber) {
        this.rightEndNumber = rightEndNumber;
    }

    public String getRightStartNumber() {
        return rightStartNumber;
    }

    public void setRightStartNumber(String rightStartNumber) {
        this.rightStartNumber = rightStartNumber;
    }

    /**
     * The detection surface is a plain string with the same meaning as detection_surface in
     * ReinforceBean and SampleWaterRateListBean, but it uses camelCase naming here.
     */
    public String getDetectionSurface() {
        return detectionSurface;
    }

    public void setDetectionSurface(String detectionSurface) {
        this.detectionSurface = detectionSurface;
    }

    /**
     * 结构层厚度（cm）
     */
    private List<SampleWaterRateListBean> thicknessReinforcementDataList;

    /**
     * Follows the same list rules as the other child lists: the reference passed in is stored and
     * returned directly, and it is null until set.
     */
    public List<SampleWaterRateListBean> getThicknessReinforcementDataList() {
        return thicknessReinforcementDataList;
    }

    public void setThicknessReinforcementDataList(List<SampleWaterRateListBean> thicknessReinforcementDataList) {
        this.thicknessReinforcementDataList = thicknessReinforcementDataList;
    }
}
