/*
 * An x and y pair of Strings, xname and yname. Any numeric use needs parsing by the caller.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean;

import java.io.Serializable;

public class TransportCountBean implements Serializable {
    private String xname;
    private String yname;

    public String getXname() {
        return xname;
    }

    public String getYname() {
        return yname;
    }
}
