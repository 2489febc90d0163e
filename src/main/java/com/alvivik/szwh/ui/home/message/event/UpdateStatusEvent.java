/*
 * Immutable event with one final int set in the constructor, so a receiver cannot change a posted
 * event.
 */
package com.alvivik.szwh.ui.home.message.event;

/**
 * 通知详情读过后发出：position 为该通知在列表中的位置，列表据此更新已读状态
 */
public class UpdateStatusEvent {

    private final int position;

    public UpdateStatusEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
