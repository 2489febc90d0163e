/*
 * Maps one structural component measured in a steel thickness test, as a joined subclass of
 * StructureComponent whose own columns sit in L_STEELTHICK_COMPONENT and join the parent row
 * through ID. Besides design values it keeps per-component counts and the upper and lower
 * deviations, and owns its SteelThickDetectionPoint rows, linked through their steelThickComponent
 * property and saved and deleted with the component. Nothing here derives the counts from the
 * points; they are stored exactly as set.
 */
package com.XXX.data.model.steelthick;

import com.XXX.base.constant.BoolEnum;
import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.StructureComponent;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@PrimaryKeyJoinColumn(name = "ID")
@Table(name = "L_STEELTHICK_COMPONENT")
public class SteelThickComponent extends StructureComponent {

    private static final long serialVersionUID = -5443338303851130685L;

    private List<SteelThickDetectionPoint> points;

    private StructureCompType compType;
    private Integer diameter;
    private Integer designThick;
    private String name;
    private BoolEnum isCantilever;//是否悬臂构件
    private Integer pointNum;
    private Integer upDev;
    private Integer downDev;
    private Integer qualifiedNum;
    private Integer exceedLimitDevNum;

    /**
     * The stored number comes from the custom EnumIntValPersistType conversion, unlike
     * isCantilever below, which is stored by ordinal.
     */
    @Column(name = "COMPTYPE")
    @Type(type = "com.XXX.base.hibernate.EnumIntValPersistType",
            parameters = {@Parameter(name = "enumClz", value = "com.XXX.data.model.StructureCompType")})
    public StructureCompType getCompType() {
        return compType;
    }

    public void setCompType(StructureCompType compType) {
        this.compType = compType;
    }

    @Column(name = "DESIGNTHICK")
    public Integer getDesignThick() {
        return designThick;
    }

    public void setDesignThick(Integer designThick) {
        this.designThick = designThick;
    }

    @Column(name = "DIAMETER")
    public Integer getDiameter() {
        return diameter;
    }

    public void setDiameter(Integer diameter) {
        this.diameter = diameter;
    }

    @Column(name = "NAME")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored by ordinal, so the order of BoolEnum constants fixes what each stored number means in
     * this column.
     */
    @Column(name = "IS_CANTILEVER")
    @Enumerated(EnumType.ORDINAL)
    public BoolEnum getIsCantilever() {
        return isCantilever;
    }

    public void setIsCantilever(BoolEnum isCantilever) {
        this.isCantilever = isCantilever;
    }

    /**
     * With no fetch attribute this uses the JPA default for one-to-many, which is lazy;
     * orphanRemoval means a point removed from this list is deleted on flush.
     */
    @OneToMany(cascade = {CascadeType.ALL}, orphanRemoval = true, mappedBy = "steelThickComponent")
    public List<SteelThickDetectionPoint> getPoints() {
        return points;
    }

    public void setPoints(List<SteelThickDetectionPoint> points) {
        this.points = points;
    }

    @Column(name = "POINT_NUM")
    public Integer getPointNum() {
        return pointNum;
    }

    /**
     * Assigns the same pointNum field as setPointNum, so calling either has the same effect.
     */
    public void setPointCount(Integer pointCount) {
        this.pointNum = pointCount;
    }

    @Column(name = "UP_DEV")
    public Integer getUpDev() {
        return upDev;
    }

    public void setUpDev(Integer upDev) {
        this.upDev = upDev;
    }

    @Column(name = "DOWN_DEV")
    public Integer getDownDev() {
        return downDev;
    }

    public void setDownDev(Integer downDev) {
        this.downDev = downDev;
    }

    @Column(name = "QUALIFIED_NUM")
    public Integer getQualifiedNum() {
        return qualifiedNum;
    }

    public void setQualifiedNum(Integer qualifiedNum) {
        this.qualifiedNum = qualifiedNum;
    }

    @Column(name = "EXCEEDLIMITDEV_NUM")
    public Integer getExceedLimitDevNum() {
        return exceedLimitDevNum;
    }

    public void setExceedLimitDevNum(Integer exceedLimitDevNum) {
        this.exceedLimitDevNum = exceedLimitDevNum;
    }

    /**
     * Under property access this is the setter Hibernate pairs with getPointNum.
     */
    public void setPointNum(Integer pointNum) {
        this.pointNum = pointNum;
    }
}
