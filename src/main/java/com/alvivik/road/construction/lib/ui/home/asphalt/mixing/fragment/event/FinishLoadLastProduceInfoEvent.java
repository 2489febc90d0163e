package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event;

/**
 * 拌和页取到最近生产的拌和站信息（EventBus）：历史页用它作查询条件
 */
public class FinishLoadLastProduceInfoEvent {
}
