/*
 * A Serializable type with no fields or methods, so an instance carries no data.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class TokenInfoBean implements Serializable {
}
