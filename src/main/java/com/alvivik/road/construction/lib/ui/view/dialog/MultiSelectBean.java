/*
 * Holds one option for the single- and multi-select dialogs. name is the shown text, and select is
 * the chosen state, which both dialogs read and set in place on the same object.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import java.io.Serializable;

/**
 * 单选、多选对话框的一项：name 为显示的文字，select 为选中
 */
public class MultiSelectBean implements Serializable {
    private String name;
    private boolean select;

    public MultiSelectBean() {
    }

    public MultiSelectBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
