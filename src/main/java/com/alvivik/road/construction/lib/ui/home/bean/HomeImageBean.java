/*
 * Holds one image path String, imgPath, read through its getter.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class HomeImageBean implements Serializable {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
