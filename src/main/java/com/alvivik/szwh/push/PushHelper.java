/*
 * Turns a push payload string into navigation inside the app. toPushHomeActivity parks the raw
 * payload in Constants and opens the home screen. getPushMsg and handlePush both parse the same
 * JSON into PushData and switch on its type. getPushMsg asks the home screen, through
 * upHomeProjectInfo and an EventBus MsgBean, to change project and module. handlePush either opens
 * a specific activity directly or posts an EventBus event. Data moves between steps only through
 * Constants statics and EventBus posts, and only registered subscribers act on those events.
 */
package com.alvivik.szwh.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.bean.BaseMsgBean;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.daily.DailyDetailActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectionReportActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DetectionCheckActivity;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseActivity;
import com.alvivik.szwh.ui.web.CommonWebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless, with static methods only. No instance is ever needed.
 */
@SuppressWarnings("all")
public class PushHelper {

    /**
     * 友盟通过type跳转
     *
     * @param context
     * @param content
     */
    public static void toPushHomeActivity(Context context, String content) {
        Log.e("dogllf", "友盟消息接收==" + content);
        // Both statics are written before startActivity so the home activity can read them as it
        // starts. The value "1" marks the message as arriving while offline.
        Constants.UMENG_EXTRA = content;
        Constants.UMENG_OFF_LINE = "1";
        Intent intent = new Intent(context, HomeFragmentActivity.class);
        // Required because the context may not be an Activity. Starting an activity from a
        // non-activity context without NEW_TASK throws an exception.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The "UMENG" value under key TYPE tells the home activity that it was opened by a push.
        bundle.putString("TYPE", "UMENG");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * app内消息推送跳转（工序 ，报验，任务督查【离线状态】）
     */
    public static void getPushMsg(String content) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON, which this method does not catch. Fields missing from the JSON keep PushData's
        // initial values, so projectId and projectCode stay "".
        PushData bean = gson.fromJson(content, new TypeToken<PushData>() {
        }.getType());
        if (bean != null && !TextUtils.isEmpty(bean.type)) {
            switch (bean.type) {
                // Types "2", "3", "4", "daily" and "yearReport" pass tab flag "0" with the module
                // name for that case. For example, type "3" posts a MsgBean with type "0" and the
                // inspection module name.
                case "2":
                    upHomeProjectInfo("0", "考勤签到", bean.projectId, bean.projectCode);
                    break;
                case "3":
                    upHomeProjectInfo("0", "工序报验", bean.projectId, bean.projectCode);
                    break;
                case "4":
                    upHomeProjectInfo("0", "任务督办", bean.projectId, bean.projectCode);
                    break;
                case "daily":
                    upHomeProjectInfo("0", "施工日报", bean.projectId, bean.projectCode);
                    break;
                case "yearReport":
                    upHomeProjectInfo("0", "年报", bean.projectId, bean.projectCode);
                    break;
                // YU_JING and the default branch post the same request: tab flag "1" with the
                // TAB_2 module. They differ only in being listed separately.
                case "YU_JING":
                    Log.e("dogllf", "友盟消息接收==" + content + "执行预警消息TAB_2");
                    upHomeProjectInfo("1", "预警消息TAB_2", bean.projectId, bean.projectCode);
                    break;
                // Although default is written before the notify_ and _ITEM labels, Java still
                // matches those labels first. Only types not named in any case, including
                // "equipment", reach this branch.
                case "equipment":
                default:
                    Log.e("dogllf", "友盟消息接收==" + content + "执行预警消息TAB_2");
                    upHomeProjectInfo("1", "预警消息TAB_2", bean.projectId, bean.projectCode);
                    break;
                case "notify_concrete":
                case "notify_environment":
                case "notify_material":
                case "notify_subgrade":
                case "notify_spzx":
                case "notify_Illegal":
                case "notify_sbgl":
                    // The seven notify_ types go to the TAB_1 module instead of TAB_2.
                    upHomeProjectInfo("1", "预警消息TAB_1", bean.projectId, bean.projectCode);
                    break;
                case "LOGIN_ITEM":
                case "LIKE_ITEM":
                case "BIND_WX_ITEM":
                case "SHARE_ITEM":
                case "BIND_FACE_ITEM":
                    // The five _ITEM types share one event. The payload's msg and money are copied
                    // into a BaseMsgBean tagged with R.id.new_year_party, and it is posted on the
                    // default bus.
                    BaseMsgBean baseMsgBean = new BaseMsgBean();
                    baseMsgBean.setContent(bean.msg);
                    baseMsgBean.setMoney(bean.money);
                    baseMsgBean.setMsgId(R.id.new_year_party);
                    EventBus.getDefault().post(baseMsgBean);
                    break;
            }
        }
    }

