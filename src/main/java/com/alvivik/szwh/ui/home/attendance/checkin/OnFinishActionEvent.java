/*
 * Carries no data; its type alone signals that the action has finished.
 */
package com.alvivik.szwh.ui.home.attendance.checkin;

/**
 * 事件：完成
 */

public class OnFinishActionEvent {

    public OnFinishActionEvent() {
    }
}
