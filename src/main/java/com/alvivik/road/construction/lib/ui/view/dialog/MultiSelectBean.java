package com.alvivik.road.construction.lib.ui.view.dialog;

import java.io.Serializable;

public class MultiSelectBean implements Serializable {
}
