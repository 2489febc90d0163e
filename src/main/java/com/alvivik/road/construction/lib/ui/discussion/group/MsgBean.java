/*
 * Holds the text of one chat message. CommunicateMsgAdapter replaces empty content with a
 * placeholder.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import com.alvivik.baselib.base.BaseBean;

/**
 * 群聊中的一条消息
 */
public class MsgBean extends BaseBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
