package com.alvivik.szwh.ui.home.engineering.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Material detail. qty is Integer here but Double in GcwlListBean, so this bean cannot carry a
 * fractional quantity.
 */
public class GcwlWuliaoDetailBean extends BaseBean {

    public String materialTypeName;//材料名称
    public String supplierName;//供应商名称
    public String carNumber;//车号
    public String ccTime;//称重时间
    public String inwarehsTime;//入库时间
    public String projectName;

    public String model;//规格型号
    public String measureUnit;//单位

    public String jcTime;//进场时间
    public Integer jcCount;//进场次数
    public String sourceArea;//料场名称
    public String warehouseName;//仓房名称
    public Integer qty;//入库量
    public String batch;//批次号
    public String rkr;//入库人
    public Double jcWeight;//进场
    public Double ccWeight;//出场
    public Double net;//净重
    public Integer impurity;//水分/含泥量
    public String jcr;//检测人
    public String jcx;//检测项
    public String remark;//备注
    public String tenderName;//标段

    @Override
    public String getObjectName() {
        return null;
    }
}
