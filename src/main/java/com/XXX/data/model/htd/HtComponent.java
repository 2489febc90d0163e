/*
 * Maps one tested structural component to L_HTD_COMPONENT, whose ID column is also the primary-key
 * join to the StructureComponent parent row. It holds the component's identifying data, casting
 * and detection dates, test angle, pouring side, pump flag, size and computed strength summary.
 * The per-area readings are kept in a separate HtComponentDetail row. getDetectionAreas and
 * setDetectionAreas reach them through a lazily loaded one-to-one relation. Saving or removing the
 * component cascades to that detail.
 */
package com.XXX.data.model.htd;

import com.XXX.base.constant.BoolEnum;
import com.XXX.data.model.StructureComponent;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "L_HTD_COMPONENT")
@PrimaryKeyJoinColumn(name = "ID")
public class HtComponent extends StructureComponent {

	/** 序列化id */
	private static final long serialVersionUID = 4084480366261074665L;

	public enum PouringSide {
        TOP, SIDE, BOTTOM
    }

    /**
     * 构件名称
     */
    private String name;
    /**
     * 设计强度等级
     */
    private Integer strengthGrade;
    /**
     * 构件标号(检测点号)
     */
    private String no;
    /**
     * 浇注时间
     */
    private Date castingDate;
    /**
     * 检测时间
     */
    private Date detectionDate;
    /**
     * 检测角度
     */
    private Integer detectionAngle;
    /**
     * 浇注面
     */
    private PouringSide pouringSide;
    /**
     * 平均强度值
     */
    private Float avgStrength;
    /**
     * 最小强度值
     */
    private Float minStrength;
    /**
     * 标准偏差
     */
    private Float standardDeviation;
    /**
     * 修正后的强度值
     */
    private Float calcStrength;
    /**
     * 平均碳化深度
     */
    private Float avgCarbonizeLen;

    /**
     * 该构件是否加泵
     */
    private BoolEnum isPump;

    /**
     * 构件宽度
     */
    private Integer width;
    /**
     * 构件高度
     */
    private Integer height;

    /**
     * Owns the detection-area list for this component. It stays null until it is loaded, set, or
     * created on demand by setDetectionAreas.
     */
    private HtComponentDetail detail;
    
    
    

    /**
     * The mapping annotations sit on the getters, so JPA uses property access and moves column
     * values through these accessors, not through the fields.
     */
    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "NO")
    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Column(name = "STRENGTH_GRADE")
    public Integer getStrengthGrade() {
        return strengthGrade;
    }

    public void setStrengthGrade(Integer strengthGrade) {
        this.strengthGrade = strengthGrade;
    }

    /**
     * Both dates are mapped as TIMESTAMP, so the time of day is stored as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CASTING_DATE")
    public Date getCastingDate() {
        return castingDate;
    }

    public void setCastingDate(Date castingDate) {
        this.castingDate = castingDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DETECTION_DATE")
    public Date getDetectionDate() {
        return detectionDate;
    }

    public void setDetectionDate(Date detectionDate) {
        this.detectionDate = detectionDate;
    }

    @Column(name = "DETECTION_ANGLE")
    public Integer getDetectionAngle() {
        return detectionAngle;
    }

    public void setDetectionAngle(Integer detectionAngle) {
        this.detectionAngle = detectionAngle;
    }

    @Column(name = "POURING_SIDE")
    public PouringSide getPouringSide() {
        return pouringSide;
    }

    public void setPouringSide(PouringSide pouringSide) {
        this.pouringSide = pouringSide;
    }

    @Column(name = "AVG_STRENGTH")
    public Float getAvgStrength() {
        return avgStrength;
    }

    public void setAvgStrength(Float avgStrength) {
        this.avgStrength = avgStrength;
    }

    @Column(name = "MIN_STRENGTH")
    public Float getMinStrength() {
        return minStrength;
    }

    public void setMinStrength(Float minStrength) {
        this.minStrength = minStrength;
    }

    @Column(name = "STANDARD_DEVIATION")
    public Float getStandardDeviation() {
        return standardDeviation;
    }

    public void setStandardDeviation(Float standardDeviation) {
        this.standardDeviation = standardDeviation;
    }

    @Column(name = "CALC_STRENGTH")
    public Float getCalcStrength() {
        return calcStrength;
    }

    public void setCalcStrength(Float calcStrength) {
        this.calcStrength = calcStrength;
    }

    @Column(name = "AVG_CARBONIZELEN")
    public Float getAvgCarbonizeLen() {
        return avgCarbonizeLen;
    }

    public void setAvgCarbonizeLen(Float avgCarbonizeLen) {
        this.avgCarbonizeLen = avgCarbonizeLen;
    }

    @Transient
    public List<HtDetectionArea> getDetectionAreas() {
    	// The getter is @Transient, so it maps no column. It returns null when there is no detail;
    	// otherwise it returns the detail's list, and reading it can trigger the load of the lazy
    	// detail.
    	if (this.getDetail() == null) {
    		return null;
    	}
        return this.getDetail().getDetectionAreas();
    }

    
    public void setDetectionAreas(List<HtDetectionArea> detectionAreas) {
    	// The first call creates a detail and links it back to this component, so both sides of
    	// the one-to-one are set before saving. Later calls reuse the existing detail and only
    	// replace its list.
    	if (this.detail == null) {
    		this.setDetail(new HtComponentDetail());
    		this.detail.setComponent(this);
    	}
        this.detail.setDetectionAreas(detectionAreas);
    }


    /**
     * Stored as the foreign key column DETAIL. With cascade ALL, persist, merge and remove of the
     * component also apply to the detail.
     */
    @JoinColumn(name = "DETAIL")
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    public HtComponentDetail getDetail() {
		return detail;
	}

	public void setDetail(HtComponentDetail detail) {
		this.detail = detail;
	}

	public HtComponent() {
        super();
    }


    /**
     * Stored as the constant's ordinal, so reordering the BoolEnum constants would change what
     * stored rows mean.
     */
    @Column(name = "IS_PUMP")
    @Enumerated(EnumType.ORDINAL)
    public BoolEnum getIsPump() {
        return isPump;
    }

    public void setIsPump(BoolEnum isPump) {
        this.isPump = isPump;
    }

    @Column(name = "WIDTH")
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Column(name = "HEIGHT")
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

}
