/*
 * One public String field, label, read and written directly with no accessors.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class PersonalDeptBean implements Serializable {
    public String label;
}
