package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.io.Serializable;

public class ModuleTypeBean implements Serializable {
}
