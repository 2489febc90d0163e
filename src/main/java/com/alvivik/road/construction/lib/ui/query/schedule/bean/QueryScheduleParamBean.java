package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import java.io.Serializable;

public class QueryScheduleParamBean implements Serializable {
}
