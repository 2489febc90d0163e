/*
 * Shows the numbered survey areas of one component, which arrive in the launching intent, as a
 * paged pull-to-refresh list loaded through SteelLogic ten rows at a time. Responses come back
 * through onSuccessResponse and onErrorResponse, routed by request id, and fill the shared list
 * that the adapter, the popups and deleteitem all index by position. A long press opens a per-row
 * menu to start a test, view data or delete. Delete goes through a confirm dialog to deleteitem,
 * which renumbers every row and sends them in one request, then reloads from page 1. A stateFlag
 * above 2 or a status of "2" puts the screen in read-only mode, which hides the add button, the
 * toolbar menu and the destructive popup actions.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.bean.SurveyAreaSubmitBean;
import com.gallelor.bean.SuurveyAreaHttpBean;
import com.gallelor.widget.popview.BasePopup;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter.SurvueyAreaRecycleAdapter;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.EventCode;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.MessageEvent;
import com.alvivik.szwh.ui.iotequipment.steelprotect.OptionBluetoothActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyAreaActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.super_steel_recycler)
    SuperRecyclerView superRecyclerView;
    private SurvueyAreaRecycleAdapter survueyAreaRecycleAdapter;
    private EasyPopup mRvPop;
    /**
     * Rows loaded so far, in server order. The adapter is handed this same list object, and row
     * positions from clicks index straight into it.
     */
    private List<SuurveyAreaHttpBean.RowsBean> list = new ArrayList<>();
    /**
     * 1-based page number. Refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Last successful list response. Its total drives isLastPage and the number given to a new
     * area; it stays null until the first load succeeds.
     */
    private SuurveyAreaHttpBean suurveyAreaHttpBean;
    private SteelLogic steelLogic;
    private String componentId;
    private String autorecordno, structureNamePile, componentNameAndNum;
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on a row, used to place the long-press popup
     * under the finger.
     */
    private float mLastX, mLastY;
    /**
     * Set after the first successful list response, so onResume only refreshes once the
     * autoRefresh started in init has completed.
     */
    private boolean isInit = false;
    private DynaPermissionBean permissionBean;
    @BindView(R.id.lin_blue_top)
    LinearLayout linBlueTop;
    @BindView(R.id.text_blue_status)
    TextView textvluestatus;
    @BindView(R.id.image_blue_icon)
    ImageView imageBlueIcon;
    /**
     * Position of the last long-pressed row, read later by the popup actions and by deleteitem.
     */
    private int clickItem;
    private SysNoBean sysNoBean;
    private EasyPopup rightEasyPop;
    /**
     * Read-only flag, derived in init from the SysNoBean and reused when the list loads.
     */
    private boolean isRightHide = false;
    @BindView(R.id.lin_steel_home)
    RelativeLayout homeView;
    @BindView(R.id.bt_add)
    Button btAdd;

    @Override
    public int getLayoutID() {
        return R.layout.activity_steel_new_protect;
    }

    @Override
    public void init() {
        // True when the component reports at least one survey area with data; it only feeds the
        // first toolbar-menu decision.
        boolean hasFilledAreas = false;
        steelLogic = registLogic(new SteelLogic(this, mContext));
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra(Constants.CHECK_FOUNDATION) != null) {
                sysNoBean = (SysNoBean) getIntent().getSerializableExtra(Constants.CHECK_FOUNDATION);
                if (sysNoBean != null) {
                    componentId = sysNoBean.getId();
                    autorecordno = sysNoBean.getRecordNo();
                    structureNamePile = sysNoBean.getStructureNameAndPile();
                    componentNameAndNum = sysNoBean.getComponentNameAndNum();
                    // stateFlag must be a numeric string for this parse. Above 2 means read-only;
                    // otherwise status "2" also means read-only.
                    if (Integer.parseInt(sysNoBean.getStateFlag()) > 2) {
                        isRightHide = true;
                    } else {
                        if ("2".equals(sysNoBean.getStatus())) {
                            isRightHide = true;
                        } else {
                            isRightHide = false;
                        }
                    }
                    if (isRightHide) {
                        btAdd.setVisibility(View.GONE);
                    } else {
                        btAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
                permissionBean = (DynaPermissionBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
                // A missing count is treated as "0" so that the parse below has a number to read.
                if (sysNoBean != null && sysNoBean.getNotNullNumber() == null) {
                    sysNoBean.setNotNullNumber("0");
                }
                if (sysNoBean != null && Integer.parseInt(sysNoBean.getNotNullNumber()) > 0) {
                    hasFilledAreas = true;
                } else {
                    hasFilledAreas = false;
                }
                // The menu icon appears only when the permission bean allows clonehty, some area
                // already has data and the screen is not read-only. For example, clonehty true,
                // count "3" and stateFlag "1" with status "1" shows it.
                setTitleName(permissionBean.isClonehty() && hasFilledAreas && isRightHide == false ? true : false);
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        survueyAreaRecycleAdapter = new SurvueyAreaRecycleAdapter();
        // The adapter receives componentNameAndNum under this setter as it stands.
        survueyAreaRecycleAdapter.setAutorecordno(componentNameAndNum);
        // Shown by the adapter whenever the list is empty, including after a page-1 response with
        // no rows.
        View loadEmpty = LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout, null);
        survueyAreaRecycleAdapter.setEmptyView(loadEmpty);
        superRecyclerView.setAdapter(survueyAreaRecycleAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops when the current page already covers total. For example, page 2 with total
                // 15 gives 20 − 15 > 0, so load-more just finishes without a request.
                if (isLastPage(page, suurveyAreaHttpBean.getTotal())) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // Page is raised before the request; onErrorResponse rolls it back if the request
                // fails.
                page++;
                getCompnetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and the success handler then replaces the
                // list instead of appending.
                page = 1;
                getCompnetList();
            }
        });
        // Only the press position is kept; the long-click listener below uses it as the popup
        // location.
        survueyAreaRecycleAdapter.setOnTouchListener(new SurvueyAreaRecycleAdapter.OnTouchListener() {
            @Override
            public void onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //获取到距离手机XY轴的距离  屏幕左上角为圆点
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }
            }
        });
        survueyAreaRecycleAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                clickItem = position;
                // The popup is rebuilt for this row: rows that already have points hide "start
                // test".
                if (list.get(position).getPointNumber() > 0) {
                    initPop(true, position);
                } else {
                    initPop(false, position);
                }
                if (mRvPop != null) {
                    // Shown at the raw press point. Its x offset is corrected once the popup has
                    // measured itself in onRealWHAlready.
                    mRvPop.showAtLocation(view, Gravity.NO_GRAVITY, (int) mLastX, (int) mLastY);
                }
                return true;
            }
        });
        survueyAreaRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with points open the viewer and also pass the row's update time; empty rows
                // open the editor. In both cases the extra key "autorecordno" carries
                // structureNamePile and "structureNamePile" carries autorecordno.
                if (list.get(position).getPointNumber() > 0) {
                    Intent intent = new Intent(mContext, SeeTestZoneNewActivity.class);
                    intent.putExtra("autorecordno", structureNamePile);
                    intent.putExtra("structureNamePile", autorecordno);
                    // The area number is the 1-based row position, so row 0 is area 1.
                    intent.putExtra("number", position + 1);
                    intent.putExtra("goujian", componentNameAndNum);
                    intent.putExtra("componentId", componentId);
                    intent.putExtra("surveyAreaId", "" + list.get(position).getId());
                    intent.putExtra("updataTime", "" + list.get(position).getUpdateTime());
                    // onActivityResult ignores this request code and refreshes on any RESULT_OK.
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mContext, EditTestZoneNewActivity.class);
                    intent.putExtra("autorecordno", structureNamePile);
                    intent.putExtra("structureNamePile", autorecordno);
                    intent.putExtra("number", position + 1);
                    intent.putExtra("goujian", componentNameAndNum);
                    intent.putExtra("componentId", componentId);
                    intent.putExtra("surveyAreaId", "" + list.get(position).getId());
                    startActivityForResult(intent, 100);
                }
            }
        });
        // Triggers onRefresh, which loads page 1; this is the first data request of the screen.
        smartRefreshLayout.autoRefresh();
        initPopupEasy();

        // The confirm dialog opened by the popup's remove action lands here, and deleteitem then
        // uses clickItem to pick the row.
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View btn) {
                deleteitem();

            }
        });
    }


    /**
     * Builds the toolbar menu popup once. It hides two entries of the shared layout, relabels one
     * as survey-area edit, and wires that entry to ReboundCqEditActivity.
     */
    private void initPopupEasy() {
        rightEasyPop = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.pp_new_project)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        View trianView = view.findViewById(R.id.view_day);
                        // The small white triangle acts as the popup's pointer toward the menu
                        // icon.
                        Drawable triangleDrawable = new TriangleDrawable(12, getResources().getColor(R.color.white));
                        trianView.setBackground(triangleDrawable);
                        view.findViewById(R.id.lin_new_build).setVisibility(View.GONE);
                        view.findViewById(R.id.lin_config).setVisibility(View.GONE);
                        TextView textEditZones = (TextView) view.findViewById(R.id.text_edit_report);
                        textEditZones.setText("测区编辑");
                        view.findViewById(R.id.lin_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rightEasyPop.dismiss();
                                // Counts rows whose pointNumber is non-zero. For example, rows
                                // with 3, 0 and 5 points give "2", which is passed as a string.
                                int dataCount = 0;
                                if (list.size() > 0) {
                                    for (SuurveyAreaHttpBean.RowsBean box : list) {
                                        if (box.getPointNumber() != 0) {
                                            dataCount++;
                                        }
                                    }
                                }
                                Intent intent = new Intent(mContext, ReboundCqEditActivity.class);
                                intent.putExtra("componentId", componentId);
                                intent.putExtra("dataCount", String.valueOf(dataCount));
                                // Not started for a result; on return, onResume refreshes the list
                                // because isInit is already true.
                                startActivity(intent);

                            }
                        });

                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
    }

    // 显示在具体了某个组件的下面
    private void showPopupView(View anchorView) {
        // A 7dp gap, converted to pixels, is passed as the vertical offset below the anchor.
        final int offset = DisplayUtil.dpTopx(7);
        rightEasyPop.showAtAnchorView(anchorView, 2, 4, 0, offset);
    }


    /**
     * The response arrives in onSuccessResponse under get_survey_list, and whether it replaces or
     * appends depends on page.
     */
    private void getCompnetList() {
        // Page size "10" is paired with the factor 10 in isLastPage; change both together.
        steelLogic.reboundSurveyAreaList(componentId, "10", page, R.id.get_survey_list);
    }


    @OnClick({R.id.lin_blue_top, R.id.bt_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_blue_top:
                if (!ClickEffectUtil.isFastClick()) {
                    return;
                }
                // Opening the Bluetooth screen first needs the permissions requested in
                // bluetoothPermission.
                bluetoothPermission();
                break;
            case R.id.bt_add:
                if (!ClickEffectUtil.isFastClick()) {
                    return;
                }
                // Needs a loaded response to number the new area as total + 1; for example, total
                // 4 sends "5". Before the first load the tap does nothing. Success triggers a
                // reload.
                if (suurveyAreaHttpBean != null) {
                    showProgress();
                    steelLogic.reboundSurveyAreaAdd(componentId, suurveyAreaHttpBean.getTotal() + 1 + "", R.id.rebound_survey_add);
                }
                break;

        }
    }

    @Override
    protected void initToolbar() {
        // setTitleName builds on this builder, so it has to exist before init calls setTitleName.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setTitleName(false);

    }

    /**
     * Rebuilds the whole toolbar on each call; isCheck only toggles the right menu icon, which
     * opens rightEasyPop.
     */
    private void setTitleName(boolean isCheck) {
        titleBuilder.setTitle("测区列表").
                setShowToolbar(true).
                setShowBackEnable(true).setShowRightImgEnable(isCheck).
                setRightDrawableId(R.mipmap.icon_menu).
                setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupView(v);
                    }
                }).
                build();
    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen returning RESULT_OK reloads the
        // list from page 1.
        switch (resultCode) {
            case RESULT_OK:
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> failureMethodIds) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.what names the request that finished, and msg.obj carries its BaseResult.
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_survey_list:
                // Only code 0 is handled; other codes leave the list and indicators as they were.
                if (baseResult.getCode() == 0) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    suurveyAreaHttpBean = (SuurveyAreaHttpBean) baseResult.getData();
                    // Page 1 replaces the list and later pages append. An empty page 1 clears the
                    // list and turns off load-more on the recycler.
                    if (suurveyAreaHttpBean != null && suurveyAreaHttpBean.getRows().size() > 0) {
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(suurveyAreaHttpBean.getRows());
                    } else {
                        if (page == 1) {
                            superRecyclerView.setNoMore(true);//没有数据就不显示加载更多
                            list.clear();
                        }
                    }
                    // The same list object is handed over, so later changes to list are changes to
                    // the adapter's data.
                    survueyAreaRecycleAdapter.setNewData(list);
                    if (list.size() > 0) {
                        if (permissionBean != null && permissionBean.isClonehty()) {
                            if (isRightHide) {
                                setTitleName(false);
                            } else {
                                // After a load, the menu depends on the first row: shown only when
                                // area 1 has points, clonehty is allowed and the screen is not
                                // read-only.
                                setTitleName(list.get(0).getPointNumber() > 0 ? true : false);
                            }
                        }
                        if (isRightHide) {
                            // In read-only mode a trailing row without points is dropped from
                            // list, after the adapter was given that same list.
                            if (list.get(list.size() - 1).getPointNumber() == 0) {
                                list.remove(list.size() - 1);
                            }

                        }
                    } else {
                        setTitleName(false);
                    }
                    // From now on onResume refreshes the list on every return to the screen.
                    isInit = true;
                }
                break;
            case R.id.rebound_survey_delete:
            // Add and delete both renumber areas on the server, so the list is reloaded from page
            // 1.
            case R.id.rebound_survey_add:
                smartRefreshLayout.autoRefresh();
                break;

        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Both indicators are stopped on any error because this handler does not know which
        // gesture started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for the same rows.
        if (msg.arg1 == R.id.get_survey_list && page > 1) {
            page--;
        }
        BaseResult baseResult = (BaseResult) msg.obj;
        // Shows the server's message from the failed result.
        AppUtil.toast(mContext, baseResult.getMsg());
    }


    /**
     * True when currentPage × 10 is greater than total. Page 1 with total 10 gives 0, which is not
     * above zero, so one more page is requested and it comes back empty.
     */
    public boolean isLastPage(int currentPage, int total) {
        boolean isLast = false;
        if (currentPage * 10 - total > 0) {
            isLast = true;
        }
        return isLast;
    }

    /**
     * 蓝牙权限
     */
    private void bluetoothPermission() {
        //先判断有没有权限
        requestPermission(new GrantPermissionListener() {
            @Override
            public void denyPermission() {
                AppUtil.toast(mContext, "拒绝该权限后您将无法使用蓝牙传输功能!");
            }

            @Override
            public String[] initPermissionList() {
                // Coarse location and external storage write are requested together; the grant
                // callback runs only once they are granted.
                return new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            @Override
            public void grantPermission() {
                Intent intent = new Intent(mContext, OptionBluetoothActivity.class);
                // The Bluetooth screen receives a fresh, empty SteelProtectBean under DATA_INTENT.
                intent.putExtra(Constants.DATA_INTENT, new SteelProtectBean());
                startActivity(intent);
            }
        });

    }


    /**
     * Creates a new popup on every long press and replaces mRvPop. hasPoints decides whether
     * "start test" shows, and position is kept for the delete warning check.
     */
    private void initPop(boolean hasPoints, int position) {
        mRvPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_survey_area_pop)
                .setAnimationStyle(R.style.RightTopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        TextView tv_start_test = (TextView) view.findViewById(R.id.tv_start_test);
                        TextView tv_look_data = (TextView) view.findViewById(R.id.tv_look_data);
                        TextView tv_remove_data = (TextView) view.findViewById(R.id.tv_remove_data);
                        if (sysNoBean != null) {
                            // Same read-only rule as in init: remove and start are hidden and
                            // "look data" stays visible. With no SysNoBean the layout's own
                            // visibilities are kept.
                            if (Integer.parseInt(sysNoBean.getStateFlag()) > 2 || "2".equals(sysNoBean.getStatus())) {
                                tv_remove_data.setVisibility(View.GONE);
                                tv_start_test.setVisibility(View.GONE);
                            } else {
                                if (hasPoints) {
                                    tv_start_test.setVisibility(View.GONE);
                                } else {
                                    tv_start_test.setVisibility(View.VISIBLE);
                                }
                                tv_remove_data.setVisibility(View.VISIBLE);
                            }
                        }
                        view.findViewById(R.id.tv_start_test).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, EditTestZoneNewActivity.class);
                                intent.putExtra("autorecordno", structureNamePile);
                                intent.putExtra("structureNamePile", autorecordno);
                                // clickItem was set to this row just before the popup was built,
                                // so it matches position here.
                                intent.putExtra("number", clickItem + 1);
                                intent.putExtra("goujian", componentNameAndNum);
                                intent.putExtra("componentId", componentId);
                                intent.putExtra("surveyAreaId", "" + list.get(clickItem).getId());
                                startActivityForResult(intent, 100);

                            }
                        });
                        view.findViewById(R.id.tv_look_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, SeeTestZoneNewActivity.class);
                                intent.putExtra("autorecordno", structureNamePile);
                                intent.putExtra("structureNamePile", autorecordno);
                                intent.putExtra("number", clickItem + 1);
                                intent.putExtra("goujian", componentNameAndNum);
                                intent.putExtra("componentId", componentId);
                                intent.putExtra("updataTime", "" + list.get(clickItem).getUpdateTime());
                                intent.putExtra("surveyAreaId", "" + list.get(clickItem).getId());
                                startActivityForResult(intent, 100);
                            }
                        });
                        view.findViewById(R.id.tv_remove_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                // isModel becomes true when any row after the pressed one has flag
                                // "0". The loop only runs when there are at least two rows.
                                boolean isModel = false;
                                if (list.size() > 1) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i > position) {
                                            if (list.get(i).getFlag() != null && list.get(i).getFlag().equals("0")) {
                                                isModel = true;
                                            }
                                        }

                                    }
                                }

                                // Deleting a flag-"1" row that has later flag-"0" rows shows a tip
                                // warning that those simulated rows go too. For example, flags 1,
                                // 0, 0 with row 0 pressed gives that tip; otherwise a plain delete
                                // confirmation is shown.
                                if (list.get(position).getFlag() != null && list.get(position).getFlag().equals("1") && isModel) {
                                    showDialogTip("删除真实数据，确认也删除其他模拟数据吗？", false, null, false);
                                } else {
                                    showDialogTip("确认删除项目及相关内容？", false, null, false);
                                }

                            }
                        });
                    }
                })
                .apply();

        // Runs once the popup knows its size. The offset is (screen width − popup width) / 2 minus
        // the bottom_30dp dimension, then negated. For example, 1080 − 400 = 680, halved is 340,
        // and minus 90 gives an x offset of −250.
        mRvPop.setOnRealWHAlreadyListener(new BasePopup.OnRealWHAlreadyListener() {
            @Override
            public void onRealWHAlready(BasePopup basePopup, int w, int h, int x, int y) {
                //计算出X轴的偏移量. -
                int xOffset = (getResources().getDisplayMetrics().widthPixels - w) / 2 - getResources().getDimensionPixelSize(R.dimen.bottom_30dp);
                mRvPop.setOffsetX(-xOffset);
            }
        });

    }

    /**
     * Sends every loaded row in one request: the pressed row is marked deleted and the rows after
     * it move down one number. With four rows and clickItem 1, the numbers are 1, 2 (delete = 1),
     * 2, 3.
     */
    private void deleteitem() {
        List<SurveyAreaSubmitBean> surveyAreaSubmitBeanList = new ArrayList<>();
        boolean isBigData = false;
        for (int i = 1; i < list.size() + 1; i++) {
            SurveyAreaSubmitBean surveyAreaSubmitBean = new SurveyAreaSubmitBean();
            surveyAreaSubmitBean.setId(list.get(i - 1).getId());
            // isBigData turns on only after the deleted row has been passed, so earlier rows keep
            // their 1-based number.
            if (isBigData) {
                surveyAreaSubmitBean.setSurveyAreaNum(i - 1);
            } else {
                surveyAreaSubmitBean.setSurveyAreaNum(i);
            }

            if (clickItem + 1 == i) {
                surveyAreaSubmitBean.setDelete(1);
                isBigData = true;
            } else {
                surveyAreaSubmitBean.setDelete(0);
            }
            surveyAreaSubmitBean.setComponentId(componentId);
            // Each row's flag is sent back unchanged alongside its new number.
            surveyAreaSubmitBean.setFlag(list.get(i - 1).getFlag());
            surveyAreaSubmitBeanList.add(surveyAreaSubmitBean);
        }
        steelLogic.reboundSurveyAreaRemove(surveyAreaSubmitBeanList, R.id.rebound_survey_delete);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        // Only events whose getCode equals REFASH_BLUETOOTH_TYPE switch the banner to
        // the connected state. Nothing in this class switches it back.
        if (event.getCode() == EventCode.REFASH_BLUETOOTH_TYPE) {
            linBlueTop.setBackgroundColor(mContext.getResources().getColor(R.color.color_DBECFF));
            textvluestatus.setText("蓝牙设备: 已连接");
            textvluestatus.setTextColor(mContext.getResources().getColor(R.color.color_tab_blue));
            imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_blue_connected));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, whose data already comes from the autoRefresh in init; later
        // resumes reload page 1.
        if (isInit) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
