/*
 * One row of the list that GcwlListAdapter shows, carrying both material-stock and weighbridge
 * fields; selectType decides which set is displayed.
 */
package com.alvivik.szwh.ui.home.engineering.bean;

import com.alvivik.baselib.base.BaseBean;

public class GcwlListBean extends BaseBean {

    public Integer id;
    public Integer stockType;//入库单类型
    /**
     * Defaults to "1", so a bean whose selectType is never set is shown in the material layout.
     */
    public String selectType="1";
    public String projectName;
    public String supplierName;//供应商
    public String weighbridgeName;//地磅名称
    public String materialTypeName;//材料名称
    public Double qty;//入库数量
    public String measureUnit;//单位
    public String deptName;//部门名
    public String warehouseName;//仓库名称
    public String tenderName;//标段名称
    public String snName;//sn
    public String total;
    public String model;//规格型号

    @Override
    public String getObjectName() {
        return null;
    }
}
