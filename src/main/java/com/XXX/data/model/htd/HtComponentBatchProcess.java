/*
 * Maps one set of batch-calculated strength statistics to a row in L_HTD_BATCHPROCESS. The row is
 * tied to its subject through the entityId and entityType pair, not through a mapped relation, so
 * an id is only meaningful together with its type. Every statistic is a wrapper type (Float or
 * Integer), so any value left unset is stored as NULL instead of zero. The class has no behaviour
 * beyond its accessors: callers fill in the values and persistence writes them as given.
 */
package com.XXX.data.model.htd;

import com.XXX.base.constant.EntityType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 *
 * 批量处理计算结果.
 *
 */
@Entity
@Table(name = "L_HTD_BATCHPROCESS")
public class HtComponentBatchProcess {

    /**
     * 构件或测区的平均强度（MPa）.
     */
    private Float avgAreaStrength;
    /**
     * 构件或测区的强度标准偏差（MPa）
     */
    private Float standardDeviation;
    /**
     * 构件最小测区强度的平均值（MPa）.
     */
    private Float avgMinAreaStrength;
    /**
     * 构件测区或测点强度值（Mpa）
     */
    private Float calcStrength;
    /**
     * 测区或测点强度最低值（MPa）
     */
    private Float minAreaStrength;
    /**
     * 测区或测点强度最高值
     */
    private Float maxAreaStrength;
    /**
     * K值
     */
    private Float k;
    /**
     * 实体ID：如构件ID
     */
    private Integer entityId;
    /**
     * 实体类型：包括 检测数据、检测文件、检测构件、检测构件测区、检测区域
     * 
     * @see EntityType
     */
    private EntityType entityType;
    /**
     * 强度等级：构件或测区的强度等级（MPa）
     */
    private Integer strengthGrade;

    private Integer id;

    /**
     * 获取构件或测区的平均强度（MPa）.
     * 
     * @return 构件或测区的平均强度（MPa）.
     */
    @Column(name = "AVG_AREASTRENGTH")
    public Float getAvgAreaStrength() {

        // The mapping annotations are on the getters, so Hibernate reads and writes each column
        // through these accessor pairs. Renaming a getter changes the mapped property name.
        return avgAreaStrength;
    }

    /**
     * 获取最小测区强度的平均值（MPa）.
     * 
     * @return 最小测区强度的平均值（MPa）.
     */
    @Column(name = "AVG_MINAREASTRENGTH")
    public Float getAvgMinAreaStrength() {
        return avgMinAreaStrength;
    }

    /**
     * 获取构件测区或测点强度值（MPa）.
     * 
     * @return 构件测区或测点强度值（MPa）.
     */
    @Column(name = "CALC_STRENGTH")
    public Float getCalcStrength() {
        return calcStrength;
    }

    /**
     * 获取标准偏差.
     * 
     * @return 标准偏差.
     */
    @Column(name = "STANDARD_DEVIATION")
    public Float getStandardDeviation() {
        return standardDeviation;
    }

    /**
     * 获取测区或测点强度最低值（MPa）.
     * 
     * @return 测区或测点强度最低值（MPa）.
     */
    @Column(name = "MIN_AREASTRENGTH")
    public Float getMinAreaStrength() {
        // No check ties the minimum, the calculated value and the maximum together; each value is
        // stored exactly as set.
        return minAreaStrength;
    }

    /**
     * 设置测区或测点强度最低值（MPa）.
     * 
     * @param minAreaStrength 测区或测点强度最低值（MPa）.
     */
    public void setMinAreaStrength(Float minAreaStrength) {
        this.minAreaStrength = minAreaStrength;
    }

    /**
     * 设置构件测区或测点强度值（MPa）.
     * 
     * @param calcStrength 构件测区或测点强度值（MPa）.
     */
    public void setCalcStrength(Float calcStrength) {
        this.calcStrength = calcStrength;
    }

