/*
 * Serializable class with no fields or methods of its own.
 */
package com.alvivik.road.construction.lib.view.bean;

import java.io.Serializable;

public class PosBean implements Serializable {
}
