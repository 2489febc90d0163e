/*
 * Shows a grid of entry tiles for one of several site modules, chosen by the title passed in the
 * intent, and opens the matching screen when a tile is tapped. init reads the menu id and title,
 * picks parallel icon and label tables and a refreshType, then sets up the recycler and its
 * pull-to-refresh listener. onRefresh asks ExperLogic or SubgradeLogic for the menu, and
 * onSuccessResponse refills the shared menunBeans list, gives each entry the icon whose label
 * matches its name, and notifies the adapter. A tap maps the entry's label to a type number and
 * then to a target activity. For 工序报检, a "types" extra or an event-bus message can also open one
 * of four inspection screens directly.
 */
package com.alvivik.szwh.ui.home.safetyhelmet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.attendance.PersonLocationActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.labormanager.LabormanagerActivity;
import com.alvivik.szwh.ui.home.labormanager.MaterialmanageActivity;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.processinspection.ProcessinspectLogic;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectionReportActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DetectionCheckActivity;
import com.alvivik.szwh.ui.home.safetyhelmet.adapter.SafetyAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.analysis.StaticAnalyseActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily.RollingDailyActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage.RollingManageActivity;
import com.alvivik.szwh.ui.home.subgradeconstruction.warninfo.RollingWarnInfoActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class delivers network results to onSuccessResponse and onErrorResponse by msg.what,
 * which carries the request id passed to the logic calls.
 */
public class SafetyHomeActivity extends BaseWisdomSiteActivity {

    /**
     * Bound by ButterKnife from the layout; it holds the tiles and the pull-to-refresh spinner.
     */
    @BindView(R.id.recycler_equipment)
    SuperRecyclerView superRecyclerView ;

    /**
     * Created only in the 路基施工 branch of init, which is also the only branch that sets refreshType
     * to "4", the value whose refresh calls it.
     */
    private SubgradeLogic subgradeLogic;
    private BaseActivity.TitleBuilder builder;
    private ExperLogic experLogic;
    private SafetyAdapter safetyAdapter;
    /**
     * The adapter is built on this same list object, so each clear and addAll followed by
     * notifyDataSetChangedRefresh changes what is shown without a new adapter.
     */
    private List<OtherAppBean> menunBeans =new ArrayList<>();
    /**
     * Parallel to items: imgRes[j] is the icon for label items[j], and every branch in init fills
     * both with the same length.
     */
    private int [] imgRes ;
    private String [] items ;
    private String menuId ,moudleName ;
    /**
     * Picks the request onRefresh sends: "1", "2" and "3" call getHomeModule and "4" calls
     * findAppMenuByUser. The 施工安全 branch leaves the default "1".
     */
    private String refreshType="1" ;
    private ProcessinspectLogic processLogic;
    private Dialog mDialog;
    private AttendanceLogic attendanceLogic;
    /**
     * One-shot target screen for 工序报检, read from the "types" extra and emptied once it has been
     * used, so later menu reloads do not open the screen again.
     */
    private   String   jPushToGXBJList = "";


