/*
 * Shared int event codes with five distinct values, so a receiver can switch on a code without two
 * cases clashing.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.event;

/**
 * <p>Description : 事件订阅者对应code
 * </p>
 */

public class EventCode {

    //蓝牙
    public final static int REFASH_BLUETOOTH_TYPE = 9529;
    //刷新检测报告
    public final static int REFASH_REPORT = 9528;
    public final static int REFASH_TEST_HAMMER = 9527;
    //刷新钢筋保护仪连接状况
    public final static int REFASH_STEEL_PROTECT = 9531;
    public final static int UPDATA_BIM_ID = 9530;
}
