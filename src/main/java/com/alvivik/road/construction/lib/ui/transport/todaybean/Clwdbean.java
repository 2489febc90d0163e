/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.alvivik.road.construction.lib.ui.transport.todaybean;

import java.io.Serializable;

public class Clwdbean implements Serializable {
}