    @Override
    public void init() {

        // Registered before the extras are read, because the refresh listener and the token-save
        // response use experLogic for every refreshType except "4".
        experLogic = registLogic(new ExperLogic(SafetyHomeActivity.this, mContext));
        attendanceLogic = registLogic(new AttendanceLogic(SafetyHomeActivity.this, mContext));
        // The title and tables are chosen only when the menu id extra is present.
        if (getIntent().getStringExtra(ExperimentActivity.MENU_ID )!=null){
            menuId  = getIntent().getStringExtra(ExperimentActivity.MENU_ID) ;
            if (getIntent().getStringExtra(Constants.SAFTY_HELMET)!=null) {
                moudleName = getIntent().getStringExtra(Constants.SAFTY_HELMET);
                setTitleName(moudleName);
                // Titles are matched with contains and in this order, so a title holding two keys
                // takes the first matching branch.
                if (moudleName.contains("施工安全")) {
                    imgRes = new int[]{R.mipmap.icon_constract_safty, R.mipmap.icon_study_kt,  R.mipmap.icon_constract};
                    items = new String[]{"施工安全", "学习课堂",  "花名册"};
                }else if (moudleName.contains("人员管理")){
                    imgRes = new int[]{R.mipmap.icon_person_kq, R.mipmap.icon_person_locas, R.mipmap.icon_person_ledger,R.mipmap.icon_labor_manage};
                    items = new String[]{"人员考勤", "人员定位", "人员台账","劳务管理"};
                    refreshType="1";
                }else if (moudleName.contains("仓库管理")){
                    imgRes = new int[]{R.mipmap.icon_constract_wz, R.mipmap.icon_wl_maven };
                    items = new String[]{"物资管理", "物料管理"};
                    refreshType="2";
                }else if (moudleName.contains("工序报检")){
                    // May be null when the extra is absent; the later TextUtils.isEmpty check
                    // treats null the same as empty.
                    jPushToGXBJList=getIntent().getStringExtra("types");

                    processLogic = registLogic(new ProcessinspectLogic(SafetyHomeActivity.this, mContext));
                    imgRes = new int[]{R.mipmap.icon_by_apply, R.mipmap.icon_by_applicate,R.mipmap.icon_by_syjc,R.mipmap.icon_by_byck};
                    items = new String[]{"报验申请", "报验审批","报验检测","报验查看"};
                    refreshType="3";
                    // 工序报检 starts a menu request here, separate from the refresh listener set up
                    // below; each answer comes back as get_menu_bean.
                    experLogic.getHomeModule(menuId,R.id.get_menu_bean);
                    // The listener registered for this module closes the activity.
                    setOnSureClickListner(new OnSureClickListner() {
                        @Override
                        public void onSureClick(View v) {
                            SafetyHomeActivity.this.finish();
                        }
                    });
                }else if(moudleName.contains("路基施工")) {
                    subgradeLogic = registLogic(new SubgradeLogic(this, mContext));
                    imgRes = new int[]{R.mipmap.icon_rolling_manager, R.mipmap.icon_rolling_daily, R.mipmap.icon_rolling_warninfo, R.mipmap.icon_rolling_statics};
                    items = new String[]{"碾压管理", "碾压日报", "预警信息", "统计分析"};
                    refreshType = "4";
                }
            }
        }

        // Two columns by default; the response and error handlers switch to one column when no
        // entries are left to show.
        superRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(true);
        // Only 施工安全 builds its tiles locally from the tables. Every other module starts with an
        // empty list and waits for the server menu.
        if (moudleName.contains("施工安全")){
            for(int i = 0; i< items.length; i++){
                OtherAppBean bean = new  OtherAppBean () ;
                bean.setDrawable(mContext.getResources().getDrawable(imgRes[i]));
                bean.setName(items[i]);
                menunBeans.add(bean);
            }
        }
        safetyAdapter = new  SafetyAdapter(mContext,menunBeans) ;
        // True only for 路基施工, matching the click handler, which reads getMenuName instead of
        // getName for that module.
        safetyAdapter.setLuji(moudleName.contains("路基施工"));
        superRecyclerView.setAdapter(safetyAdapter);
        superRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                switch (refreshType){
                    case "1" :
                        experLogic.getHomeModule(menuId,R.id.get_menu_bean);
                        break ;
                    case "2":
                        experLogic.getHomeModule(menuId,R.id.get_menu_bean);
                        break ;
                    case "3" :
                        experLogic.getHomeModule(menuId,R.id.get_menu_bean);
                        break ;
                    case "4" :
                        // The empty argument is passed as is; the answer arrives in
                        // onSuccessResponse as get_roll_data.
                        subgradeLogic.findAppMenuByUser("",R.id.get_roll_data);
                        break ;

                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Puts the list into its refreshing state on open; completeRefresh in the response and
        // error handlers ends it.
        superRecyclerView.setRefreshing(true);

        safetyAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Ignores taps while the list is empty.
                if (menunBeans.size() > 0 ) {

                    if (menunBeans.get(0) instanceof OtherAppBean) {

                        String name ;
                        if (moudleName.contains("路基施工")){
                            // Throughout this handler the tapped entry is menunBeans.get(position
                            // - 1), so adapter position 1 is the first entry.
                            name =menunBeans.get(position -1).getMenuName() ;
                        }else{
                            name =menunBeans.get(position -1).getName() ;
                        }
                        int type ;
                        // Spaces are not stripped here, so a name must equal one of these labels
                        // exactly. For example, "物料管理" gives type 6, which opens
                        // MaterialmanageActivity with that entry's menu id.
                        switch ((name)){

                            case "施工安全" :
                                type =0 ;
                                break ;
                            case   "人员定位":
                                type =1 ;
                                break ;
                            case "人员考勤":
                                type =2;
                                break ;
                            case "人员台账":
                                type =3 ;
                                break ;
                            case "劳务管理":
                                type =4 ;
                                break ;
                            case "物资管理":
                                type =5 ;
                                break ;
                            case "物料管理":
                                type =6 ;
                                break ;
                            case  "报验申请":
                                type =7 ;
                                break ;
                            case  "报验审批":
                                type =8 ;
                                break ;
                            case  "报验检测":
                                type =9 ;
                                break ;
                            case "报验查看":
                                type =10 ;
                                break ;
                            case  "碾压管理":
                                type =11 ;
                                break ;
                            case  "碾压日报":
                                type =12 ;
                                break ;
                            case  "预警信息":
                                type =13 ;
                                break ;
                            case  "统计分析":
                                type =14 ;
                                break ;
                            default:
                                // Any other label, including a server name with extra spaces,
                                // gives -1 and ends in the no-permission toast below.
                                type =-1 ;


                        }
                        switch (type){

                            case 0 :
                                startActivity(new Intent(mContext,SafetyHelmetActivity.class));
                                break ;
                            case 1 :
                                startActivity(new Intent(mContext,PersonLocationActivity.class));
                                break ;
                            // Attendance and ledger both open the shared web view, passing the
                            // entry's URL and its name as the page title.
                            case 2:
                            case 3 :
                                Bundle bundle = new Bundle();
                                bundle.putString("web_url",menunBeans.get(position -1) .getUrl());
                                bundle.putString("web_title",menunBeans.get(position-1). getName());
                                Intent intent = new Intent(mContext, ModuleWebViewActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break ;
                            case 4 :
                                Intent   laborIntent = new Intent(mContext,LabormanagerActivity.class) ;
                                // The tapped entry's own menu id is turned into a string and
                                // passed on, not the menuId this screen received.
                                laborIntent.putExtra(ExperimentActivity.MENU_ID, String.valueOf(menunBeans.get(position -1).getMenuId()));
                                startActivity(laborIntent);
                                break ;
                            case 5 :
                            // Material and goods management both open MaterialmanageActivity; only
                            // the menu id they pass differs.
                            case 6 :
                                Intent   materialIntent = new Intent(mContext,MaterialmanageActivity.class) ;
                                materialIntent.putExtra(ExperimentActivity.MENU_ID, String.valueOf(menunBeans.get(position -1).getMenuId()));
                                startActivity(materialIntent);
                                break ;
                            case   7:
                                startActivity(new Intent(mContext, InspectApplyActivity.class));
                                break ;
                            case   8 :
                                startActivity(new Intent(mContext, InspectApplicatActivity.class));
                                break ;
                            case   9 :
                                startActivity(new Intent(mContext, DetectionCheckActivity.class));
                                break ;
                            case   10 :
                                startActivity(new Intent(mContext, InspectionReportActivity.class));
                                break ;
                            case 11 :
                                startActivity(new Intent(mContext, RollingManageActivity.class));
                                break ;
                            case 12 :
                                startActivity(new Intent(mContext, RollingDailyActivity.class));
                                break ;
                            case 13 :
                                startActivity(new Intent(mContext, RollingWarnInfoActivity.class));
                                break ;

                            case  14 :
                                startActivity(new Intent(mContext, StaticAnalyseActivity.class));
                                break ;
                            default:
                                AppUtil.toast(mContext, "您暂无权限查看");

                                break;

                        }
                    }
                }

            }
        });

    }


    /**
     * Applies the title through the builder created in initToolbar, and also turns on the toolbar
     * and its back button.
     */
    private void setTitleName(String title) {
        builder.setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void initToolbar() {
        builder = new BaseActivity.TitleBuilder(mContext);
        // Shows a placeholder title, which init replaces when the SAFTY_HELMET extra is present.
        setTitleName("施工安全");
    }

    /**
     * Shows a blocking message with a single confirm button that closes the dialog and finishes
     * the activity. The Dialog object is created once and reused, but a fresh view is inflated and
     * set on every call.
     */
    public void showDialog(String msg) {
        if (mDialog == null)
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_unbind_wx, null);
        mDialog.setContentView(dialogView);
        TextView tv = dialogView.findViewById(R.id.edit_input_phone);
        TextView sureTv = dialogView.findViewById(R.id.text_sure);
        // A null or empty message shows as blank text.
        tv.setText(TextUtils.isEmpty(msg) ? "" : msg);
        tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        tv.setTextColor(getResources().getColor(R.color.black));
        // The cancel button and its divider are hidden, leaving confirm as the only button.
        dialogView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        dialogView.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        sureTv.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        sureTv.setTextColor(getResources().getColor(R.color.color_108EE9));
        sureTv.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sureTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        sureTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        // With outside taps and back presses both blocked, confirming is the only way to dismiss,
        // so the activity always ends after this dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Handled on the main thread. Only messages with the gongxu_baojian_refresh id are acted on,
     * and a child type from "1" to "4" opens apply, approve, detection or report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean bean) {
        if (bean != null && bean.getMsgId() ==R.id.gongxu_baojian_refresh) {

            // Uses the same mapping as the "types" extra in onSuccessResponse; any other value
            // does nothing.
            switch ((bean.getChild_type())){

                case "1" :
                    startActivity(new Intent(mContext, InspectApplyActivity.class));
                    break ;
                case "2" :
                    startActivity(new Intent(mContext, InspectApplicatActivity.class));
                    break ;
                case "3" :
                    startActivity(new Intent(mContext, DetectionCheckActivity.class));
                    break ;
                case "4" :
                    startActivity(new Intent(mContext, InspectionReportActivity.class));
                    break ;

            }
        }

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Only results with code 0 are handled; other codes are ignored here.
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            switch (msg.what) {
                // Used for modules served by getHomeModule.
                case R.id.get_menu_bean:
                    superRecyclerView.completeRefresh();
                    menunBeans.clear();
                    // Only the list inside the first ReturnModuleDataBean is shown; any later
                    // groups are dropped.
                    List<ReturnModuleDataBean> list= (List<ReturnModuleDataBean>) result.getData();
                    if (list!= null &&list.size()>0){
                        menunBeans.addAll(list.get(0).getList());
                    }

                    if (menunBeans.size()>0){
                        for (int i=0 ;i<menunBeans.size();i++){
                            if (!TextUtils.isEmpty(menunBeans.get(i).getName())){
                                // Spaces are removed before matching. For example, a server name
                                // "报验 申请" becomes "报验申请", which equals items[0] and gets
                                // imgRes[0], icon_by_apply. A name with no match gets no icon
                                // here.
                                String name = menunBeans.get(i).getName().replaceAll(" ","");
                                for ( int j=0 ;j <items.length ;j ++){
                                    if (name.equals(items[j])){
                                        menunBeans.get(i).setDrawable(getResources().getDrawable(imgRes[j]));
                                        break;
                                    }

                                }
                            }

                        }
                    }
                    // With no entries the grid drops to one column; it is not set back to two when
                    // later results are non-empty.
                    if (menunBeans.size()<=0)
                    superRecyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
                    safetyAdapter.notifyDataSetChangedRefresh();
                    if (!TextUtils.isEmpty(jPushToGXBJList)){
                        // The field is emptied before the screen opens, so a later refresh finds
                        // it empty and does not repeat the jump.
                        String types = jPushToGXBJList;
                        jPushToGXBJList = "";
                        switch (types){

                            case "1" :
                                startActivity(new Intent(mContext, InspectApplyActivity.class));
                                break ;
                            case "2" :
                                startActivity(new Intent(mContext, InspectApplicatActivity.class));
                                break ;
                            case "3" :
                                startActivity(new Intent(mContext, DetectionCheckActivity.class));
                                break ;
                            case "4" :
                                startActivity(new Intent(mContext, InspectionReportActivity.class));
                                break ;

                        }

                    }

                    break;
                // Used for 路基施工, whose data is a flat list of entries matched by getMenuName,
                // unlike the nested list above.
                case R.id.get_roll_data :
                    superRecyclerView.completeRefresh();
                    menunBeans.clear();
                    List<OtherAppBean>  mList= (List<OtherAppBean>) result.getData();
                    if (mList!= null &&mList.size()>0){
                        menunBeans.addAll(mList);
                    }

                    if (menunBeans.size()>0){
                        for (int i=0 ;i<menunBeans.size();i++){
                            if (!TextUtils.isEmpty(menunBeans.get(i).getMenuName())){
                                String name = menunBeans.get(i).getMenuName().replaceAll(" ","");
                                for ( int j=0 ;j <items.length ;j ++){
                                    if (name.equals(items[j])){
                                        menunBeans.get(i).setDrawable(getResources().getDrawable(imgRes[j]));
                                        break;
                                    }

                                }
                            }

                        }
                    }
                    if (menunBeans.size()<=0)
                        superRecyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
                    safetyAdapter.notifyDataSetChangedRefresh();
                    break;
                // After either token save succeeds, the menu is fetched again through the same
                // request id as a refresh.
                case R.id.inspect_save_token:
                case R.id.item_save_token:
                    experLogic.getHomeModule(menuId,R.id.get_menu_bean);
                    break;
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set to "1" on every resume and cleared only in onDestroy, so it stays "1" while this
        // activity is paused or behind another screen.
        Constants.JPUSH_GONGXU_BAOJIAN ="1" ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.JPUSH_GONGXU_BAOJIAN ="" ;
    }

    @Override
    public void onErrorResponse(Message msg) {
        // Unlike onSuccessResponse, this reads the result only after the CODE_NET_ERROR check.
        super.onErrorResponse(msg);
        // A what of CODE_NET_ERROR only ends the refresh spinner. The list and layout are left as they
        // were.
        if(msg.what==BaseResult.CODE_NET_ERROR) {
            superRecyclerView.completeRefresh();
            return; //CODE_NET_ERROR 只结束刷新，不更新列表
        }
        BaseResult result = (BaseResult) msg.obj;
        // Code 1002 shows the blocking dialog, which finishes the activity on confirm.
        if (result.getCode() == 1002) {
            showDialog(result.getMsg());
        }else if(msg.what == R.id.inspect_save_token && result.getCode() == 403){
            // 报检保存时返回 403，弹出提示
            showDialogTip("温馨提示", false, result.getMsg(),null,true);
            } else {
            // Any other failure keeps the current entries but shows them in one column, ends the
            // spinner and toasts the server message.
            superRecyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
            safetyAdapter.notifyDataSetChangedRefresh();
            superRecyclerView.completeRefresh();
            AppUtil.toast(mContext, result.getMsg());
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_equiement;
    }

    @Override
    protected void afterReLoginAction(List<Integer> reLoginActions) {

    }




}
