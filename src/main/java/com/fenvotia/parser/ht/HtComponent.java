/*
 * Holds the rebound-test result for one structural component: its name and number, dates, test
 * settings, summary strength figures and a detail object that owns the per-area readings. HtParser
 * fills the name, number, detection date, pouring side, angle, pump flag, calcStrength and
 * strengthGrade, then attaches the areas. The average, minimum, deviation and carbonation fields
 * stay null in the shown code. The area list lives only on the detail: getDetectionAreas returns
 * null while no detail is attached, and setDetectionAreas creates a detail on demand.
 */
package com.fenvotia.parser.ht;

import java.util.Date;
import java.util.List;

public class HtComponent extends StructureComponent {

	private static final long serialVersionUID = 4084480366261074665L;
    private String name;//构件名
	private String no;//号码
	private Date castingDate;
	private Date detectionDate;
	/**
	 * Holds degrees taken from HtParser's angle table, such as 90 or -45. It stays null when the
	 * code byte is a digit outside 0 to 8.
	 */
	private Integer detectionAngle;
    private Integer strengthGrade;//强度等级
	private PouringSide pouringSide;//浇筑面
	private Float avgStrength;//平均修正强度值
	private Float minStrength;//最小修正强度值
	private Float standardDeviation;//标准偏差
	/**
	 * HtParser stores the file's two-byte strength field here, divided by 10.
	 */
	private Float calcStrength;//总修正强度
	private Float avgCarbonizeLen;//平均碳化深度

	private Integer width;
	private Integer height;
	
	/**
	 * Owns the area list. Its component field points back to this object only when the detail was
	 * created by setDetectionAreas.
	 */
	private HtComponentDetail detail;
	private boolean isPump;	

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	
	public Date getCastingDate() {
		return castingDate;
	}
	public void setCastingDate(Date castingDate) {
		this.castingDate = castingDate;
	}
	public Date getDetectionDate() {
		return detectionDate;
	}
	public void setDetectionDate(Date detectionDate) {
		this.detectionDate = detectionDate;
	}
	public Integer getDetectionAngle() {
		return detectionAngle;
	}
	public void setDetectionAngle(Integer detectionAngle) {
		this.detectionAngle = detectionAngle;
	}
	public PouringSide getPouringSide() {
		return pouringSide;
	}
	public void setPouringSide(PouringSide pouringSide) {
		this.pouringSide = pouringSide;
	}
	
	public Integer getStrengthGrade() {
		return strengthGrade;
	}		
	public void setStrengthGrade(Integer strengthGrade) {
		this.strengthGrade = strengthGrade;
	}

	public Float getAvgStrength() {
		return avgStrength;
	}
	public void setAvgStrength(Float avgStrength) {
		this.avgStrength = avgStrength;
	}
	public Float getMinStrength() {
		return minStrength;
	}
	public void setMinStrength(Float minStrength) {
		this.minStrength = minStrength;
	}
	public Float getStandardDeviation() {
		return standardDeviation;
	}
	public void setStandardDeviation(Float standardDeviation) {
		this.standardDeviation = standardDeviation;
	}
	public Float getCalcStrength() {
		return calcStrength;
	}
	public void setCalcStrength(Float calcStrength) {
		this.calcStrength = calcStrength;
	}
	public Float getAvgCarbonizeLen() {
		return avgCarbonizeLen;
	}
	public void setAvgCarbonizeLen(Float avgCarbonizeLen) {
		this.avgCarbonizeLen = avgCarbonizeLen;
	}

	/**
	 * Returns null rather than an empty list when no detail is attached.
	 */
	public List<HtDetectionArea> getDetectionAreas() {
		if(getDetail()==null){
			return null;
		}
		return getDetail().getDetectionAreas();
	}
	/**
	 * On first use this creates a detail and links it back to this component; after that the
	 * existing detail is reused and only its list is replaced. setDetail alone does not set the
	 * back reference.
	 */
	public void setDetectionAreas(List<HtDetectionArea> detectionAreas) {
		if(detail==null){
			this.setDetail(new HtComponentDetail());
			detail.setComponent(this);
		}
		detail.setDetectionAreas(detectionAreas);
	}
	public HtComponentDetail getDetail() {
		return detail;
	}
	public void setDetail(HtComponentDetail detail) {
		this.detail = detail;
	}

	/**
	 * Because the getter is named getIsPump, JavaBeans tools see a property called isPump.
	 */
	public boolean getIsPump() {
		return isPump;
	}

	public void setIsPump(boolean isPump) {
		this.isPump = isPump;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	/**
	 * HtParser maps pouring-side codes 0, 1 and 2 to TOP, SIDE and BOTTOM in that order; any other
	 * code leaves pouringSide null.
	 */
	public enum PouringSide{
		TOP,SIDE,BOTTOM;


	}
	
}
