package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

public class PopBean implements Serializable {
}
