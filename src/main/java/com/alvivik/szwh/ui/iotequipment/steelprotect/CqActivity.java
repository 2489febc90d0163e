/*
 * Shows the paged survey-area list for the steel-protection component passed in the intent, and
 * opens each row's check screen in view or measurement mode. Pages load through steelLogic under
 * get_cq_list and return in onSuccessResponse, where page 1 replaces the list and later pages
 * append. clickItem is set by a click or a long press, and every popup action and the delete
 * confirmation read the row at that index. The Bluetooth banner starts from stored preferences in
 * init and changes when onNewIntent delivers a device.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.popview.BasePopup;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.steelprotect.adapter.CqAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CqBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测区列表
 */
public class CqActivity extends BaseSteelActivity {

    /**
     * Rows come from cqBeans. Popup actions and the delete confirmation read the row at
     * clickItem when they run.
     */
    @BindView(R.id.super_steel_recycler)
    RecyclerView superRecyclerView;
    private CqAdapter cqAdapter;
    private List<CqBean> cqBeans = new ArrayList<>();
    private BluetoothDevice device;
    /**
     * Gates measurement: starting a check on a row without points needs this true, otherwise a
     * toast asks to connect first.
     */
    private boolean conected = false;
    /**
     * The toolbar menu popup, which only offers creating a new survey area.
     */
    private EasyPopup mQQPop;
    /**
     * The per-row popup, built once and reused. Its entry visibility is reset on every long press.
     */
    private EasyPopup mRvPop;
    /**
     * Raw screen coordinates of the last touch-down on the list, used to open the row popup under
     * the finger.
     */
    private float mLastY;
    private float mLastX;
    private int clickItem;
    @BindView(R.id.lin_steel_home)
    LinearLayout homeView;
    /**
     * Component id from the intent bean. It is sent as componentId both when loading areas and
     * when creating or editing one.
     */
    private String id;
    private SteelProtectBean steelProtectBean;
    /**
     * True when the component's stateFlag is above 2 or its status is "2". Rows then only open in
     * view mode, and the menu icon and the row popup's check, edit and delete entries are hidden.
     */
    private boolean isRightHide = false;
    private BaseActivity.TitleBuilder builder;

    @Override
    public int getLayoutID() {
        return super.getLayoutID();
    }

