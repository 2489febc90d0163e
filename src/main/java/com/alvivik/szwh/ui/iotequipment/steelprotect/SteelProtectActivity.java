/*
 * Shows a paged list of steel-cover thickness components for the current project and lets the user
 * open, edit, delete, calculate or upload each one. Each request goes through steelLogic or
 * experLogic with an R.id value, and onSuccessResponse switches on that same value in msg.what to
 * handle the reply. The list loads only after the token-save reply arrives, and later reloads come
 * from onResume, event-bus messages and finished actions. The shared clickItem index ties a
 * long-clicked row to its popup, its dialogs and its replies. isRefreshByPosition decides whether
 * a refresh reloads one page or every row loaded so far.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.util.TestHammerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.SeeReportActivity;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.MessageEvent;
import com.alvivik.szwh.ui.iotequipment.steelprotect.adapter.SteelProtectAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SteelProtectActivity extends BaseSteelActivity {
    /**
     * Backing list for the adapter. clickItem and every popup action index into it, so it must
     * still hold the clicked row when a reply comes back.
     */
    private List<SteelProtectBean> steelProtectBeans = new ArrayList<>();
    private SteelProtectAdapter steelProtectAdapter;
    private EasyPopup mQQPop;
    private EasyPopup mRvPop;
    /**
     * Set before leaving for a row-level screen or action. The next refresh then reloads all
     * loaded rows in one request and scrolls back to clickItem instead of resetting to the first
     * page.
     */
    private boolean isRefreshByPosition = false;

    /**
     * Becomes true only after the first successful list reply. Until then onResume does not
     * trigger a refresh, so the first load waits for the token-save reply.
     */
    private boolean isInit = false;
    /**
     * Cached value of the first-entry preference. It is re-read on every successful list load
     * before deciding whether to show the guide dialog.
     */
    private String goStatus = "";
    private ExperLogic experLogic;
    @BindView(R.id.lin_steel_home)
    LinearLayout homeView;
    private String menuId;
    /**
     * Stays null until the menu-module reply arrives with a non-empty module list. While it is
     * null, the upload entry is hidden and no permission extra is put on launched intents.
     */
    private DynaPermissionBean permissionBean;
    @BindView(R.id.super_steel_recycler)
    RecyclerView superRecyclerView;

    @Override
    public int getLayoutID() {
        return super.getLayoutID();
    }

    @Override
    public void init() {
        super.init();
        experLogic = registLogic(new ExperLogic(this, mContext));
        // Token save goes first. Its success case calls autoRefresh, and that refresh performs the
        // first list load.
        steelLogic.saveWlwToken(R.id.item_save_token);
        if(getIntent()!=null){
            if(getIntent().getStringExtra("EquieId")!=null){
                menuId= getIntent().getStringExtra("EquieId");
                // The permission reply arrives asynchronously, so popups opened before it returns
                // still see permissionBean as null.
                experLogic.getHomeModule(menuId,R.id.get_menu_bean);
            }
        }

        // Clears stored Bluetooth connection and device entries on entry; onDestroy clears them
        // again on exit.
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.BLUE_TOOTH_CONNECTED);
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.BLUE_TOOTH_DEVICE);
        initPopLayout();
        superRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        steelProtectAdapter = new SteelProtectAdapter();
        View view =LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout,null);
        steelProtectAdapter.setEmptyView(view);
        superRecyclerView.setAdapter(steelProtectAdapter);

        // Records the raw screen coordinates of each touch-down into the inherited mLastX and
        // mLastY. It returns false so the touch still reaches the item click and long-click
        // handlers.
        steelProtectAdapter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }
                return false;
            }
        });
        steelProtectAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is rebuilt on every long press so its labels and enabled states
                // reflect this row's measurement-area count and state.
                clickItem = position;
                cqCount = steelProtectBeans.get(position).getSurveyAreaNumber();
                initPop();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Compares the row's top edge with half the screen height to choose the placement
                // argument. For example, on a 1920 px screen a row at y=1200 is past 960 and gets
                // 1; a row at y=300 gets 2.
                if (location[1] > getResources().getDisplayMetrics().heightPixels / 2) {
                    mRvPop.showAtAnchorView(view, 1, 0);
                } else {
                    mRvPop.showAtAnchorView(view, 2, 0);
                }
                return true;
            }
        });
        steelProtectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening the measurement-area screen marks the list for a full reload, which runs
                // through onResume when this screen returns.
                clickItem = position;
                isRefreshByPosition = true;
                Intent intent = new Intent(mContext, CqActivity.class);
                intent.putExtra(Constants.DATA_INTENT, steelProtectBeans.get(clickItem));
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getCompnetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (isRefreshByPosition) {
                    getCompnetListByPosition();
                } else {
                    getCompnetList();
                }
            }
        });
        // Runs when the delete confirmation is accepted. It deletes the row at clickItem, which
        // the long press set before the delete entry opened the dialog.
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View v) {
                showProgress();
                steelLogic.deleteComponet(String.valueOf(steelProtectBeans.get(clickItem).getId()), R.id.delete_gj_item);
            }
        });
        goStatus = SharedPrefsUtil.getValue(mContext, Constants.IS_FIRST_GOIN_GBY, "");
    }

    /**
     * Requests one page using the inherited page and limit counters. The reply is handled under
     * send_safety_hat, where page 1 replaces the list and later pages append to it.
     */
    private void getCompnetList() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNum", String.valueOf(page));
        bodyMap.put("pageSize", String.valueOf(limit));
        bodyMap.put("projectCode", steelLogic.getProject().getProjectCode());
        steelLogic.getComponentList(bodyMap, R.id.send_safety_hat);
    }

    /**
     * Sends page 1 with a page size equal to the current row count, so a single request returns
     * every row already shown. Example: with 23 rows loaded it asks for 23 rows on page 1, keeping
     * clickItem valid for scrolling back.
     */
    private void getCompnetListByPosition() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNum", String.valueOf(page));
        bodyMap.put("pageSize", steelProtectBeans.size() + "");
        bodyMap.put("projectCode", steelLogic.getProject().getProjectCode());
        steelLogic.getComponentList(bodyMap, R.id.send_safety_hat);
    }

    /**
     * Builds the toolbar menu popup once. Two of its entries go through goActivity, and the third
     * opens the report screen with type "1".
     */
    private void initPopLayout() {
        mQQPop = EasyPopup.create()
                .setContext(SteelProtectActivity.this)
                .setContentView(R.layout.pp_new_project)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        view.findViewById(R.id.view_day).setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.lin_new_build).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goActivity(ThinknessActivity.class);
                            }
                        });
                        view.findViewById(R.id.lin_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goActivity(ReportEditActivity.class);
                            }
                        });
                        view.findViewById(R.id.lin_config).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mQQPop.dismiss();
                                Intent intent = new Intent(mContext, SeeReportActivity.class);
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(homeView)
                .apply();
    }

    /**
     * Every entry here reads steelProtectBeans.get(clickItem), so clickItem must be a valid row
     * index when this runs.
     */
    private void initPop() {
        mRvPop = EasyPopup.create()
                .setContext(SteelProtectActivity.this)
                .setContentView(R.layout.layout_right_pop)
                .setAnimationStyle(R.style.RightTopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        TextView textViewAreas = ((TextView) view.findViewById(R.id.text_item_lookcq));
                        textViewAreas.setText("查看测区" + (cqCount == 0 ? "" : "(" + "共" + cqCount + "个测区)"));
                        TextView textUploadData = ((TextView) view.findViewById(R.id.text_item_submitbg));
                        textUploadData.setText("上传数据");
                        TextView textEditComponent = ((TextView) view.findViewById(R.id.text_item_editgj));
                        TextView textDeleteComponent = ((TextView) view.findViewById(R.id.text_item_deletegj));
                        TextView textCalculate = ((TextView) view.findViewById(R.id.text_item_count));
                        int colorTrue = mContext.getResources().getColor(R.color.color_4A4A4A);
                        int colorFalse = mContext.getResources().getColor(R.color.color_999999);
                        // The upload entry shows only when the upload permission flag came back in
                        // the menu reply. Its colour is active only for stateFlag above 1 with
                        // status "1", and its click handler applies the matching check before
                        // doing anything.
                        if (permissionBean != null && permissionBean.isUploadgby()) {
                            textUploadData.setVisibility(View.VISIBLE);
                            if (steelProtectBeans.get(clickItem).getStateFlag() > 1 && "1".equals(steelProtectBeans.get(clickItem).getStatus())) {
                                textUploadData.setTextColor(colorTrue);
                            } else {
                                textUploadData.setTextColor(colorFalse);
                            }
                        } else {
                            textUploadData.setVisibility(View.GONE);
                        }
                        // Rows with stateFlag at most 2 and status other than "2" get edit and
                        // calculate labels plus a visible delete entry. Otherwise the labels
                        // switch to view-only and delete is hidden; for example, stateFlag 3 gives
                        // the view-only set.
                        if (steelProtectBeans.get(clickItem).getStateFlag() <= 2 && !"2".equals(steelProtectBeans.get(clickItem).getStatus())) {
                            textEditComponent.setText("编辑构件");
                            textCalculate.setText("计算");
                            textDeleteComponent.setVisibility(View.VISIBLE);
                        } else {
                            textEditComponent.setText("查看构件");
                            textCalculate.setText("计算详情");
                            textDeleteComponent.setVisibility(View.GONE);
                        }
                        textViewAreas.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, CqActivity.class);
                                intent.putExtra(Constants.DATA_INTENT, steelProtectBeans.get(clickItem));
                                startActivity(intent);
                            }
                        });
                        textEditComponent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, ThinknessActivity.class);
                                intent.putExtra(Constants.CHECK_FOUNDATION, steelProtectBeans.get(clickItem));
                                if (permissionBean != null) {
                                    intent.putExtra(Constants.DATA_INTENT, permissionBean);
                                }
                                startActivity(intent);
                            }
                        });
                        textDeleteComponent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                // The dialog's confirm button fires the listener registered in
                                // init, which sends the delete request; the delete_gj_item reply
                                // then refreshes the list.
                                showDialogTip("确认删除项目及相关内容?", false, null, false);
                            }
                        });
                        textCalculate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                showProgress();
                                steelLogic.calculate(String.valueOf(steelProtectBeans.get(clickItem).getId()), R.id.componet_calculate);
                            }
                        });
                        textUploadData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (steelProtectBeans.get(clickItem).getStateFlag() >= 2 && "1".equals(steelProtectBeans.get(clickItem).getStatus())) {
                                    isRefreshByPosition = true;
                                    mRvPop.dismiss();
                                    int componetId = steelProtectBeans.get(clickItem).getId();
                                    steelLogic.getUploadData(componetId, R.id.upload_test_point);
                                }
                            }
                        });
                    }
                })
                .apply();
    }

    /**
     * Closes the toolbar popup before launching, and forwards the permission bean only when the
     * menu reply has produced one.
     */
    private void goActivity(Class clas) {
        mQQPop.dismiss();
        Intent intent = new Intent(mContext, clas);
        if (permissionBean != null) {
            intent.putExtra(Constants.DATA_INTENT, permissionBean);
        }
        startActivity(intent);
    }

    private void showPopLayout(View view) {
        // Horizontal offset is dpTopx(20) plus dpTopx(10) minus the anchor width. For example, if
        // those conversions give 60 and 30 and the anchor is 144 px wide, the offset is -54 px.
        int mWidth = DisplayUtil.dpTopx(20) - view.getWidth() + DisplayUtil.dpTopx(10);
        int mHeight = DisplayUtil.dpTopx(7);
        mQQPop.showAtAnchorView(view, 2, 4,
                mWidth, mHeight);
    }

    /**
     * Marks the guide as seen in two places: the tap writes "false" under IS_FIRST_GOIN_GBY, and
     * showing the dialog writes false to a separate preferences file.
     */
    private void showGuideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_first_guide, null, false);
        AlertDialog guideDialog = builder.create();
        guideDialog.setCanceledOnTouchOutside(false);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideDialog.dismiss();
                SharedPrefsUtil.putValue(mContext, Constants.IS_FIRST_GOIN_GBY, "false");
            }
        });
        guideDialog.show();
        // The custom view is set after show() so it replaces the AlertDialog's default content,
        // which is installed when the dialog is first shown.
        guideDialog.setContentView(view);
        SharedPreferences sp = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(TestHammerUtils.PREFERENCE_IS_SHOW_GUIDE_ACTION, false);
        edit.commit();
    }

    /**
     * Requests report details for the row at clickItem with type "1". The reply is handled in the
     * get_report_pdf case, which reads the same row again.
     */
    private void reportDetail() {
        showProgress();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("componentId", steelProtectBeans.get(clickItem).getId());
        bodyMap.put("type", "1");
        steelLogic.reportDetail(bodyMap, R.id.get_report_pdf);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("钢筋保护层厚度检测仪")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.meun_icon)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopLayout(v);
                    }
                }).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.send_safety_hat:
                BaseResult<BasePageTotalBean> compList = (BaseResult<BasePageTotalBean>) msg.obj;
                // On a non-zero code this branch does nothing, so the refresh and load-more
                // indicators are not finished here.
                if (compList.getCode() == 0) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    List<SteelProtectBean> rows = compList.getData().getRows();
                    // An empty reply for page 1 clears the list and notifies the adapter so the
                    // empty view appears. An empty reply for a later page leaves the rows
                    // unchanged.
                    if (rows != null && rows.size() > 0) {
                        if (page == 1) {
                            steelProtectBeans.clear();
                        }
                        steelProtectBeans.addAll(rows);
                    } else if (page == 1) {
                        steelProtectBeans.clear();
                        steelProtectAdapter.notifyDataSetChanged();
                    }
                    if (steelProtectBeans.size() > 0) {
                        steelProtectAdapter.setNewData(steelProtectBeans);
                        if (isRefreshByPosition) {
                            isRefreshByPosition = false;
                            // After a full reload, page is reset with ceiling division so the next
                            // load-more continues after the loaded rows. Example: 23 rows with
                            // limit 10 gives (23+9)/10 = 3, so load-more then asks for page 4.
                            page = (steelProtectBeans.size() + limit - 1) / limit;
                            superRecyclerView.scrollToPosition(clickItem);
                        }
                        if (steelProtectBeans.get(0) instanceof SteelProtectBean) {
                            goStatus = SharedPrefsUtil.getValue(mContext, Constants.IS_FIRST_GOIN_GBY, "");
                            // The guide shows while the preference is unset or still "true". Once
                            // the dialog's button stores "false", later loads skip it.
                            if (TextUtils.isEmpty(goStatus) || goStatus.equals("true"))
                                showGuideDialog();
                        }
                    }
                    isInit = true;
                }
                break;
            case R.id.delete_gj_item:
                BaseResult baseResultObject = (BaseResult) msg.obj;
                if (baseResultObject.getCode() == 0) {
                    showDialogTip("删除成功", true, getResources().getDrawable(R.mipmap.icon_delete_success), false);
                    // The refresh reloads by position only if a popup action set
                    // isRefreshByPosition; delete itself does not set it.
                    smartRefreshLayout.autoRefresh();
                }
                break;
            case R.id.upload_test_point:
                smartRefreshLayout.autoRefresh();
                showDialogTip("上传成功", true, mContext.getResources().getDrawable(R.mipmap.icon_submit_success), false);
                break;
            case R.id.get_report_pdf:
                BaseResult baseResultPdf = (BaseResult) msg.obj;
                if (baseResultPdf.getCode() == 0) {
                    ReportDetailBean reportDetailBean = (ReportDetailBean) baseResultPdf.getData();
                    if (reportDetailBean != null && !TextUtils.isEmpty(reportDetailBean.getUrl())) {
                        Intent intent = new Intent(mContext, ReportViewActivity.class);
                        intent.putExtra("doc_id", "" + steelProtectBeans.get(clickItem).getLaboratoryId());
                        // Integer.parseInt needs the row's laboratory id to be a numeric string;
                        // any other value throws NumberFormatException before the report screen
                        // opens.
                        reportDetailBean.setLaboratoryId(Integer.parseInt(steelProtectBeans.get(clickItem).getLaboratoryId()));
                        reportDetailBean.setProjectId(steelProtectBeans.get(clickItem).getProjectId());
                        reportDetailBean.setTenderId(String.valueOf(steelProtectBeans.get(clickItem).getTenderId()));
                        reportDetailBean.setPassRate(steelProtectBeans.get(clickItem).getPassRate());
                        reportDetailBean.setStateFlag(steelProtectBeans.get(clickItem).getStateFlag());
                        // The row's stateFlag is also written to a global static field, so it
                        // stays readable outside the intent extras.
                        Constants.REPORT_FLAG = steelProtectBeans.get(clickItem).getStateFlag();
                        intent.putExtra("doc_bean", reportDetailBean);
                        intent.putExtra("doc_url", reportDetailBean.getUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.item_save_token:
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.componet_calculate:
                BaseResult<SteelProtectBean> calculateResult = (BaseResult) msg.obj;
                if (calculateResult.getCode() == 0) {
                    SteelProtectBean steelProtectBean = calculateResult.getData();
                    if (steelProtectBean != null) {
                        Intent intent = new Intent(mContext, SteelCalcuResuActivity.class);
                        intent.putExtra(Constants.DATA_INTENT, steelProtectBean);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.get_menu_bean:
                BaseResult menuMoudleByCode = (BaseResult) msg.obj;
                if (menuMoudleByCode.getCode() == 0) {
                    List<ReturnModuleDataBean> datas = (List<ReturnModuleDataBean>) menuMoudleByCode.getData();
                    // Only the first returned module's list is scanned. Each perms value that
                    // matches one of the two known strings turns on one flag in a fresh permission
                    // bean, and all other values are ignored.
                    if (datas != null && !datas.isEmpty() && datas.get(0).getList() != null && datas.get(0).getList().size() > 0) {
                        List<OtherAppBean> mainMoudles = datas.get(0).getList();
                        permissionBean = new DynaPermissionBean();
                        for (int i = 0; i < mainMoudles.size(); i++) {
                            String string = mainMoudles.get(i).getPerms();
                            if (!TextUtils.isEmpty(string)) {
                                if (string.equals("gby:bim")) {
                                    permissionBean.setBmigby(true);
                                } else if (string.equals("upload:gbjurisdiction")) {
                                    permissionBean.setUploadgby(true);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Failed list loads use arg1 rather than what for the request id. Rolling page back lets
        // the next load-more retry the same page; for example, a failed page 3 returns page to 2,
        // and the next load-more asks for 3 again.
        if (msg.arg1 == R.id.send_safety_hat && page > 1) {
            page--;
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // Assumes msg.obj holds a BaseResult for every failed request, since the message text
        // comes from it.
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> errorList) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the list after the first load. The refresh reloads by
        // position if the user left through a row action.
        if (isInit)
            smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.BLUE_TOOTH_CONNECTED);
        BaseInfoSP.getInstance().removeInfo(mContext, Constants.BLUE_TOOTH_DEVICE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        // Only event code 9530 triggers a reload; events with any other code are ignored. The
        // handler runs on the main thread because of its ThreadMode.MAIN subscription.
        if (event.getCode() == 9530) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
