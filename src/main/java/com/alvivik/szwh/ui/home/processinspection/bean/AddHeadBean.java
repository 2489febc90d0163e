/*
 * Models one heading in the check form and routes its reads and writes by title. getChildBeans and
 * setChildBeans pick one of eight measurement lists, or the general childBeans list, by testing
 * which keyword the title contains. getValue and setValue do the same for four single-value
 * strings. Title must be set before any of these four calls, because each calls title.contains and
 * a null title throws NullPointerException. The specific setters such as setCompactness write
 * their field directly, skip the routing and leave child titles untouched.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class AddHeadBean extends BaseBean {
    private String title;
    private List<AddChildBean> childBeans;
    private boolean isWt;
    /**
     * The RecyclerView is held by reference only; this bean neither creates nor releases it.
     */
    private RecyclerView childRecycler;
    private String hintText;
    private String value;
    private String status;
    /**
     * These eight lists are the targets of the title routing in getChildBeans and setChildBeans.
     * For a given title, the routed methods reach exactly one of them, or childBeans.
     */
    private List<AddChildBean> compactness;//压实度
    private List<AddChildBean> width;//宽度
    private List<AddChildBean> stressRebarSpacing;//受力钢筋间距
    private List<AddChildBean> rebarThickness;//钢保厚度
    private List<AddChildBean> concreteStrength;//混凝土强度
    private List<AddChildBean> geometrySize;//几何尺寸
    private List<AddChildBean> thickness;//厚度
    private List<AddChildBean> lwStrength;//弯拉强度
    private int showType;
    /**
     * These four strings are the targets of getValue and setValue. A value written through
     * setValue with a matching title lands here, and the plain value field stays as it was.
     */
    private String planeness;//平整度
    private String crossSlope;//横坡
    private String curvature;//弯沉
    /**
     * This is distinct from the concreteStrength list. A title containing 混凝土强度 maps to this
     * string in getValue and setValue, but to the concreteStrength list in getChildBeans and
     * setChildBeans.
     */
    private String hdConcreteStrength;//混凝土强度
    private boolean detailWt;

    private boolean ishideHead;//是否隐藏头布局

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isWt() {
        return isWt;
    }

    public void setWt(boolean wt) {
        isWt = wt;
    }

    public List<AddChildBean> getChildBeans() {
        // The order of the tests matters because titles are matched by substring. 钢保厚度 contains
        // 厚度, so it is checked before the generic 厚度 branch. A title containing both 宽度 and 厚度
        // resolves to width because 宽度 is tested first.
        if (title.contains("压实度")) {
            return compactness;
        } else if (title.contains("宽度")) {
            return width;
        } else if (title.contains("受力钢筋间距")) {
            return stressRebarSpacing;
        } else if (title.contains("钢保厚度")) {
            return rebarThickness;
        } else if (title.contains("混凝土强度")) {
            return concreteStrength;
        } else if (title.contains("几何尺寸偏差")) {
            return geometrySize;
        } else if (title.contains("厚度")) {
            return thickness;
        } else if (title.contains("弯拉强度")) {
            return lwStrength;
        } else {
            return childBeans;
        }
    }

    public void setChildBeans(List<AddChildBean> childBeans) {
        // Each child's title is overwritten with this head's title before the list is stored, so
        // rows read later carry their parent's title. The list itself is kept by reference, not
        // copied, and a null or empty list is stored as is.
        if (childBeans != null && childBeans.size() > 0) {
            for (int i = 0; i < childBeans.size(); i++) {
                childBeans.get(i).setTitle(title);
            }
        }
        // Uses the same branch order as getChildBeans, so getChildBeans finds a list set here
        // again as long as title is unchanged between the two calls. Changing title afterwards
        // makes the getter read a different field.
        if (title.contains("压实度")) {
            compactness = childBeans;
        } else if (title.contains("宽度")) {
            width = childBeans;
        } else if (title.contains("受力钢筋间距")) {
            stressRebarSpacing = childBeans;
        } else if (title.contains("钢保厚度")) {
            rebarThickness = childBeans;
        } else if (title.contains("混凝土强度")) {
            concreteStrength = childBeans;
        } else if (title.contains("几何尺寸偏差")) {
            geometrySize = childBeans;
        } else if (title.contains("厚度")) {
            thickness = childBeans;
        } else if (title.contains("弯拉强度")) {
            lwStrength = childBeans;
        } else {
            this.childBeans = childBeans;
        }
    }

    public RecyclerView getChildRecycler() {
        return childRecycler;
    }

    public void setChildRecycler(RecyclerView childRecycler) {
        this.childRecycler = childRecycler;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getValue() {
        // For example, with title 路面弯沉, setValue("12") writes curvature and getValue returns "12".
        // getValue on a title with none of the four keywords returns the plain value field.
        if (title.contains("弯沉")) {
            return curvature;
        } else if (title.contains("平整度")) {
            return planeness;
        } else if (title.contains("横坡")) {
            return crossSlope;
        } else if (title.contains("混凝土强度")) {
            return hdConcreteStrength;
        }
        return value;
    }

    public void setValue(String value) {
        if (title.contains("弯沉")) {
            curvature = value;
        } else if (title.contains("平整度")) {
            this.planeness = value;
        } else if (title.contains("横坡")) {
            this.crossSlope = value;
        } else if (title.contains("混凝土强度")) {
            hdConcreteStrength = value;
        } else {
            this.value = value;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Direct accessors: they read or write their field without looking at title and, unlike
     * setChildBeans, do not stamp child titles.
     */
    public List<AddChildBean> getCompactness() {
        return compactness;
    }

    public void setCompactness(List<AddChildBean> compactness) {
        this.compactness = compactness;
    }

    public List<AddChildBean> getWidth() {
        return width;
    }

    public void setWidth(List<AddChildBean> width) {
        this.width = width;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getPlaneness() {
        return planeness;
    }

    public void setPlaneness(String planeness) {
        this.planeness = planeness;
    }

    public String getCrossSlope() {
        return crossSlope;
    }

    public void setCrossSlope(String crossSlope) {
        this.crossSlope = crossSlope;
    }

    public String getCurvature() {
        return curvature;
    }

    public void setCurvature(String curvature) {
        this.curvature = curvature;
    }

    public boolean isDetailWt() {
        return detailWt;
    }

    public void setDetailWt(boolean detailWt) {
        this.detailWt = detailWt;
    }

    public String getHdConcreteStrength() {
        return hdConcreteStrength;
    }

    public void setHdConcreteStrength(String hdConcreteStrength) {
        this.hdConcreteStrength = hdConcreteStrength;
    }

    public List<AddChildBean> getStressRebarSpacing() {
        return stressRebarSpacing;
    }

    public void setStressRebarSpacing(List<AddChildBean> stressRebarSpacing) {
        this.stressRebarSpacing = stressRebarSpacing;
    }

    public List<AddChildBean> getRebarThickness() {
        return rebarThickness;
    }

    public void setRebarThickness(List<AddChildBean> rebarThickness) {
        this.rebarThickness = rebarThickness;
    }

    public List<AddChildBean> getConcreteStrength() {
        return concreteStrength;
    }

    public void setConcreteStrength(List<AddChildBean> concreteStrength) {
        this.concreteStrength = concreteStrength;
    }

    public List<AddChildBean> getGeometrySize() {
        return geometrySize;
    }

    public void setGeometrySize(List<AddChildBean> geometrySize) {
        this.geometrySize = geometrySize;
    }

    public List<AddChildBean> getThickness() {
        return thickness;
    }

    public void setThickness(List<AddChildBean> thickness) {
        this.thickness = thickness;
    }

    public List<AddChildBean> getLwStrength() {
        return lwStrength;
    }

    public void setLwStrength(List<AddChildBean> lwStrength) {
        this.lwStrength = lwStrength;
    }

    public boolean isIshideHead() {
        return ishideHead;
    }

    public void setIshideHead(boolean ishideHead) {
        this.ishideHead = ishideHead;
    }

    /**
     * Always returns null, as in the other beans here.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
