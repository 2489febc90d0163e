/*
 * Implements Serializable directly, so one object can go into an Intent or Bundle as a single
 * extra. All eight fields are Strings, are written along with it, and stay null until set.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import java.io.Serializable;

/**
 * 物资领用登记（扫码）：物资所属标段、单位、类别、名称、规格、计量单位和库存数量。
 */
public class CollarBean implements Serializable {

    /**
     * id is the only identifying field: two beans with the same goods name are still different
     * items when their ids differ. The class defines no equals, so comparisons fall back to
     * identity.
     */
    private String id;
    private String tenderName;
    private String deptName;
    private String itemName;
    private String goodsName;
    private String specifications;
    private String quantityUnit;
    /**
     * amount is text, so checking a quantity against it needs parsing, because strings misorder
     * numbers: "10".compareTo("9") is negative.
     */
    private String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
