/*
 * Maps a home-screen menu entry, identified by its display name string, to the Android Intent that
 * opens its screen, and separately to an optional Bundle of arguments for that screen. Both static
 * methods switch on the same HomeAllMenuBean.name values, so a label added or renamed in one
 * switch needs checking in the other. getIntent also reads shared login and project state from
 * HomeFragment.homeLogic. For the two rebound-hammer entries, it configures ReboundDeviceInit
 * before returning the Intent. Neither method starts an activity; the caller decides what to do
 * with the results.
 */
package com.alvivik.szwh.ui.home.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallelor.ReboundDeviceInit;
import com.gallelor.ht.TestHammer;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.api.ServerIP;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceActivity;
import com.alvivik.szwh.ui.home.attendance.PersonLocationActivity;
import com.alvivik.szwh.ui.home.beamcons.IntelligentActivity;
import com.alvivik.szwh.ui.home.dailycontrol.DailyControlActivity;
import com.alvivik.szwh.ui.home.devicemanage.DeviceGlChartActivity;
import com.alvivik.szwh.ui.home.engineering.GcwlActivity;
import com.alvivik.szwh.ui.home.followcarreport.FollowCarReportActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportActivity;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.labormanager.LabormanagerActivity;
import com.alvivik.szwh.ui.home.labormanager.MaterialmanageActivity;
import com.alvivik.szwh.ui.home.labormanager.SpecialAccountActivity;
import com.alvivik.szwh.ui.home.labormanager.WorkerInsuranceActivity;
import com.alvivik.szwh.ui.home.moudlecheck.AutoCheckActivity;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.moudlecheck.GuidelinesActivity;
import com.alvivik.szwh.ui.home.moudlecheck.OnSiteInspectionActivity;
import com.alvivik.szwh.ui.home.personaltrajectory.RyGuijiActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectionReportActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DetectionCheckActivity;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseActivity;
import com.alvivik.szwh.ui.home.safetyhelmet.SafetyHelmetActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.analysis.StaticAnalyseActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily.RollingDailyActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage.RollingManageActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.warninfo.RollingWarnInfoActivity;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.PileFoundationListActivity;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.TestNewHammer;
import com.alvivik.szwh.ui.iotequipment.steelprotect.ReportListActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.SteelProtectActivity;
import com.alvivik.szwh.ui.login.LoginActivity;

/**
 * Holds the two lookups without any state; nothing is cached between calls, so each call rebuilds
 * its Intent or Bundle from the menu bean it receives.
 */
public class HomeMenuHelper {


