package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class WarnParamsBean implements Serializable {
}
