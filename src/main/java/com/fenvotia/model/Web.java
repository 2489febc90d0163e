/*
 * Integer ids for web types; 0 is invalid, and 1 to 3 name the known types.
 */
package com.fenvotia.model;

public class Web {
    public static final int WEB_INVALID = 0;
    public static final int WEB_ZBL     = 1;
    public static final int WEB_RAILWAY = 2;
    public static final int WEB_ROCKSEA = 3;

}
