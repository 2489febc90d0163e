/*
 * Lists paged reports for the current project. The list is filtered by a type passed in through
 * the intent and by a submission status chosen from a toolbar popup. Pull-to-refresh and load-more
 * set page and call getList, which sends the query through SteelLogic. Results arrive later in
 * onSuccessResponse or onErrorResponse and are merged into list, which backs the adapter. Row
 * buttons open an edit screen, open the report viewer once storage permissions are granted, or
 * confirm and then remove a report. The fields page, statusFilter and clickItem are shared across
 * these callbacks, so each request reads the values set just before it.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter.SteelNewProtectAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.ReportEditActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.ReportViewNewActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeReportActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.super_steel_recycler)
    SuperRecyclerView superSteelRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_tv_no_data)
    TextView emptyTvNoData;
    @BindView(R.id.empty_img_no_data)
    ImageView emptyImgNoData;
    @BindView(R.id.lin_empty_view)
    RelativeLayout linEmptyView;
    @BindView(R.id.lin_steel_home)
    LinearLayout linSteelHome;

    /**
     * Backing data for the adapter; row-click positions index straight into it, so it has to match
     * what the adapter shows.
     */
    private List<ReportDetailBean> list = new ArrayList<>();
private SteelNewProtectAdapter steelNewProtectAdapter;
private SteelLogic steelLogic;
/**
 * Stays null unless the starting intent carries a "type" string. It is sent as the query's type
 * and decides which editor tv_edit opens.
 */
private String type;
/**
 * 1-based page number: onRefresh resets it to 1 and onLoadMore increments it, in both cases before
 * getList reads it.
 */
