package com.alvivik.road.construction.lib.ui.query.quality.event;

/**
 * EventBus 事件：收到日报推送，日报统计页重新加载当前范围
 */
public class ReceiveNotificationEvent {
}
