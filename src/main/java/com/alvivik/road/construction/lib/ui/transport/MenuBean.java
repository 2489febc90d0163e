/*
 * Serializable holder for one menu entry. MenuAdapter reads only resId from it and passes that
 * value to ImageView.setImageResource.
 */
package com.alvivik.road.construction.lib.ui.transport;

import java.io.Serializable;

public class MenuBean implements Serializable {
    private int flag;
    private String id;
    private String menuName;
    private String name;
    /**
     * Drawable resource id of the entry's icon; as an int it is 0 until setResId is called.
     */
    private int resId;
    private String url;

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
