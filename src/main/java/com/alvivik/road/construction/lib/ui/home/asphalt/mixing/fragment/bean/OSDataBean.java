/*
 * Serializable type declaring no fields or methods of its own.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

public class OSDataBean implements Serializable {
}
