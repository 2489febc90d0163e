package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {
}
