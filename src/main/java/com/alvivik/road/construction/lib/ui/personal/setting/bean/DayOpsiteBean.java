package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import java.io.Serializable;

public class DayOpsiteBean implements Serializable {
}
