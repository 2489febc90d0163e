package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class WarnDetailBean implements Serializable {
}
