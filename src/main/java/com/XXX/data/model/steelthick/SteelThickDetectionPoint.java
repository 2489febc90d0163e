/*
 * Stores one detection point of a steel thickness component, with its summary numbers as plain
 * columns and its full series of readings in two columns of JSON text. This entity is the owning
 * side of the link listed by SteelThickComponent.points, so setSteelThickComponent must be called
 * for the foreign key to be written; adding the point to the component's list alone does not set
 * it.
 */
package com.XXX.data.model.steelthick;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "L_STEELTHICK_DETECTION_POINT")
public class SteelThickDetectionPoint implements Serializable {

    private static final long serialVersionUID = 836027441479481048L;

    private Integer id;
    private String no;
    private Integer avgValue;
    private Integer onceTimes;
    private Integer repeatTimes;
    private SteelThickComponent steelThickComponent;

    private List<Integer> testValues;
    private List<Integer> avgValues;

    /**
     * Fetched lazily, so reading the component after the session has closed fails unless it was
     * loaded earlier.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "STEELTHICKCOMPONENT_ID", referencedColumnName = "ID")
    public SteelThickComponent getSteelThickComponent() {
        return steelThickComponent;
    }

    public void setSteelThickComponent(SteelThickComponent component) {
        this.steelThickComponent = component;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "NO")
    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Column(name = "AVG_VALUE")
    public Integer getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(Integer avgValue) {
        this.avgValue = avgValue;
    }

    @Column(name = "ONCE_TIMES")
    public Integer getOnceTimes() {
        return onceTimes;
    }

    public void setOnceTimes(Integer onceTimes) {
        this.onceTimes = onceTimes;
    }

    @Column(name = "REPEAT_TIMES")
    public Integer getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(Integer repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    /**
     * Both lists go through DetectionPointPersistType: a null list is written as SQL NULL but
     * reads back as an empty list, and because that type declares its values immutable, an edited
     * list must be set anew to be saved.
     */
    @Column(name = "TEST_VALUES")
    @Type(type = "com.XXX.data.model.steelthick.DetectionPointPersistType")
    public List<Integer> getTestValues() {
        return testValues;
    }

    public void setTestValues(List<Integer> testValues) {
        this.testValues = testValues;
    }

    /**
     * Same storage and load rules as testValues, in a separate column.
     */
    @Column(name = "AVG_VALUES")
    @Type(type = "com.XXX.data.model.steelthick.DetectionPointPersistType")
    public List<Integer> getAvgValues() {
        return avgValues;
    }

    public void setAvgValues(List<Integer> avgValues) {
        this.avgValues = avgValues;
    }

}
