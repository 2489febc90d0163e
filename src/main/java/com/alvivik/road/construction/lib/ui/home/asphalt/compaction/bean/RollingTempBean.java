package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import java.io.Serializable;

public class RollingTempBean implements Serializable {
}