    /**
     * Returns a new Intent that targets the screen for menu.name, with extras only for the labels
     * that need them. It returns null for "学习课堂", "花名册" and any name not listed, so callers must
     * check for null before using it.
     */
    public static Intent getIntent(Context context, HomeAllMenuBean menu) {
        // Stays null unless a case assigns it, which is how unmatched and placeholder labels
        // produce a null result.
        Intent intent = null;
        // A Java switch on a String compares with equals, so labels must match exactly, including
        // full-width punctuation such as the parentheses in "现场直播（合枞）"; a null name throws
        // NullPointerException here.
        switch (menu.name) {
            case "自动检测":
                intent = new Intent(context, AutoCheckActivity.class);
                break;
            case "现场检测":
                intent = new Intent(context, OnSiteInspectionActivity.class);
                break;
            case "操作指南":
                intent = new Intent(context, GuidelinesActivity.class);
                break;
            case "学习课堂":
                break;
            case "花名册":
                break;
            case "报验申请":
                intent = new Intent(context, InspectApplyActivity.class);
                break;
            case "报验审批":
                intent = new Intent(context, InspectApplicatActivity.class);
                break;
            case "报验检测":
                intent = new Intent(context, DetectionCheckActivity.class);
                break;
            case "报验查看":
                intent = new Intent(context, InspectionReportActivity.class);
                break;
            case "随车报告":
                intent = new Intent(context, FollowCarReportActivity.class);
                break;
            case "沥青运输":
                intent = new Intent(context, AsphaltTransportActivity.class);
                break;
            case "保护层":
                intent = new Intent(context, SteelProtectActivity.class);
                // The menu id is sent as text, so the receiving screen reads "EquieId" as a
                // String; for example, a menuId of 12 arrives as "12".
                intent.putExtra("EquieId",String.valueOf(menu.menuId));
                break;
            case "桩基检测":
                intent = new Intent(context, PileFoundationListActivity.class);
                break;
            case "回弹检测":
                // These locals are declared inside the switch block, so the "回弹仪" case below
                // reuses them by plain assignment. Moving this case below that one, or deleting
                // it, would leave that case using undeclared variables and stop compilation.
                Context appContext = SzwhApplication.getContext();
                String baseUrl = ServerIP.getBaseUrl();
                // Each value falls back to an empty string when getSPToken() or getSProject()
                // returns null. HomeFragment.homeLogic itself is dereferenced directly, so it must
                // already be set when this runs.
                String token = HomeFragment.homeLogic.getSPToken() == null ? "" : HomeFragment.homeLogic.getSPToken().getToken();
                String id = HomeFragment.homeLogic.getSProject() == null ? "" : HomeFragment.homeLogic.getSProject().getId();
                String projectName = HomeFragment.homeLogic.getSProject() == null ? "" : HomeFragment.homeLogic.getSProject().getProjectName();
                String projectCode = HomeFragment.homeLogic.getSProject() == null ? "" : HomeFragment.homeLogic.getSProject().getProjectCode();
                // Passes the login screen class, server address, token and current project details
                // to the rebound-device library. The call runs during the lookup itself, before
                // the Intent is returned, so it happens on every lookup of this label even if the
                // caller never starts the Intent.
                ReboundDeviceInit.init(appContext, LoginActivity.class, baseUrl, token,
                        id, projectName, projectCode, "online");
                intent = new Intent(context, TestHammer.class);
                break;
            case "回弹仪":
                // Same initialisation as "回弹检测", re-read on every call so the library receives
                // whatever token and project are stored at that moment.
                appContext = SzwhApplication.getContext();
                baseUrl = ServerIP.getBaseUrl();
                token = HomeFragment.homeLogic.getSPToken() == null ? "" : HomeFragment.homeLogic.getSPToken().getToken();
                id = HomeFragment.homeLogic.getSProject() == null ? "" : HomeFragment.homeLogic.getSProject().getId();
                projectName = HomeFragment.homeLogic.getSProject() == null ? "" : HomeFragment.homeLogic.getSProject().getProjectName();
                projectCode = HomeFragment.homeLogic.getSProject() == null ? "" : HomeFragment.homeLogic.getSProject().getProjectCode();
                ReboundDeviceInit.init(appContext, LoginActivity.class, baseUrl, token,
                        id, projectName, projectCode, "online");
                intent = new Intent(context, TestNewHammer.class);
                // Unlike "回弹检测", this entry also forwards the menu id to TestNewHammer under
                // "EquieId".
                intent.putExtra("EquieId",String.valueOf(menu.menuId));
                break;
            case "报告查询":
                intent = new Intent(context, ReportListActivity.class);
                break;
            case "施工安全":
                intent = new Intent(context, SafetyHelmetActivity.class);
                break;
            case "水稳拌和":
            case "水稳运输":
            case "水稳摊铺":
            case "水稳碾压":
            case "沥青混合料拌和":
            case "沥青混合料运输":
            case "沥青混合料摊铺":
            case "沥青混合料压实":
                // All eight labels open the same HomeFragmentActivity with no extras here, so
                // getIntent alone gives that screen no way to tell which label was tapped.
                intent = new Intent(context, HomeFragmentActivity.class);
                break;
            case "智能张拉":
            case "智能压浆":
                intent = new Intent(context, IntelligentActivity.class);
                // Both labels share IntelligentActivity, which learns which one was chosen from
                // the label itself under "MENU_NAME".
                intent.putExtra("MENU_NAME", menu.name);
                break;
            case "人员定位":
                //人员定位
                intent = new Intent(context, PersonLocationActivity.class);
                break;
            case "劳务管理":
                intent = new Intent(context, LabormanagerActivity.class);
                // Reuses the key constant declared on ExperimentActivity and sends the menu id as
                // a String, the same pattern as "仓库管理" below.
                intent.putExtra(ExperimentActivity.MENU_ID, String.valueOf(menu.menuId));
                break;
            case "物料管理":
                intent = new Intent(context, GcwlActivity.class);
                break;
            case "仓库管理":
                intent = new Intent(context, MaterialmanageActivity.class);
                intent.putExtra(ExperimentActivity.MENU_ID, String.valueOf(menu.menuId));
                break;
            case "设备管理":
                //设备管理
                intent = new Intent(context, DeviceGlChartActivity.class);
                break;
            case "考勤签到":
                intent = new Intent(context, AttendanceActivity.class);
                break;
            case "安全检查":
                intent = new Intent(context, DailyControlActivity.class);
                break;
            case "任务督办":
                intent = new Intent(context, SuperviseActivity.class);
                break;
            case "专用账户":
                intent = new Intent(context, SpecialAccountActivity.class);
                // "专用账户" and "工资发放" open the same activity and differ only in the string put under
                // Constants.FRAGMENT_NAME, which is the label itself.
                intent.putExtra(Constants.FRAGMENT_NAME,"专用账户");
                break;
            case "工资发放":
                intent = new Intent(context, SpecialAccountActivity.class);
                intent.putExtra(Constants.FRAGMENT_NAME,"工资发放");
                break;
            case "民工保险":
                intent = new Intent(context, WorkerInsuranceActivity.class);
                break;
            case "人员台账":
            case "考勤统计":
                // getIntent puts no URL on this Intent; for these labels, the "web_url" and
                // "web_title" values are built only in getBundle.
                intent = new Intent(context, ModuleWebViewActivity.class);
                break;
            case "人员轨迹":
                intent = new Intent(context, RyGuijiActivity.class);
                break;
            //碾压维护
            case "碾压维护":
                intent = new Intent(context, RollingManageActivity.class);
                break;
            case "碾压日报":
                intent = new Intent(context, RollingDailyActivity.class);
                break;
            case "预警信息":
                intent = new Intent(context, RollingWarnInfoActivity.class);
                break;
            case "统计分析":
                intent = new Intent(context, StaticAnalyseActivity.class);
                break;
            case "全部":
                // "全部" leads to the screen listing all menus rather than to a single feature
                // screen.
                intent = new Intent(context, HomeMenuActivity.class);
                break;
            case "环保监测":
            case "现场直播（合枞）":
            case "现场直播":
                // This is the last case in the switch, so the missing break has no effect; any
                // case added after it would be reached by fall-through from these three labels.
                intent = new Intent(context, ModuleWebViewActivity.class);
        }
        return intent;
    }