    /**
     * 设置标准偏差.
     * 
     * @param standardDeviation 标准偏差.
     */
    public void setStandardDeviation(Float standardDeviation) {
        this.standardDeviation = standardDeviation;
    }

    /**
     * 设置最小强度的平均值.
     * 
     * @param avgMinAreaStrength 最小强度的平均值.
     */
    public void setAvgMinAreaStrength(Float avgMinAreaStrength) {
        this.avgMinAreaStrength = avgMinAreaStrength;
    }

    /**
     * 设置构件或测区的平均强度（MPa）.
     * 
     * @param avgAreaStrength 构件或测区的平均强度（MPa）.
     */
    public void setAvgAreaStrength(Float avgAreaStrength) {
        this.avgAreaStrength = avgAreaStrength;
    }

    /**
     * 构造方法.
     */
    public HtComponentBatchProcess() {
        // JPA needs this no-argument constructor to create instances when loading rows. It sets no
        // fields, so every value starts as null.
        super();
    }

    /**
     * 获取K值.
     * 
     * @return K值
     */
    @Column(name = "K")
    public Float getK() {
        return k;
    }

    /**
     * 设置K值.
     * 
     * @param k K值.
     */
    public void setK(Float k) {
        this.k = k;
    }

    /**
     * 获取最大测区强度.
     * 
     * @return 最大测区强度
     */
    @Column(name = "MAX_AREASTRENGTH")
    public Float getMaxAreaStrength() {
        return maxAreaStrength;
    }

    /**
     * 设置最大测区强度.
     * 
     * @param maxAreaStrength 最大测区强度
     */
    public void setMaxAreaStrength(Float maxAreaStrength) {
        this.maxAreaStrength = maxAreaStrength;
    }

    /**
     * 获取实体ID：如构件ID.
     * 
     * @return 实体ID：如构件ID
     */
    @Column(name = "ENTITY_ID")
    public Integer getEntityId() {
        // entityId is mapped as a plain integer column rather than a relation, so loading this row
        // never loads the object it refers to.
        return this.entityId;
    }

    /**
     * 设置实体ID：如构件ID.
     * 
     * @param entityId 实体ID：如构件ID
     */
    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    /**
     * 获取实体类型.
     * 
     * @return 实体类型：包括 检测数据、检测文件、检测构件、检测构件测区、检测区域
     */
    @Type(
        type = "com.XXX.base.hibernate.EnumIntValPersistType",
        parameters = {@Parameter(name = "enumClz", value = "com.XXX.base.constant.EntityType")}
    )
    @Column(name = "ENTITY_TYPE")
    public EntityType getEntityType() {
        // Conversion between EntityType and the ENTITY_TYPE column is handed to the custom
        // EnumIntValPersistType, which receives the enum class through its enumClz parameter. The
        // stored form therefore follows that type's rules, not JPA's ordinal or name defaults.
        return this.entityType;
    }

    /**
     * 设置实体类型.
     * 
     * @param entityType 实体类型：包括 检测数据、检测文件、检测构件、检测构件测区、检测区域
     */
    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    /**
     * 获取设计强度等级.
     * 
     * @return 设计强度等级
     */
    @Column(name = "STRENGTH_GRADE")
    public Integer getStrengthGrade() {
        // strengthGrade is a nullable Integer, so a row without a grade stores NULL rather than 0.
        return strengthGrade;
    }

    /**
     * 设置设计强度等级.
     * 
     * @param strengthGrade 设计强度等级
     */
    public void setStrengthGrade(Integer strengthGrade) {
        this.strengthGrade = strengthGrade;
    }

    /**
     * 获取ID.
     * 
     * @return ID
     */
    @Id
    @GeneratedValue
    @Column(name = "ID")
    public Integer getId() {
        // Mapped as the ID column; setId is normally left to persistence rather than called by
        // hand.
        return id;
    }

    /**
     * 设置ID.
     * 
     * @param id ID
     */
    public void setId(Integer id) {
        this.id = id;
    }



}
