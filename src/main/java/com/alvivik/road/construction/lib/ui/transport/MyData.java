package com.alvivik.road.construction.lib.ui.transport;

import java.io.Serializable;

public class MyData implements Serializable {
}
