package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import java.io.Serializable;

public class StructuralLayerBean implements Serializable {
}
