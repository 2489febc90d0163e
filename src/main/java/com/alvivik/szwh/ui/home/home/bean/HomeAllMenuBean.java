package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Describes one menu node, with its icon, name, url, permissions and order, and it can nest child
 * menus of the same type.
 */
public class HomeAllMenuBean extends BaseBean {


    /**
     * Starts as the text "0" rather than null, so comparing against it never meets a missing
     * value.
     */
    public String isEditType = "0";
    public String icon;
    public String menuIdentify;
    /**
     * The field's type is ModuleMenuBean, even though the field is named moduleMenuRelationBean.
     */
    public ModuleMenuBean moduleMenuRelationBean;
    public String name;
    public String remark;
    public String url;
    public Integer menuId;
    public Integer parentId;
    public String parentName;
    public String ifAdd;
    public Integer orderNum;
    /**
     * The child list makes the type a tree, so a walk through it must stop at null or empty lists.
     */
    public List<HomeAllMenuBean> list;
    public String open;
    public String perms;
    public String systemCode;
    public Integer type;

    @Override
    public String getObjectName() {
        return null;
    }

}
