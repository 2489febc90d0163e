/*
 * Holds one child row of a test-point group, with fields for several kinds of test in one flat
 * class: box and soil masses, reagent amounts, solution volumes, raw and pulled readings, depth,
 * design values, pile positions, and group and point numbers. Nothing marks which fields a given
 * row uses, so unset strings read as null and unset ints read as 0. ExperimentGroupListBean keeps
 * four lists of this type. Every accessor here is a direct field read or write with no parsing or
 * checks.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

/**
 * 试验点分组下的子数据bean
 *
 */
public class SampleWaterRateListBean extends IsCheckedBean {

    /**
     * 主键
     */
    private int id;
    /***
     * compact_exp_group_id
     */
    private int compactExpGroupId;
    /**
     * 盒号
     */
    private String boxNumber;
    /**
     * 盒的质量
     */
    private String boxQuality;
    /**
     * 盒与湿土质量
     */
    private String boxWetSoilQuality;
    /**
     * 盒与干土质量
     */
    private String boxDrySoillQuality;
    /**
     * 氯化钠用量
     */
    private String naclConsumption;
    /**
     * 标准溶液用量
     */
    private String standardSolutionConsumption;
    /**
     * 试样质量
     */
    private String sampleMass;
    /**
     * v1 试验消解时的溶液总体积 (ml)
     */
    private String v1;
    /**
     * v2 试验消解时吸取的溶液体积 (ml)
     */
    private String v2;
    /**
     * 拉下数据
     */
    private String pullingData;
    /**
     * 原始数据
     */
    private String data;
    /**
     * 深度
     */
    private String depth;
    /**
     * description 描述
     */
    private String description;

    /**
     * 试验点设计值
     */
    private String designNumber;

    /**
     * 位置
     */
    private String location;

    /**
     * deflectionStationGroupId
     */
    private int deflectionStationGroupId;
    /**
     * groupSeqno
     */
    private int groupSeqno;

    /**
     * 车道
     */
    private String lane;
    /**
     * These position fields have the same names as in StationListBean and ExperimentGroupListBean.
     * They are free-form strings, and nothing ties start to end or left to right.
     */
    private String leftEndNumber;
    private String leftStartNumber;
    private String measurePileNumberLi;
    private String measurePileNumberMeter;
    private String rightEndNumber;
    private String rightStartNumber;
    /**
     * 序号
     */
    private int seqno;

    /**
     * c1
     */
    private String c1;
    /**
     * c2
     */
    private String c2;

    /**
     * 平均值
     */
    private String averageValue;

    /**
     * 组号
     */
    private String group_number;
    /**
     * 测点
     */
    private String point_number;
    /**
     * 检测面
     */
    private String detection_surface;

    /**
     * 平均值 回弹值平均值
     */
    public String getAverageValue() {
        // Returns the stored string only. It is not computed from c1, c2 or any other field, so it
        // stays at whatever value was last set.
        return averageValue;
    }

    public void setAverageValue(String averageValue) {
        this.averageValue = averageValue;
    }

    /**
     * 设计厚度
     */
    private String averageDesign;

    /**
     * Corresponds by name to average_design in ReinforceBean, and both are plain strings.
     */
    public String getAverageDesign() {
        return averageDesign;
    }

    public void setAverageDesign(String averageDesign) {
        this.averageDesign = averageDesign;
    }

    /**
     * Defaults to 0 until set, so a 0 here cannot be told apart from a missing id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The group id is stored as an int. The row keeps no reference to an ExperimentGroupListBean
     * object, so the link exists only through matching numbers.
     */
    public int getCompactExpGroupId() {
        return compactExpGroupId;
    }

    public void setCompactExpGroupId(int compactExpGroupId) {
        this.compactExpGroupId = compactExpGroupId;
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    /**
     * The box, wet-soil and dry-soil masses are strings. The class never subtracts one from
     * another, so any difference is computed outside this class.
     */
    public String getBoxQuality() {
        return boxQuality;
    }

    public void setBoxQuality(String boxQuality) {
        this.boxQuality = boxQuality;
    }

    public String getBoxWetSoilQuality() {
        return boxWetSoilQuality;
    }

    public void setBoxWetSoilQuality(String boxWetSoilQuality) {
        this.boxWetSoilQuality = boxWetSoilQuality;
    }

    public String getBoxDrySoillQuality() {
        return boxDrySoillQuality;
    }

    public void setBoxDrySoillQuality(String boxDrySoillQuality) {
        this.boxDrySoillQuality = boxDrySoillQuality;
    }

    public String getNaclConsumption() {
        return naclConsumption;
    }

    public void setNaclConsumption(String naclConsumption) {
        this.naclConsumption = naclConsumption;
    }

    public String getSampleMass() {
        return sampleMass;
    }

    public void setSampleMass(String sampleMass) {
        this.sampleMass = sampleMass;
    }

    public String getStandardSolutionConsumption() {
        return standardSolutionConsumption;
    }

    public void setStandardSolutionConsumption(String standardSolutionConsumption) {
        this.standardSolutionConsumption = standardSolutionConsumption;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    /**
     * The raw reading and pullingData are separate fields, and neither is derived from the other
     * here.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesignNumber() {
        return designNumber;
    }

    public void setDesignNumber(String designNumber) {
        this.designNumber = designNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPullingData() {
        return pullingData;
    }

    public void setPullingData(String pullingData) {
        this.pullingData = pullingData;
    }

    public int getDeflectionStationGroupId() {
        return deflectionStationGroupId;
    }

    public void setDeflectionStationGroupId(int deflectionStationGroupId) {
        this.deflectionStationGroupId = deflectionStationGroupId;
    }

    /**
     * groupSeqno and seqno are independent ints, and nothing here keeps them unique or ordered.
     */
    public int getGroupSeqno() {
        return groupSeqno;
    }

    public void setGroupSeqno(int groupSeqno) {
        this.groupSeqno = groupSeqno;
    }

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

    public int getSeqno() {
        return seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    /**
     * c1 and c2 are returned exactly as stored. averageValue is not refreshed when either one
     * changes.
     */
    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    /**
     * These snake_case accessors keep the field names, unlike the camelCase ones above.
     * group_number and point_number are strings while groupSeqno and seqno are ints, and the class
     * does not keep the two pairs in step.
     */
    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public String getPoint_number() {
        return point_number;
    }

    public void setPoint_number(String point_number) {
        this.point_number = point_number;
    }

    public String getDetection_surface() {
        return detection_surface;
    }

    public void setDetection_surface(String detection_surface) {
        this.detection_surface = detection_surface;
    }

    /**
     * Overrides the inherited method and returns null for every instance.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
