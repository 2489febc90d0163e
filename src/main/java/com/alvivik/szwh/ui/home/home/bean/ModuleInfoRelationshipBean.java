/*
 * Mutable holder that links a module name to its icon resource, a target class and an extras
 * Bundle.
 */
package com.alvivik.szwh.ui.home.home.bean;

import android.os.Bundle;

public class ModuleInfoRelationshipBean {

    public String moduleName;
    public int resId;
    public Class jumpClazz;
    public Bundle bundle;

}
