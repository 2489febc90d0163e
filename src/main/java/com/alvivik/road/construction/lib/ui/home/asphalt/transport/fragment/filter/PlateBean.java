package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter;

import java.io.Serializable;

public class PlateBean implements Serializable {
}