private int page = 1;
    @Override
    public int getLayoutID() {
        return R.layout.activity_see_report;
    }

    @Override
    public void init() {
        // Issues the list and remove requests. Their results come back to this activity's response
        // callbacks, tagged with the R.id passed in each call, as the switch on msg.what in
        // onSuccessResponse shows.
        steelLogic=registLogic(new SteelLogic(this,mContext));

        if(getIntent().getStringExtra("type")!=null){
            type=getIntent().getStringExtra("type");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superSteelRecycler.setLayoutManager(linearLayoutManager);
        steelNewProtectAdapter = new SteelNewProtectAdapter();

        // Inflated without a parent; the adapter shows it whenever it has no rows.
        View empty_view = LayoutInflater.from(mContext)
                .inflate(R.layout.base_empty_page_layout, null);
        steelNewProtectAdapter.setEmptyView(empty_view);
        superSteelRecycler.setAdapter(steelNewProtectAdapter);

        steelNewProtectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position is the adapter position and is used directly as an index into list.
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // Type "1" opens the steel-protect report editor in detail mode, and type
                        // "2" opens the rebound report editor with joinType 2. Any other type does
                        // nothing.
                        if(type.equals("1")){
                            Intent intent=new Intent(mContext, ReportEditActivity.class);
                            intent.putExtra("id",list.get(position).getId());
                            intent.putExtra("Detail","true");
                            startActivity(intent);
                        }else
                        if(type.equals("2")){
                            Intent intent=new Intent(mContext, ReboundReportEditActivity.class);
                            intent.putExtra("joinType",2);
                            intent.putExtra("id",list.get(position).getId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_see:
                             // Viewing needs both storage permissions; one of the callbacks below
                             // runs once the request is answered.
                             requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                            @Override
                            public String[] initPermissionList() {
                                return new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            }

                            @Override
                            public void denyPermission() {
                                // On denial the app's system settings page is opened so the
                                // permissions can be granted there, and a long toast is shown.
                                Uri uri = Uri.parse("package:" + mContext.getPackageName());
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(mContext, "没有权限无法浏览PDF", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void grantPermission() {
                                 String url = list.get(position).getUrl();
                                 // A row with no URL does nothing when tapped.
                                 if (TextUtils.isEmpty(url)) {
                                 } else {
                                 Intent intent;
                                 intent = new Intent(mContext, ReportViewNewActivity.class);
                                 intent.putExtra("doc_url", url);
                                 intent.putExtra("doc_bean", list.get(position));
                                 intent.putExtra("type", type);

                                 // REPORT_NEW_FLAG is static shared state and is set just before
                                 // the viewer starts. Status "2" gives 2; a null, empty or any
                                 // other status gives 1.
                                 if (!TextUtils.isEmpty(list.get(position).getStatus()) && list.get(position).getStatus()
                                         .equals("2")) {

                                     Constants.REPORT_NEW_FLAG = 2;
                                 } else {
                                     Constants.REPORT_NEW_FLAG = 1;
                                 }
                                 startActivity(intent);
                                 }

                            }
                        });




                        break;
                    case R.id.tv_delete:
                          // Remembers the row for onSureClick, which runs only after the
                          // confirmation dialog is accepted.
                          clickItem = position;
                        showDialogTip("确认删除相关内容?", false, null, false);


                        break;
                    default:
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; onErrorResponse gives it back if the load
                // fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccessResponse replace list instead of appending
                // to it.
                page = 1;
                getList();
            }
        });

        // First load: autoRefresh triggers onRefresh, and through it getList with page 1.
        refreshLayout.autoRefresh();
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                // The progress shown here is hidden in onSuccessResponse, which then reloads the
                // list.
                showProgress();
                   // clickItem is the row index stored when tv_delete was tapped. The request id
                   // R.id.remove_report routes the response to its own case.
                   steelLogic.reportRemove(list.get(clickItem).getId(),R.id.remove_report);



            }
        });

    }
    /**
     * Builds the list query. statusFilter 2 sends status "2", 3 sends "3", and anything else sends
     * an empty status.
     */
    private void getList() {

        String status = "";
        if (statusFilter == 2) {
            status = "2";
        } else if (statusFilter == 3) {
            status = "3";
        }

        Map<String, Object> map = new HashMap<>();
        // Every query carries the project code, the status string, the page as text and a fixed
        // page size of 10. For example, page 3 with statusFilter 2 sends pageNum "3", pageSize
        // "10" and status "2".
        map.put("projectCode", steelLogic.getProject().getProjectCode());
        map.put("status", status);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        // Null when the intent had no type.
        map.put("type", type);
        steelLogic.reportList(map,R.id.get_report_list);




    }
    /**
     * Becomes true only after the first successful list response. This way onResume reloads when
     * returning to an already loaded screen but not on first start, where init's autoRefresh does
     * the loading.
     */
    private boolean isInit=false;
    @Override
    protected void initToolbar() {
      new TitleBuilder(mContext).setTitle("查看报告").setShowToolbar(true).setShowBackEnable(true)
                .setShowRightAction(true).setRightActionTxt("筛选").setOnRightActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap so its highlight matches the current
                // statusFilter.
                initPopupWarningType();
                if (mItemPopupView != null) {
                    showPopupView(v);
                }
            }
        }).build();

    }
    private EasyPopup mItemPopupView;

    private void showPopupView(View anchor) {

        mItemPopupView.showAtAnchorView(anchor, 2, 4, 0, 0);
    }

    private void initPopupWarningType() {

        // ll_arr sets statusFilter to 1, ll_comit_y to 2 and ll_comit_n to 3. Each choice reloads
        // from page 1 and closes the popup.
        mItemPopupView = EasyPopup.create().setContext(mContext).setContentView(
                R.layout.pp_select_project).setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup mEasyPopup) {

                        view.findViewById(R.id.view_day).setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
                        TextView tvAll=view.findViewById(R.id.tv_all);
                        TextView tvSubmited=view.findViewById(R.id.tv_submited);
                        TextView tvSubmiting=view.findViewById(R.id.tv_submiting);
                        // The current filter's row is shown in color_108EE9 and the others in
                        // black. tv_all matches 1 and tv_submited matches 2; any other value
                        // highlights tv_submiting.
                        if(statusFilter==1){
                            tvAll.setTextColor(getResources().getColor(R.color.color_108EE9));
                            tvSubmited.setTextColor(getResources().getColor(R.color.black));
                            tvSubmiting.setTextColor(getResources().getColor(R.color.black));
                        }else if(statusFilter==2){
                            tvAll.setTextColor(getResources().getColor(R.color.black));
                            tvSubmited.setTextColor(getResources().getColor(R.color.color_108EE9));
                            tvSubmiting.setTextColor(getResources().getColor(R.color.black));
                        }else{
                            tvAll.setTextColor(getResources().getColor(R.color.black));
                            tvSubmited.setTextColor(getResources().getColor(R.color.black));
                            tvSubmiting.setTextColor(getResources().getColor(R.color.color_108EE9));
                        }

                        view.findViewById(R.id.ll_arr).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statusFilter = 1;
                                // autoRefresh goes through onRefresh, so the new filter is queried
                                // starting from page 1.
                                refreshLayout.autoRefresh();
                                mItemPopupView.dismiss();

                            }
                        });
                        view.findViewById(R.id.ll_comit_y).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statusFilter = 2;
                                refreshLayout.autoRefresh();
                                mItemPopupView.dismiss();

                            }
                        });
                        view.findViewById(R.id.ll_comit_n).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                 statusFilter = 3;
                                refreshLayout.autoRefresh();
                                mItemPopupView.dismiss();

                            }
                        });

                    }
                }).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).apply();
        mItemPopupView.setTextColor(statusFilter);



    }

    /**
     * 1 means no status filter; getList describes what 2 and 3 send. It starts at 1, so the first
     * load is unfiltered.
     */
    private int statusFilter=1;
    /**
     * Index into list of the row awaiting delete confirmation; it has no meaning until tv_delete
     * has been tapped.
     */
    private int clickItem;
    @Override
    protected void onResume() {
        super.onResume();
        // The init refresh covers the first start, so this only repeats the load when the screen
        // comes back after a successful load.
        if(isInit){
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Runs for every successful response, hiding the delete progress, including on list loads
        // that showed none.
        hideProgress();
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.remove_report:
                // After a removal the whole list is reloaded from page 1 rather than the row being
                // dropped locally.
                refreshLayout.autoRefresh();
                break;
            case R.id.get_report_list:
                // Only code 0 updates the list and finishes the indicators here.
                if (result.getCode() == 0) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Unchecked cast: the response data is taken to be a page of ReportDetailBean.
                    BaseDailyPageBean<ReportDetailBean> data = (BaseDailyPageBean<ReportDetailBean>) result.getData();
                    if (data != null) {
                        // Page 1 always replaces list and later pages append to it. For example,
                        // page 1 with 10 rows and then page 2 with 4 rows leave 14 entries, while
                        // page 1 with no rows or null data empties the list so the empty view
                        // shows.
                        if (data.getRows().size() > 0) {
                             if (page == 1) {
                                list.clear();
                            }
                            list.addAll(data.getRows());
                        } else {
                            if (page == 1) {
                                list.clear();
                            }
                        }
                    } else {
                        if (page == 1) {
                            list.clear();
                        }
                    }
                    // Handing the adapter the updated list redraws it, and positions from later
                    // row clicks index into this same list.
                    steelNewProtectAdapter.setNewData(list);
                    isInit=true;


                }
                break;
        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Failed list requests and non-zero result codes arrive here, so both indicators are
        // finished.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for the same rows.
        if (msg.arg1 == R.id.get_report_list && page > 1) {
            page--;
        }
    }





    /**
     * Neither this nor afterReLoginAction does anything on this screen.
     */
    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> requestID) {

    }


}