    /**
     * Handles a tapped push by going straight to the screen for its type instead of asking the
     * home screen to switch. It parses the payload the same way as getPushMsg, so null, empty or
     * malformed input behaves the same.
     */
    public static void handlePush(Context context, String content) {
        Log.i("dogllf", "友盟跳转第333步");
        Gson gson = new Gson();
        PushData bean = gson.fromJson(content, new TypeToken<PushData>() {
        }.getType());

        if (bean != null && !TextUtils.isEmpty(bean.type)) {
            switch (bean.type) {
                case "2":
                    Intent attendanceIntent = new Intent(context, AttendanceActivity.class);
                    Bundle attendanceBundle = new Bundle();
                    // Passes an empty string under the STAFF_ATTENDANCE_TYPE key.
                    attendanceBundle.putString(Constants.STAFF_ATTENDANCE_TYPE, "");
                    attendanceIntent.putExtras(attendanceBundle);
                    context.startActivity(attendanceIntent);
                    break;
                case "3":
                    // type_child chooses the inspection screen: "1" apply, "2" approval, "3"
                    // measurement, "4" final result. Any other value opens nothing, and the outer
                    // break still ends the case.
                    switch (bean.type_child) {
                        case "1": //	发送报验申请
                            AppUtil.startActivity(context, InspectApplyActivity.class);
                            break;
                        case "2": //	报验申请审批
                            AppUtil.startActivity(context, InspectApplicatActivity.class);
                            break;
                        case "3"://	测量检测
                            AppUtil.startActivity(context, DetectionCheckActivity.class);
                            break;
                        case "4"://	最终检查结果
                            AppUtil.startActivity(context, InspectionReportActivity.class);
                            break;
                    }
                    break;
                case "4":
                    Intent intent = new Intent(context, SuperviseActivity.class);
                    Bundle bundle = new Bundle();
                    // The SAFTY_HELMET key carries the screen title here, not a helmet value.
                    bundle.putString(Constants.SAFTY_HELMET, "任务督办");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case "daily":
                    // Set before startActivity because DailyDetailActivity gets the project code
                    // and date from these statics, not from intent extras.
                    Constants.UMENG_PROJECT_CODE = bean.projectCode;
                    Constants.UMENG_SGRB_DATE = bean.date;
                    Intent intentDaily = new Intent(context, DailyDetailActivity.class);
                    context.startActivity(intentDaily);
                    break;
                case "yearReport":
                    // Opens a fixed web page through CommonWebActivity, ignoring every payload
                    // field except type.
                    String webUrl = "http://activity.example/activityapp/template/yearReport.html";
                    String webTitle = "掌上施工2020年智慧工地年度报告";
                    CommonWebActivity.start(context, webUrl, webTitle);
                    break;
                case "notify_concrete":
                case "notify_environment":
                case "notify_material":
                case "notify_subgrade":
                case "notify_spzx":
                case "notify_Illegal":
                case "notify_sbgl":
                    // 去掉 "notify_" 前缀
                    Constants.MSG_TIP_TYPE = bean.type.substring(7, bean.type.length());
                    Constants.MSG_TIP_CODE = bean.projectCode;
                    MsgBean tipEvent = new MsgBean();
                    // Unlike getPushMsg, notify_ pushes here post a show_message_notify event, and
                    // a subscriber then reads MSG_TIP_TYPE and MSG_TIP_CODE.
                    tipEvent.setMsgId(R.id.show_message_notify);
                    EventBus.getDefault().post(tipEvent);
                    break;
                case "YU_JING":
                case "equipment":
                // In this method default is last. YU_JING, equipment and every unlisted type,
                // including the _ITEM types, post a show_message_msg event.
                default:
                    MsgBean warningEvent = new MsgBean();
                    warningEvent.setMsgId(R.id.show_message_msg);
                    EventBus.getDefault().post(warningEvent);
                    break;
            }
        }
    }

    /**
     * 通知首页切换到推送对应的标段和模块
     */
    public static void upHomeProjectInfo(String type, String moduleName, String projectId, String projectCode) {
        // Packs the request into a MsgBean tagged R.id.umeng_update_view_page. type is "0" or "1"
        // as chosen by getPushMsg. projectId and projectCode are passed through unchanged, and may
        // be "" when the payload omitted them.
        MsgBean bean = new MsgBean();
        bean.setMsgId(R.id.umeng_update_view_page);
        bean.setType(type);
        bean.setModuleName(moduleName);
        bean.setProjectId(projectId);
        bean.setProjectCode(projectCode);
        EventBus.getDefault().post(bean);
    }

}