    /**
     * Returns extra arguments for the labels that need them and null for all others. Every empty
     * case below behaves exactly like an unlisted label.
     */
    public static Bundle getBundle(HomeAllMenuBean menu) {
        // Null is the result for any label that no case below fills.
        Bundle bundle = null;
        switch (menu.name) {
            case "自动检测":
                break;
            case "现场检测":
                break;
            case "操作指南":

                break;
            case "学习课堂":

                break;
            case "花名册":

                break;
            case "报验申请":

                break;
            case "报验审批":

                break;
            case "报验检测":

                break;
            case "报验查看":

                break;
            case "随车报告":

                break;
            case "保护层":

                break;
            case "桩基检测":

                break;
            case "回弹仪":
                break;
            case "回弹检测":

                break;
            case "报告查询":

                break;
            case "施工安全":

                break;
            case "水稳拌和":
            case "水稳运输":
            case "水稳摊铺":
            case "水稳碾压":
            case "沥青混合料拌和":
            case "沥青混合料运输":
            case "沥青混合料摊铺":
            case "沥青混合料压实":
                break;
            case "智能张拉":
            case "智能压浆":
                break;
            case "人员定位":
                break;
            case "劳务管理":

                break;
            case "物料管理":

                break;
            case "仓库管理":

                break;
            case "设备管理":

                break;
            case "考勤签到":
                // Attendance sign-in gets the attendance-type key with an empty string value, so
                // the key is present but blank.
                bundle = new Bundle();
                bundle.putString(Constants.STAFF_ATTENDANCE_TYPE, "");
                break;
            case "考勤统计":
            case "人员台账":
                // Title and URL come straight from the menu bean, so a bean with a null url yields
                // a Bundle whose "web_url" is null.
                bundle = new Bundle();
                bundle.putString("web_url", menu.url);
                bundle.putString("web_title", menu.name);
                break;
            case "专用账户":

                break;
            case "工资发放":

                break;
            case "安全检查":

                // Only the key is supplied, with an empty value. This differs from getIntent's
                // "劳务管理" and "仓库管理" cases, which put the real menu id under the same key.
                bundle = new Bundle();
                bundle.putString(ExperimentActivity.MENU_ID, "");
                break;
            case "民工保险":

                break;
            case "人员轨迹":
                break;
            //碾压维护
            case "碾压维护":

                break;
            case "碾压日报":

                break;
            case "预警信息":

                break;
            case "统计分析":

                break;
            case "全部":

                break;
            case "任务督办":
                bundle = new Bundle();
                bundle.putString(ExperimentActivity.MENU_ID, "");
                // The menu label is stored under Constants.SAFTY_HELMET, alongside an empty
                // MENU_ID.
                bundle.putString(Constants.SAFTY_HELMET, menu.name);
                break;
            case "环保监测":
            case "现场直播":
            case "现场直播（合枞）":
                bundle = new Bundle();
                // Same URL and title pair as the "考勤统计" and "人员台账" case, for the three labels that
                // getIntent sends to ModuleWebViewActivity.
                bundle.putString("web_url", menu.url);
                bundle.putString("web_title", menu.name);
                break;
        }
        // Callers get either a new Bundle or null on each call; nothing is shared between calls.
        return bundle;
    }
}
