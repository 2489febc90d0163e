/*
 * Describes one app or menu entry: its ids, display names, identifier, url and permission string,
 * plus a local icon and a related module object. Both of those last two fields are transient, so
 * Java serialization and Gson both skip them, and after such a round trip they come back null.
 */
package com.alvivik.szwh.ui.home.home.bean;

import android.graphics.drawable.Drawable;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 应用（菜单）入口
 */
public class OtherAppBean extends BaseWithEmptyPageBean {

    /**
     * name and menuName are separate fields; this class never fills one from the other.
     */
    private String menuId;
    private String name;
    private String menuName;
    private String menuIdentify;
    private String url;
    private String perms;
    /** 本地图标，不保存 */
    private transient Drawable drawable;
    /**
     * Transient like the icon, so it must be set again after the object is rebuilt from a saved or
     * received copy.
     */
    private transient ModuleInfoRelationshipBean moduleInfoRelationshipBean;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIdentify() {
        return menuIdentify;
    }

    public void setMenuIdentify(String menuIdentify) {
        this.menuIdentify = menuIdentify;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPerms() {
        return perms;
    }

    public void setPerms(String perms) {
        this.perms = perms;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public ModuleInfoRelationshipBean getModuleInfoRelationshipBean() {
        return moduleInfoRelationshipBean;
    }

    public void setModuleInfoRelationshipBean(ModuleInfoRelationshipBean moduleInfoRelationshipBean) {
        this.moduleInfoRelationshipBean = moduleInfoRelationshipBean;
    }
}