    @Override
    public void init() {
        super.init();
        topLayout.setVisibility(View.VISIBLE);
        Object isBlueConnect = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.BLUE_TOOTH_CONNECTED);
        Object blueToothDevice = BaseInfoSP.getInstance().getValueByKey(mContext, Constants.BLUE_TOOTH_DEVICE);
        // The stored flag is compared with the string "true", so any other value, or no value,
        // shows the unconnected banner.
        if (null != isBlueConnect && isBlueConnect.equals("true")) {
            topLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_DBECFF));
            textBluestaus.setText("蓝牙设备: 已连接");
            textBluestaus.setTextColor(mContext.getResources().getColor(R.color.color_tab_blue));
            imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_blue_connected));
            conected = true;
        } else {
            topLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFEEDB));
            textBluestaus.setText("蓝牙设备: 未连接");
            textBluestaus.setTextColor(mContext.getResources().getColor(R.color.color_FF8103));
            imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_blue_unconnect));
            conected = false;
        }
        initRecycler();
        // Without the bean in the intent, id stays null, the title keeps no menu icon and no load
        // is started automatically.
        if (null != getIntent() && null != getIntent().getSerializableExtra(Constants.DATA_INTENT)) {
            steelProtectBean = (SteelProtectBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            // Example: stateFlag 3 with any status, or stateFlag 1 with status "2", gives true.
            isRightHide = steelProtectBean.getStateFlag() > 2 || "2".equals(steelProtectBean.getStatus()) ? true : false;
            setTitleName(!isRightHide);
            id = String.valueOf(steelProtectBean.getId());
            smartRefreshLayout.autoRefresh();
        }
        //获取蓝牙设备
        if (null != blueToothDevice && blueToothDevice instanceof BluetoothDevice) {
            device = (BluetoothDevice) blueToothDevice;
        }
        initPopLayout();
        initPop();
        // Runs when the user confirms the delete dialog opened from the row popup. It deletes the
        // row at clickItem, and the result returns as delete_gj_item.
        setOnSureClickListner(new BaseWisdomSiteActivity.OnSureClickListner() {
            @Override
            public void onSureClick(View v) {
                showProgress();
                steelLogic.deleteCq(String.valueOf(cqBeans.get(clickItem).getId()), R.id.delete_gj_item);
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        cqAdapter = new CqAdapter();
        superRecyclerView.setAdapter(cqAdapter);
        // Returning false keeps the touch unconsumed, so the adapter's click and long-click still
        // fire after the position is recorded.
        cqAdapter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastX = motionEvent.getRawX();
                    mLastY = motionEvent.getRawY();
                }
                return false;
            }
        });
        cqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickItem = position;
                // Example: in an editable component, pointNumber "3" opens view mode. With "0" or
                // empty it opens a new check with no status extra if connected, or toasts if not.
                if (isRightHide) {
                    startCheckActivity("0");
                } else {
                    String pointNumber = cqBeans.get(clickItem).getPointNumber();
                    if (!TextUtils.isEmpty(pointNumber) && Integer.parseInt(pointNumber) > 0) {
                        startCheckActivity("0");
                    } else {
                        if (conected) {
                            // Reached only when pointNumber is empty or not above zero, so the
                            // status here is always empty.
                            startCheckActivity(TextUtils.isEmpty(pointNumber) || Integer.parseInt(pointNumber) <= 0 ? "" : "0");
                        } else {
                            AppUtil.toast(mContext, "请先连接蓝牙设备!");
                        }

                    }
                }
            }
        });
        cqAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                clickItem = position;
                // Shown at the last ACTION_DOWN position captured by the touch listener above.
                mRvPop.showAtLocation(view, Gravity.NO_GRAVITY, (int) mLastX, (int) mLastY);
                String pointNumber = cqBeans.get(clickItem).getPointNumber();
                if (isRightHide) {
                    mRvPop.getContentView().findViewById(R.id.lin_start_check).setVisibility(View.GONE);
                    mRvPop.getContentView().findViewById(R.id.text_item_edit).setVisibility(View.GONE);
                    mRvPop.getContentView().findViewById(R.id.text_item_delete).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(pointNumber) && Integer.parseInt(pointNumber) > 0) {
                        mRvPop.getContentView().findViewById(R.id.lin_start_check).setVisibility(View.GONE);
                    } else {
                        mRvPop.getContentView().findViewById(R.id.lin_start_check).setVisibility(View.VISIBLE);
                    }
                    mRvPop.getContentView().findViewById(R.id.text_item_edit).setVisibility(View.VISIBLE);
                    mRvPop.getContentView().findViewById(R.id.text_item_delete).setVisibility(View.VISIBLE);
                }
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter is shared with onErrorResponse, which steps it back when a
                // later page fails.
                page++;
                getSurveyAreaList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getSurveyAreaList();
            }

        });
    }

    /**
     * An empty status adds no extra, which the check screen receives for a new measurement. "0" is
     * passed for viewing. The row at clickItem and the component bean both travel with it.
     */
    private void startCheckActivity(String status) {
        Intent intent = new Intent(mContext, CheckActivity.class);
        if (!TextUtils.isEmpty(status)) {
            intent.putExtra("status", status);
        }
        intent.putExtra(Constants.DATA_INTENT, cqBeans.get(clickItem));
        intent.putExtra("SteelData", steelProtectBean);
        startActivity(intent);
    }

    private void initPopLayout() {
        // Dims homeView to 0.4 while open. The clear and config entries of the shared layout are
        // hidden, leaving only the new-survey-area entry.
        mQQPop = EasyPopup.create().setContext(this).setContentView(R.layout.pp_new_project)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, final EasyPopup basePopup) {
                        view.findViewById(R.id.view_day).setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.lin_clear).setVisibility(View.GONE);
                        view.findViewById(R.id.lin_config).setVisibility(View.GONE);
                        ((TextView) view.findViewById(R.id.text_build_gj)).setText("新建测区");
                        view.findViewById(R.id.lin_new_build).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goActivity(CreateCqActivity.class, null, "");
                            }
                        });
                    }
                }).setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(homeView)
                .apply();
    }

    private void initPop() {
        mRvPop = EasyPopup.create().setContext(this).setContentView(R.layout.layout_cq_pop)
                .setAnimationStyle(R.style.RightTopPopAnim).setFocusAndOutsideEnable(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, final EasyPopup basePopup) {
                        view.findViewById(R.id.text_item_check).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //item开始检测
                                mRvPop.dismiss();
                                // Same Bluetooth gate as a plain click on a row without points.
                                if (conected) {
                                    startCheckActivity("");
                                } else {
                                    AppUtil.toast(mContext, "请先连接蓝牙设备!");
                                }

                            }
                        });
                        view.findViewById(R.id.text_item_look).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //item查看
                                mRvPop.dismiss();
                                startCheckActivity("0");
                            }
                        });
                        view.findViewById(R.id.text_item_edit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //item编辑
                                mRvPop.dismiss();
                                CqBean cqBean = cqBeans.get(clickItem);
                                // Status "1" opens the create screen on the existing row for
                                // editing.
                                goActivity(CreateCqActivity.class, cqBean, "1");
                            }
                        });
                        view.findViewById(R.id.text_item_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //item删除
                                mRvPop.dismiss();
                                // Only shows the dialog. The delete itself runs in the sure-click
                                // listener set in init.
                                showDialogTip("确认删除项目及相关内容?", false, null, false);
                            }
                        });
                    }
                }).apply();
        // Once the popup's size is known, it is shifted horizontally. Example: screen 1080 px,
        // popup 400 px and bottom_30dp resolving to 90 px give lastMargin (1080 - 400) / 2 - 90 =
        // 250 and an x offset of -250.
        mRvPop.setOnRealWHAlreadyListener(new BasePopup.OnRealWHAlreadyListener() {
            @Override
            public void onRealWHAlready(BasePopup basePopup, int realWidth, int realHeight, int screenWidth, int screenHeight) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int lastMargin = (dm.widthPixels - realWidth) / 2
                        - getResources().getDimensionPixelSize(R.dimen.bottom_30dp);
                mRvPop.setOffsetX(-lastMargin);
            }
        });
    }

    /**
     * page and limit come from the base class and are sent as strings. The reply is matched by the
     * get_cq_list id in the response callbacks.
     */
    private void getSurveyAreaList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(limit));
        map.put("componentId", id);
        steelLogic.getSurveyAreaList(map, R.id.get_cq_list);
    }

    @OnClick({R.id.lin_blue_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_blue_top:
                bluetoothPermission();
                break;
        }
    }

    private void goActivity(Class activity, CqBean cqBean, String status) {
        // Always dismisses the menu popup, including when called from the row popup's edit action.
        mQQPop.dismiss();
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("componentId", id);
        if (null != cqBean) {
            intent.putExtra(Constants.DATA_INTENT, cqBean);
        }
        if (!TextUtils.isEmpty(status)) {
            intent.putExtra("status", status);
        }
        startActivity(intent);
    }

    /**
     * Example: with 1 dp equal to 3 px and a 144 px wide anchor, offX is 60 - 144 + 30 = -54 and
     * offY is 21.
     */
    private void showPopLayout(View view) {
        int xTotalPx = DisplayUtil.dpTopx(20);
        int offX = xTotalPx - view.getWidth() + DisplayUtil.dpTopx(10);
        int offY = DisplayUtil.dpTopx(7);
        mQQPop.showAtAnchorView(view, 2, 4, offX, offY);
    }

    @Override
    protected void initToolbar() {
        // setTitleName relies on this builder, so it must exist before init calls setTitleName. It
        // starts without the menu icon until the bean's state is known.
        builder = new BaseActivity.TitleBuilder(mContext);
        setTitleName(false);
    }

    private void setTitleName(boolean isRightImg) {
        // Rebuilds the whole toolbar each call. The right icon opens the new-survey-area menu.
        builder.setTitle("测区列表").setShowToolbar(true)
                .setShowBackEnable(true).setShowRightImgEnable(isRightImg)
                .setRightDrawableId(R.mipmap.meun_icon).
                setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopLayout(v);
                    }
                })
                .build();
    }

    //蓝牙权限
    private void bluetoothPermission() {
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                // The device screen only opens after both coarse location and external storage
                // writing are granted.
                String[] permissionList = {Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                return permissionList;
            }

            @Override
            public void denyPermission() {
                AppUtil.toast(mContext, "拒绝该权限后您将无法使用蓝牙传输功能!");
            }

            @Override
            public void grantPermission() {
                Intent intent = new Intent(mContext, OptionBluetoothActivity.class);
                intent.putExtra(Constants.DATA_INTENT, steelProtectBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {

            // A bundle under "buletooth" carrying a device switches the banner to connected. A
            // bundle without a device changes nothing, and the refresh branch is not taken.
            Bundle bundle = intent.getBundleExtra("buletooth");
            if (null != bundle) {
                device = bundle.getParcelable("BluetoothDevice");
                if (null != device) {
                    topLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_DBECFF));
                    textBluestaus.setText("蓝牙设备: 已连接");
                    textBluestaus.setTextColor(mContext.getResources().getColor(R.color.color_tab_blue));
                    imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_blue_connected));
                    conected = true;
                }
            } else {
                // Without the Bluetooth bundle, only a status extra equal to "onResume" reloads
                // the list from page 1.
                if (!TextUtils.isEmpty(intent.getStringExtra("status")) && intent.getStringExtra("status").equals("onResume")) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.get_cq_list:
                BaseResult<BasePageTotalBean<CqBean>> baseResult = (BaseResult<BasePageTotalBean<CqBean>>) msg.obj;
                // Any other code leaves the list untouched and does not stop the refresh
                // indicators.
                if (baseResult.getCode() == 0) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    List<CqBean> rows = baseResult.getData().getRows();
                    if (null != rows && rows.size() > 0) {
                        // An empty later page keeps the rows already shown. An empty first page
                        // clears them.
                        if (1 == page) {
                            cqBeans.clear();
                        }
                        cqBeans.addAll(rows);
                    } else {
                        if (1 == page) {
                            cqBeans.clear();
                        }
                    }
                    if (cqBeans.size() > 0) {
                        cqAdapter.setNewData(cqBeans);
                    } else {
                        // When no rows remain, the adapter data is not replaced here; the empty
                        // page is set instead.
                        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout, null);
                        cqAdapter.setEmptyView(emptyView);
                    }
                }
                break;
            case R.id.delete_gj_item:
                showDialogTip("删除成功", true, getResources().getDrawable(R.mipmap.icon_delete_success), false);
                // Reloads from page 1 so the deleted row disappears.
                smartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed load-more gives its page back (arg1 holds the request id, also on a network
        // error), and both indicators end so the list can be pulled again.
        if (msg.arg1 == R.id.get_cq_list && page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void afterReLoginAction(List<Integer> failCodes) {

    }
}
