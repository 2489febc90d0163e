/*
 * Holds app-wide constants. Because most fields are non-final statics, it also acts as shared
 * mutable state. Some strings are keys for SharedPreferences or intent extras. Others, such as the
 * UMENG_ and MSG_TIP_ fields, are written by PushHelper and read later by the screens it opens.
 * Only isStart is volatile and nothing is synchronized, so a value stays until another component
 * overwrites it, and readers see whatever was written last.
 */
package com.alvivik.szwh.constant;

import com.baidu.location.BDLocation;
import com.alvivik.szwh.ui.face.bean.FaceUserBean;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：常量类
 */
@SuppressWarnings("all")
public final class Constants {

    public static final String NOTIFY_WEB_DETAIL = "http://mobile.example/h5/#/mobiledetail";

    /*******微信appid*******/
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /*******微信包名*******/
    public static final String WX_PACKAGE_NAME = "com.tencent.mm";

    /*******存储到SharedPreferences中的key********/
    public static String SP_KEY_LOGIN_USER_INFO = "login_user_info";//用户信息
    public static String SP_KEY_LOGIN_TOKEN_INFO = "login_token_info";//token

    //存储到SharedPreferences中的key
    public static String SP_KEY_TOKEN_INFO = "token_info";//token
    public static String SP_KEY_SAVE_MENU_LIST = "save_menu_list";

    public static String UMENG_ALIAS = "";

    //存储到SharedPreferences中的key
    public static String SP_KEY_MY_LIST = "my_list";
    public static String SP_KEY_MY_LIST_CANCEL = "my_list_cancel";
    /**
     * One list instance for the whole process. Any change made through Constants.myList is seen by
     * every other reader of the field.
     */
    public static List<HomeAllMenuBean> myList = new ArrayList<>();
    public static String SP_KEY_MENU_LIST_CANCEL = "menu_list_cancel";

    //存储到SharedPreferences中的Key
    public static int PAGE_NUM = 10;
    public static String BIDBEANLIST = "SZWH_BIDBEANS";
    public static String LQTYPELIST = "SZWH_LQTYPELIST";
    public static String CARIDLIST = "SZWH_CARIDLIST";
    public static boolean isCurrentAcceptWXMsg = true;
    public static String HASMESSAGE = "warningList";
    public static String SETALIAS = "set_alias";

    public static String IS_RELOGIN = "is_token_relogin";

    public static String MENU_RESOURCE = "szwh_env_menu_resource";

    public static String SAFTY_HELMET = "safety_helmet";

    public static String SP_KEY_SELECTED_PROJECT = "selected_project";

    public static boolean isRefreshMsg = false;//标记MsgFragment是否需要刷新信息

    public static int REQUEST_CODE = 999;
    public static int TRANSPORT_ING_3003 = 3003;

    /*******详情传递派发状态********/
    public static String DATA_INTENT = "data_bean_intent";
    public static String DATA_INTENT_STATUS = "data_bean_intent_status";

    public static String FRAGMENT_NAME = "fragment_name_intent";
    public static String FRAGMENT_TYPE = "fragment_type_intent";

    /*******XX-ZY********/
    //XX
    public static String CHECK_COMPACT = "压实度";//压实度
    public static String CHECK_DEFLECTION = "弯沉";//弯沉
    public static String CHECK_FOUNDATION = "地基承载力";//地基承载力

    public static String CHECK_GREYDOSE = "灰剂量";//灰剂量
    public static String CHECK_BOLTPULL = "锚杆拉拔";//锚杆拉拔
    public static String CHECK_REINFORCE = "钢筋保护层厚度";//钢筋保护层厚度

    //ZY
    public static String STAFF_ATTENDANCE_TYPE = "STAFF_ATTENDANCE_TYPE";
    public static String IS_ATTENDANCE_SIGN = "";//考勤页是否存在在签到清单

    /*******第一次进入指标、工班页面********/
    public static String IS_FIRST_GOIN_HTJ = "is_first_htj";
    public static String IS_FIRST_GOIN_GBY = "is_first_gby";
    public static String IS_FIRST_GOIN_ZJJC = "is_first_zjjc";//质检监测计划

    /*******蓝牙连接********/
    public static String BLUE_TOOTH_CONNECTED = "blue_tooth_connect";
    public static String BLUE_TOOTH_DEVICE = "blue_tooth_device";

    /**
     * Unlike REPORT_NEW_FLAG, this Integer starts as null. It must be null-checked before unboxing
     * to int, or a NullPointerException is thrown.
     */
    public static Integer REPORT_FLAG;
    public static Integer REPORT_NEW_FLAG = 2;

    /**
     * In these patterns MM is the month and mm the minutes, and HH is the 24-hour clock. Changing
     * letter case changes the meaning.
     */
    public static String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static String YEAR_MONTH_DAY_H_M = "yyyy-MM-dd HH:mm";

    /**
     * Stored as the text "false" rather than a boolean, so checks must compare strings.
     */
    public static String IS_READ_USRE_PRIVATE = "false";//是否阅读了隐私协议

    //新建动态页面需要刷新
    public static String JPUSH_GONGXU_BAOJIAN = ""; // 工序报验刷新
    public static String JPUSH_TASK_SUPERVISE = ""; //任务督办刷新

    public static String CHOICE_TYPE = "choice_type"; //工序工艺传值
    public static String PROJECT_CIRCLE_REFRESH = "0"; //"0 ：工序工艺 1：动态 2：首页 3：咨询"

    //人脸识别
    public static FaceUserBean FACE_SIGN_USER_BEAN = null; //人脸识别；
    public static String FACE_SIGN_BITMAP = ""; //人脸识别 图片对比
    public static String FACE_IS_INELECTRIC = "0"; //是否进电围栏并上传

    /**
     * Also null until assigned.
     */
    public static BDLocation FACE_KQQD_LOCATION = null;//电子围栏签到

    //扫描仪信息
    public static boolean FACE_HEALTH = false;
    public static String FACE_TEMPERATURE = "";

    /*******活动登录item********/
    public static String ACTIVITY_LOGIN_ITEM = "";//活动登录item

    public static String WEB_URL = "";//web地址
    public static String WEB_NOW_TITLE = "";//WEB title

    public static String UMENG_HUAWEI_SUCCESS = "";//打开华为推送清单页面
    /**
     * For a "daily" push, PushHelper.handlePush writes this and UMENG_SGRB_DATE just before
     * starting DailyDetailActivity. That is how the project code and date reach that screen
     * without intent extras.
     */
    public static String UMENG_PROJECT_CODE = "";//当前的标段编码
    public static String UMENG_PROJECT_ID = "";//当前的标段ID
    public static String UMENG_SGRB_DATE = "";//施工日报日期
    /**
     * For notify_ pushes, handlePush stores the type here with its 7-character prefix cut off, so
     * "notify_concrete" becomes "concrete". MSG_TIP_CODE receives the push's projectCode.
     */
    public static String MSG_TIP_TYPE = "";//推送信息type值
    public static String MSG_TIP_CODE = "";//推送信息的projectCode
    /**
     * toPushHomeActivity sets this to "1" and puts the raw push payload in UMENG_EXTRA before it
     * launches HomeFragmentActivity.
     */
    public static String UMENG_OFF_LINE = "";//是否是离线信息
    public static String UMENG_EXTRA = "";//信息内容
    /**
     * Volatile, so a write on one thread is visible to reads on other threads. It does not make a
     * read-then-write sequence atomic.
     */
    public static volatile boolean isStart = false;//是否已经启动过MainActivity
    public static int num = 0;

}
