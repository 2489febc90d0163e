/*
 * Empty Serializable type with no fields or methods; it carries no data of its own.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

public class ReturnHistoryStoneBean implements Serializable {
}
