package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean;

import java.io.Serializable;

public class ShuiWenSupplierBean implements Serializable {
}
