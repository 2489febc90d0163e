package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import java.io.Serializable;

public class CurrentProduceBean implements Serializable {
}
