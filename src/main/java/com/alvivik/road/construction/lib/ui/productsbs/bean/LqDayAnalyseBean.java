/*
 * Holds two lists of row beans: supplierList, labelled by suppliername, and bhzLisst, labelled by
 * shebeiname. Each row also carries carcount and liqingWeight as strings. Only getters exist, so
 * both lists are null unless filled from outside these methods, and counts and weights need
 * parsing before any arithmetic.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 沥青运输当天分析：按供应商的运输车数与重量、按拌和站的消耗车数与重量
 */
public class LqDayAnalyseBean implements Serializable {
    private List<SupplierListBean> supplierList;
    private List<BhzLisstBean> bhzLisst;

    public List<BhzLisstBean> getBhzLisst() {
        return bhzLisst;
    }

    public List<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    /**
     * It has the same carcount/liqingWeight shape as BhzLisstBean; only the label field differs.
     */
    public static class SupplierListBean implements Serializable {
        private String suppliername;
        private String carcount;
        private String liqingWeight;

        public String getSuppliername() {
            return suppliername;
        }

        public String getCarcount() {
            return carcount;
        }

        public String getLiqingWeight() {
            return liqingWeight;
        }
    }

    public static class BhzLisstBean implements Serializable {
        private String shebeiname;
        private String carcount;
        private String liqingWeight;

        public String getShebeiname() {
            return shebeiname;
        }

        public String getCarcount() {
            return carcount;
        }

        public String getLiqingWeight() {
            return liqingWeight;
        }
    }
}
