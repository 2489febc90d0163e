/*
 * Builds a fixed catalogue of home-screen module entries once, when the class is first
 * initialized, and keeps it in the public static list. Each entry pairs a Chinese label with two
 * drawable ids, resId and resIdGrey, and entries are appended in a set order, so an entry's
 * position in the list follows that order. The list has no accessor or guard. Every reader shares
 * the one ArrayList, and any code that adds, removes or reorders items changes what all later
 * readers see.
 */
package com.alvivik.szwh.ui.home.home;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.ModuleMenuBean;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleHelper {

    /**
     * Final fixes only the reference: the ArrayList itself stays mutable and unsynchronized, so
     * edits from several threads need outside locking. Until some code modifies it, the list holds
     * 49 entries, indices 0 to 48. The static block below runs during class initialization, before
     * any other class can read this field.
     */
    public static final List<ModuleMenuBean> list = new ArrayList<>();

    static {
        // One local variable is reused for every entry. Each block first assigns a new
        // ModuleMenuBean, so every list element is a distinct object. Leaving out a new before a
        // block's field assignments would overwrite the previous entry and add that same object
        // twice.
        ModuleMenuBean module;

        // Every block follows the same pattern: create a bean, set the label, set the normal
        // drawable, set the grey drawable, then append. This first entry lands at index 0, and
        // each later block takes the next index.
        module = new ModuleMenuBean();
        module.moduleName = "自动检测";
        module.resId = R.drawable.icon_app_zdjc;
        module.resIdGrey = R.drawable.icon_app_zdjc_2;
        // add appends at the end, so list position is purely insertion order. Moving a block moves
        // its entry and shifts the index of every entry after it.
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "现场检测";
        module.resId = R.drawable.icon_app_xcjc;
        module.resIdGrey = R.drawable.icon_app_xcjc_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "操作指南";
        module.resId = R.drawable.icon_app_czzn;
        module.resIdGrey = R.drawable.icon_app_czzn_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "保护层";
        module.resId = R.drawable.icon_app_bhc;
        module.resIdGrey = R.drawable.icon_app_bhc_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "回弹仪";
        module.resId = R.drawable.icon_app_hty;
        module.resIdGrey = R.drawable.icon_app_hty_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "回弹检测";
        module.resId = R.drawable.icon_app_htjc;
        module.resIdGrey = R.drawable.icon_app_htjc_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "桩基检测";
        module.resId = R.drawable.icon_app_zjjc;
        // Here the grey id is not the normal id's name with _2 appended, unlike most entries.
        // Renaming one of these two resources does not imply the other, and each line must be
        // edited on its own.
        module.resIdGrey = R.drawable.icon_app_zhuangji_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "报告查询";
        module.resId = R.drawable.icon_app_bgcx;
        module.resIdGrey = R.drawable.icon_app_bgcx_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "随车报告";
        module.resId = R.drawable.icon_app_scbg;
        module.resIdGrey = R.drawable.icon_app_scbg_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "沥青运输";
        module.resId = R.drawable.icon_app_lqys;
        module.resIdGrey = R.drawable.icon_app_lqys_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "施工安全";
        module.resId = R.drawable.icon_app_sgaq;
        module.resIdGrey = R.drawable.icon_app_sgaq_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "学习课堂";
        module.resId = R.drawable.icon_app_xxkt;
        module.resIdGrey = R.drawable.icon_app_xxkt_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "花名册";
        module.resId = R.drawable.icon_app_hmc;
        module.resIdGrey = R.drawable.icon_app_hmc_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "智能张拉";
        module.resId = R.drawable.icon_app_znzl;
        module.resIdGrey = R.drawable.icon_app_znzl_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "智能压浆";
        module.resId = R.drawable.icon_app_znyj;
        module.resIdGrey = R.drawable.icon_app_znyj_2;
        list.add(module);

        // The four 报验 entries (申请, 审批, 检测, 查看) sit together at indices 15 to 18.
        module = new ModuleMenuBean();
        module.moduleName = "报验申请";
        module.resId = R.drawable.icon_app_bysq;
        module.resIdGrey = R.drawable.icon_app_bysq_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "报验审批";
        module.resId = R.drawable.icon_app_bysp;
        module.resIdGrey = R.drawable.icon_app_bysp_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "报验检测";
        module.resId = R.drawable.icon_app_byjc;
        module.resIdGrey = R.drawable.icon_app_byjc_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "报验查看";
        module.resId = R.drawable.icon_app_byck;
        module.resIdGrey = R.drawable.icon_app_byck_2;
        list.add(module);

        // 考勤签到 and 考勤统计 take indices 19 and 20.
        module = new ModuleMenuBean();
        module.moduleName = "考勤签到";
        module.resId = R.drawable.icon_app_kqqd;
        module.resIdGrey = R.drawable.icon_app_kqqd_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "考勤统计";
        module.resId = R.drawable.icon_app_kqtj;
        module.resIdGrey = R.drawable.icon_app_kqtj_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "人员台账";
        module.resId = R.drawable.icon_app_rytz;
        module.resIdGrey = R.drawable.icon_app_rytz_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "人员定位";
        module.resId = R.drawable.icon_app_rydw;
        module.resIdGrey = R.drawable.icon_app_rydw_2;
        list.add(module);

        // 劳务管理, 专用账户, 工资发放 and 民工保险 follow in a row at indices 23 to 26.
        module = new ModuleMenuBean();
        module.moduleName = "劳务管理";
        module.resId = R.drawable.icon_app_lwgl;
        module.resIdGrey = R.drawable.icon_app_lwgl_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "专用账户";
        module.resId = R.drawable.icon_app_zyzh;
        module.resIdGrey = R.drawable.icon_app_zyzh_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "工资发放";
        module.resId = R.drawable.icon_app_gzff;
        module.resIdGrey = R.drawable.icon_app_gzff_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "民工保险";
        module.resId = R.drawable.icon_app_mgbx;
        module.resIdGrey = R.drawable.icon_app_mgbx_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "人员轨迹";
        module.resId = R.drawable.icon_app_rygj;
        module.resIdGrey = R.drawable.icon_app_rygj_2;
        list.add(module);

        // 碾压维护 and 碾压日报 take indices 28 and 29.
        module = new ModuleMenuBean();
        module.moduleName = "碾压维护";
        module.resId = R.drawable.icon_app_nywh;
        module.resIdGrey = R.drawable.icon_app_nywh_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "碾压日报";
        module.resId = R.drawable.icon_app_nyrb;
        module.resIdGrey = R.drawable.icon_app_nyrb_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "预警信息";
        module.resId = R.drawable.icon_app_yjxx;
        module.resIdGrey = R.drawable.icon_app_yjxx_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "统计分析";
        module.resId = R.drawable.icon_app_tjfx;
        module.resIdGrey = R.drawable.icon_app_tjfx_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "仓库管理";
        module.resId = R.drawable.icon_app_ckgl;
        module.resIdGrey = R.drawable.icon_app_ckgl_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "安全检查";
        module.resId = R.drawable.icon_app_aqjc;
        module.resIdGrey = R.drawable.icon_app_aqjc_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "任务督办";
        module.resId = R.drawable.icon_app_rwdb;
        module.resIdGrey = R.drawable.icon_app_rwdb_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "环保监测";
        module.resId = R.drawable.icon_app_hbjc;
        module.resIdGrey = R.drawable.icon_app_hbjc_2;
        list.add(module);

        // 现场直播 sits at index 36, directly before its 合枞 variant.
        module = new ModuleMenuBean();
        module.moduleName = "现场直播";
        module.resId = R.drawable.icon_app_xczb;
        module.resIdGrey = R.drawable.icon_app_xczb_2;
        list.add(module);

        // This entry, at index 37, has its own normal icon but reuses the grey drawable
        // icon_app_xczb_2 from the entry above. The two entries therefore have equal resIdGrey
        // values and differ only in label and normal icon.
        module = new ModuleMenuBean();
        module.moduleName = "现场直播（合枞）";
        module.resId = R.drawable.icon_app_xczbhz;
        module.resIdGrey = R.drawable.icon_app_xczb_2;
        list.add(module);

        // Four 水稳 entries follow in a row at indices 38 to 41.
        module = new ModuleMenuBean();
        module.moduleName = "水稳拌和";
        module.resId = R.drawable.icon_app_swbh;
        module.resIdGrey = R.drawable.icon_app_swbh_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "水稳运输";
        module.resId = R.drawable.icon_app_swys;
        module.resIdGrey = R.drawable.icon_app_swys_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "水稳摊铺";
        module.resId = R.drawable.icon_app_swtp;
        module.resIdGrey = R.drawable.icon_app_swtp_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "水稳碾压";
        module.resId = R.drawable.icon_app_swny;
        module.resIdGrey = R.drawable.icon_app_swny_2;
        list.add(module);

        // Four 沥青混合料 entries follow at indices 42 to 45, then 设备管理 and 物料管理 at 46 and 47.
        module = new ModuleMenuBean();
        module.moduleName = "沥青混合料拌和";
        module.resId = R.drawable.icon_app_hhlbh;
        module.resIdGrey = R.drawable.icon_app_hhlbh_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "沥青混合料运输";
        module.resId = R.drawable.icon_app_hhlyunshu;
        module.resIdGrey = R.drawable.icon_app_hhlyunshu_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "沥青混合料摊铺";
        module.resId = R.drawable.icon_app_hhltp;
        module.resIdGrey = R.drawable.icon_app_hhltp_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "沥青混合料压实";
        module.resId = R.drawable.icon_app_hhlyashi;
        module.resIdGrey = R.drawable.icon_app_hhlyashi_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "设备管理";
        module.resId = R.drawable.icon_app_sbgl;
        module.resIdGrey = R.drawable.icon_app_sbgl_2;
        list.add(module);

        module = new ModuleMenuBean();
        module.moduleName = "物料管理";
        module.resId = R.drawable.icon_app_wlgl;
        module.resIdGrey = R.drawable.icon_app_wlgl_2;
        list.add(module);

        // The last entry, 全部, at index 48, sets resIdGrey to the same drawable as resId, so it has
        // no separate grey image. Any code that swaps in the grey id leaves this icon unchanged.
        module = new ModuleMenuBean();
        module.moduleName = "全部";
        module.resId = R.drawable.icon_app_all;
        module.resIdGrey = R.drawable.icon_app_all;
        list.add(module);

    }

}
