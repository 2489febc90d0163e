package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

public class TravelBean implements Serializable {
}
