/*
 * Holds the intent action strings for starting and stopping a foreground service, and its
 * notification ID.
 */
package com.alvivik.szwh.constant;

/**
 * <p>description：全局服务常量
 *
 */

public class ConstantService {

    public interface ACTION {
        String STARTFOREGROUND_ACTION = "com.action.startforeground";
        String STOPFOREGROUND_ACTION = "com.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        int FOREGROUND_SERVICE = 101;
    }
}
