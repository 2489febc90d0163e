/*
 * Links an HtComponent to its list of HtDetectionArea and keeps a reference back to the component,
 * so each side can reach the other. HtComponent delegates its area getter and setter to this
 * object.
 */
package com.fenvotia.parser.ht;

import java.io.Serializable;
import java.util.List;

public class HtComponentDetail implements Serializable{

    private static final long serialVersionUID = 9020478793982224812L;
    private Integer id;
    /**
     * Set by HtComponent.setDetectionAreas when that method creates the detail; HtParser's
     * setDetail path leaves it null.
     */
    private HtComponent component;
    private List<HtDetectionArea> detectionAreas;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public HtComponent getComponent() {
		return component;
	}

	public void setComponent(HtComponent component) {
		this.component = component;
	}

	public List<HtDetectionArea> getDetectionAreas() {
        return detectionAreas;
    }

    public void setDetectionAreas(List<HtDetectionArea> detectionAreas) {
        this.detectionAreas = detectionAreas;
    }

}
